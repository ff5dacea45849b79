/*
 * Exposes typed properties over one SharedPreferences store for two tokens, a Firebase token and
 * its new flag, and a night mode. Each property reads with a default and writes through apply(),
 * which stores asynchronously, so a value set is readable at once in this process. The instance
 * registers itself as change listener when built and passes every non-empty changed key to the
 * application when it is a BaseApp.
 */
package app.solvalio.alivitrin.manager

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import app.solvalio.alivitrin.app.BaseApp

class SharedPreferencesManager(private val sharedPreferences: SharedPreferences, private val app: Application) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    var token: String
        set(value) {
            with(sharedPreferences.edit()) {
                putString(TOKEN_KEY, value)
                apply()
            }
        }
        get() = sharedPreferences.getString(TOKEN_KEY, "") ?: ""
    var panelToken: String
        set(value) {
            with(sharedPreferences.edit()) {
                putString(TOKEN_PANEL_KEY, value)
                apply()
            }
        }
        get() = sharedPreferences.getString(TOKEN_PANEL_KEY, "") ?: ""

    var isNewFirebaseToken: Boolean
        set(value) {
            with(sharedPreferences.edit()) {
                putBoolean(IS_NEW_FIREBASE_TOKEN_KEY, value)
                apply()
            }
        }
        get() = sharedPreferences.getBoolean(IS_NEW_FIREBASE_TOKEN_KEY, false)

    var firebaseToken: String
        set(value) {
            with(sharedPreferences.edit()) {
                putString(FIREBASE_TOKEN_KEY, value)
                apply()
            }
        }
        get() = sharedPreferences.getString(FIREBASE_TOKEN_KEY, "") ?: ""

    var theme: Int
        set(value) {
            with(sharedPreferences.edit()) {
                putInt(THEME_KEY, value)
                apply()
            }
        }
        get() = sharedPreferences.getInt(THEME_KEY, AppCompatDelegate.MODE_NIGHT_NO)

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Null or empty keys are not forwarded.
        if (key?.isNotEmpty() == true) {
            (app as? BaseApp)?.apply {
                onSharedPreferenceChanged(key)
            }
        }
    }

    fun clearAll() {
        // Removes every key, so tokens read back as "" and the theme falls back to MODE_NIGHT_NO.
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        const val TOKEN_KEY = "TOKEN_KEY_ALIVITRINE"
        const val TOKEN_PANEL_KEY = "TOKEN_PANEL_KEY_ALIVITRINE"
        const val IS_NEW_FIREBASE_TOKEN_KEY = "IS_NEW_FIREBASE_TOKEN_KEY"
        const val FIREBASE_TOKEN_KEY = "FIREBASE_TOKEN_KEY"
        const val THEME_KEY = "THEME_KEY"
    }
}
