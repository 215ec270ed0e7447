/*
 * Stand-in for the QuadFlask colour-picker's renderer factory: the renderer is the wheel type
 * (0 flower, 1 circle) that picker.ColorPickerView draws.
 */
package colorpicker;

public final class RendererFactory {
    public static Object create(int wheelType) {
        return wheelType;
    }
}
