/*
 * Renders the home screen as a list of HomeItem rows, drawing each row with a holder chosen by its
 * HomeItemType id. getItemViewType returns that id, onCreateViewHolder maps it to one of five
 * inner holders, and onBindViewHolder hands the item to that holder's bind. Slider and banner rows
 * fill a banner pager from homePageModel, list rows build a new horizontal adapter for the
 * matching list, and a title row looks at the row after it to choose its callback. Every user
 * action goes out through the nullable callback properties, so a click does nothing while the
 * matching one is unset.
 */
package app.solvalio.alivitrin.ui.fragment.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_HOME
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Banner
import app.solvalio.alivitrin.data.model.HomeItem
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import app.solvalio.alivitrin.databinding.ItemHomeBannerBinding
import app.solvalio.alivitrin.databinding.ItemHomeListBinding
import app.solvalio.alivitrin.databinding.ItemHomeListProductBinding
import app.solvalio.alivitrin.databinding.ItemHomeSliderBinding
import app.solvalio.alivitrin.databinding.ItemHomeTitleBinding
import app.king.mylibrary.ktx.getPx
import app.king.mylibrary.ktx.setOnSafeClickListener

/**
 * The lifecycle is passed to every banner pager through registerLifecycleObserver, and DIFF_HOME
 * is the diff rule the base list adapter uses to compare submitted lists.
 */
