/*
 * Shows one category as two switchable lists, products and brands, under an optional banner slider
 * that a MotionLayout collapses and expands as either list scrolls. setup uses the category
 * argument to start the banner, product, brand and filter-item requests, and attaches paging
 * listeners that request later pages from FilterViewModel. The LiveData observers then redraw from
 * the view model's listProduct and listBrand, and build the slider once banners arrive. Filter
 * items make the toolbar's left icon open FilterDialog; choosing a filter stores it on the view
 * model and restarts product paging at page 1. Both lists' collapse listeners share
 * lastScrollTriggerTime, so one debounce window covers them together.
 */
package app.solvalio.alivitrin.ui.fragment.main.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.data.model.Banner
import app.solvalio.alivitrin.data.model.enums.VisitType
import app.solvalio.alivitrin.databinding.FragmentFilterBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.BannerAdapter
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.BrandAdapter
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductAdapter
import app.solvalio.alivitrin.util.standardDeepLink
import app.king.mylibrary.ktx.invisible
import app.king.mylibrary.ktx.px
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.visible
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EndlessRecyclerViewScrollListener
import app.king.mylibrary.util.EventObserver
import com.zhpan.bannerview.BannerViewPager
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterFragment : BottomNavigationFragment<FragmentFilterBinding>() {

    /**
     * Millisecond time of the last scroll that was allowed to move the MotionLayout; only
     * isDebounced reads or updates it.
     */
    private var lastScrollTriggerTime: Long = 0
    private val viewModel: FilterViewModel by viewModel()
    private val args: FilterFragmentArgs by navArgs()

    private val productAdapter: ProductAdapter = ProductAdapter()
    private val brandAdapter: BrandAdapter = BrandAdapter()

    /**
     * Written back into toggleThemeLayout on every setup, so a recreated view reopens the last
     * chosen tab while this fragment instance lives.
     */
    private var lastSelectedTab = R.id.tab_products

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterBinding
        get() = FragmentFilterBinding::inflate

    /**
     * Asks for the next brand page of this category and stops once the view model flags the last
     * brand page.
     */
    private val brandEndlessScrollListener =
        object : EndlessRecyclerViewScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.getBrands(args.category.id, page)
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPageTransactionBrand
            }
        }

    /**
     * Same paging for products; the filter dialog resets it so a new filter starts again from page
     * 1.
     */
    private val productEndlessScrollListener =
        object : EndlessRecyclerViewScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.getProducts(args.category.id, page)
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPageTransactionProduct
            }
        }

    override fun setup() {
        viewModel.getBanners(args.category.id.toLong())
        binding.toolbar.setOnBackClickListener { popBackStack() }
        binding.toolbar.setTitle(args.category.title)

        binding.recyclerViewProduct.adapter = productAdapter
        binding.recyclerViewBrand.adapter = brandAdapter

        binding.recyclerViewProduct.addOnScrollListener(productEndlessScrollListener)
        // The adapters outlive the view, so when the view is recreated and items are already
        // present, no first page is requested again.
        if (productAdapter.currentList.isEmpty()) {
            viewModel.getProducts(args.category.id, productEndlessScrollListener.currentPage)
        }

        binding.recyclerViewBrand.addOnScrollListener(brandEndlessScrollListener)
        if (brandAdapter.currentList.isEmpty()) {
            viewModel.getBrands(args.category.id, brandEndlessScrollListener.currentPage)
        }

        // The result arrives through filterLiveData, and only then does the filter icon get a
        // click handler.
        viewModel.getFilterItems(args.category.id)

        binding.toggleThemeLayout.setSelectedView(lastSelectedTab)
        // Every tab change is stored in lastSelectedTab and redraws the list for the new tab.
        binding.toggleThemeLayout.setOnChangeSelectListener {
            lastSelectedTab = it
            setupRecyclerView()
        }

        // Draws whatever the view model already holds for the selected tab, before any new page
        // arrives.
        setupRecyclerView()

        brandAdapter.setOnClickListener { navigate(MainNavGraphDirections.actionGlobalBrandFragment(it)) }
        productAdapter.setOnClickListener { navigate(MainNavGraphDirections.actionGlobalProductFragment(it)) }
    }

    override fun initObserveViewModel() {
        // Both list observers ignore the event payload and redraw from listBrand or listProduct on
        // the view model.
        viewModel.listBrandLiveData.observe(
            this,
            EventObserver {
                setupRecyclerView()
            },
        )

        viewModel.listProductLiveData.observe(
            this,
            EventObserver {
                setupRecyclerView()
            },
        )

        viewModel.filterLiveData.observe(
            this,
            EventObserver {
                // Each new filter event replaces the icon's click handler, so the dialog always
                // opens with the latest filter items and the current sort flag.
                binding.toolbar.setOnFirstLeftIconClickListener {
                    val filterDialog =
                        FilterDialog(
                            it,
                            viewModel.isSortByNew,
                            childFragmentManager,
                        )

                    // Applying a filter stores the result, resets the product page counter and
                    // reloads page 1 under the new filter.
                    filterDialog.onSelectListener = { filterResult ->
                        viewModel.filterResult = filterResult
                        productEndlessScrollListener.reset()
                        viewModel.getProducts(args.category.id, 1)
                    }

                    // Only the cheap and new tabs change isSortByNew; any other tab id leaves it
                    // unchanged.
                    filterDialog.onSelectTabListener = { tabId ->
                        if (tabId == R.id.tab_cheap) {
                            viewModel.isSortByNew = false
                        } else if (tabId == R.id.tab_new) {
                            viewModel.isSortByNew = true
                        }
                    }

                    filterDialog.safeShow(childFragmentManager)
                }
            },
        )

        viewModel.listBannerLiveData.observe(
            this,
            EventObserver {
                // An empty banner list hides the slider and pins the MotionLayout to its start
                // state.
                val shouldShowSlider = it.isNotEmpty()
                applySliderVisibilityBasedOnServer(shouldShowSlider)

                // The collapse listeners are only added when banners exist, because without a
                // slider there is nothing to collapse.
                if (shouldShowSlider) {
                    setupScrollListener(binding.recyclerViewProduct)
                    setupScrollListener(binding.recyclerViewBrand)
                }

                val bannerAdapter = BannerAdapter()

                (binding.bannerView as BannerViewPager<Banner>).apply {
                    registerLifecycleObserver(this@FilterFragment.lifecycle)
                    setPageStyle(8)
                    setRTLMode(true)
                    setRevealWidth(16.px, 16.px)
                    setIndicatorVisibility(View.GONE)
                    setIndicatorView(binding.indicatorView)
                    setIndicatorSlideMode(4)
                    setAdapter(bannerAdapter)
                    create(it)
                    setOnPageClickListener { clickedView, position ->
                        val bannerNav = it.getOrNull(position) ?: return@setOnPageClickListener
                        mainActivity?.visitedViewRemote(bannerNav.id, VisitType.banner)
                        // A banner without a deep link is passed on as an empty string.
                        mainActivity?.navigationManager?.navigateToUrl(bannerNav.deepLink?.standardDeepLink() ?: "")
                    }
                }
            },
        )
    }

    override fun initObserverProgressManager() {
        // Only the product request tag drives the progress bar; brand loading shows none.
        observeProgress(
            arrayOf(
                FilterViewModel.API_TAG_PRODUCT,
            ),
        ) { isShow, _ ->

            binding.progressBar.visibleOrGone(isShow)
        }
    }

    private fun setupRecyclerView() {
        // Any other selected id leaves both lists as they are.
        when (binding.toggleThemeLayout.selectedId) {
            R.id.tab_products -> {
                binding.toolbar.setVisibleFirstLeftIcon(true)
                binding.recyclerViewProduct.visible()
                binding.recyclerViewBrand.invisible()
                productAdapter.submitList(viewModel.listProduct)
            }

            R.id.tab_brands -> {
                binding.toolbar.setVisibleFirstLeftIcon(false)
                binding.recyclerViewBrand.visible()
                binding.recyclerViewProduct.invisible()
                brandAdapter.submitList(viewModel.listBrand)
            }
        }
    }

    /**
     * Collapses the header when a list scrolls down by more than 10 px in one event and expands it
     * when it scrolls up by more than 10 px. For example, dy = 25 at progress 0.4 calls
     * transitionToEnd if the last accepted trigger was more than 300 ms ago.
     */
    fun setupScrollListener(recyclerView: RecyclerView) {
        val motionLayout: MotionLayout = binding.motionLayout
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    rv: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // isDebounced comes last, so the timestamp only updates once direction and
                    // progress already call for a move.
                    if (dy > 10 && motionLayout.progress < 1f && !isDebounced()) {
                        motionLayout.transitionToEnd()
                    } else if (dy < -10 && motionLayout.progress > 0f && !isDebounced()) {
                        motionLayout.transitionToStart()
                    }
                }
            },
        )
    }

    /**
     * With no banners, the start-to-start transition leaves the MotionLayout nothing to animate,
     * and progress 0 keeps it at its start state.
     */
    fun applySliderVisibilityBasedOnServer(shouldShowSlider: Boolean) {
        if (shouldShowSlider) {
            binding.bannerView.visibility = View.VISIBLE
            binding.indicatorView.visibility = View.VISIBLE

            binding.motionLayout.setTransition(R.id.start, R.id.end)
        } else {
            binding.bannerView.visibility = View.GONE
            binding.indicatorView.visibility = View.GONE

            binding.motionLayout.setTransition(R.id.start, R.id.start)
            binding.motionLayout.progress = 0f
        }
    }

    /**
     * Returns false and records the current time when more than 300 ms have passed since the last
     * accepted trigger; otherwise it returns true and leaves the time as it was. A trigger at 1000
     * blocks one at 1200, but one at 1301 is accepted and becomes the new mark.
     */
    private fun isDebounced(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastScrollTriggerTime > 300) {
            lastScrollTriggerTime = currentTime
            return false
        }
        return true
    }
}
