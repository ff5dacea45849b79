/*
 * Lists the navigation actions reachable from the notification setting screen. Each one delegates
 * to the matching global action in MainNavGraphDirections and passes its arguments through
 * unchanged.
 */
package app.solvalio.alivitrin.ui.fragment.main.notificationSetting

import androidx.navigation.NavDirections
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.data.model.enums.HomeItemType

/**
 * The constructor is private, so the class is never instantiated; callers use the companion
 * functions directly.
 */
class NotificationSettingFragmentDirections private constructor() {
  companion object {
    /**
     * Actions without parameters return the global direction object with no extra arguments.
     */
    fun actionGlobalMenuFragment(): NavDirections = MainNavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalNotificationFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNotificationFragment()

    fun actionGlobalBrandFragment(id: Int): NavDirections =
        MainNavGraphDirections.actionGlobalBrandFragment(id)

    fun actionGlobalProductFragment(id: Int): NavDirections =
        MainNavGraphDirections.actionGlobalProductFragment(id)

    fun actionGlobalListBrandFragment(type: HomeItemType, title: String): NavDirections =
        MainNavGraphDirections.actionGlobalListBrandFragment(type, title)

    fun actionGlobalVideoPlayerFragment(mediaUrl: String): NavDirections =
        MainNavGraphDirections.actionGlobalVideoPlayerFragment(mediaUrl)

    fun actionGlobalTroubleshootNotificationFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalTroubleshootNotificationFragment()
  }
}
