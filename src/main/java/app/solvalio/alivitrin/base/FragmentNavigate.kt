/*
 * Navigation entry points by directions, with optional extras, or by destination id.
 */
package app.solvalio.alivitrin.base

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator

interface FragmentNavigate {
    fun navigate(navDirections: NavDirections)
    fun navigate(navDirections: NavDirections, extra: FragmentNavigator.Extras)
    fun navigate(id: Int)
    fun navigate(id: Int, bundle: Bundle)
}
