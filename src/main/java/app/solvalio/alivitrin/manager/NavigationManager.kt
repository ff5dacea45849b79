package app.solvalio.alivitrin.manager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.solvalio.alivitrin.base.BaseFragment

/**
The `NavigationManager` is responsible for managing the navigation of the app
through the nav controller of the [NavHostFragment].

To display fragment listen to onDestinationChanged only
*/
class NavigationManager(
    private val navHostFragment: NavHostFragment,
    private val intent: Intent
) :
    NavController.OnDestinationChangedListener {
    var onDestinationChangedListener: ((NavDestination, Bundle?) -> Unit)? = null

    fun start() {
        // The nav controller calls back at once with the current destination if one exists. Each
        // start needs a matching stop.
        navHostFragment.navController.addOnDestinationChangedListener(this)
    }

    fun stop() {
        navHostFragment.navController.removeOnDestinationChangedListener(this)
    }

    fun getCurrentFragment(): BaseFragment<*> {
        val fragments = navHostFragment.childFragmentManager.fragments
        // Takes the last added child as current. This throws if there are no children or if the
        // last one is not a BaseFragment.
        return fragments.last() as BaseFragment<*>
    }

    fun getBackStackEntryCount(): Int {
        // Counts the fragment manager's back stack, not the NavController's.
        return navHostFragment.childFragmentManager.backStackEntryCount
    }

    /**
     * Navigate to a destination from the current navigation graph. This supports both navigating
     * via an {@link NavAction} and directly navigating to a destination.
     *
     * @param directions directions that describe this navigation operation
     */
    fun navigate(directions: NavDirections) {
        navHostFragment.navController.navigate(directions)
    }

    /**
     * Navigate to a destination from the current navigation graph. This supports both navigating
     * via an {@link NavAction} and directly navigating to a destination.
     *
     * @param resId an {@link NavAction} id or a destination id to navigate to
     */
    fun navigate(@IdRes resId: Int) {
        navHostFragment.navController.navigate(resId)
    }

    /**
     * Navigate to a destination from the current navigation graph. This supports both navigating
     * via an {@link NavAction} and directly navigating to a destination.
     *
     * @param resId      an {@link NavAction} id or a destination id to navigate to
     * @param args       arguments to pass to the destination
     */
    fun navigate(@IdRes resId: Int, args: Bundle) {
        navHostFragment.navController.navigate(resId, args)
    }

    fun navigateToUrl(url: String) {
        runCatching {
            // Navigating to a link that no destination matches throws. runCatching swallows that,
            // so unknown URLs do nothing.
            navHostFragment.navController.navigate(Uri.parse(url))
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destination changes are ignored while no callback is set.
        onDestinationChangedListener?.let {
            it(destination, arguments)
        }
    }

    fun release() {
        // Only clears the callback. The controller registration stays until stop().
        onDestinationChangedListener = null
    }
}
