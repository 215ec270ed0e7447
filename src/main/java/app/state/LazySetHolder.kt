package app.state

import androidx.compose.runtime.ProvidableCompositionLocal as LocalKey
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.tooling.CompositionData as ActiveItem

// holds no value until one is provided
object LazySetHolder { @JvmField val activeSet: LocalKey<Set<ActiveItem>?> = staticCompositionLocalOf { null } }
