/*
 * Shows Product items in the horizontal item layout with only a title, an image and a play marker,
 * and reports taps as the product id. onCreateViewHolder inflates ItemProductHorizontalBinding
 * into the inner ViewHolder, and onBindViewHolder passes the item at each position to bind, which
 * sets the views and the tap handler.
 */
package app.solvalio.alivitrin.ui.fragment.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_PRODUCT
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.databinding.ItemProductHorizontalBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone
import coil.Coil
import coil.request.ImageRequest

class ProductHorizontalAdapter :
    BaseListAdapter<Product, BaseViewHolder<Product>>(DIFF_PRODUCT) {

    /**
     * Read inside the tap lambda rather than captured at bind time, so changing it affects rows
     * that are already bound.
     */
    var onClickListener: ((productId: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Product> {
        val binding =
            ItemProductHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Product>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemProductHorizontalBinding) :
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

                // The icon is shown only when the product has a video value.
                iconPlay.visibleOrGone(obj.video != null)

                root.setOnSafeClickListener {
                    onClickListener?.invoke(obj.id)
                }

            }
        }
    }


}
