/*
 * A Boolean property kept in the companion's preferences (the app's own, unless a screen set them).
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPrefBoolean(private val key: String, private val default: Boolean) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.getBoolean(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        private var store: SharedPreferences? = null

        /** The app's preferences unless a screen set another store first. */
        var preferences: SharedPreferences
            get() = store ?: Utils.getApp().let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE) }.also { store = it }
            set(value) {
                store = value
            }
    }
}
