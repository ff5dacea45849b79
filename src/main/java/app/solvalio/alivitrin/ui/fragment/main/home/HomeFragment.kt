/*
 * Shows the home screen as one scrolling list of sections built from a single home page model that
 * HomeViewModel delivers, plus a toolbar notification badge and an optional popup overlay. setup()
 * requests the page only when no adapter exists yet. It then wires the adapter's click callbacks
 * either to navigation or to visit reporting followed by deep-link handling, and attaches the
 * adapter. The observer in initObserveViewModel turns every delivered model into a fixed, ordered
 * list of section rows and binds the popup. Pull-to-refresh empties the list and asks for the page
 * again with true. Whether the popup was dismissed is held in the companion object, so every
 * instance shares it.
 */
package app.solvalio.alivitrin.ui.fragment.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.data.model.HomeItem
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import app.solvalio.alivitrin.data.model.enums.VisitType
import app.solvalio.alivitrin.databinding.FragmentHomeBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.HomeAdapter
import app.solvalio.alivitrin.util.standardDeepLink
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.isNotNull
import app.king.mylibrary.ktx.openUrl
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BottomNavigationFragment<FragmentHomeBinding>() {

    companion object {
        /**
         * Process-wide flag: once the user closes the popup, later fragment instances and reloads
         * keep it hidden until the process restarts.
         */
        private var isClosedPopUp: Boolean = false
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding
        get() = FragmentHomeBinding::inflate

    private val viewModel: HomeViewModel by viewModel()

    /**
     * Held by the fragment rather than the view binding, so null marks the first setup, which is
     * the only time the initial page request is made.
     */
    private var homeAdapter: HomeAdapter? = null

    override fun setup() {
        binding.apply {
            swipeRefresh.setOnRefreshListener {
                // Acts only while the refresh indicator shows. The list is emptied first so the
                // reloaded sections replace it, and the request is passed true. The spinner is
                // turned off right away, leaving loading feedback to the progress bar observed in
                // initObserverProgressManager.
                if (swipeRefresh.isRefreshing) {
                    homeAdapter?.submitList(listOf())
                    viewModel.getHomePage(true)
                    swipeRefresh.isRefreshing = false
                }
            }
        }

        // On a later setup with the adapter already built, no new request is made and the existing
        // adapter and its listeners are reattached below.
        if (homeAdapter == null) {
            viewModel.getHomePage(false)
            homeAdapter = HomeAdapter(lifecycle).apply {

                onListBrandClickListener = { type, title ->
                    navigate(MainNavGraphDirections.actionGlobalListBrandFragment(type, title))
                }

                onListProductClickListener = { type, title ->
                    navigate(
                        HomeFragmentDirections.actionHomeFragmentToListProductFragment(
                            type,
                            title
                        )
                    )
                }

                onBrandClickListener = { id ->
                    navigate(MainNavGraphDirections.actionGlobalBrandFragment(id))
                }

                onProductClickListener = { id ->
                    navigate(MainNavGraphDirections.actionGlobalProductFragment(id))
                }

                // Banner and slider taps both report a visit with the item's id and its VisitType,
                // then pass the normalized deep link to the navigation manager; a null deep link
                // becomes an empty string.
                onBannerClickListener = {
                    mainActivity?.visitedViewRemote(it.id, VisitType.banner)
                    mainActivity?.navigationManager?.navigateToUrl(
                        it.deepLink?.standardDeepLink() ?: ""
                    )
                }

                onSliderClickListener = {
                    mainActivity?.visitedViewRemote(it.id, VisitType.slider)
                    mainActivity?.navigationManager?.navigateToUrl(
                        it.deepLink?.standardDeepLink() ?: ""
                    )
                }
            }
        }

        binding.apply {
            // Runs on every setup, including when the adapter already existed, so the current
            // recycler view always gets it.
            recyclerView.adapter = homeAdapter
        }

        setupToolbar()

    }

    private fun setupToolbar() {
        // With no loaded profile, the badge and the menu and notification buttons are left
        // unconfigured.
        val profile = BaseApp.profile ?: return
        binding.include.apply {
            tvCount.visibleOrGone(!profile.isRead)
            // The badge shows only while the profile is unread; counts above 99 show as "+99", so
            // 150 reads "+99" and 42 reads "42".
            tvCount.text =
                "${if (profile.notificationCount > 99) "+99" else profile.notificationCount}"

            btnMenu.setOnSafeClickListener {
                mainActivity?.navigateMenu()
            }
            btnNotification.setOnSafeClickListener {
                mainActivity?.navigateNotification()
            }
        }
    }

    override fun initObserveViewModel() {
        viewModel.apply {
            // Each model the EventObserver passes on is rebuilt into the whole section list, so
            // the list always reflects the latest page.
            homePageLiveData.observe(this@HomeFragment, EventObserver { model ->

                val items: MutableList<HomeItem> = mutableListOf()

                // Ids 1 to 16 are fixed per section, and each TITLE row sits just before the
                // section it names; every row carries the same model.
                items.add(HomeItem(id = 1, homeItemType = HomeItemType.SLIDERS, homePageModel = model))
                items.add(
                    HomeItem(
                        id = 2,
                        homeItemType = HomeItemType.TITLE,
                        homePageModel = model,
                        title = getString(R.string.title_special_brands)
                    )
                )
                items.add(HomeItem(id = 3, homeItemType = HomeItemType.SPECIAL_BRANDS, homePageModel = model))
                items.add(
                    HomeItem(
                        id = 4,
                        homeItemType = HomeItemType.TITLE,
                        homePageModel = model,
                        title = getString(R.string.title_new_products)
                    )
                )
                items.add(HomeItem(id = 5, homeItemType = HomeItemType.NEW_PRODUCTS, homePageModel = model))
                // The banners section, id 6, is the one main section with no title row before it.
                items.add(HomeItem(id = 6, homeItemType = HomeItemType.BANNERS, homePageModel = model))
                items.add(
                    HomeItem(
                        id = 7,
                        homeItemType = HomeItemType.TITLE,
                        homePageModel = model,
                        title = getString(R.string.title_best_brands)
                    )
                )
                items.add(HomeItem(id = 8, homeItemType = HomeItemType.BEST_BRANDS, homePageModel = model))
                items.add(
                    HomeItem(
                        id = 9,
                        homeItemType = HomeItemType.TITLE,
                        homePageModel = model,
                        title = getString(R.string.title_discount_products)
                    )
                )
                items.add(HomeItem(id = 10, homeItemType = HomeItemType.DISCOUNT_PRODUCTS, homePageModel = model))
                items.add(
                    HomeItem(
                        id = 11,
                        homeItemType = HomeItemType.TITLE,
                        homePageModel = model,
                        title = getString(R.string.title_best_selling_brands)
                    )
                )
                items.add(HomeItem(id = 12, homeItemType = HomeItemType.BESTSELLING_BRANDS, homePageModel = model))
                items.add(
                    HomeItem(
                        id = 13,
                        homeItemType = HomeItemType.TITLE,
                        homePageModel = model,
                        title = getString(R.string.title_best_selling_products)
                    )
                )
                items.add(
                    HomeItem(
                        id = 14,
                        homeItemType = HomeItemType.BESTSELLING_PRODUCTS,
                        homePageModel = model
                    )
                )
                items.add(
                    HomeItem(
                        id = 15,
                        homeItemType = HomeItemType.TITLE,
                        homePageModel = model,
                        title = getString(R.string.title_new_brands)
                    )
                )
                items.add(HomeItem(id = 16, homeItemType = HomeItemType.NEW_BRANDS, homePageModel = model))

                // The bottom banner row, id 17, is added only when the model has bottom banners,
                // so the list holds 16 or 17 rows.
                if (model.bottomBanners.isNotEmpty()) {
                    items.add(HomeItem(id = 17, homeItemType = HomeItemType.BOTTOM_BANNER, homePageModel = model))
                }

                // Replaces whatever the adapter showed, including the empty list submitted when a
                // refresh starts.
                homeAdapter?.submitList(items)

                // The popup is visible only when the model has one and no popup has been closed
                // yet in this process.
                binding.layoutPopup.visibleOrGone(model.popup.isNotNull() && !isClosedPopUp)

                // Listeners and texts are rebound for each delivered model, so the buttons act on
                // the current popup.
                model.popup?.let { popup ->
                    binding.btnClosePopup.setOnSafeClickListener {
                        // Setting the shared flag keeps the popup hidden on later models and in
                        // new fragment instances, not just in this view.
                        isClosedPopUp = true
                        binding.layoutPopup.gone()
                    }

                    binding.btnOpenPopup.setOnSafeClickListener {
                        mainActivity?.visitedViewRemote(popup.id, VisitType.popup)
                        // When the popup's deep link is null or empty, its url is opened through
                        // the activity; otherwise the normalized deep link goes to the navigation
                        // manager.
                        if (popup.deepLink.isNullOrEmpty()) {
                            requireActivity().openUrl(popup.url)
                        } else {
                            mainActivity?.navigationManager?.navigateToUrl(
                                popup.deepLink.standardDeepLink()
                            )
                        }
                    }

                    binding.tvTitlePopup.text = popup.title ?: ""
                    // The description is rendered as HTML in compact mode, and a null description
                    // becomes empty text.
                    binding.tvPopup.text =
                        HtmlCompat.fromHtml(
                            popup.description ?: "",
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    binding.imagePopup.load(popup.image)
                }
            })
        }
    }

    override fun initObserverProgressManager() {
        // The progress bar follows only requests tagged with the home API tag, which includes
        // refreshes, since the swipe spinner is switched off at once.
        observeProgress(arrayOf(HomeViewModel.API_TAG_HOME)) { loading, _ ->
            binding.progressBar.visibleOrGone(loading)
        }
    }

}
