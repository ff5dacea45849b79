/*
 * Carries the product screen's one required Int argument under the key "id". It converts that
 * argument to and from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException
 * when the key is absent, so every caller must supply an id.
 */
package app.solvalio.alivitrin.ui.fragment.main.product

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductFragmentArgs(
    val id: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            bundle.setClassLoader(ProductFragmentArgs::class.java.classLoader)
            val __id : Int
            // The containsKey check is needed because getInt returns 0 for a missing key; without
            // it an empty Bundle would quietly yield ProductFragmentArgs(0) instead of failing.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProductFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductFragmentArgs {
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                // The handle stores untyped values, so a key that is present but holds null is
                // rejected separately from a missing key; the null check also lets __id be passed
                // as a non-null Int below.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProductFragmentArgs(__id)
        }
    }
}
