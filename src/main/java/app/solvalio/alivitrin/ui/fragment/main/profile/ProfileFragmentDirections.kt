/*
 * Creates the navigation directions used to leave the profile screen. Three of the four actions
 * carry no arguments and use ActionOnlyNavDirections. The edit action carries a Profile and builds
 * its argument Bundle on demand under the key "profile".
 */
package app.solvalio.alivitrin.ui.fragment.main.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.Profile
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileFragmentToProfileEditFragment(profile: Profile): NavDirections =
        ActionProfileFragmentToProfileEditFragment(profile)

    fun actionProfileFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_favoriteFragment)

    fun actionProfileFragmentToPanelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_panelFragment)

    fun actionProfileFragmentToLoginPanelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_loginPanelFragment)
  }

  private data class ActionProfileFragmentToProfileEditFragment(
    val profile: Profile
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_profileEditFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read of arguments, from the Profile held by this
        // instance.
        val result = Bundle()
        // Parcelable is tested first, so a Profile implementing both interfaces is stored as
        // Parcelable; if it implements neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
          result.putParcelable("profile", this.profile as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(Profile::class.java)) {
          result.putSerializable("profile", this.profile as Serializable)
        } else {
          throw UnsupportedOperationException(Profile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
