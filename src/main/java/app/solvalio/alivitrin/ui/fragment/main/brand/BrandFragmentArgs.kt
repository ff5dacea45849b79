/*
 * Holds the brand screen's single Int argument, id, and turns it into a Bundle or a
 * SavedStateHandle and back, always under the key "id". The two companion readers undo toBundle
 * and toSavedStateHandle, and both throw IllegalArgumentException when the key is absent, because
 * id has no default value.
 */
package app.solvalio.alivitrin.ui.fragment.main.brand

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BrandFragmentArgs(
    val id: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        putInt("id", id)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("id", id)
    }

    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandFragmentArgs {
            bundle.setClassLoader(BrandFragmentArgs::class.java.classLoader)
            val __id : Int
            // The key is checked first because Bundle.getInt returns 0 for a missing key, and that
            // would look the same as a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return BrandFragmentArgs(__id)
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrandFragmentArgs {
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A key that is present but holds null fails here with its own message, instead of
                // reaching the non-null Int parameter.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return BrandFragmentArgs(__id)
        }
    }
}
