/*
 * Displays SubCategory items as cards with a title and a remotely loaded image, and passes taps to
 * a callback the caller supplies. onCreateViewHolder inflates one ItemCategoryBinding per holder,
 * and onBindViewHolder takes the item from the submitted list and hands it to the inner ViewHolder
 * to fill the views. Because ViewHolder is an inner class, it reads the adapter's onClickListener
 * when the tap happens, so a listener assigned after binding still takes effect.
 */
package app.solvalio.alivitrin.ui.fragment.main.category

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_PRODUCT
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.databinding.ItemCategoryBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest

class CategoryAdapter :
    BaseListAdapter<SubCategory, BaseViewHolder<SubCategory>>(DIFF_PRODUCT) {

    /**
     * Null until the host assigns it, and taps are ignored while it is null.
     */
    var onClickListener: ((SubCategory) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SubCategory> {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SubCategory>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        val binding: ItemCategoryBinding
    ) : BaseViewHolder<SubCategory>(binding.root) {
        override fun bind(obj: SubCategory) {
            binding.tvTitle.text = obj.title
            val imageView = binding.imageView
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(obj.image).target(imageView).build())
            binding.root.setOnSafeClickListener {
                onClickListener?.invoke(obj)
            }
        }
    }
}
