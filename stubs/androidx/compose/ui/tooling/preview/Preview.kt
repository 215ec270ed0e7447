/*
 * Stand-in for Compose ui-tooling-preview's @Preview (not served); it only marks a composable.
 */
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class Preview(val widthDp: Int = -1)
