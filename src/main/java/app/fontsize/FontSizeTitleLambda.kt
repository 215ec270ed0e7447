/*
 * Renders the heading 字体大小设置 (font size settings) through y0.z2_2.b, passing the composer and
 * flags 6, 0 and 131070, with every other argument left null, zero or false.
 */
package app.fontsize

import d1.l_2

internal object FontSizeTitleLambda : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xB) == 2) {
            if (composer.s()) {
                composer.A()
                return
            }
        }
        y0.z2_2.b(
            "字体大小设置", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 6, 0, 131070
        )
    }
}
