/*
 * Shows a list of categories, one row per Category with its title, and reports the tapped row's
 * Category through onClickListener. Rows are inflated in onCreateViewHolder and filled by Vh.bind.
 * diffCategory matches rows by id and treats a row as unchanged only when the whole Category is
 * equal.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.databinding.ItemProvinceBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

class CategoryAdapter : BaseListAdapter<Category, CategoryAdapter.Vh>(diffCategory) {

    /**
     * When this is null, taps on a row do nothing.
     */
    var onClickListener: ((Category) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val binding: ItemProvinceBinding =
            ItemProvinceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Vh(binding)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.bind(getItem(position))
    }

    inner class Vh(private val binding: ItemProvinceBinding) :
        BaseViewHolder<Category>(binding.root) {

        override fun bind(obj: Category) {

            binding.apply {
                provinceTitle.text = obj.title


                root.setOnSafeClickListener {
                    // Each bind sets a new listener that holds the item now in this row, so a
                    // recycled row reports its current Category.
                    onClickListener?.invoke(obj)
                }
            }
        }
    }

    companion object {
        val diffCategory = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                // Matching on id alone means an item whose title changed is updated in its row
                // instead of being removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem == newItem
            }
        }
    }

}
