/*
 * Gives the brand screen the app's global navigation actions. Each companion function passes its
 * arguments unchanged to the MainNavGraphDirections function of the same name and returns that
 * NavDirections, with no logic of its own.
 */
package app.solvalio.alivitrin.ui.fragment.main.brand

import androidx.navigation.NavDirections
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.data.model.enums.HomeItemType

/**
 * The private constructor means no instance is ever made, so only the companion functions are
 * used.
 */
class BrandFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMenuFragment(): NavDirections = MainNavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalNotificationFragment(): NavDirections = MainNavGraphDirections.actionGlobalNotificationFragment()

        fun actionGlobalBrandFragment(
            id: Int
        ): NavDirections = MainNavGraphDirections.actionGlobalBrandFragment(id)

        fun actionGlobalProductFragment(
            id: Int
        ): NavDirections = MainNavGraphDirections.actionGlobalProductFragment(id)

        /**
         * Both arguments go on in this order; because their types differ, swapping them fails to
         * compile.
         */
        fun actionGlobalListBrandFragment(
            type: HomeItemType,
            title: String
        ): NavDirections = MainNavGraphDirections.actionGlobalListBrandFragment(type, title)

        fun actionGlobalVideoPlayerFragment(
            mediaUrl: String
        ): NavDirections = MainNavGraphDirections.actionGlobalVideoPlayerFragment(mediaUrl)

        fun actionGlobalTroubleshootNotificationFragment(): NavDirections =
                MainNavGraphDirections.actionGlobalTroubleshootNotificationFragment()
    }
}
