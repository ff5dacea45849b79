/*
 * Shows one product, identified by a navigation argument, with its shop header, an image banner
 * that can open a video, information rows, price packs and similar products. setup gives the id to
 * the view model, and onResume asks for the product each time the fragment resumes. Each product
 * event runs setupGlobalData, which fills the views and attaches every click handler to that one
 * response. The toolbar share icon and the full-screen viewer's share button both download an
 * image to a file, expose it through a content URI and send it with ACTION_SEND. Report reasons
 * and favorite taps go back through the view model.
 */
package app.solvalio.alivitrin.ui.fragment.main.product

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.cv.SaveOverLayerView
import app.solvalio.alivitrin.data.model.Banner
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.data.model.ProductDetail
import app.solvalio.alivitrin.data.model.req.ReportReq
import app.solvalio.alivitrin.databinding.FragmentProductBinding
import app.solvalio.alivitrin.manager.FileManagerNew
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.dialog.ProductInformationDialog
import app.solvalio.alivitrin.ui.dialog.report.ReportDialogNew
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.BannerAdapter
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductHorizontalAdapter
import app.solvalio.alivitrin.util.loadImageBitmap
import app.solvalio.alivitrin.util.toPhotoItem
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.shareText
import app.king.mylibrary.ktx.toFile
import app.king.mylibrary.ktx.toPrice
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver
import coil.Coil
import coil.request.ImageRequest
import com.stfalcon.imageviewer.StfalconImageViewer
import com.zhpan.bannerview.BannerViewPager
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen keeps no product object of its own: every listener set in setupGlobalData captures
 * the response it was built from.
 */
