/*
 * Sets up the Compose content for the tools screen. When changed and 0xB equals 2 and composer.s()
 * returns true, it calls composer.A() and emits nothing. Otherwise it calls y0.y2_2.a with a
 * modifier from e_2.c and a nested composable lambda with key 607774420.
 */
package app.category

class ScreenLambda(val toolsFragment: ToolsFragment) : Function2<d1.l_2, Int, Unit> {
    override fun invoke(composer: d1.l_2, changed: Int) {
        if ((changed and 0xB) == 2 && composer.s()) {
            composer.A()
        } else {
            val composerFunction = d1.v_2.a_5
            val modifierFlag = androidx.compose.ui.e_2.a_5
            y0.y2_2.a(
                androidx.compose.foundation.layout.e_2.c(androidx.compose.ui.e_2.a_2.c, 0.0F, 1),
                null,
                0L, 0L, null, 0.0F,
                k1.c_2.a(composer, 607774420, true) { innerComposer: d1.l_2, innerChanged: Int ->
                    if ((innerChanged and 0xB) == 2 && innerComposer.s()) {
                        innerComposer.A()
                    } else {
                        val innerComposerFunction = d1.v_2.a_5
                        toolsFragment.ToolsScreen(innerComposer, 8)
                    }
                },
                composer,
                0x180006,
                0x3E
            )
        }
    }
}
