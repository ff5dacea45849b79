/*
 * Lists sub-categories as rows, each showing its title, and passes a tapped row's sub-category to
 * onClickListener. Lists are submitted through diffSubCategory2. It pairs old and new rows by id
 * and rebinds a paired row only when the two items are not equal.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.databinding.ItemProvinceBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

class SubCategoryStepTwoAdapter :
    BaseListAdapter<SubCategory, SubCategoryStepTwoAdapter.Vh>(diffSubCategory2) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val binding = ItemProvinceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Vh(binding)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.bind(getItem(position))
    }

    inner class Vh(private val binding: ItemProvinceBinding) :
        BaseViewHolder<SubCategory>(binding.root) {

        override fun bind(obj: SubCategory) {
            binding.provinceTitle.setText(obj.title)
            // The listener is looked up at tap time, not bind time, so it can be assigned or
            // replaced after binding.
            binding.root.setOnSafeClickListener {
                onClickListener?.invoke(obj)
            }
        }

    }

    /**
     * While null, row taps are ignored.
     */
    var onClickListener: ((SubCategory) -> Unit)? = null

    companion object {

        val diffSubCategory2: DiffUtil.ItemCallback<SubCategory> =
            object : DiffUtil.ItemCallback<SubCategory>() {
                override fun areItemsTheSame(oldItem: SubCategory, newItem: SubCategory): Boolean {
                    // Identity is the id alone, so a sub-category whose title changes keeps its
                    // row and is updated in place rather than removed and reinserted.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: SubCategory,
                    newItem: SubCategory
                ): Boolean {
                    // Relies on SubCategory's own equals. When ids match but this returns false,
                    // the row is rebound with the new item.
                    return oldItem == newItem
                }
            }

    }
}
