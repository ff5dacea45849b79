/*
 * Lists the navigation targets reachable from the video player, which are the global actions of
 * the main graph. Each function only forwards its arguments to MainNavGraphDirections and returns
 * the NavDirections it gets back.
 */
package app.solvalio.alivitrin.ui.fragment.main.videoPlayer

import androidx.navigation.NavDirections
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.data.model.enums.HomeItemType

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class VideoPlayerFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMenuFragment(): NavDirections = MainNavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalNotificationFragment(): NavDirections = MainNavGraphDirections.actionGlobalNotificationFragment()

    fun actionGlobalBrandFragment(id: Int): NavDirections = MainNavGraphDirections.actionGlobalBrandFragment(id)

    fun actionGlobalProductFragment(id: Int): NavDirections = MainNavGraphDirections.actionGlobalProductFragment(id)

    fun actionGlobalListBrandFragment(type: HomeItemType, title: String): NavDirections = MainNavGraphDirections.actionGlobalListBrandFragment(type, title)

    /**
     * Lets the player open another video by navigating to a new player destination with a
     * different mediaUrl.
     */
    fun actionGlobalVideoPlayerFragment(mediaUrl: String): NavDirections = MainNavGraphDirections.actionGlobalVideoPlayerFragment(mediaUrl)

    fun actionGlobalTroubleshootNotificationFragment(): NavDirections = MainNavGraphDirections.actionGlobalTroubleshootNotificationFragment()
  }
}
