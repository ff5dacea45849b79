/*
 * Shows each Category as one filter button, labelled with the category title and the title of its
 * selected subcategory, and passes taps to onClickListener. The DiffUtil callback matches rows by
 * id but never treats their contents as equal, so each submitList rebinds every matched row and
 * isSelect flags that were changed in place still show up.
 */
package app.solvalio.alivitrin.ui.fragment.main.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.databinding.ItemFilterBinding

class FilterAdapter : BaseListAdapter<Category, FilterAdapter.Vh>(diffCategory) {
    /**
     * When null, taps on a row do nothing.
     */
    var onClickListener: ((Category) -> Unit)? = null

    companion object {

        val diffCategory: DiffUtil.ItemCallback<Category> =
            object : DiffUtil.ItemCallback<Category>() {
                override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                    return false
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh =
        Vh(ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Vh, position: Int) {
        getItem(position).let { holder.bind(it) }
    }

    inner class Vh(private val binding: ItemFilterBinding) :
        BaseViewHolder<Category>(binding.root) {

        override fun bind(obj: Category) = binding.run {
            // subCategory must be non-null or the !! throws; when no subcategory is selected the
            // text is empty.
            btnCategory.setText(obj.subCategory!!.firstOrNull { it.isSelect }?.title ?: "")
            btnCategory.setTitle(obj.title)
            btnCategory.setOnClickListener {
                onClickListener?.invoke(obj)
            }
        }
    }
}
