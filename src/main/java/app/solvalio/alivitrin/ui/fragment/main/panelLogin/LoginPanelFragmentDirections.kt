/*
 * Builds the navigation action from the login panel screen to the panel screen; the private
 * constructor leaves only the companion factory.
 */
package app.solvalio.alivitrin.ui.fragment.main.panelLogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.solvalio.alivitrin.R

class LoginPanelFragmentDirections private constructor() {
  companion object {
    fun actionLoginPanelFragmentToPanelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginPanelFragment_to_panelFragment)
  }
}
