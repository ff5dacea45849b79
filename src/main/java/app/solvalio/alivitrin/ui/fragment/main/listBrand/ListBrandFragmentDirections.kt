/*
 * Lists the global navigation actions that can be taken from the brand list screen. Each one
 * passes its arguments unchanged to the matching MainNavGraphDirections function. The private
 * constructor leaves only the companion functions in use.
 */
package app.solvalio.alivitrin.ui.fragment.main.listBrand

import androidx.navigation.NavDirections
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.data.model.enums.HomeItemType

class ListBrandFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMenuFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalNotificationFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalNotificationFragment()

        /**
         * The brand list fragment calls MainNavGraphDirections for this action directly, so it
         * does not go through this function.
         */
        fun actionGlobalBrandFragment(id: Int): NavDirections =
            MainNavGraphDirections.actionGlobalBrandFragment(id)

        fun actionGlobalProductFragment(id: Int): NavDirections =
            MainNavGraphDirections.actionGlobalProductFragment(id)

        /**
         * Takes the same two values, with the same names and types, that ListBrandFragmentArgs
         * requires.
         */
        fun actionGlobalListBrandFragment(type: HomeItemType, title: String): NavDirections =
            MainNavGraphDirections.actionGlobalListBrandFragment(type, title)

        fun
            actionGlobalVideoPlayerFragment(mediaUrl: String): NavDirections =
            MainNavGraphDirections.actionGlobalVideoPlayerFragment(mediaUrl)

        fun actionGlobalTroubleshootNotificationFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalTroubleshootNotificationFragment()
    }
}
