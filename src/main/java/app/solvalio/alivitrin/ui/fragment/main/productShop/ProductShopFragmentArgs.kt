/*
 * Holds the single required Int argument "id" for the product shop screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "id".
 */
package app.solvalio.alivitrin.ui.fragment.main.productShop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductShopFragmentArgs(
  val id: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["id"] = this.id
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductShopFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = ProductShopFragmentArgs::class.java.classLoader
      val __id : Int
      // A missing key throws instead of falling back to a default, because the argument has no
      // default value.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ProductShopFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductShopFragmentArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // The handle can hold an explicit null under "id", and that null is rejected just like a
        // missing key.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ProductShopFragmentArgs(__id)
    }
  }
}
