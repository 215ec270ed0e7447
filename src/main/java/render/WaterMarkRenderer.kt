/*
 * Draws the watermark text over a copy of the background: in its colour and alpha, at its size
 * (scaled to the picture, 1 = 1/200 of its width) and angle, tiled over the whole picture when
 * tileMode is on, else once in the middle. Each line of the text is a line; trailing empty lines
 * space the tiles apart. No background gives no result.
 */
package render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import mark.WaterMarkLayer
import mark.WaterMarkParams

class WaterMarkRenderer(
    val context: Context,
    val background: Bitmap?,
    val layerImage: Any?,
    val layers: ArrayList<WaterMarkLayer>,
    val params: WaterMarkParams,
    val texts: ArrayList<WaterMarkParams>,
    val tileMode: Boolean
) {
    val compositeBitmap: Bitmap? = background?.let { draw(it) }
    val resultBitmap: Bitmap? get() = compositeBitmap

    private fun draw(bg: Bitmap): Bitmap {
        val out = bg.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = params.position
        paint.alpha = params.alpha.coerceIn(0, 255)
        paint.textSize = (params.textSize.value * out.width / 200.0).toFloat().coerceAtLeast(1f)
        val lines = params.text.split("\n")
        val lineHeight = paint.fontSpacing
        val blockWidth = lines.maxOf { paint.measureText(it) } + paint.textSize * 2
        val blockHeight = lineHeight * lines.size + lineHeight / 2
        canvas.save()
        canvas.rotate(params.angle.toFloat(), out.width / 2f, out.height / 2f)
        if (tileMode) {
            val reach = Math.hypot(out.width.toDouble(), out.height.toDouble()).toFloat()
            var y = out.height / 2f - reach
            while (y < out.height / 2f + reach) {
                var x = out.width / 2f - reach
                while (x < out.width / 2f + reach) {
                    drawBlock(canvas, paint, lines, x, y, lineHeight)
                    x += blockWidth
                }
                y += blockHeight
            }
        } else {
            drawBlock(canvas, paint, lines, (out.width - blockWidth) / 2f, (out.height - blockHeight) / 2f, lineHeight)
        }
        canvas.restore()
        return out
    }

    private fun drawBlock(canvas: Canvas, paint: Paint, lines: List<String>, x: Float, y: Float, lineHeight: Float) {
        lines.forEachIndexed { i, line -> canvas.drawText(line, x, y + lineHeight * (i + 1), paint) }
    }
}
