/*
 * Stand-in for Compose Material (androidx.compose.material), which the registry does not serve.
 * It draws with the served foundation and ui: MaterialTheme with its typography, Text, TopAppBar,
 * Scaffold, Surface, Button, IconButton and Icon, with only the parameters the app passes.
 */
package androidx.compose.material

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class Typography(
    val h6: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    val subtitle1: TextStyle = TextStyle(fontSize = 16.sp),
    val body1: TextStyle = TextStyle(fontSize = 16.sp),
    val button: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)

private val LocalTypography = staticCompositionLocalOf { Typography() }
private val LocalContentColor = compositionLocalOf { Color.Black }
private val LocalTextStyle = compositionLocalOf { TextStyle.Default }

object MaterialTheme {
    val typography: Typography
        @Composable get() = LocalTypography.current
}

@Composable
fun MaterialTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTextStyle provides LocalTypography.current.body1, content = content)
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // The colour falls back to the style's colour and then to the plain content colour. Material's
    // Text also applies LocalContentAlpha to that content colour.
    val textColor = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } }
    BasicText(
        text,
        modifier,
        style.merge(TextStyle(color = textColor, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign))
    )
}

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier.background(Color.White)) {
        CompositionLocalProvider(LocalContentColor provides Color.Black, content = content)
    }
}

/**
 * The elevation is accepted but never drawn here, while Material's TopAppBar casts a shadow of
 * that height.
 */
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color(0xFF6200EE),
    elevation: Dp = 4.dp,
) {
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Row(
            modifier.fillMaxWidth().height(56.dp).background(backgroundColor).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (navigationIcon != null) navigationIcon()
            Box(Modifier.weight(1f).padding(start = 12.dp)) {
                CompositionLocalProvider(LocalTextStyle provides LocalTypography.current.h6, content = title)
            }
            Row(verticalAlignment = Alignment.CenterVertically, content = actions)
        }
    }
}

@Composable
fun Scaffold(
    topBar: @Composable () -> Unit = {},
    backgroundColor: Color = Color.White,
    content: @Composable (PaddingValues) -> Unit,
) {
    Column(Modifier.background(backgroundColor)) {
        topBar()
        Box(Modifier.weight(1f)) { content(PaddingValues(0.dp)) }
    }
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides Color.White, LocalTextStyle provides LocalTypography.current.button) {
        // This has no minimum size, elevation or disabled state. Material's Button keeps at least
        // 64 by 36 dp.
        Row(
            modifier.clip(RoundedCornerShape(4.dp)).background(Color(0xFF6200EE))
                .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier.size(48.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) { content() }
}

@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
) {
    // The tint is the plain content colour. Material's Icon also applies LocalContentAlpha to it.
    Image(rememberVectorPainter(imageVector), contentDescription, Modifier.size(24.dp), colorFilter = ColorFilter.tint(LocalContentColor.current))
}
