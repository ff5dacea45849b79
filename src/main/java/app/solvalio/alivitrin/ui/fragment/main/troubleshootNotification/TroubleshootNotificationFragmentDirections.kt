/*
 * Exposes the main navigation graph's global actions under this screen's name, so its navigation
 * calls go through one place. Each function passes its arguments unchanged to the matching
 * MainNavGraphDirections action and returns that NavDirections. The private constructor leaves the
 * companion functions as the only way in.
 */
package app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification

import androidx.navigation.NavDirections
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.data.model.enums.HomeItemType

class TroubleshootNotificationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMenuFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalNotificationFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNotificationFragment()

    /**
     * The id is passed through as given, with no check on its value.
     */
    fun actionGlobalBrandFragment(id: Int): NavDirections =
        MainNavGraphDirections.actionGlobalBrandFragment(id)

    fun actionGlobalProductFragment(id: Int): NavDirections =
        MainNavGraphDirections.actionGlobalProductFragment(id)

    fun actionGlobalListBrandFragment(type: HomeItemType, title: String): NavDirections =
        MainNavGraphDirections.actionGlobalListBrandFragment(type, title)

    fun actionGlobalVideoPlayerFragment(mediaUrl: String): NavDirections =
        MainNavGraphDirections.actionGlobalVideoPlayerFragment(mediaUrl)

    /**
     * This includes a global action that leads back to this same screen.
     */
    fun actionGlobalTroubleshootNotificationFragment(): NavDirections = MainNavGraphDirections
        .actionGlobalTroubleshootNotificationFragment()
  }
}
