/*
 * Hosts the font-size settings screen; after a choice the screen is made again so the new text
 * size shows at once.
 */
package app.fontsize

import android.os.Bundle
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import base.BaseActivity

class FontSizeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent { MaterialTheme { settingsScreen(onReset = { recreate() }) } }
        })
    }
}
