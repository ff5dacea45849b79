/*
 * Shows one product's details with edit and delete actions. The product id comes from the
 * navigation arguments and goes into the ProductViewModel, which is then asked to load the
 * product. When productLiveData delivers a ProductDetail, setupGlobalData builds the banner pager
 * (with an optional leading video page), fills the information list and wires the buttons.
 * Deleting goes through a confirm dialog to viewModel.deleteProduct, and the fragment pops itself
 * when deleteLiveData fires.
 */
package app.solvalio.alivitrin.ui.fragment.main.productShop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.data.model.Banner
import app.solvalio.alivitrin.data.model.ProductDetail
import app.solvalio.alivitrin.databinding.FragmentProductShopBinding
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.BannerAdapter
import app.solvalio.alivitrin.ui.fragment.main.product.ProductInformationAdapter
import app.solvalio.alivitrin.ui.fragment.main.product.ProductViewModel
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver
import coil.Coil
import coil.request.ImageRequest
import com.stfalcon.imageviewer.StfalconImageViewer
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductShopFragment : BottomNavigationFragment<FragmentProductShopBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductShopBinding
        get() = FragmentProductShopBinding::inflate

    private val viewModel: ProductViewModel by viewModel()
    private val args: ProductShopFragmentArgs by navArgs()

    private val informationAdapter = ProductInformationAdapter()

    override fun setup() {
        // The id is assigned before getProduct is called at the end of setup, so the model holds
        // this screen's id when loading starts.
        viewModel.productId = args.id
        with(binding) {
            btnAddPrice.setOnSafeClickListener {
                // The price button sends the same product id on to the pack screen.
                navigate(
                    ProductShopFragmentDirections.actionProductShopFragmentToPackFragment(args.id)
                )
            }
        }
        viewModel.getProduct()
    }

    override fun initObserveViewModel() {
        viewModel.productLiveData.observe(this, EventObserver {
            // Each delivered product rebuilds the banner, the information list and every click
            // handler.
            setupGlobalData(it)
        })
        viewModel.deleteLiveData.observe(this, EventObserver {
            popBackStack()
        })
    }

    private fun setupGlobalData(productDetail: ProductDetail) {

        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }

        val productModel = productDetail.product

        binding.toolbar.title = productModel.title ?: ""

        // A null image list is treated as empty. It is copied into a new list so that inserting
        // the video page leaves productDetail.productImages unchanged; the image viewer later
        // relies on that unshifted list.
        val productImages = productDetail.productImages ?: arrayListOf()
        val items = ArrayList(productImages)

        // The video, if it has a cover, is shown as the first banner page
        val cover = productModel.videoCover
        val video = productModel.video
        // Both cover and video are required, so a video without a cover gets no banner page.
        if (cover != null && video != null) {
            items.add(
                0,
                Banner(image = cover, isVideo = true)
            )
        }

        val adapter = BannerAdapter()
        binding.bannerView.registerLifecycleObserver(lifecycle)
        binding.bannerView.setPageStyle(0)
        binding.bannerView.setRTLMode(false)
        binding.bannerView.setInterval(3000)


        binding.bannerView.setAdapter(adapter)
        // The adapter is set first, then create is given the combined list of images plus any
        // video page.
        binding.bannerView.create(items)

        with(binding) {
            recyclerViewInformation.adapter = informationAdapter
            informationAdapter.submitList(productDetail.informationList)

            // Page 0 holds the video when one was inserted (a video with a cover), so it opens the
            // player instead of the viewer.
            binding.bannerView.setOnPageClickListener { clickedView, position ->
                if (position == 0 && cover != null && video != null) {
                    navigate(
                        MainNavGraphDirections.actionGlobalVideoPlayerFragment(video)
                    )
                } else {
                    // Shifts past the video page. With a video page, tapping page 2 opens image
                    // index 1.
                    val imagePosition = if (cover != null && video != null) position - 1 else position
                    // The viewer pages over productDetail.productImages, not over items, so it has
                    // no video entry; that is why the index is shifted above. For example, with a
                    // video present, tapping banner page 3 opens image 2.
                    StfalconImageViewer.Builder<Banner>(
                        context,
                        productDetail.productImages
                    ) { view, image ->
                        Coil.imageLoader(view.context).enqueue(
                            ImageRequest.Builder(view.context).data(image.image).target(view).build()
                        )
                    }
                        .withStartPosition(imagePosition)
                        .withTransitionFrom(binding.bannerView2)
                        .show()
                }
            }

            btnEdit.setOnSafeClickListener {
                // The whole ProductDetail is handed to the add-product screen, not just the id.
                val action =
                    ProductShopFragmentDirections.actionProductShopFragmentToAddProductFragment(
                        productDetail
                    )
                navigate(action)
            }

            toolbar.setOnFirstLeftIconClickListener {
                // If dialogManager is null, no dialog appears and nothing is deleted. The product
                // is deleted only from the confirm listener, after the dialog is dismissed.
                dialogManager?.showConfirmDialog(
                    text = getString(R.string.delete),
                    description = getString(R.string.description_delete),
                    confirmListener = { dialog ->
                        dialog.safeDismiss()
                        viewModel.deleteProduct()
                    })
            }

            btnDelete.setOnSafeClickListener {
                // This is the same confirm-then-delete flow as the toolbar icon, so both controls
                // behave identically.
                dialogManager?.showConfirmDialog(
                    text = getString(R.string.delete),
                    description = getString(R.string.description_delete),
                    confirmListener = { dialog ->
                        dialog.safeDismiss()
                        viewModel.deleteProduct()
                    })
            }
        }
    }

    override fun onDestroyView() {
        // The banner's page-change callback is cleared while the binding is still available,
        // before the base class tears down the view.
        binding.bannerView.registerOnPageChangeCallback(null)
        super.onDestroyView()
    }

}
