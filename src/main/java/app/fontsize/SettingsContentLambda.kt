/*
 * Composes settingsScreen with NoOpAction as onReset, handing over its composer and the flags 0x6
 * and 0x0 unless the skip check returns first.
 */
package app.fontsize

import d1.l_2

internal object SettingsContentLambda : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, changed: Int): Unit {
        if ((changed and 0xB) == 2) {
            if (composer.s()) {
                composer.A()
                return
            }
        }
        settingsScreen(
            onReset = NoOpAction,
            value = composer,
            flag = 0x6,
            flag0 = 0x0
        )
    }
}
