/*
 * Holds the font size screen's content lambdas as fields, each built once by handing a fixed
 * integer key, false and one of the singleton lambda objects to k1.c_2.b, then casting the result
 * back to a function type.
 */
package app.fontsize

import d1.l_2
import q0.f0_2

/**
 * Title, back button, settings content and layout take (l_2, Int), while the four font buttons
 * take an f0_2 scope before those two arguments, matching the objects they wrap.
 */
internal object FontSizeComposables {

    // 字号设置页标题
    internal val fontSizeTitleContent: (l_2, Int) -> Unit =
        k1.c_2.b(-326695171, false, FontSizeTitleLambda) as (l_2, Int) -> Unit

    // 返回按钮图标
    internal val backButtonContent: (l_2, Int) -> Unit =
        k1.c_2.b(1532872996, false, BackButtonLambda) as (l_2, Int) -> Unit

    // 小号按钮
    internal val smallFontButtonContent: (f0_2, l_2, Int) -> Unit =
        k1.c_2.b(-1314097760, false, SmallFontButtonLambda) as (f0_2, l_2, Int) -> Unit

    // 中号按钮
    internal val mediumFontButtonContent: (f0_2, l_2, Int) -> Unit =
        k1.c_2.b(-99529257, false, MediumFontButtonLambda) as (f0_2, l_2, Int) -> Unit

    // 大号按钮
    internal val largeFontButtonContent: (f0_2, l_2, Int) -> Unit =
        k1.c_2.b(2047037208, false, LargeFontButtonLambda) as (f0_2, l_2, Int) -> Unit

    // 恢复默认按钮
    internal val resetFontButtonContent: (f0_2, l_2, Int) -> Unit =
        k1.c_2.b(-101363623, false, ResetFontButtonLambda) as (f0_2, l_2, Int) -> Unit

    // 设置内容
    internal val settingsContent: (l_2, Int) -> Unit =
        k1.c_2.b(233151690, false, SettingsContentLambda) as (l_2, Int) -> Unit

    // 布局包装
    internal val settingsLayout: (l_2, Int) -> Unit =
        k1.c_2.b(492383744, false, SettingsLayoutLambda) as (l_2, Int) -> Unit
}
