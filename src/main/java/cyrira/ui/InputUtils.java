/*
 * Two static helpers. hasInputType is true for any nonzero EditText input type. scramble
 * multiplies, rotates left by 15 bits and multiplies again, with int overflow wrapping.
 */
package cyrira.ui;

import android.widget.EditText;

public class InputUtils {
  public static boolean hasInputType(EditText editText) {
    int inputType = editText.getInputType();
    return inputType != 0;
  }
  // mixes the bits of the value with the MurmurHash3 constants
  public static int scramble(int value) {
    value *= -862048943;
    value = Integer.rotateLeft(value, 15);
    value *= 461845907;
    return value;
  }
}
