/*
 * Shows Product items as cards with a title, shop name, price, optional size and an image, and
 * turns taps into the product id. onCreateViewHolder inflates ItemProductBinding into the inner
 * ViewHolder, and onBindViewHolder passes the item at the position to bind, which fills every view
 * and attaches the tap handler. The listener can be set through the property or through
 * setOnClickListener.
 */
package app.solvalio.alivitrin.ui.fragment.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_PRODUCT
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.databinding.ItemProductBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone
import coil.Coil
import coil.request.ImageRequest

class ProductAdapter : BaseListAdapter<Product, BaseViewHolder<Product>>(DIFF_PRODUCT) {

    var onClickListener: ((productId: Int) -> Unit)? = null
        /**
         * The setter gets its own JVM name because the default property setter would have the same
         * JVM signature as the setOnClickListener function below, and the two would clash.
         */
        @JvmName("setOnClickListenerValue") set

    /**
     * Java-style entry point that only forwards to the property, so both routes set the same
     * listener.
     */
    fun setOnClickListener(listener: ((productId: Int) -> Unit)?) { onClickListener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Product> {
        val binding =
            ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Product>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemProductBinding) :
        BaseViewHolder<Product>(binding.root) {
        override fun bind(obj: Product) {
            binding.apply {
                tvTitle.text = obj.title
                tvBrand.text = obj.shopTitle
                tvPrice.text = obj.packPrice
                tvSize.text = obj.size
                tvSize.visibleOrGone(obj.size != null)
                // The size text and its label use the same null check, so they are shown or hidden
                // together.
                tvTitleSize.visibleOrGone(obj.size != null)
                // Prefer the video cover over the product image
                Coil.imageLoader(imageProduct.context).enqueue(
                    ImageRequest.Builder(imageProduct.context)
                        .data(obj.videoCover ?: obj.image)
                        .target(imageProduct)
                        .build()
                )

                iconPlay.visibleOrGone(obj.video != null)

                root.setOnSafeClickListener {
                    // The listener is read when the tap happens, not when the row is bound, so one
                    // set after binding still gets the id.
                    onClickListener?.invoke(obj.id)
                }

            }
        }
    }


}
