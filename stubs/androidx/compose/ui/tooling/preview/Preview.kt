/*
 * Stand-in for Compose ui-tooling-preview's @Preview (not served); it only marks a composable.
 */
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(val name: String = "", val widthDp: Int = -1, val heightDp: Int = -1, val showBackground: Boolean = false)
