/*
 * Shows the shop panel: the brand's details, a paged list of its products, and buttons that lead
 * to editing, adding products, reports, statistics and logout. setup wires the clicks and starts
 * loading the brand and product page 1. initObserveViewModel renders what PanelViewModel
 * publishes. The endless scroll listener asks the view model for later pages until it reports the
 * last page.
 */
package app.solvalio.alivitrin.ui.fragment.main.panel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentPanelBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductAdapter
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.setSafeScrollListener
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EndlessRecyclerViewScrollListener
import app.king.mylibrary.util.EventObserver
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel

class PanelFragment : BottomNavigationFragment<FragmentPanelBinding>() {

    private val viewModel: PanelViewModel by viewModel()
    private val productAdapter = ProductAdapter()


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPanelBinding
        get() = FragmentPanelBinding::inflate

    override fun setup() {
        // Refresh empties the adapter and resets the scroll listener before asking for page 1
        // again, so the page count restarts and old rows are not kept beside the fresh first page.
        binding.toolbar.setOnFirstLeftIconClickListener {
            productAdapter.submitList(arrayListOf())
            endlessScrollListener.reset()
            viewModel.getProductPanel(1)
        }
        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }



        // The listener is a fragment field that outlives the view, so it is reset here; a view
        // rebuilt from the back stack then counts pages from the start again.
        endlessScrollListener.reset()

        // Brand details and the first product page are requested separately, and their results
        // arrive through the two observers below.
        viewModel.getPanel()
        viewModel.getProductPanel(1)
        binding.recyclerView.adapter = productAdapter
        binding.recyclerView.setSafeScrollListener(endlessScrollListener)

        // The adapter hands back the product id, which becomes the Int "id" argument of the
        // product screen.
        productAdapter.setOnClickListener {
            navigate(
                PanelFragmentDirections.actionPanelFragmentToProductShopFragment(it)
            )
        }

        binding.btnEditPassword.setOnSafeClickListener {
           navigate(
               PanelFragmentDirections.actionPanelFragmentToEditPasswordFragment()
           )
        }

        binding.btnEditPanel.setOnSafeClickListener {
            navigate(
                PanelFragmentDirections.actionPanelFragmentToPanelEditFragment()
            )
        }
        binding.btnAddProduct.setOnSafeClickListener {
            navigate(
                PanelFragmentDirections.actionPanelFragmentToAddProductFragment()
            )
        }

        binding.btnLogout.setOnSafeClickListener {
            // If dialogManager is null, no dialog shows and logout never runs. Confirming
            // dismisses the dialog, logs out through the view model and then leaves this screen.
            dialogManager?.showConfirmDialog(
                getString(R.string.exit_profile),
                getString(R.string.exit_profile_description),
                confirmListener = {
                    it.safeDismiss()
                    viewModel.logoutPanel()
                    popBackStack()
                }
            )
        }

    }

    override fun initObserveViewModel() {
        viewModel.panelLiveData.observe(this, EventObserver { brand ->
            binding.ivShop.load(brand.image)
            binding.tvShopName.text = brand.title
            binding.tvDescription.text = brand.description
            binding.tvAddress.text = brand.address
            binding.tvPhone1.text = brand.tel1
            binding.tvPhone2.text = brand.tel2
            // These two listeners are attached only once a brand arrives, so the buttons do
            // nothing before the panel loads. Each new brand replaces them with listeners that
            // capture that brand.
            binding.btnStatistics.setOnSafeClickListener {
                StatisticsDialog(brand).safeShow(childFragmentManager,null)
            }

            binding.btnReportProduct.setOnSafeClickListener {
                // The brand id is converted because the report route takes a Long brandId.
                navigate(
                    PanelFragmentDirections.actionPanelFragmentToReportShopFragment(brand.id.toLong())
                )
            }
        })

        viewModel.productsLiveData.observe(this, EventObserver { products ->
            productAdapter.submitList(products)
        })
    }


    override fun initObserverProgressManager() {
        // Only the product request's tag is watched, so loading the brand details never shows the
        // progress bar.
        observeProgress(arrayOf(PanelViewModel.API_TAG_PANEL_PRODUCT)) { isLoading, _ ->
            binding.progressBar.visibleOrGone(isLoading)
        }
    }



    /**
     * The listener is created with the fragment, before setup runs. onLoadMore receives the next
     * page number, and isLastPage stops further requests once the view model flags the last page.
     */
    private val endlessScrollListener = object : EndlessRecyclerViewScrollListener() {
        override fun onLoadMore(page: Int) {
            viewModel.getProductPanel(page)
        }

        override fun isLastPage(): Boolean = viewModel.isLastPageTransaction
    }

}
