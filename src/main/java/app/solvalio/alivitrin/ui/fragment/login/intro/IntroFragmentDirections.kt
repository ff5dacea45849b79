/*
 * Builds the navigation actions that leave the intro screen. Each factory wraps a fixed action id
 * in an ActionOnlyNavDirections, which carries no arguments.
 */
package app.solvalio.alivitrin.ui.fragment.login.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.R

class IntroFragmentDirections private constructor() {
  companion object {
    fun actionIntroFragmentToLoginMobileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introFragment_to_loginMobileFragment)

    fun actionIntroFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introFragment_to_registerFragment)
  }
}
