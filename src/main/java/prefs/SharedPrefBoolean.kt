/*
 * A Boolean property kept in the shared preferences set in the companion's preferences (the
 * camera screens set it to the app's preferences before they read a property).
 */
package prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPrefBoolean(private val key: String, private val default: Boolean) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.getBoolean(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        lateinit var preferences: SharedPreferences
    }
}
