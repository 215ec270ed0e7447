/*
 * The colour-picker confirm callback under a second package name (see colorpicker.ColorCallback).
 */
package colorpick;

public interface ColorCallback extends colorpicker.ColorCallback {
}
