/*
 * Shows a paged list of brands for the home item type and title passed in navigation arguments,
 * and opens a brand's screen when one is tapped. setup copies the type into the view model,
 * attaches the adapter and the endless scroll listener, and asks for the listener's current page
 * only when the adapter is still empty. The view model drives everything else: its brand list
 * LiveData fills the adapter, and progress reported under API_TAG_BRANDS shows or hides the
 * progress bar.
 */
package app.solvalio.alivitrin.ui.fragment.main.listBrand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentListBrandBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.BrandAdapter
import app.king.mylibrary.ktx.setSafeScrollListener
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EndlessRecyclerViewScrollListener
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListBrandFragment : BottomNavigationFragment<FragmentListBrandBinding>() {

    private val viewModel: ListBrandViewModel by viewModel()
    private val args: ListBrandFragmentArgs by navArgs()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListBrandBinding =
        FragmentListBrandBinding::inflate

    /**
     * A fragment field, so it keeps its submitted list when the view is destroyed and rebuilt.
     */
    private val brandAdapter = BrandAdapter()

    /**
     * Also a fragment field, so its current page carries over to a rebuilt view; each further page
     * is requested through getBrands.
     */
    private val endlessScrollListener = object : EndlessRecyclerViewScrollListener() {

        override fun onLoadMore(page: Int) {
            viewModel.getBrands(page)
        }

        override fun isLastPage(): Boolean {
            return viewModel.isLastPageTransaction
        }
    }

    override fun setup() {

        // Set before the first getBrands call below, so that call runs with this screen's type.
        viewModel.homeItemType = args.type
        binding.toolbar.setTitle(args.title)

        binding.recyclerView.adapter = brandAdapter
        binding.recyclerView.setSafeScrollListener(endlessScrollListener)
        // A rebuilt view, such as after returning from a brand screen, already has items in the
        // adapter and skips the request.
        if (brandAdapter.currentList.isEmpty()) {
            viewModel.getBrands(endlessScrollListener.currentPage)
        }

        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }

        brandAdapter.setOnClickListener { id ->
            navigate(MainNavGraphDirections.actionGlobalBrandFragment(id))
        }
    }

    override fun initObserveViewModel() {
        viewModel.brandsLiveData.observe(this, EventObserver {
            brandAdapter.submitList(it)
        })
    }

    override fun initObserverProgressManager() {
        observeProgress(arrayOf(ListBrandViewModel.API_TAG_BRANDS)) { isProgress, _ ->
            binding.progressBar.visibleOrGone(isProgress)
        }
    }

    override fun onDestroyView() {
        // The scroll listener outlives the view, so it is detached before teardown to stop it from
        // asking for pages for a RecyclerView that is gone.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }
}
