/*
 * Builds the navigation action from the mobile login screen to the confirmation screen; callers
 * get it only through the companion factory, and its argument bundle carries the isRegister flag
 * under the key "isRegister".
 */
package app.solvalio.alivitrin.ui.fragment.login

import android.os.Bundle

import androidx.navigation.NavDirections

import app.solvalio.alivitrin.R

class LoginMobileFragmentDirections private constructor() {
  private data class ActionLoginMobileFragmentToConfirmMobileFragment(
    val isRegister: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginMobileFragment_to_confirmMobileFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments.
        val result = Bundle()
        result.putBoolean("isRegister", this.isRegister)
        return result
      }
  }

  companion object {
    fun actionLoginMobileFragmentToConfirmMobileFragment(isRegister: Boolean): NavDirections =
        ActionLoginMobileFragmentToConfirmMobileFragment(isRegister)
  }
}
