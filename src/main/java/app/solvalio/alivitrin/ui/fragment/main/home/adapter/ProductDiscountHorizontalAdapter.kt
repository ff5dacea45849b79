/*
 * Shows discounted Product items in the horizontal item layout. Each row has an image, a
 * struck-through original price, a discounted price and a percentage badge, and taps are reported
 * as the product id. onCreateViewHolder inflates ItemProductDiscountHorizontalBinding into the
 * inner ViewHolder, and onBindViewHolder passes the item at each position to bind, which fills the
 * views and sets the tap handler.
 */
package app.solvalio.alivitrin.ui.fragment.main.home.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_PRODUCT
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.databinding.ItemProductDiscountHorizontalBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.toPrice
import app.king.mylibrary.ktx.visibleOrGone
import coil.Coil
import coil.request.ImageRequest

class ProductDiscountHorizontalAdapter :
    BaseListAdapter<Product, BaseViewHolder<Product>>(DIFF_PRODUCT) {

    /**
     * Assign before or after the list is shown; each tap invokes whatever value the property holds
     * at that moment.
     */
    var onClickListener: ((productId: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Product> {
        val binding = ItemProductDiscountHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Product>, position: Int) {
        val item = getItem(position)
        holder.bind(item)

    }


    inner class ViewHolder(private val binding: ItemProductDiscountHorizontalBinding) :
        BaseViewHolder<Product>(binding.root) {
        override fun bind(obj: Product) {
            binding.apply {
                tvTitle.text = obj.title
                // Prefer the video cover over the product image
                Coil.imageLoader(imageProduct.context).enqueue(
                    ImageRequest.Builder(imageProduct.context)
                        .data(obj.videoCover ?: obj.image)
                        .target(imageProduct)
                        .build()
                )
                // Setting the strike-through on every bind is harmless, because OR leaves the flag
                // set once it is present.
                mainPrice.paintFlags = mainPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // toPrice runs only on a non-null number; if there is none, the text is cleared to
                // "" instead of keeping an older value.
                discountPrice.text = obj.discountedPackPriceNumber?.run {
                    toPrice()
                } ?: ""
                mainPrice.text = obj.packPriceNumber?.run { toPrice() } ?: ""
                // If discountPercent is 10, this gives " 10% "; if it is null, it falls back to
                // "0" and gives " 0% ".
                tvPercent.text = " ${obj.discountPercent?.toString() ?: "0"}% "

                iconPlay.visibleOrGone(obj.video != null)

                root.setOnSafeClickListener {
                    // obj is the product bound at this point, so the id sent belongs to the row's
                    // current item.
                    onClickListener?.invoke(obj.id)
                }
            }
        }
    }


}
