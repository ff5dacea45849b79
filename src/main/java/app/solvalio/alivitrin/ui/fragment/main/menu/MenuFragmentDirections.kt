/*
 * Exposes a companion-only set of global navigation actions, each forwarding unchanged to
 * MainNavGraphDirections, so callers can reach them through this screen's name. The private
 * constructor keeps the class from being instantiated.
 */
package app.solvalio.alivitrin.ui.fragment.main.menu

import androidx.navigation.NavDirections
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.data.model.enums.HomeItemType

class MenuFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMenuFragment(): NavDirections = MainNavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalNotificationFragment(): NavDirections = MainNavGraphDirections.actionGlobalNotificationFragment()

        fun actionGlobalBrandFragment(id: Int): NavDirections = MainNavGraphDirections.actionGlobalBrandFragment(id)

        fun actionGlobalProductFragment(id: Int): NavDirections = MainNavGraphDirections.actionGlobalProductFragment(id)

        /**
         * Passes type and title through in the same order, with no defaults or checks.
         */
        fun actionGlobalListBrandFragment(
            type: HomeItemType,
            title: String
        ): NavDirections = MainNavGraphDirections.actionGlobalListBrandFragment(
            type,
            title
        )

        /**
         * The media URL is forwarded as given, with no validation.
         */
        fun actionGlobalVideoPlayerFragment(mediaUrl: String): NavDirections = MainNavGraphDirections.actionGlobalVideoPlayerFragment(mediaUrl)

        fun actionGlobalTroubleshootNotificationFragment(): NavDirections = MainNavGraphDirections.actionGlobalTroubleshootNotificationFragment()
    }
}
