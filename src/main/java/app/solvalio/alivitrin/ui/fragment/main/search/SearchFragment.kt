/*
 * Shows a searchable, paged product list and a brand list on one screen, and which list is visible
 * follows the selected tab. Text typed into the search field goes to a debounced callback. That
 * callback stores the query in the view model, resets paging, empties the product list and
 * requests page 1. Scrolling the product list requests further pages. Results from the view
 * model's live data are submitted to the adapters. A progress observer keyed to the search API tag
 * shows or hides the progress bar.
 */
package app.solvalio.alivitrin.ui.fragment.main.search

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentSearchBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.BrandAdapter
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductAdapter
import app.solvalio.alivitrin.util.debounce
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.setSafeScrollListener
import app.king.mylibrary.ktx.visible
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EndlessRecyclerViewScrollListener
import app.king.mylibrary.util.EventObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SearchFragment : BottomNavigationFragment<FragmentSearchBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    private val viewModel: SearchViewModel by viewModel()
    private val productAdapter = ProductAdapter()
    private val brandAdapter = BrandAdapter()
    /**
     * Stays null until the delayed coroutine assigns it, so text changes made before then start no
     * search.
     */
    private var searchDebounceListener: ((String) -> Unit)? = null
    private var textWatcherSearch: TextWatcher? = null

    /**
     * Because isLastPage always returns false, this listener itself never stops asking for more
     * pages.
     */
    private val endlessScrollListenerProduct = object : EndlessRecyclerViewScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            viewModel.searchProduct(currentPage)
        }

        override fun isLastPage(): Boolean = false
    }

    override fun setup() {
        binding.toggleThemeLayout.setSelectedView(R.id.tab_products)
        binding.toggleThemeLayout.setOnChangeSelectListener {
            setupRecyclerView()
        }
        binding.recyclerViewProduct.adapter = this.productAdapter
        binding.recyclerViewBrand.adapter = this.brandAdapter
        binding.recyclerViewProduct.setSafeScrollListener(endlessScrollListenerProduct)
        // Skips the first request when the adapter still holds items, for example when the view is
        // recreated while the fragment and its adapters survive.
        if (productAdapter.currentList.isEmpty()) {
            viewModel.searchProduct(endlessScrollListenerProduct.getCurrentPage())
        }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                searchDebounceListener?.invoke(text)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }
        binding.etSearch.addTextChangedListener(watcher)
        textWatcherSearch = watcher
        // The debounced search listener is installed only after a short delay
        lifecycleScope.launch {
            delay(1000L)
            // Bursts of typing collapse into one search once 800 ms pass without a new change.
            searchDebounceListener = debounce(800L, TimeUnit.MILLISECONDS, lifecycleScope) { query ->
                viewModel.searchText = query
                // Paging is reset before page 1 is requested, so later scroll loads count pages
                // for the new query rather than the old one.
                endlessScrollListenerProduct.reset()
                // Clearing the list first means the new query's results replace the old results
                // instead of being shown alongside them.
                productAdapter.submitList(null)
                viewModel.searchProduct(1)
            }
        }
        setupRecyclerView()
        brandAdapter.setOnClickListener { id ->
            navigate(MainNavGraphDirections.actionGlobalBrandFragment(id))
        }
        productAdapter.setOnClickListener { id ->
            navigate(MainNavGraphDirections.actionGlobalProductFragment(id))
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        // Without a profile, the counter is not set and the menu and notification buttons get no
        // click listeners.
        val profile = BaseApp.profile ?: return
        //count notification
        binding.include.tvCount.visibleOrGone(!profile.isRead)
        // Counts above 99 are capped, so 150 shows as "+99" while 5 shows as "+5".
        val textCount = if (profile.notificationCount > 99)
            "99"
        else
            profile.notificationCount.toString()
        binding.include.tvCount.text = "+${textCount}"

        binding.include.btnMenu.setOnSafeClickListener {
            mainActivity?.navigateMenu()
        }
        binding.include.btnNotification.setOnSafeClickListener {
            mainActivity?.navigateNotification()
        }
    }

    override fun initObserveViewModel() {
        // Both observers use the fragment as lifecycle owner, and each value is handed to its
        // adapter through EventObserver.
        viewModel.productLiveData.observe(this, EventObserver {
            productAdapter.submitList(it)
        })
        viewModel.brandLiveData.observe(this, EventObserver {
            brandAdapter.submitList(it)
        })
    }

    private fun setupRecyclerView() {
        // Any other selected id leaves both lists' visibility unchanged.
        when (binding.toggleThemeLayout.selectedId) {
            R.id.tab_products -> {
                binding.recyclerViewProduct.visible()
                binding.recyclerViewBrand.gone()
            }

            R.id.tab_brands -> {
                binding.recyclerViewProduct.gone()
                binding.recyclerViewBrand.visible()
            }
        }
    }

    override fun initObserverProgressManager() {
        // The callback's state flag drives the progress bar directly: true shows it and false
        // hides it.
        observeProgress(
            arrayOf(SearchViewModel.API_TAG_SEARCH)
        ) { state, _ ->
            binding.progressBar.visibleOrGone(state)
        }
    }

    override fun onDestroyView() {
        // Listeners are removed before super.onDestroyView while the binding is still reachable.
        // Nulling the debounced callback means later text changes trigger nothing.
        binding.recyclerViewProduct.clearOnScrollListeners()
        binding.recyclerViewBrand.clearOnScrollListeners()
        binding.etSearch.removeTextChangedListener(textWatcherSearch)
        searchDebounceListener = null
        super.onDestroyView()
    }

}
