/*
 * Builds the navigation action from the register screen to the confirm-mobile screen, carrying one
 * boolean under the key "isRegister" in its argument bundle. Callers can get it only from the
 * companion factory, because the outer constructor is private.
 */
package app.solvalio.alivitrin.ui.fragment.login.register

import android.os.Bundle
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.R

class RegisterFragmentDirections private constructor() {
  private data class ActionRegisterFragmentToConfirmMobileFragment(
    val isRegister: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerFragment_to_confirmMobileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isRegister", this.isRegister)
        return result
      }
  }

  companion object {
    fun actionRegisterFragmentToConfirmMobileFragment(isRegister: Boolean): NavDirections =
        ActionRegisterFragmentToConfirmMobileFragment(isRegister)
  }
}