class ProductFragment :
    BottomNavigationFragment<FragmentProductBinding>() {
    /**
     * The generated binding's inflate function is the factory the base class uses to create
     * binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductBinding
        get() = FragmentProductBinding::inflate

    private val viewModel: ProductViewModel by viewModel()
    private val args: ProductFragmentArgs by navArgs()
    /**
     * The three adapters are created once with the fragment and reattached to their RecyclerViews
     * on each product load, so only their lists change between loads.
     */
    private val informationAdapter = ProductInformationAdapter()
    private val productPriceAdapter = ProductPriceAdapter()
    private val similarAdapter = ProductHorizontalAdapter()
    /**
     * This is the icon state the toolbar shows. Each response resets it, and each bookmark tap
     * flips it at once, without waiting for the server.
     */
    private var isFavorite: Boolean = false

    /**
     * The back icon pops the stack. The report link asks the view model for the list of reasons;
     * the dialog opens later, when that list arrives through listReportLiveData.
     */
    override fun setup() {
        binding.toolbar.setOnBackClickListener { popBackStack() }

        // This must happen before onResume calls getProduct, which has no parameters of its own.
        viewModel.productId = args.id

        binding.tvReport.setOnSafeClickListener {
            viewModel.getReport()
        }
    }

    /**
     * Because the load runs on every resume, coming back from a shop or a similar product reloads
     * the data, and setupGlobalData rebinds every view and listener.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getProduct()
    }

    override fun initObserveViewModel() {
        viewModel.productLiveData.observe(this, EventObserver {
            setupGlobalData(it)
        })

        // The report dialog passes back the chosen reasons. Only their ids are sent, with the
        // navigation id widened to Long.
        viewModel.listReportLiveData.observe(this, EventObserver {
            ReportDialogNew(it).apply {
                onClickListener = { list ->
                    viewModel.reportProduct(ReportReq(args.id.toLong(), list.map { it.id }))
                }
            }.safeShow(childFragmentManager, null)
        })
    }

    /**
     * Binds one ProductDetail to the whole screen. Data that is null becomes an empty string or an
     * empty list, so a partly filled response still renders.
     */
    private fun setupGlobalData(response: ProductDetail) {
        val product = response.product
        binding.toolbar.setTitle(product.title?:"")
        binding.ivShop.apply {
            Coil.imageLoader(context)
                .enqueue(
                    ImageRequest
                        .Builder(context)
                        .data(response.shop.image)
                        .target(this)
                        .build()
                )
        }
        binding.tvShop.text = response.shop.title
        binding.tvDescription.text = product.description
        // The description text and its heading are hidden together when the description is null or
        // empty.
        binding.tvDescription.visibleOrGone(!product.description.isNullOrEmpty())
        binding.titleDesc.visibleOrGone(!product.description.isNullOrEmpty())
        binding.tvOtherProduct.text = "سایر محصولات ${response.shop.title}"
        binding.btnInformation.text = "اطلاعات تماس ${response.shop.title}"
        binding.toolbar.setOnFirstLeftIconClickListener {
            requireActivity().shareText(product.shareLink ?: "")
        }
        // A null image list is treated as empty. The copy lets the video page go in at index 0
        // without changing response.productImages. For example, 3 images plus a video give 4
        // pages, with the video on page 0.
        val productImages = response.productImages ?: arrayListOf()
        val img = productImages.toMutableList()
        if (product.video != null) {
            // With no cover set, the video URL itself is used as the poster image.
            val poster = product.videoCover ?: product.video
            img.add(0, Banner(image = poster, isVideo = true))
        }
        val bannerAdapter = BannerAdapter()
        (binding.bannerView as BannerViewPager<Banner>).apply {
            this.registerLifecycleObserver(this@ProductFragment.lifecycle)
            this.setPageStyle(0)
            this.setRTLMode(false)
            this.setInterval(3000)
            this.setIndicatorVisibility(View.GONE)
            this.setIndicatorView(binding.indicatorView)
            this.setIndicatorSlideMode(4)
            this.setAdapter(bannerAdapter)
            this.create(img)
        }

        binding.recyclerViewInformation.adapter = informationAdapter
        // Three fixed rows, ids 1 to 3, are built from the name, size and count-in-box fields,
        // each blank when null. The server's information rows follow them.
        val informationList: ArrayList<Category> = arrayListOf(
            Category(
                1,
                getString(R.string.add_product_step_one_name_product),
                null,
                null,
                product.title ?: ""
            ),
            Category(2, "سایز بندی از", null, null, product.size ?: ""),
            Category(3, getString(R.string.add_product_step_one_number_box), null, null, product.countInBox ?: ""),
        )
        informationList.addAll(response.informationList ?: arrayListOf())
        informationAdapter.submitList(informationList)

        binding.recyclerViewPrice.adapter = productPriceAdapter
        productPriceAdapter.submitList(response.packs)

        binding.recyclerViewSimilar.adapter = similarAdapter
        similarAdapter.submitList(response.similarProduct)


        isFavorite = response.isFavorite
        setChangeBookmark(isFavorite)

        // Each tap on a similar product pushes a new product screen onto the stack with that
        // product's id.
        similarAdapter.onClickListener = {
            navigate(
                MainNavGraphDirections.actionGlobalProductFragment(id = it)
            )
        }

        // The contact dialog gets this response's shop. Its view updates go to the view model, and
        // its open-shop callback navigates like the other shop links.
        binding.btnInformation.setOnSafeClickListener {
            ProductInformationDialog(response.shop).apply {
                updateView = { shopId, type -> viewModel.updateView(shopId, type) }
                openShopListener = {
                    goShop(it)
                }
            }.safeShow(childFragmentManager)
        }

        binding.toolbar.setOnFirstLeftIconClickListener {
            // Without product images (or with an empty list and no video cover) there is no picture
            // to attach, so only the share link is sent as text.
            if (response.productImages==null || (response.productImages.isEmpty() && product.videoCover == null)){
                shareText(product.shareLink ?: "",)
                return@setOnFirstLeftIconClickListener
            }
            // Loading and saving the bitmap runs in lifecycleScope, so this work is cancelled if
            // the fragment's lifecycle is destroyed before it finishes.
            lifecycleScope.launch {
                val position = binding.bannerView.currentItem
                val photo = baseApp?.let {
                    // The video cover, when set, is always shared instead of the current page's
                    // image. Otherwise the current page's image is used (the video, when present,
                    // is page 0), falling back to the first product image.
                    val image = product.videoCover ?: response.productImages.getOrNull(if (product.video == null) position else position - 1)?.image
                    // When no image was found, the first product image is used. Example: with a
                    // video and no cover, banner position 2 reads productImages[1]. If the list is
                    // empty this line runs only when a video cover exists, so first() is never
                    // reached.
                    it.loadImageBitmap(image ?: response.productImages.first().image)?.toFile(baseApp!!)?.toPhotoItem()
                }
                // A null photo means loading or saving failed, and nothing is shared.
                photo?.let { photoItemModel ->
                    val file = File(photoItemModel.path)
                    val imageUri: Uri = FileManagerNew.getUriFromFile(requireContext(),file)
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    var productName="✅ "
                    var productInfo= "\nجزئیات\n"

                    response.informationList?.let {
                        it.forEach {
                            // Each row adds its title, then the title of its first subcategory, or
                            // its subTitle when it has no subcategories.
                            productInfo+= it.title+":   "+(it.subCategory?.firstOrNull()?.title?:it.subTitle)+"\n"
                        }
                    }

                    response.product.size?.let {
                        productInfo+="سایز:   "+it+"\n"
                    }
                    response.product.countInBox?.let {
                        productInfo+="تعداد در کارتن:   "+it+"\n"
                    }
                    var price="\nقیمت\n"

                    // Each pack adds one line with its size and unit price. The price goes through
                    // Double to Int, so any decimals are cut off, not rounded: 1250.75 becomes
                    // 1250 before toPrice formats it.
                    response.packs.forEach {
                        val size = "سایز:  ${it.size}"
                        val unitPrice = "قیمت واحد: ${it.singlePrice.toDouble().toInt().toPrice()} تومان"
                        price+="$size   $unitPrice\n"
                    }

                    // Category titles are joined with slashes, and the trailing one is removed:
                    // categories A and B give "✅ A/B". With no categories there is no slash, so
                    // substringBeforeLast returns the text unchanged as "✅ ".
                    response.category.forEach {
                        productName+=it.title+"/"
                    }
                    productName=productName.substringBeforeLast("/")

                    // With no information rows, size or count-in-box the details block is replaced by a
                    // bare newline.
                    if (response.informationList.isNullOrEmpty() && response.product.size == null && response.product.countInBox == null)
                        productInfo="\n"
                    if (response.packs.isNullOrEmpty())
                        price="\n"


                    val description=if (response.product.description.isNullOrEmpty())
                        "\n"
                    else
                        "\nتوضیحات\n${response.product.description}"

                    // A missing phone number becomes an empty line in the message, not the text
                    // "null".
                    val tel1 = if (response.shop.tel1!=null) "📞"+response.shop.tel1 else ""
                    val tel2 = if (response.shop.tel2!=null) "📞"+response.shop.tel2 else ""
                    intent.putExtra(
                        Intent.EXTRA_TEXT, "${response.shop.title} \n" +
                            "نام محصول ${response.product.title}\n\n"+
                                "$productName\n"+productInfo+price+
                                description+"\n\n\nتماس برای سفارش محصول👇🏻\n\n$tel1\n$tel2"+
                                "\n\n\n👀☎️مشاهده رنگبندی و جزییات  این محصول و سایر محصولات *${response.shop.title}*  در لینک زیر👇🏻\n\n"+response.product.shareLink+
                                "\n\n\n\n\nارسال شده از برنامه فروشگاه نمونه، لینک نصب برنامه👇🏻\n\nhttps://www.shop-app.example/fa/dl-app",
                    )
                    // The image goes as a content URI from FileManagerNew. The read-permission
                    // flag lets the app chosen in the chooser open that URI.
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    intent.type = "image/jpeg"
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, "اشتراک گذاری عکس"))
                }
            }
        }

        // The icon flips at once. The view model's addProductFavorite is called with no argument,
        // so it is left to choose between adding and removing.
        binding.toolbar.setOnSecondLeftIconClickListener {
            viewModel.addProductFavorite()
            isFavorite = !isFavorite
            setChangeBookmark(isFavorite)
        }

        // Each tap on a banner page either opens the video player (page 0 when a video exists) or
        // opens the full-screen viewer. A new overlay is built for every tap.
        binding.bannerView.setOnPageClickListener { bannerView, position ->
            val overlayView = SaveOverLayerView(requireContext())
            if (position == 0 && product.video!=null) {
                navigate(
                    MainNavGraphDirections.actionGlobalVideoPlayerFragment(product.video)
                )
                return@setOnPageClickListener
            }
            // the video, when present, occupies the first banner page
            val imagePosition=if (product.video==null) position else position-1

            // Saves the image of the banner shown in the viewer at the moment of the tap, using
            // its URL.
            overlayView.onSaveClickListener = {
                lifecycleScope.launch {
                    FileManagerNew.saveImageToGalleryByUrl(requireActivity(),it.image)
                }
            }
            // Shares the image shown in the viewer. The message holds the shop, product name,
            // categories, fixed contact lines and the share link.
            overlayView.onShareClickListener = {
                lifecycleScope.launch {
                    // As in the toolbar share, the bitmap is downloaded and written to a file
                    // before a URI can be made.
                    val photo = baseApp?.let { app ->
                        app.loadImageBitmap(it.image)?.toFile(baseApp!!)?.toPhotoItem()
                    }
                    photo?.let { photoItemModel ->
                        val file = File(photoItemModel.path)
                        val imageUri: Uri = FileManagerNew.getUriFromFile(requireContext(),file)
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        var productName="✅ "
                        var productInfo= "\nجزئیات\n"

                        response.informationList?.let {
                            it.forEach {
                                productInfo+= it.title+":   "+(it.subCategory?.firstOrNull()?.title?:it.subTitle)+"\n"
                            }
                        }
                        response.product.size?.let {
                            productInfo+="سایز:   "+it+"\n"
                        }
                        response.product.countInBox?.let {
                            productInfo+="تعداد در کارتن:   "+it+"\n"
                        }
                        var price="\nقیمت\n"

                        response.packs.forEach {
                            val size = "سایز:  ${it.size}"
                            val unitPrice = "قیمت واحد: ${it.singlePrice.toDouble().toInt().toPrice()} تومان"
                            price+="$size   $unitPrice\n"
                        }

                        response.category.forEach {
                            productName+=it.title+"/"
                        }
                        productName=productName.substringBeforeLast("/")

                        if (response.informationList.isNullOrEmpty())
                            productInfo="\n"
                        if (response.packs.isNullOrEmpty())
                            price="\n"


                        val description=if (response.product.description.isNullOrEmpty())
                            "\n"
                        else
                            "\nتوضیحات\n${response.product.description}"

                        intent.putExtra(
                            Intent.EXTRA_TEXT, "${response.shop.title}\n" +
                                    "\nنام محصول${response.product.title}\n\n"+
                                    "$productName\n"+
                                    "\nتماس برای سفارش محصول👇🏻\n\n📞09000000000\n📞02100000000"+
                                    "\n\n👀☎️مشاهده رنگبندی و جزییات  این محصول و سایر محصولات *${response.shop.title}*  در لینک زیر👇🏻\n\n"+response.product.shareLink+
                                    "\n\nارسال شده از برنامه فروشگاه نمونه",
                        )
                        // The image goes as a content URI, with read access granted to the app
                        // chosen in the chooser.
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                        intent.type = "image/jpeg"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, "اشتراک گذاری عکس"))
                    }

                }
            }

            // getOrNull leaves the overlay with no banner when the tapped position has no matching
            // image.
            overlayView.banner = productImages.getOrNull(imagePosition)
            // The viewer pages through response.productImages only, with no video entry. That is
            // why both the start position and the overlay use imagePosition, which is shifted by
            // one when there is a video.
            StfalconImageViewer.Builder(
                context,
                response.productImages
            ) { view, image ->
                Coil.imageLoader(view.context).enqueue(
                    ImageRequest
                        .Builder(view.context)
                        .data(image.image)
                        .target(view)
                        .build()
                )
            }
                .withImageChangeListener {
                    // Each swipe in the viewer points the overlay at the new image, so save and
                    // share act on the image on screen.
                    overlayView.banner = response.productImages!![it]
                }
                .withStartPosition(imagePosition)
                .withTransitionFrom(binding.bannerView2)
                .withOverlayView(overlayView)
                .show()
        }

        // The shop image, shop name, arrow and "other products" label all open the same shop page.
        binding.ivShop.setOnSafeClickListener { goShop(response.shop.id) }
        binding.tvShop.setOnSafeClickListener { goShop(response.shop.id) }
        binding.btnArrowShop.setOnSafeClickListener { goShop(response.shop.id) }
        binding.tvOtherProduct.setOnSafeClickListener { goShop(response.shop.id) }
    }

    /**
     * Opens the brand screen with the shop id through a global action.
     */
    private fun goShop(id: Int) {
        navigate(ProductFragmentDirections.actionGlobalBrandFragment(id))
    }

    /**
     * Shows the filled bookmark icon when the product is a favorite, and the outline icon
     * otherwise.
     */
    private fun setChangeBookmark(isFavorite: Boolean) {
        if (isFavorite) {
            binding.toolbar.setSecondLeftIcon(R.drawable.ic_bookmark_fill)
            return
        }
        binding.toolbar.setSecondLeftIcon(R.drawable.ic_bookmark)
    }

    /**
     * The progress bar follows only the product request's tag. The message passed to the callback
     * is ignored.
     */
    override fun initObserverProgressManager() {
        observeProgress(arrayOf(ProductViewModel.API_TAG_PRODUCT)) { state, message ->
            binding.progressBar.visibleOrGone(state)
        }
    }

    override fun onDestroyView() {
        binding.bannerView.registerOnPageChangeCallback(null)
        super.onDestroyView()
    }
}
