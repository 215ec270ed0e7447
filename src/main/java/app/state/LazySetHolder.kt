package app.state

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.tooling.CompositionData

// holds no value until one is provided
object LazySetHolder { @JvmField val activeSet: ProvidableCompositionLocal<Set<CompositionData>?> = staticCompositionLocalOf { null } }
