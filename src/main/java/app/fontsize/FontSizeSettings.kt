/*
 * The font-size settings screen: small 1.15x, medium 1.30x, large 1.45x and the default 1.00x.
 * select saves the choice under "font_size"; every screen of the app (base.BaseActivity) applies
 * its scale to its text.
 */
package app.fontsize

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.image.PreferenceProperty

private var fontSize by PreferenceProperty("font_size", "TEXT_DEFAULT_SYSTEM")

/** The text scale of a saved choice. */
fun fontScale(value: String?): Float = when (value) {
    "TEXT_SMALL" -> 1.15f
    "TEXT_MEDIUM" -> 1.30f
    "TEXT_LARGE" -> 1.45f
    else -> 1.00f
}

/** Saves the choice and shows it as the selected one. */
fun select(textSizeState: MutableState<String>, isSelectedState: MutableState<Boolean>, value: String) {
    fontSize = value
    textSizeState.value = value
    isSelectedState.value = true
}

/** The whole screen: a title bar with back, and the panel; onReset runs after each choice. */
@Composable
fun settingsScreen(onReset: () -> Unit) {
    val activity = LocalContext.current as? Activity
    Scaffold(topBar = {
        TopAppBar(
            title = FontSizeComposables.fontSizeTitleContent,
            navigationIcon = { IconButton(onClick = { activity?.finish() }) { FontSizeComposables.backButtonContent() } }
        )
    }) {
        settingsPanel(true, onReset, onReset, SettingsLayoutCallback)
    }
}

/** The four choices; onChosen runs after a size is chosen, onReset after the default is. */
@Composable
fun settingsPanel(showReset: Boolean, onChosen: () -> Unit, onReset: () -> Unit, callback: (String) -> Unit) {
    val textSizeState = remember { mutableStateOf(fontSize) }
    val isSelectedState = remember { mutableStateOf(false) }
    val choose = { action: () -> Unit, after: () -> Unit -> SequentialAction(SequentialAction(action) { callback(textSizeState.value) }, after) }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("当前: " + fontScale(textSizeState.value) + "x")
        Button(choose({ select(textSizeState, isSelectedState, "TEXT_SMALL") }, onChosen), Modifier.fillMaxWidth(),
            content = FontSizeComposables.smallFontButtonContent)
        Button(choose({ select(textSizeState, isSelectedState, "TEXT_MEDIUM") }, onChosen), Modifier.fillMaxWidth(),
            content = FontSizeComposables.mediumFontButtonContent)
        Button(choose(TextLargeAction(textSizeState, isSelectedState), onChosen), Modifier.fillMaxWidth(),
            content = FontSizeComposables.largeFontButtonContent)
        if (showReset) {
            Button(choose(TextDefaultSystemAction(textSizeState, isSelectedState), onReset), Modifier.fillMaxWidth(),
                content = FontSizeComposables.resetFontButtonContent)
        }
    }
}

/** The panel's callback where nothing more is done with the choice. */
internal object SettingsLayoutCallback : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
