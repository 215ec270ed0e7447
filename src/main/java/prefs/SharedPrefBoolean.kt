/*
 * A Boolean property kept in the app's preferences (PreferenceProperty's store, which every screen opens).
 */
package prefs

import android.content.SharedPreferences
import app.image.PreferenceProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPrefBoolean(private val key: String, private val default: Boolean) : ReadWriteProperty<Any?, Boolean> {
    /**
     * Each read goes to the store, giving default while the key is absent.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.getBoolean(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // apply puts the value in memory at once and writes the file in the background, so a read
        // right after sees it.
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        /**
         * The store lives in PreferenceProperty, so setting it here or there switches it for both.
         */
        var preferences: SharedPreferences
            get() = PreferenceProperty.preference
            set(value) {
                PreferenceProperty.preference = value
            }
    }
}
