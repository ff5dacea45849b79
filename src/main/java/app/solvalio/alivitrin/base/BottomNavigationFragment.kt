/*
 * Fragment base that can reach its host as MainActivity, which is null for any other host.
 */
package app.solvalio.alivitrin.base

import androidx.viewbinding.ViewBinding
import app.solvalio.alivitrin.ui.activity.main.MainActivity

abstract class BottomNavigationFragment<VB : ViewBinding>(isHandleBackPress: Boolean = true) : BaseFragment<VB>(isHandleBackPress) {
    val mainActivity: MainActivity?
        get() = (activity as? MainActivity)
}
