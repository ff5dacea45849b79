/*
 * Inflates its view binding, asks for notification permission after the view is created, and
 * routes back presses through the navigation host fragment.
 */
package app.solvalio.alivitrin.ui.activity.login

import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseActivity
import app.solvalio.alivitrin.databinding.ActivityLoginBinding
import app.solvalio.alivitrin.manager.PermissionManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity<ActivityLoginBinding>() {


    /**
     * Resolved lazily through Koin and scoped to this activity.
     */
    private val viewModel: LoginViewModel by viewModel()


    override fun getBindingView(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun afterCreateView() {
        super.afterCreateView()
        PermissionManager.askNotificationPermission(this)
    }

    override fun onBackPressed() {
        val navHostFragment = this.getNavHostFragment(R.id.nav_host_container)!!
        // With an empty child back stack there is nothing left to pop, so the activity finishes
        // instead of delegating.
        if (navHostFragment.childFragmentManager.backStackEntryCount == 0) {
            this.finish()
        } else {
            super.onBackPressed()
        }
    }
}
