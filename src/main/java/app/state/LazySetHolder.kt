package app.state

import locals.LocalKey
import locals.LocalKeys

// holds no value until one is provided
object LazySetHolder { @JvmField val activeSet: LocalKey<Set<ActiveItem>?> = LocalKeys.create { null } }
