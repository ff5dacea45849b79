/*
 * Builds NavDirections for leaving the notification screen. One local action goes to the
 * notification settings screen and carries an isRegister flag. The companion's other functions
 * delegate to the shared global actions in MainNavGraphDirections. Because the constructor and the
 * data class are private, the companion functions are the only way to get these directions.
 */
package app.solvalio.alivitrin.ui.fragment.main.notification

import android.os.Bundle
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.enums.HomeItemType

class NotificationFragmentDirections private constructor() {
  /**
   * As a data class, two instances count as equal when their isRegister values match.
   */
  private data class ActionNotificationFragmentToNotificationSettingFragment(
    val isRegister: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationFragment_to_notificationSettingFragment

    /**
     * The getter builds a new Bundle on every read. The "isRegister" key must match the argument
     * name declared for the settings destination, or the value will not reach it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isRegister", this.isRegister)
        return result
      }
  }

  public companion object {
    /**
     * NotificationFragment calls this with false when its toolbar's first left icon is tapped.
     */
    public fun actionNotificationFragmentToNotificationSettingFragment(isRegister: Boolean):
        NavDirections = ActionNotificationFragmentToNotificationSettingFragment(isRegister)

    public fun actionGlobalMenuFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalNotificationFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNotificationFragment()

    public fun actionGlobalBrandFragment(id: Int): NavDirections =
        MainNavGraphDirections.actionGlobalBrandFragment(id)

    public fun actionGlobalProductFragment(id: Int): NavDirections =
        MainNavGraphDirections.actionGlobalProductFragment(id)

    public fun actionGlobalListBrandFragment(type: HomeItemType, title: String):
        NavDirections = MainNavGraphDirections.actionGlobalListBrandFragment(type, title)

    public fun actionGlobalVideoPlayerFragment(mediaUrl: String): NavDirections =
        MainNavGraphDirections.actionGlobalVideoPlayerFragment(mediaUrl)

    public fun actionGlobalTroubleshootNotificationFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalTroubleshootNotificationFragment()
  }
}