class HomeAdapter(
    private val lifecycle: Lifecycle,
) : BaseListAdapter<HomeItem, BaseViewHolder<HomeItem>>(DIFF_HOME) {

    /**
     * Gets the Banner under the tapped page of a SLIDERS row, looked up in the list captured when
     * that row was bound.
     */
    var onSliderClickListener: ((Banner) -> Unit)? = null
    /**
     * Shared by BANNERS and BOTTOM_BANNER rows, so the receiver cannot tell from the call which of
     * the two was tapped.
     */
    var onBannerClickListener: ((Banner) -> Unit)? = null
    /**
     * Forwards the Int that a BrandHorizontalAdapter reports for a tapped entry in any brand row.
     */
    var onBrandClickListener: ((Int) -> Unit)? = null
    var onProductClickListener: ((Int) -> Unit)? = null
    /**
     * Called by a title row only when the row right after it is one of the four brand list types.
     */
    var onListBrandClickListener: ((HomeItemType, String) -> Unit)? = null//type, title
    /**
     * Same contract as the brand version, for the four product list types that can follow a title
     * row.
     */
    var onListProductClickListener: ((HomeItemType, String) -> Unit)? = null

    inner class SliderViewHolder(val binding: ItemHomeSliderBinding) :
        BaseViewHolder<HomeItem>(binding.root) {

        /**
         * Each bind builds a new BannerAdapter and configures the pager again before
         * create(banners), so a recycled holder shows only the slider list of the item it now
         * holds.
         */
        override fun bind(obj: HomeItem) {
            val banners = obj.homePageModel.sliders
            val adapter = BannerAdapter()
            binding.bannerView.apply {
                registerLifecycleObserver(lifecycle)
                setPageStyle(8)
                setRTLMode(true)
                setRevealWidth(getPx(16), getPx(16))
                setIndicatorVisibility(View.GONE)
                setIndicatorView(binding.indicatorView)
                setIndicatorSlideMode(4)
                setAdapter(adapter)
                create(banners)
                // getOrNull returns null for a position outside the captured list, so a tap there
                // fires no callback and throws nothing.
                setOnPageClickListener { _, position ->
                    val banner = banners.getOrNull(position)
                    if (banner != null) onSliderClickListener?.invoke(banner)
                }
            }
        }
    }

    /**
     * Built for both the BANNERS and BOTTOM_BANNER view types, and bind picks the list and margins
     * from the item's type. RecyclerView pools holders by view type, so one holder only ever binds
     * one of the two kinds. For that reason the BANNERS branch can leave bottomMargin alone
     * without keeping the 16 a bottom banner sets.
     */
    inner class BannerViewHolder(val binding: ItemHomeBannerBinding) :
        BaseViewHolder<HomeItem>(binding.root) {

        override fun bind(obj: HomeItem) {
            val banners = when (obj.homeItemType) {
                HomeItemType.BANNERS -> {
                    (binding.root.layoutParams as RecyclerView.LayoutParams).run {
                        topMargin = getPx(28)
                        binding.root.layoutParams = this
                    }
                    obj.homePageModel.banners
                }

                else -> {
                    (binding.root.layoutParams as RecyclerView.LayoutParams).run {
                        topMargin = getPx(28)
                        bottomMargin = getPx(16)
                        binding.root.layoutParams = this
                    }
                    obj.homePageModel.bottomBanners
                }
            }
            // Same pager setup as the slider row. The only differences are the data list and that
            // taps go to onBannerClickListener.
            val adapter = BannerAdapter()
            binding.bannerView.apply {
                registerLifecycleObserver(lifecycle)
                setPageStyle(8)
                setRTLMode(true)
                setRevealWidth(getPx(16), getPx(16))
                setIndicatorVisibility(View.GONE)
                setIndicatorView(binding.indicatorView)
                setIndicatorSlideMode(4)
                setAdapter(adapter)
                create(banners)
                setOnPageClickListener { _, position ->
                    val banner = banners.getOrNull(position)
                    if (banner != null) onBannerClickListener?.invoke(banner)
                }
            }
        }
    }

    inner class TitleViewHolder(val binding: ItemHomeTitleBinding) :
        BaseViewHolder<HomeItem>(binding.root) {

        /**
         * The click reads absoluteAdapterPosition when the tap happens, not when the row is bound,
         * so it always looks at the row currently below the title.
         */
        override fun bind(obj: HomeItem) {
            binding.tvTitle.text = obj.title
            binding.root.setOnSafeClickListener {
                // For example, a title at position 3 reads row 4. If row 4 is BEST_BRANDS, this
                // calls onListBrandClickListener(BEST_BRANDS, title). If row 4 is a banner,
                // another title or absent, the else branch does nothing.
                val listItem = getItem(absoluteAdapterPosition + 1)
                when (listItem?.homeItemType) {
                    HomeItemType.BESTSELLING_BRANDS,
                    HomeItemType.BEST_BRANDS,
                    HomeItemType.SPECIAL_BRANDS,
                    HomeItemType.NEW_BRANDS -> onListBrandClickListener?.invoke(
                        listItem.homeItemType,
                        obj.title
                    )

                    HomeItemType.NEW_PRODUCTS,
                    HomeItemType.SPECIAL_PRODUCTS,
                    HomeItemType.DISCOUNT_PRODUCTS,
                    HomeItemType.BESTSELLING_PRODUCTS -> onListProductClickListener?.invoke(
                        listItem.homeItemType,
                        obj.title
                    )

                    else -> {}
                }
            }
        }
    }

    inner class ListViewHolder(val binding: ItemHomeListBinding) :
        BaseViewHolder<HomeItem>(binding.root) {

        /**
         * Brand rows get a new BrandHorizontalAdapter set on the inner RecyclerView on every bind,
         * so a recycled row never keeps the list of the item it showed before.
         */
        override fun bind(obj: HomeItem) {
            when (obj.homeItemType) {
                HomeItemType.NEW_BRANDS -> {
                    val adapter = BrandHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.newBrands)
                    // The click listener is set after submitList, and the adapter keeps it, so
                    // taps on the list are forwarded after the submit.
                    adapter.onClickListener = { onBrandClickListener?.invoke(it) }
                    // startAutoScroll is called in the four brand branches and in none of the
                    // product branches.
                    binding.recyclerView.startAutoScroll()
                }

                HomeItemType.BEST_BRANDS -> {
                    val adapter = BrandHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.bestBrands)
                    adapter.onClickListener = { onBrandClickListener?.invoke(it) }
                    binding.recyclerView.startAutoScroll()
                }

                HomeItemType.SPECIAL_BRANDS -> {
                    val adapter = BrandHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.specialBrands)
                    adapter.onClickListener = { onBrandClickListener?.invoke(it) }
                    binding.recyclerView.startAutoScroll()
                }

                HomeItemType.BESTSELLING_BRANDS -> {
                    val adapter = BrandHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.bestsellingBrands)
                    adapter.onClickListener = { onBrandClickListener?.invoke(it) }
                    binding.recyclerView.startAutoScroll()
                }

                HomeItemType.NEW_PRODUCTS -> {
                    val adapter = ProductHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.newProducts)
                    adapter.onClickListener = { onProductClickListener?.invoke(it) }
                }

                HomeItemType.DISCOUNT_PRODUCTS -> {
                    val adapter = ProductDiscountHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.discountProducts)
                    adapter.onClickListener = { onProductClickListener?.invoke(it) }
                }

                HomeItemType.SPECIAL_PRODUCTS -> {
                    val adapter = ProductHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.specialProducts)
                    adapter.onClickListener = { onProductClickListener?.invoke(it) }
                }

                HomeItemType.BESTSELLING_PRODUCTS -> {
                    val adapter = ProductHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.bestsellingProducts)
                    adapter.onClickListener = { onProductClickListener?.invoke(it) }
                }

                else -> {}
            }
        }
    }

    inner class ListProductViewHolder(val binding: ItemHomeListProductBinding) :
        BaseViewHolder<HomeItem>(binding.root) {
        /**
         * Each product type binds a fresh adapter over its own homePageModel list.
         * DISCOUNT_PRODUCTS uses ProductDiscountHorizontalAdapter, and the other three use
         * ProductHorizontalAdapter. None of them starts auto-scroll.
         */
        override fun bind(obj: HomeItem) {
            when (obj.homeItemType) {
                HomeItemType.NEW_PRODUCTS -> {
                    val adapter = ProductHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.newProducts)
                    adapter.onClickListener = { onProductClickListener?.invoke(it) }
                }

                HomeItemType.DISCOUNT_PRODUCTS -> {
                    val adapter = ProductDiscountHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.discountProducts)
                    adapter.onClickListener = { onProductClickListener?.invoke(it) }
                }

                HomeItemType.SPECIAL_PRODUCTS -> {
                    val adapter = ProductHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.specialProducts)
                    adapter.onClickListener = { onProductClickListener?.invoke(it) }
                }

                HomeItemType.BESTSELLING_PRODUCTS -> {
                    val adapter = ProductHorizontalAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(obj.homePageModel.bestsellingProducts)
                    adapter.onClickListener = { onProductClickListener?.invoke(it) }
                }

                else -> {}
            }
        }
    }

    /**
     * Maps twelve type ids to holders. The four brand ids share ListViewHolder, the four product
     * ids share ListProductViewHolder, and BANNERS and BOTTOM_BANNER share BannerViewHolder. Any
     * other id makes error() throw IllegalStateException, so a submitted HomeItem with an unlisted
     * type crashes at creation. Each layout is inflated with the parent and attachToRoot false,
     * which gives the root the RecyclerView params that BannerViewHolder casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HomeItem> {
        return when (viewType) {
            HomeItemType.TITLE.id -> TitleViewHolder(
                ItemHomeTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.BANNERS.id -> BannerViewHolder(
                ItemHomeBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.SLIDERS.id -> SliderViewHolder(
                ItemHomeSliderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.BOTTOM_BANNER.id -> BannerViewHolder(
                ItemHomeBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.BESTSELLING_BRANDS.id -> ListViewHolder(
                ItemHomeListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.BEST_BRANDS.id -> ListViewHolder(
                ItemHomeListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.SPECIAL_BRANDS.id -> ListViewHolder(
                ItemHomeListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.NEW_PRODUCTS.id -> ListProductViewHolder(
                ItemHomeListProductBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.DISCOUNT_PRODUCTS.id -> ListProductViewHolder(
                ItemHomeListProductBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.SPECIAL_PRODUCTS.id -> ListProductViewHolder(
                ItemHomeListProductBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.BESTSELLING_PRODUCTS.id -> ListProductViewHolder(
                ItemHomeListProductBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            HomeItemType.NEW_BRANDS.id -> ListViewHolder(
                ItemHomeListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> error("invalidate type")
        }
    }

    /**
     * The holder's concrete class was chosen from this same item's type id, so bind always gets a
     * row whose type that holder handles.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<HomeItem>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The view type is the item's type id itself, so each HomeItemType must have a distinct id. If
     * two types shared one, both would go to whichever branch of onCreateViewHolder's when matches
     * first.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).homeItemType.id
    }
}
