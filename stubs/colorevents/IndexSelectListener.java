/*
 * Stand-in for the QuadFlask colour-picker's OnColorSelectedListener: told each colour the wheel
 * selects.
 */
package colorevents;

public interface IndexSelectListener {
    void onColorSelected(int color);
}
