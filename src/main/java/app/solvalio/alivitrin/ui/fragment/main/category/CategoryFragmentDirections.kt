/*
 * Builds the navigation action from the category screen to the filter screen, carrying one
 * SubCategory. The companion factory is the only way to create it. The argument Bundle is rebuilt
 * on every read of arguments, and it picks how to store the category by checking at run time which
 * interface SubCategory implements.
 */
package app.solvalio.alivitrin.ui.fragment.main.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.SubCategory
import java.io.Serializable

class CategoryFragmentDirections private constructor() {
  private data class ActionCategoryFragmentToFilterFragment(
    val category: SubCategory
  ) : NavDirections {
    override val actionId: Int = R.id.action_categoryFragment_to_filterFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable, and a
        // type implementing neither makes this getter throw.
        if (Parcelable::class.java.isAssignableFrom(SubCategory::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubCategory::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(SubCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionCategoryFragmentToFilterFragment(category: SubCategory): NavDirections =
        ActionCategoryFragmentToFilterFragment(category)
  }
}
