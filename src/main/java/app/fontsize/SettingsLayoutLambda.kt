/*
 * Lays out the settings as a box container: it builds a modifier, creates or reuses one layout
 * node carrying a measure policy and local values, then emits settingsPanel inside it. The
 * composer calls must keep this order, with l.f_2.b(composer) last.
 */
package app.fontsize

import d1.l_2

internal object SettingsLayoutLambda : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, changed: Int): Unit {
        if ((changed and 0xB) == 2) {
            if (composer.s()) {
                composer.A()
                return
            }
        }
        val modifier = androidx.compose.foundation.e_2.a(
            androidx.compose.foundation.layout.e_2.c(androidx.compose.ui.e_2.a_2.c, 0.0f, 1),
            t1.x_2.b(t1.x_2.d, 0.5f, 0.0f, 0.0f, 0.0f, 14),
            t1.v0_2.a
        )
        // Box layout written out: measure policy, layout node and its content
        composer.e(733328855)
        val measurePolicy = q0.e_2.d(o1.b_2.a_2.b, false, composer, 0)
        composer.e(-1323940314)
        val compositeKeyHash = d1.i_2.a(composer, 0)
        val localMap = composer.D()
        val nodeFactory = i2.e_2.a_2.b_4
        val content = g2.p_2.a(modifier)
        // When composer.u() is not a d1.e_2, d1.i_2.b() runs and a NullPointerException is thrown
        // before any node is created.
        if (composer.u() !is d1.e_2) {
            d1.i_2.b()
            throw NullPointerException()
        }
        composer.r()
        // nodeFactory is used only when composer.m() is true; otherwise G() is called instead.
        if (composer.m()) {
            composer.x(nodeFactory)
        } else {
            composer.G()
        }
        d1.l3_2.a(composer, measurePolicy, i2.e_2.a_2.f_4)
        d1.l3_2.a(composer, localMap, i2.e_2.a_2.e_4)
        val setCompositeKeyHash = i2.e_2.a_2.i
        // The hash is written only when composer.m() is true or composer.f() differs from
        // compositeKeyHash, so an unchanged hash skips the write.
        if (composer.m() || composer.f() != compositeKeyHash) {
            n0.m0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        content.invoke(n0.l0_2.a(composer, "composer", composer), composer, 0)
        composer.e(2058660585)
        // settingsPanel gets true, NoOpActionB, NoOpActionC, SettingsLayoutCallback and the flag
        // 3510.
        settingsPanel(true, NoOpActionB, NoOpActionC, SettingsLayoutCallback, composer, 3510)
        l.f_2.b(composer)
    }
}
