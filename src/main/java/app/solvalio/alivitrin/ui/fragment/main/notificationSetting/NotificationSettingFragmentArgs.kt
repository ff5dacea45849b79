/*
 * Carries the one required boolean argument isRegister and copies it to or from a Bundle or a
 * SavedStateHandle under the key "isRegister". Both readers require the key, because it has no
 * default value, and throw IllegalArgumentException when it is missing.
 */
package app.solvalio.alivitrin.ui.fragment.main.notificationSetting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationSettingFragmentArgs(
  val isRegister: Boolean
) : NavArgs {
  /**
   * toBundle and fromBundle round-trip the value: isRegister = true is written as true under
   * "isRegister" and read back into an equal instance.
   */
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
    fun fromBundle(bundle: Bundle): NotificationSettingFragmentArgs {
      bundle.setClassLoader(NotificationSettingFragmentArgs::class.java.classLoader)
      val __isRegister : Boolean
      if (bundle.containsKey("isRegister")) {
        __isRegister = bundle.getBoolean("isRegister")
      } else {
        throw IllegalArgumentException("Required argument \"isRegister\" is missing and does not have an android:defaultValue")
      }
      return NotificationSettingFragmentArgs(__isRegister)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NotificationSettingFragmentArgs {
      // This is nullable because the handle returns a boxed value; a stored null is rejected below
      // instead of being treated as false.
      val __isRegister : Boolean?
      if (savedStateHandle.contains("isRegister")) {
        __isRegister = savedStateHandle["isRegister"]
        if (__isRegister == null) {
          throw IllegalArgumentException("Argument \"isRegister\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isRegister\" is missing and does not have an android:defaultValue")
      }
      return NotificationSettingFragmentArgs(__isRegister)
    }
  }
}
