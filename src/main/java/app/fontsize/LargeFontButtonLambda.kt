/*
 * Renders the label 大号字体 (推荐值: 1.45x), meaning large font with a recommended 1.45x, through
 * y0.z2_2.b with the composer and flags 6, 0, 131070.
 */
package app.fontsize

import d1.l_2
import q0.f0_2

internal object LargeFontButtonLambda : (f0_2, l_2, Int) -> Unit {

    override fun invoke(scope: f0_2, composer: l_2, changed: Int): Unit {
        if ((changed and 0x51) == 0x10) {
            if (composer.s()) {
                composer.A()
                return
            }
        }
        y0.z2_2.b(
            "大号字体 (推荐值: 1.45x)", null, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
        )
    }
}
