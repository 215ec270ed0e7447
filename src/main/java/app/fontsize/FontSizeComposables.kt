/*
 * Holds the font size screen's content lambdas as fields, each built once from one of the
 * singleton lambda objects.
 */
package app.fontsize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Title, back button, settings content and layout take no arguments, while the four font buttons
 * are button contents in a row scope, matching the objects they wrap.
 */
internal object FontSizeComposables {

    // 字号设置页标题
    internal val fontSizeTitleContent: @Composable () -> Unit = { FontSizeTitleLambda() }

    // 返回按钮图标
    internal val backButtonContent: @Composable () -> Unit = { BackButtonLambda() }

    // 小号按钮
    internal val smallFontButtonContent: @Composable RowScope.() -> Unit = { SmallFontButtonLambda(this) }

    // 中号按钮
    internal val mediumFontButtonContent: @Composable RowScope.() -> Unit = { MediumFontButtonLambda(this) }

    // 大号按钮
    internal val largeFontButtonContent: @Composable RowScope.() -> Unit = { LargeFontButtonLambda(this) }

    // 恢复默认按钮
    internal val resetFontButtonContent: @Composable RowScope.() -> Unit = { ResetFontButtonLambda(this) }

    // 设置内容
    internal val settingsContent: @Composable () -> Unit = { SettingsContentLambda() }

    // 布局包装
    internal val settingsLayout: @Composable () -> Unit = { SettingsLayoutLambda() }
}
