/*
 * Hosts the app's main screen. It applies window insets and status bar colors, then admits only a
 * logged-in user with a loaded profile; anyone else is sent to the splash screen along with any
 * notification link. For an admitted user, navigation setup registers extra deep links on two
 * nested graphs, binds the bottom navigation and wraps the nav host in a NavigationManager, whose
 * destination listener shows or hides the bottom bar. The manager follows the activity lifecycle:
 * started in onStart, stopped in onStop, released and cleared in onDestroy. Public methods let
 * callers navigate, select a tab or report a visit through the view model.
 */
package app.solvalio.alivitrin.ui.activity.main

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.app.MyFirebaseMessagingService.Companion.KEY_NOTIFICATION_DATA
import app.solvalio.alivitrin.base.BaseActivity
import app.solvalio.alivitrin.data.model.enums.VisitType
import app.solvalio.alivitrin.databinding.ActivityMainBinding
import app.solvalio.alivitrin.manager.NavigationManager
import app.solvalio.alivitrin.manager.PermissionManager
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.ui.activity.splash.SplashActivity
import app.solvalio.alivitrin.ui.dialog.UpdateDialog
import app.solvalio.alivitrin.util.changeStatusBarColor
import app.solvalio.alivitrin.util.standardDeepLink
import app.king.mylibrary.ktx.getColorCompatAttr
import app.king.mylibrary.ktx.openUrl
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.getPx
import app.king.mylibrary.util.EventObserver
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val viewModel by viewModel<MainViewModel>()

    private val sharedPreferencesManager: SharedPreferencesManager by inject()

    private var navHostFragment: NavHostFragment? = null
    /**
     * Stays null until canContinueUser admits the user, and again after onDestroy, so every use
     * goes through a safe call.
     */
    var navigationManager: NavigationManager? = null

    override fun getBindingView(): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)


    override fun afterCreateView() {
        super.afterCreateView()

        setupApplyWindowInsetsListener()



        // Only a stored theme value of 1 makes isLightColor false; every other value counts as
        // light, and the negation is what changeStatusBarColor receives.
        val isLightColor = sharedPreferencesManager.theme != 1

        changeStatusBarColor(
            binding.root,
            !isLightColor,
            this.getColorCompatAttr(R.attr.primaryBackgroundColor),
            this.getColorCompatAttr(R.attr.primaryBackgroundColor),
        )

        Firebase.analytics.logEvent("start_app", null)

        // Navigation, observers, the permission request and notification routing run only when the
        // login check passes; otherwise the activity finishes and none of them run.
        canContinueUser {

            setupNavigationManager()
            initObserverViewModel()
            PermissionManager.askNotificationPermission(this)

            // A non-empty payload containing "openapp" is normalized by standardDeepLink and
            // routed inside the app; any other non-empty value is opened as an external URL.
            intent.extras?.getString(KEY_NOTIFICATION_DATA)?.let {
                if (it.isEmpty()) {
                    return@let
                }
                if (it.contains("openapp")) {
                    navigationManager?.navigateToUrl(it.standardDeepLink())
                } else {
                    this.openUrl(it)
                }
            }
        }

        // The token is only logged here; it is neither stored nor sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("TAG FirebaseMessaging", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            Log.d("TAG FirebaseMessaging", token)
        }

    }

    /**
     * Both conditions must hold. On failure the activity finishes and starts the splash screen,
     * forwarding the notification payload under "openURL", which may be null.
     */
    private fun canContinueUser(function: () -> Unit) {
        if (viewModel.isLogin() && BaseApp.profile != null) {
            function()
        } else {
            finish()
            startActivity(
                Intent(this, SplashActivity::class.java)
                    .putExtra("openURL", intent.getStringExtra(KEY_NOTIFICATION_DATA))
            )
        }
    }

    private fun initObserverViewModel() {

        viewModel.checkUpdateLiveData.observe(this, EventObserver {
            // Any server version string other than the hard-coded "3.0.2" shows the update dialog.
            if ("3.0.2" != it.updateChecker.android.version) {
                val updateDialog = UpdateDialog(it)
                updateDialog.safeShow(supportFragmentManager, null)
            }
        })
    }

    private fun setupNavigationManager() {
        // The nav host must be assigned before initDeepLink, which dereferences it with !!.
        navHostFragment = getNavHostFragment(R.id.nav_host_container)!!
        initDeepLink()
        NavigationUI.setupWithNavController(binding.bottomNavigation, navHostFragment!!.navController)
        navigationManager = NavigationManager(navHostFragment!!, intent).apply {
            // The four listed destinations show the bar and set the container's bottom padding to
            // getPx(60) so content is not covered; every other destination hides the bar and sets
            // that padding to 0.
            onDestinationChangedListener = { destination, _ ->
                when (destination.id) {
                    R.id.homeFragment, R.id.profileFragment, R.id.searchFragment, R.id.categoryFragment -> {
                        binding.navHostContainer.setPadding(
                            binding.navHostContainer.paddingLeft,
                            binding.navHostContainer.paddingTop,
                            binding.navHostContainer.paddingRight,
                            getPx(60)
                        )
                        binding.bottomNavigation.isShow = true
                    }

                    else -> {
                        binding.navHostContainer.setPadding(
                            binding.navHostContainer.paddingLeft,
                            binding.navHostContainer.paddingTop,
                            binding.navHostContainer.paddingRight,
                            0
                        )
                        binding.bottomNavigation.isShow = false
                    }
                }
            }
        }
    }

    fun navigateMenu() {
        navigationManager?.navigate(R.id.action_global_menuFragment)
    }

    fun navigateNotification() {
        navigationManager?.navigate(R.id.action_global_notificationFragment)
    }

    fun setSelectBottomNavigationId(@IdRes id: Int) {
        binding.bottomNavigation.selectedItemId = id
    }

    /**
     * Adds two {id} URI patterns to the brand and product destinations in both the main_nav_graph
     * and home nested graphs. A graph or destination that is not found is skipped by the safe
     * calls, and the hasDeepLink check keeps a repeat call from adding duplicates. Calling this
     * before setupNavigationManager throws, because navHostFragment is still null.
     */
    fun initDeepLink() {

        val deepLinks: MutableList<Pair<String, Int>> = mutableListOf()
        deepLinks.add("alivitrine://openapp/Brand&id={id}" to R.id.brandFragment)
        deepLinks.add("alivitrine://openapp/Product&id={id}" to R.id.productFragment)

        val controller: NavController = navHostFragment!!.navController
        val navGraph: NavGraph = controller.graph

        val nodesList: MutableList<NavGraph?> =
            mutableListOf(
                navGraph.findNode(R.id.main_nav_graph) as? NavGraph,
                navGraph.findNode(R.id.home) as? NavGraph
            )

        for (deepLink in deepLinks) {
            for (graph in nodesList) {
                graph?.findNode(deepLink.second)?.let { destination ->
                    if (!destination.hasDeepLink(Uri.parse(deepLink.first))) {
                        destination.addDeepLink(deepLink.first)
                    }
                }
            }
        }

    }

    private fun setupApplyWindowInsetsListener() {
        // Each side takes the system bar inset, and the bottom takes the larger of the bar and
        // keyboard insets; for example, 48 and 900 with the keyboard open gives 900. Returning
        // CONSUMED keeps child views from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->

            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.root.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                maxOf(systemBarsInsets.bottom, imeInsets.bottom)
            )

            WindowInsetsCompat.CONSUMED
        }
    }

    fun visitedViewRemote(
        recordId: Long,
        visitType: VisitType
    ) {
        viewModel.visitedViewRemote(recordId, visitType)
    }

    override fun onStart() {
        super.onStart()
        // The start here and the stop in onStop are paired, so the manager is active only while
        // the activity is visible.
        navigationManager?.start()
    }

    override fun onStop() {
        navigationManager?.stop()
        super.onStop()

    }

    override fun onSupportNavigateUp(): Boolean {

        // Returns false when the nav host was never set up.
        return navHostFragment?.navController?.navigateUp() ?: false
    }

    override fun onBackPressed() {
        // An empty back stack finishes the activity directly. When the manager is null, null == 0
        // is false, so the default handling runs.
        if (navigationManager?.getBackStackEntryCount() == 0) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Release happens before the reference is cleared, so nothing can reach the manager after
        // destroy.
        navigationManager?.release()
        navigationManager = null
        super.onDestroy()
    }
}
