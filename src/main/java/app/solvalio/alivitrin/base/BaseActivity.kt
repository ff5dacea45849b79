/*
 * Base for the app's activities. onCreate records the activity as BaseApp.currentActivity, runs
 * beforeCreateView, inflates and sets the binding as content, then runs afterCreateView. Between
 * onResume and onPause the activity is a global ProgressManager listener and marks the app as in
 * the foreground. onDestroy releases currentActivity.
 */
package app.solvalio.alivitrin.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.manager.DialogManager
import app.solvalio.alivitrin.manager.MessageManager
import app.solvalio.alivitrin.manager.ProgressListener
import app.solvalio.alivitrin.manager.ProgressManager
import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.Status
import org.koin.android.ext.android.inject

/**
 * Inflates the binding from getBindingView, keeps BaseApp.currentActivity on the activity in
 * front, and shows the main progress dialog for requests whose progress type is MAIN.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ViewCreatedActivity, ProgressListener {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreate assigns _binding. It is never cleared afterwards.
     */
    val binding: VB get() = _binding!!

    val messageManager: MessageManager by inject()
    /**
     * Built on first use and reused for the rest of the activity's life.
     */
    val dialogManager: DialogManager by lazy { DialogManager(this, supportFragmentManager) }

    abstract fun getBindingView(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as BaseApp).currentActivity = this
        beforeCreateView()
        // Inflated only after beforeCreateView, so that hook must not read binding.
        _binding = getBindingView()
        setContentView(binding.root)
        afterCreateView()
    }

    override fun beforeCreateView() {}

    override fun afterCreateView() {}

    override fun onResume() {
        super.onResume()
        (application as BaseApp).currentActivity = this
        // Registered only while resumed, so a paused activity never shows the main progress
        // dialog.
        ProgressManager.addGlobalProgressListener(this)
        ProgressManager.setForeground(true)
    }

    override fun onPause() {
        ProgressManager.setForeground(false)
        ProgressManager.removeGlobalProgressListener(this)
        super.onPause()
    }

    override fun onDestroy() {
        val app = application as BaseApp
        // Another activity may already have taken currentActivity in its own onCreate or onResume.
        // Clearing only a reference to this activity keeps that one.
        if (app.currentActivity === this) app.currentActivity = null
        super.onDestroy()
    }

    override fun onProgress(isShow: Boolean, apiConfig: ApiConfig) {
        if (apiConfig.progressApiType == ProgressApiType.MAIN) {
            // Progress callbacks may arrive off the main thread. runOnUiThread runs the change at
            // once on the main thread and posts it otherwise.
            runOnUiThread { ProgressManager.showMainProgress(isShow, supportFragmentManager) }
        }
    }

    /**
     * Null when no fragment has that id or the fragment is not a NavHostFragment.
     */
    fun getNavHostFragment(id: Int): NavHostFragment? =
        supportFragmentManager.findFragmentById(id) as? NavHostFragment

    /**
     * Defaults to a success message with an empty title that can be closed. Every argument reaches
     * MessageManager unchanged.
     */
    fun showMessage(
        message: String?,
        type: Status = Status.Success,
        title: String? = "",
        isClose: Boolean? = true,
        length: Int = 0,
        visibleView: View? = null
    ) {
        messageManager.showSnackbarMessage(message, type, title, isClose, length, visibleView)
    }

    fun showMessageServer(messageServer: MessageServer) {
        messageManager.showMessageServer(messageServer)
    }
}
