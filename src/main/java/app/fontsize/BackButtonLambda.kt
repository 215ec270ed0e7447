/*
 * Draws the back icon: the filled arrow-back vector with the description 返回 (back).
 */
package app.fontsize

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal object BackButtonLambda {

    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.ArrowBack, "返回")
    }
}
