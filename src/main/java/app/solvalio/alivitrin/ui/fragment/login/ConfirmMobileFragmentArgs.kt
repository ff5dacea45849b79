/*
 * Holds the single required Boolean navigation argument isRegister and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "isRegister". Both readers throw
 * IllegalArgumentException when the key is absent, because no default value exists, and the
 * SavedStateHandle reader also rejects a stored null.
 */
package app.solvalio.alivitrin.ui.fragment.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmMobileFragmentArgs(
    val isRegister: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isRegister", this.isRegister)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isRegister", this.isRegister)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmMobileFragmentArgs {
            bundle.classLoader = ConfirmMobileFragmentArgs::class.java.classLoader
            val __isRegister : Boolean
            // The presence check is needed because Bundle.getBoolean returns false for a missing
            // key, which would silently turn a missing argument into a non-register flow.
            if (bundle.containsKey("isRegister")) {
                __isRegister = bundle.getBoolean("isRegister")
            } else {
                throw IllegalArgumentException("Required argument \"isRegister\" is missing and does not have an android:defaultValue")
            }
            return ConfirmMobileFragmentArgs(__isRegister)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmMobileFragmentArgs {
            // Declared nullable because SavedStateHandle lookups return nullable values; it is
            // checked for null before the constructor receives it as Boolean.
            val __isRegister : Boolean?
            if (savedStateHandle.contains("isRegister")) {
                __isRegister = savedStateHandle["isRegister"]
                if (__isRegister == null) {
                    throw IllegalArgumentException("Argument \"isRegister\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isRegister\" is missing and does not have an android:defaultValue")
            }
            return ConfirmMobileFragmentArgs(__isRegister)
        }
    }
}
