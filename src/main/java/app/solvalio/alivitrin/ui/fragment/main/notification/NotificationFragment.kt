/*
 * Runs the notification list screen. On setup it marks the cached profile as read, asks the view
 * model to mark all notifications read, and requests the first page only when the adapter is
 * empty. Pages come back through listNotificationLiveData and are handed to the adapter. An
 * endless scroll listener asks for further pages until the view model reports the last page. Row
 * taps open a product, a brand or an external URL, and the progress bar follows the notification
 * API tag.
 */
package app.solvalio.alivitrin.ui.fragment.main.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentNotificationBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.king.mylibrary.ktx.openUrl
import app.king.mylibrary.ktx.setSafeScrollListener
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EndlessRecyclerViewScrollListener
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment :
    BottomNavigationFragment<FragmentNotificationBinding>() {
    private val viewModel by viewModel<NotificationViewModel>()

    private val adapter = NotificationAdapter()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding
        get() = FragmentNotificationBinding::inflate

    override fun setup() {
        // The !! throws a NullPointerException when no profile is loaded, so this screen expects
        // BaseApp.profile to be set before it opens.
        BaseApp.profile!!.isRead = true
        viewModel.readAllNotification()
        binding.toolbar.setOnBackClickListener { popBackStack() }

        binding.recyclerView.adapter = adapter
        // Targets are checked in order: product id, then shop id, then URL. Ids that are not plain
        // integers, such as "12a", become null and fall through to the next check. With none
        // usable, the tap does nothing.
        adapter.onClickListener = {
            val productId = it.productId?.toIntOrNull()
            val brandId = it.shopId?.toIntOrNull()
            val url = it.openUrl
            when {
                productId != null -> navigate(MainNavGraphDirections.actionGlobalProductFragment(productId))
                brandId != null -> navigate(MainNavGraphDirections.actionGlobalBrandFragment(brandId))
                !url.isNullOrEmpty() -> requireActivity().openUrl(url)
            }
        }

        binding.toolbar.setOnFirstLeftIconClickListener {
            navigate(
                NotificationFragmentDirections.actionNotificationFragmentToNotificationSettingFragment(
                    false
                )
            )
        }


        binding.recyclerView.setSafeScrollListener(notificationEndlessScrollListener)
        // The adapter is a fragment field, so it keeps its list when the view is rebuilt, for
        // example on returning to this screen. In that case no reload is requested.
        if (adapter.currentList.isEmpty()) {
            viewModel.getNotification(notificationEndlessScrollListener.currentPage)
        }
    }

    override fun initObserveViewModel() {
        viewModel.listNotificationLiveData.observe(this, EventObserver {
            // Each list submitted replaces the adapter's whole contents. Rows from earlier pages
            // stay only if the emitted list still includes them.
            adapter.submitList(it)
        })
    }

    override fun initObserverProgressManager() {
        observeProgress(arrayOf(NotificationViewModel.API_TAG_NOTIFICATION)) { isLoading, _ ->
            binding.progressBar.visibleOrGone(isLoading)
        }
    }


    /**
     * This property is set when the fragment is constructed, so it already exists by the time
     * setup() uses it.
     */
    private val notificationEndlessScrollListener = object : EndlessRecyclerViewScrollListener() {
        override fun onLoadMore(page: Int) {
            viewModel.getNotification(page)
        }

        // Paging continues only while the view model's isLastPageNotification flag is false.
        override fun isLastPage(): Boolean = viewModel.isLastPageNotification
    }


}
