/*
 * Shows a brand's page with a header, contact buttons and a paged product list, all driven by
 * BrandViewModel. setup wires the adapter and the endless scroll listener, and it asks for the
 * first page only when the adapter is still empty. Each brand event fills the header and attaches
 * every click handler. Each product event replaces the adapter's list. The scroll listener keeps
 * requesting pages until the view model reports the last one. isExpand keeps the app bar open on
 * first display and closed when the view is rebuilt after onDestroyView.
 */
package app.solvalio.alivitrin.ui.fragment.main.brand

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentBrandBinding
import app.solvalio.alivitrin.manager.FileManagerNew
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.dialog.ProductInformationDialog
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductAdapter
import app.solvalio.alivitrin.util.SocialSharer
import app.solvalio.alivitrin.util.loadImageBitmap
import app.solvalio.alivitrin.util.openInstagram
import app.solvalio.alivitrin.util.openTelegram
import app.solvalio.alivitrin.util.openWeb
import app.solvalio.alivitrin.util.openWhatsApp
import app.solvalio.alivitrin.util.toPhotoItem
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.setSafeScrollListener
import app.king.mylibrary.ktx.shareText
import app.king.mylibrary.ktx.toFile
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EndlessRecyclerViewScrollListener
import app.king.mylibrary.util.EventObserver
import coil.load
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrandFragment : BottomNavigationFragment<FragmentBrandBinding>() {
    private val viewModel: BrandViewModel by viewModel()
    private val args: BrandFragmentArgs by navArgs()
    /**
     * Local bookmark state. It is seeded from each brand event and flipped on every bookmark tap
     * without waiting for the view model's result.
     */
    private var isFavorite = false

    /**
     * Held by the fragment rather than the view, so its list outlives onDestroyView; setup relies
     * on this to skip reloading.
     */
    private val productAdapter = ProductAdapter()

    /**
     * Starts true so the first view shows an expanded app bar; onDestroyView clears it.
     */
    private var isExpand: Boolean = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrandBinding
        get() = FragmentBrandBinding::inflate

    override fun setup() {
        binding.appbar.setExpanded(isExpand)
        viewModel.refreshDataBrand()
        // brandId must be set before getBrandAndProducts runs, because the requests below read it
        // from the view model.
        viewModel.brandId = args.id
        binding.recyclerView.adapter = productAdapter
        binding.recyclerView.setSafeScrollListener(endlessScrollListener)
        // A fragment returning from the back stack still has items, so no page is fetched again. A
        // fresh fragment requests the listener's current page.
        if (productAdapter.currentList.isEmpty()) {
            viewModel.getBrandAndProducts(endlessScrollListener.currentPage)
        }
        binding.toolbar.setOnBackClickListener { popBackStack() }
        productAdapter.setOnClickListener { navigate(MainNavGraphDirections.actionGlobalProductFragment(it)) }
    }

    override fun initObserveViewModel() {
        viewModel.brandLiveData.observe(this, EventObserver {
            binding.run {
                it.brand.run {
                    toolbar.setTitle(title)
                    bannerShop.load(banners?.firstOrNull()?.image)
                    shopImage.load(image)
                    shopName.text = title
                    btnInformation.text = "اطلاعات تماس ${title}"
                    // A null join value shows as "()".
                    tvJoin.text = "(${join ?: ""})"
                    shopDescription.text = description ?: ""
                    isFavorite = it.isFavorite
                    setChangeBookmark(isFavorite)
                    btnShare.setOnSafeClickListener {
                        shareLink?.let {
                            requireActivity().shareText(it)
                        }
                    }
                    toolbar.setOnFirstLeftIconClickListener {
                        // Runs in the fragment's lifecycleScope because loading the bitmap is a
                        // suspending call.
                        lifecycleScope.launch{
                            // Load the brand image, store it as a file and share it with the brand's details
                            val photoItem = baseApp?.let { context ->
                                context.loadImageBitmap(it.brand.image)
                            }?.toFile(baseApp!!)?.toPhotoItem()

                            // If baseApp is null or the bitmap or file step returns null, the
                            // chain yields null and nothing is shared.
                            photoItem?.let { photoItemModel ->
                                val uri= FileManagerNew.getUriFromFile(requireContext(), File(photoItemModel.path))
                                val share = Intent()
                                share.setAction(Intent.ACTION_SEND)
                                val title = it.brand.title

                                var description = it.brand.description ?: ""
                                // An empty or null phone gives an empty string, so its line in the
                                // shared text stays blank.
                                val tel1 = if (!it.brand.tel1.isNullOrEmpty()) "📞" + it.brand.tel1 else ""
                                val tel2 =
                                    if (!it.brand.tel2.isNullOrEmpty()) "📞" + it.brand.tel2 else ""

                                val shareLink = it.brand.shareLink

                                // Example: a 500-character description becomes its first 350
                                // characters plus "...", 353 in all. A description of 350
                                // characters or fewer passes unchanged.
                                description = if (description.length > 350) description.substring(0, 350) + "..." else description

                                // The text is built as title, description, the two phone lines and
                                // the share link, separated by blank lines. The image is attached
                                // as the stream.
                                share.putExtra(
                                    Intent.EXTRA_TEXT, "$title\n\n$description\n\n$tel1\n$tel2\n\n\n$shareLink"
                                )
                                share.putExtra(Intent.EXTRA_STREAM, uri)
                                share.setType("image/jpeg")
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                startActivity(Intent.createChooser(share, "اشتراک گذاری عکس"))
                            }
                        }

                    }
                    // The icon is updated at once from the flipped local flag rather than from a
                    // new brand event.
                    toolbar.setOnSecondLeftIconClickListener {
                        viewModel.addShopFavorite()
                        isFavorite = !isFavorite
                        setChangeBookmark(isFavorite)
                    }
                    // Each social button is hidden when its handle is null or empty. Its click
                    // handler still checks for null before acting.
                    btnInstagram.visibleOrGone(!instagram.isNullOrEmpty())
                    btnTelegram.visibleOrGone(!telegram.isNullOrEmpty())
                    btnWeb.visibleOrGone(!website.isNullOrEmpty())
                    btnEitaa.visibleOrGone(!eitaa.isNullOrEmpty())
                    btnInstagram.setOnSafeClickListener {
                        instagram?.run {
                            requireActivity().openInstagram(this)
                        }
                    }
                    btnTelegram.setOnSafeClickListener {
                        telegram?.run {
                            requireActivity().openTelegram(this)
                        }
                    }
                    btnWeb.setOnSafeClickListener {
                        website?.run {
                            requireActivity().openWeb(this)
                        }
                    }
                    btnWhatsApp.setOnSafeClickListener {
                        // A null whatsappContact makes the click do nothing.
                        whatsappContact?.run {
                            requireActivity().openWhatsApp(this, "سلام این پیام را در مورد آگهی شما در سایت و اپلیکیشن علی ویترین ارسال میکنم")
                        }
                    }
                    btnEitaa.setOnSafeClickListener {
                        eitaa?.run {
                            SocialSharer.shareToEitaa(
                                requireActivity(),
                                this,
                                "سلام این پیام را در مورد آگهی شما در سایت و اپلیکیشن علی ویترین ارسال میکنم"
                            )
                        }
                    }
                    btnInformation.setOnSafeClickListener {
                        // The dialog gets the brand. View reports go to viewModel.updateView, and
                        // the open-shop action only dismisses the dialog, since this page already
                        // shows the shop.
                        ProductInformationDialog(this).apply {
                            updateView = { id, type ->
                                viewModel.updateView(id, type)
                            }
                            openShopListener = {
                                safeDismiss()
                            }
                        }.safeShow(childFragmentManager)
                    }
                }
            }
        })
        viewModel.productsListLiveData.observe(this, EventObserver {
            // Each event replaces the whole adapter list with the list it carries.
            productAdapter.submitList(it)
        })
    }

    /**
     * Chooses the filled or outline bookmark icon to match the given state.
     */
    private fun setChangeBookmark(favorite: Boolean) {
        if (favorite) binding.toolbar.setSecondLeftIcon(R.drawable.ic_bookmark_fill)
        else binding.toolbar.setSecondLeftIcon(R.drawable.ic_bookmark)
    }

    /**
     * Property initializers run when the fragment is constructed, so this listener exists before
     * setup uses it, even though it is declared lower in the class.
     */
    private val endlessScrollListener = object : EndlessRecyclerViewScrollListener() {
        override fun onLoadMore(page: Int) {
            // Each further page goes through the same view-model call as the first page, with the
            // page number the listener supplies.
            viewModel.getBrandAndProducts(page)
        }

        override fun isLastPage(): Boolean {
            // Once the view model marks the last page, the listener stops calling onLoadMore.
            return viewModel.isLastPageTransaction
        }
    }

    override fun initObserverProgressManager() {
        // With products already loaded, a running brand request does not show the spinner.
        // Example: showProgress true with an empty listProducts shows it; showProgress true with
        // items hides it.
        observeProgress(arrayOf(BrandViewModel.API_TAG_BRAND)) { showProgress, _ ->
            binding.progressBar.visibleOrGone(showProgress && viewModel.listProducts.isEmpty())
        }
    }

    override fun onDestroyView() {
        // Set before the view is torn down so that the next setup collapses the app bar.
        isExpand = false
        super.onDestroyView()

    }
}
