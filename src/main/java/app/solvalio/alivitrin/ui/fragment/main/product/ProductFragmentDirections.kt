/*
 * Gives the product screen the app-wide navigation actions. Each method forwards its arguments
 * unchanged to the matching MainNavGraphDirections action and returns its NavDirections. The
 * private constructor means the companion object is the only way to reach these methods.
 */
package app.solvalio.alivitrin.ui.fragment.main.product

import androidx.navigation.NavDirections

import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.data.model.enums.HomeItemType

class ProductFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMenuFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalNotificationFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalNotificationFragment()

        /**
         * No checks happen here: any id, including 0 or a negative one, is passed on exactly as
         * given, as are the type and title for the brand list.
         */
        fun actionGlobalBrandFragment(id: Int): NavDirections =
            MainNavGraphDirections.actionGlobalBrandFragment(id)

        fun actionGlobalProductFragment(id: Int): NavDirections =
            MainNavGraphDirections.actionGlobalProductFragment(id)

        fun actionGlobalListBrandFragment(type:HomeItemType,title:String): NavDirections =
            MainNavGraphDirections.actionGlobalListBrandFragment(type,title)
        fun actionGlobalVideoPlayerFragment(mediaUrl: String): NavDirections =
            MainNavGraphDirections.actionGlobalVideoPlayerFragment(mediaUrl)

        fun actionGlobalTroubleshootNotificationFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalTroubleshootNotificationFragment()
    }
}
