/*
 * The app's preferences store under the name the drawing tools hub sets it by: the same store
 * that SharedPrefBoolean and PreferenceProperty properties read and write.
 */
package prefs

import android.content.SharedPreferences

object AppPrefs {
    var prefs: SharedPreferences
        get() = SharedPrefBoolean.preferences
        set(value) {
            SharedPrefBoolean.preferences = value
        }
}
