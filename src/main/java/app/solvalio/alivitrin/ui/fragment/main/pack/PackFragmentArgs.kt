/*
 * Carries PackFragment's one required argument, productId, and converts it to and from a Bundle or
 * SavedStateHandle under the key "productId". Both readers throw IllegalArgumentException when the
 * key is absent, so every navigation to the fragment must supply it.
 */
package app.solvalio.alivitrin.ui.fragment.main.pack

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PackFragmentArgs(
  val productId: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("productId", this.productId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PackFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels with this class's loader.
      bundle.classLoader = PackFragmentArgs::class.java.classLoader
      val __productId : Int
      // The containsKey check matters because getInt returns 0 for a missing key, which would
      // otherwise silently become productId 0.
      if (bundle.containsKey("productId")) {
        __productId = bundle.getInt("productId")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return PackFragmentArgs(__productId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackFragmentArgs {
      val __productId : Int?
      if (savedStateHandle.contains("productId")) {
        // A SavedStateHandle can hold null under the key, so the value is read as Int? and null is
        // rejected; a handle holding 5 yields PackFragmentArgs(5).
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return PackFragmentArgs(__productId)
    }
  }
}
