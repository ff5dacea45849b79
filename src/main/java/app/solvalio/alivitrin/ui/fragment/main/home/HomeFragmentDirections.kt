/*
 * Builds the navigation action from the home screen to the product list screen and packs a
 * HomeItemType and a title into its argument Bundle. Callers go through the companion factory,
 * which returns the private data class as plain NavDirections. The navigation component then reads
 * actionId and arguments from that object.
 */
package app.solvalio.alivitrin.ui.fragment.main.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToListProductFragment(
    val type: HomeItemType,
    val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_listProductFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check runs on the class, not on the value, so every call takes the same branch; if
        // HomeItemType is an enum, it is Serializable and goes through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(HomeItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The receiving screen looks these arguments up by the key strings "type" and "title".
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun actionHomeFragmentToListProductFragment(type: HomeItemType, title: String):
        NavDirections = ActionHomeFragmentToListProductFragment(type, title)
  }
}
