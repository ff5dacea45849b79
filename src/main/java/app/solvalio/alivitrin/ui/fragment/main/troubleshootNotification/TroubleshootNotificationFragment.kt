/*
 * Shows a notification diagnostics screen that runs four checks in order: notification permission,
 * Google Play services, the Firebase token, and whether that token is on the server. startCheck
 * builds each check, binds it to its view, disables all the views, then starts the checks one by
 * one inside a lifecycle-bound coroutine. A rerun cancels the previous coroutine first. A rerun
 * happens when the token check calls back or when restartLiveData emits. The companion flag tells
 * whether this screen's view is currently alive.
 */
package app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentTroubleshootNotificationBinding
import app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs.CheckFirebaseToken
import app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs.CheckFirebaseTokenInServer
import app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs.CheckGooglePlay
import app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs.CheckPermission
import app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs.TroubleshootNotification
import app.king.mylibrary.util.EventObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TroubleshootNotificationFragment : BottomNavigationFragment<FragmentTroubleshootNotificationBinding>() {


    companion object {
        /**
         * Set true in setup and false in onDestroyView; being static, it can be read without a
         * fragment instance.
         */
        var IsRunningFragment = false
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentTroubleshootNotificationBinding
        get() = FragmentTroubleshootNotificationBinding::inflate

    private val viewModel: TroubleshootNotificationViewModel by viewModel()

    private var job: Job? = null

    override fun setup() {

        IsRunningFragment = true

        binding.apply {

            toolbar.setOnBackClickListener { popBackStack() }

            startCheck()

        }

    }

    private fun startCheck() {

        // Returns early when isNullView reports true, because every check below binds to views
        // from binding.
        if (isNullView()) return

        binding.apply {

            // Cancelling first keeps an earlier run from going on to start its checks after a
            // rerun begins.
            job?.cancel()

            val initTroubleshoots = arrayListOf<TroubleshootNotification>()

            CheckPermission(requireActivity()).also { jobs ->
                jobs.setView(permissionNotification)
                initTroubleshoots.add(jobs)
            }

            CheckGooglePlay(requireActivity()).also { jobs ->
                jobs.setView(updateGooglePlayService)
                initTroubleshoots.add(jobs)
            }

            // Its callback reruns the whole sequence, which rebuilds all four checks.
            CheckFirebaseToken(requireContext(), viewModel.getFcmToken()) { startCheck() }.also { jobs ->
                jobs.setView(tokenFirebase)
                initTroubleshoots.add(jobs)
            }

            // Passes true when the view model says the token is not new; the callback asks the
            // view model to send the token to the server.
            CheckFirebaseTokenInServer(requireContext(), !viewModel.getIsNewFirebaseToken()) {
                viewModel.updateFcmTokenServer()
            }.also { jobs ->
                jobs.setView(tokenInServer)
                initTroubleshoots.add(jobs)
            }


            initTroubleshoots.forEach {
                it.disableView()
            }

            // Started in lifecycleScope, so the run is cancelled when the fragment is destroyed.
            job = lifecycleScope.launch {

                initTroubleshoots.forEach {
                    it.start()
                }

            }

        }

    }

    override fun initObserveViewModel() {
        // Reruns every check each time the view model sends a restart event.
        viewModel.restartLiveData.observe(this, EventObserver<Boolean> {
            startCheck()
        })
    }

    override fun onDestroyView() {
        IsRunningFragment = false
        super.onDestroyView()
    }

}
