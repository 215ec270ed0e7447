/*
 * Delegates a Kotlin property to one SharedPreferences key. The runtime type of defaultValue picks
 * the getter and the type of the assigned value picks the setter; only Long, String, Int, Boolean
 * and Float are handled. preference must be assigned before the first read or write, or the
 * lateinit access throws.
 */
package app.image

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(private val key: String, private val defaultValue: T) :
    ReadWriteProperty<Any?, T> {

    companion object {
        lateinit var preference: SharedPreferences

        /** Points preference at the app's own file, as the launcher does, for every screen. */
        @JvmStatic
        fun ensure(context: Context) {
            preference = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        with(preference) {
            // A default of any other type, including null, throws IllegalArgumentException. A key
            // stored under a different type makes the SharedPreferences getter throw
            // ClassCastException.
            val res: Any = when (defaultValue) {
                is Long -> getLong(key, defaultValue)
                is String -> getString(key, defaultValue)!!
                is Int -> getInt(key, defaultValue)
                is Boolean -> getBoolean(key, defaultValue)
                is Float -> getFloat(key, defaultValue)
                else -> throw IllegalArgumentException("This type can be get from Preferences")
            }
            return res as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() commits in memory at once and writes to disk in the background.
        with(preference.edit()) {
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("This type can be saved into Preferences")
            }.apply()
        }
    }
}
