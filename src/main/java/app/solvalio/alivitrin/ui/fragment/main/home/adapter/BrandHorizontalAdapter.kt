/*
 * Shows brands as logo-only items, with no title, using the list diffing of BaseListAdapter.
 * Callers assign onClickListener directly and receive the tapped brand's id.
 */
package app.solvalio.alivitrin.ui.fragment.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_PRODUCT
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.databinding.ItemBrandHorizentalBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import coil.load

class BrandHorizontalAdapter : BaseListAdapter<Brand, BaseViewHolder<Brand>>(DIFF_PRODUCT) {

    /**
     * Called with the tapped brand's id; while it is null, taps do nothing.
     */
    var onClickListener: ((Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Brand> {
        val binding = ItemBrandHorizentalBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Brand>, position: Int) {
        // getItem reads from the currently submitted list, and apply passes that item to bind.
        getItem(position).apply {
            holder.bind(this)
        }
    }

    inner class ViewHolder(val binding: ItemBrandHorizentalBinding) : BaseViewHolder<Brand>(binding.root) {
        override fun bind(obj: Brand) {
            binding.imageBrand.load(obj.image)
            // The click handler is set again on every bind, so a recycled view reports the id of
            // its current brand.
            binding.root.setOnSafeClickListener {
                onClickListener?.invoke(obj.id)
            }
        }

    }
}
