/*
 * Does nothing when invoked; SettingsLayoutLambda passes it to settingsPanel.
 */
package app.fontsize

internal object NoOpActionB : () -> Unit {
    override fun invoke(): Unit {
        /* no-op */
    }
}
