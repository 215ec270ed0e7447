/*
 * Runs firstAction then secondAction; if firstAction throws, secondAction never runs.
 */
package app.fontsize

internal class SequentialAction(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : () -> Unit {

    override fun invoke(): Unit {
        firstAction.invoke()
        secondAction.invoke()
    }
}
