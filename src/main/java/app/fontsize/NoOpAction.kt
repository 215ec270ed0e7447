/*
 * Does nothing when invoked; SettingsContentLambda passes it as onReset.
 */
package app.fontsize

internal object NoOpAction : () -> Unit {
    override fun invoke(): Unit {
        /* no-op */
    }
}
