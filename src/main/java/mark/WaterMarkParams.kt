/*
 * The watermark text and how it is drawn: colour (`position`, -1 white), alpha 0..255, text size
 * and angle in degrees. The activity reaches the same members as mirror, scale.factor and rotation.
 */
package mark

class WaterMarkParams(val text: String) {
    var position = -1
    var alpha = 128
    val textSize = Size(20.0)
    var angle = 0

    var mirror: Int
        get() = alpha
        set(value) { alpha = value }
    val scale: Size
        get() = textSize
    var rotation: Int
        get() = angle
        set(value) { angle = value }

    class Size(var value: Double) {
        var factor: Double
            get() = value
            set(v) { value = v }
    }
}
