/*
 * Names of the launcher's tabs; the tools tab's top bar shows NAME_TOOL.
 */
package app.category

object HomeTabKey {
    const val NAME_TOOL = "工具"
}
