/*
 * Shows a list of packs, one row per Pack, and passes row button taps back to the owner through
 * two callback properties. Rows are created as ViewHolder instances around an inflated
 * ItemPackBinding, then filled by bind with the item at that position. bind shows the prices as
 * whole numbers, the two sizes and the box count, and wires the edit and delete buttons to the
 * current callbacks.
 */
package app.solvalio.alivitrin.ui.fragment.main.pack

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.base.DIFF_PACK
import app.solvalio.alivitrin.data.model.Pack
import app.solvalio.alivitrin.databinding.ItemPackBinding
import app.king.mylibrary.ktx.isNumber
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.toPrice

class PackAdapter : BaseListAdapter<Pack, BaseViewHolder<Pack>>(DIFF_PACK) {

    /**
     * Callbacks set by the owner; while null, taps on that button do nothing.
     */
    var onEditClickListener: ((Pack) -> Unit)? = null
    var onDeleteClickListener: ((Pack) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Pack> {
        val binding: ItemPackBinding = ItemPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Pack>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner, so the click lambdas read the adapter's callbacks at tap time, and a listener
     * assigned after binding still takes effect.
     */
    inner class ViewHolder(val binding: ItemPackBinding) : BaseViewHolder<Pack>(binding.root) {

        override fun bind(obj: Pack) {
            with(binding) {
                // Expects singlePrice to be a numeric string; toInt truncates, so "12.9" is
                // formatted as 12.
                tvPrice.text = obj.singlePrice.toDouble().toInt().toPrice()

                // The discount is written only when it is present and numeric, else cleared.
                if (obj.discountedPrice != null && obj.discountedPrice.isNumber()) {
                    tvPriceDiscount.text = obj.discountedPrice.toDouble().toInt().toPrice()
                } else tvPriceDiscount.text = ""
                // A null size becomes empty, so size1 "10" with size2 null shows "10 " with a
                // trailing space.
                tvSize.text = "${obj.size1 ?: ""} ${obj.size2 ?: ""}"
                tvCountBox.text = obj.countInBox

                btnEdit.setOnSafeClickListener {
                    onEditClickListener?.invoke(obj)
                }

                btnDelete.setOnSafeClickListener {
                    onDeleteClickListener?.invoke(obj)
                }
            }
        }

    }
}
