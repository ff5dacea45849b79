/*
 * Shows each picked photo as a thumbnail loaded from its URI, with a delete button on every row. A
 * tap only reports the photo through onDeleteClickListener. Removing it from the list and
 * submitting the new list is left to whoever sets the listener.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.base.DIFF_IMAGE_ITEM
import app.solvalio.alivitrin.databinding.ItemImageBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import coil.load
import ir.zenvatia.photopicker.PhotoItem

class ImageItemAdapter : BaseListAdapter<PhotoItem, BaseViewHolder<PhotoItem>>(DIFF_IMAGE_ITEM) {

    /**
     * While this is null, delete taps do nothing.
     */
    var onDeleteClickListener: ((PhotoItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PhotoItem> {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PhotoItem>, position: Int) {
        holder.bind(getItem(position)!!)
    }

    inner class ViewHolder(val binding: ItemImageBinding) :
        BaseViewHolder<PhotoItem>(binding.root) {

        override fun bind(obj: PhotoItem) {
            obj.let {
                binding.imageProduct.load(obj.uri)
                // The listener is read when the tap happens, so setting it after rows are bound
                // still works.
                binding.btnDelete.setOnSafeClickListener {
                   onDeleteClickListener?.invoke(obj)
                }
            }

        }
    }

}
