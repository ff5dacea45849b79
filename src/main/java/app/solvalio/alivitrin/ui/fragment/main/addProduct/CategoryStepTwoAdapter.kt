/*
 * Shows one button per Category, titled with the category's title and labelled with the title of
 * its selected sub category. A tapped button is reported through onClickListener.
 * ChildAddProductSecondFragment uses that callback to open a picker, update the isSelect flags and
 * resubmit the list, and bind then draws the new label.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.databinding.ItemCategoryStepTwoBinding

class CategoryStepTwoAdapter :
    BaseListAdapter<Category, CategoryStepTwoAdapter.Vh>(diffCategory2) {

    var onClickListener: ((Category) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val binding: ItemCategoryStepTwoBinding =
            ItemCategoryStepTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Vh(binding)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.bind(getItem(position))
    }

    inner class Vh(private val binding: ItemCategoryStepTwoBinding) :
        BaseViewHolder<Category>(binding.root) {

        override fun bind(obj: Category) {
            binding.apply {
                // subCategory must not be null here. The label is the first sub category with
                // isSelect set: with B selected among A and B it shows B, and with none selected
                // it is empty.
                btnCategory.setText(obj.subCategory!!.firstOrNull { it.isSelect }?.title ?: "")
                binding.btnCategory.setTitle(obj.title)

                btnCategory.setOnClickListener {
                    onClickListener?.invoke(obj)
                }
            }
        }
    }

    companion object {
        val diffCategory2 = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                // Rows are matched by id, and their contents are always treated as changed below.
                return oldItem.id == newItem.id
            }

            // Always rebind so the selected sub category title is refreshed
            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return false
            }
        }
    }

}
