/*
 * Reads and writes the stored theme mode through SharedPreferencesManager for the menu screen,
 * with no caching or conversion.
 */
package app.solvalio.alivitrin.ui.fragment.main.menu

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.manager.SharedPreferencesManager

class MenuFragmentViewModel(
    private val sharedPreferencesManager: SharedPreferencesManager
) : BaseViewModel() {

    fun setThemeApp(themeId: Int) {
        sharedPreferencesManager.theme = themeId
    }

    fun getThemeAppId(): Int = sharedPreferencesManager.theme
}
