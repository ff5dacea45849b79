/*
 * Shows a paged product list for the home item type and title passed in by navigation. Setup fixes
 * the view model's type, attaches one of two adapters and starts the first page load. Later pages
 * are requested by an endless scroll listener until the view model reports the last page. Each
 * product list event from the view model goes to both adapters, and a progress bar follows the
 * products API tag. Tapping a product in either adapter opens the product screen.
 */
package app.solvalio.alivitrin.ui.fragment.main.listProduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import app.solvalio.alivitrin.databinding.FragmentListProductBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductAdapter
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductDiscountAdapter
import app.king.mylibrary.ktx.setSafeScrollListener
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EndlessRecyclerViewScrollListener
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListProductFragment : BottomNavigationFragment<FragmentListProductBinding>() {

    private val viewModel: ListProductViewModel by viewModel()
    private val args: ListProductFragmentArgs by navArgs()
    private val productAdapter = ProductAdapter()
    private val productDiscountAdapter = ProductDiscountAdapter()
    /**
     * Page requests go through the view model; once isLastPageTransaction is true the listener
     * stops asking for more.
     */
    private val endlessScrollListener = object : EndlessRecyclerViewScrollListener() {
        override fun onLoadMore(page: Int) {
            viewModel.getProducts(page)
        }

        override fun isLastPage(): Boolean {
            return viewModel.isLastPageTransaction
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListProductBinding
        get() = FragmentListProductBinding::inflate

    override fun setup() {
        // Assigned before the first getProducts call below, so the view model already holds the
        // type when loading starts.
        viewModel.homeItemType = args.type
        binding.toolbar.setTitle(args.title)
        binding.recyclerView.adapter = getAdapter()
        binding.recyclerView.setSafeScrollListener(endlessScrollListener)
        // The adapters are fragment fields and outlive the view, so when the view is rebuilt with
        // items already loaded, the first page is not fetched again.
        if (getAdapter().currentList.isEmpty())
            viewModel.getProducts(endlessScrollListener.getCurrentPage())

        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }

        productAdapter.setOnClickListener {
            navigate(MainNavGraphDirections.actionGlobalProductFragment(it))
        }

        productDiscountAdapter.onClickListener = {
            navigate(MainNavGraphDirections.actionGlobalProductFragment(it))
        }
    }

    /**
     * Example: type DISCOUNT_PRODUCTS gives productDiscountAdapter, and any other type gives
     * productAdapter.
     */
    private fun getAdapter(): BaseListAdapter<*, *> {
        return if (args.type == HomeItemType.DISCOUNT_PRODUCTS)
            productDiscountAdapter
        else
            productAdapter
    }

    override fun initObserveViewModel() {
        viewModel.productsLiveData.observe(
            this,
            EventObserver {
                // Both adapters receive the list, but only the one from getAdapter is attached to
                // the RecyclerView.
                productAdapter.submitList(it)
                productDiscountAdapter.submitList(it)
            }
        )
    }

    override fun initObserverProgressManager() {
        observeProgress(arrayOf(ListProductViewModel.API_TAG_PRODUCTS)) { isLoading, _ ->
            binding.progressBar.visibleOrGone(isLoading)
        }
    }

    override fun onDestroyView() {
        // The listener is a fragment field, so it is detached here to keep the old view from
        // holding it.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }
}
