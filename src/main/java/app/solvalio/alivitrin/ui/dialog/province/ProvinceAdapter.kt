/*
 * Lists provinces by title and reports a tapped province through onClickListener. Rows are
 * inflated from ItemProvinceBinding and bound by position. The diffProvince callback lets list
 * updates match rows by id and rebind only the rows whose content changed.
 */
package app.solvalio.alivitrin.ui.dialog.province

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.databinding.ItemProvinceBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

class ProvinceAdapter : BaseListAdapter<Province, ProvinceAdapter.Vh>(diffProvince) {

    /**
     * The row's click lambda reads this property when the tap happens, not when the row is bound.
     * A listener set after binding still receives clicks, and null means taps are ignored.
     */
    var onClickListener: ((Province) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(ItemProvinceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.bind(getItem(position))
    }

    inner class Vh(
        private val binding: ItemProvinceBinding
    ) : BaseViewHolder<Province>(binding.root) {

        override fun bind(obj: Province) {
            binding.provinceTitle.text = obj.title
            binding.root.setOnSafeClickListener {
                onClickListener?.invoke(obj)
            }
        }
    }


    companion object {

        val diffProvince = object :
            DiffUtil.ItemCallback<Province>() {
            // The same id means the same row even if other fields differ. areContentsTheSame then
            // uses Province's equals to decide whether that row is rebound.
            override fun areItemsTheSame(oldItem: Province, newItem: Province): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Province, newItem: Province): Boolean =
                oldItem == newItem
        }
    }

}
