/*
 * Shows a product's attributes as title and value rows, with DIFF_INFORMATION_PRODUCT deciding
 * which rows change on a new list. Each Category row shows its own title, and its value comes from
 * its first sub-category or, when there is none, from its subTitle.
 */
package app.solvalio.alivitrin.ui.fragment.main.product

import android.view.LayoutInflater
import android.view.ViewGroup

import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_INFORMATION_PRODUCT
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.databinding.ItemProductInformationBinding

class ProductInformationAdapter :
    BaseListAdapter<Category, BaseViewHolder<Category>>(DIFF_INFORMATION_PRODUCT) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Category> {
        val binding = ItemProductInformationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Category>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemProductInformationBinding) :
        BaseViewHolder<Category>(binding.root) {

        override fun bind(obj: Category) {
            binding.tvTitle.setText(obj.title)

            // Only the first sub-category is shown; a null or empty list leaves category null, so
            // the subTitle fallback is used.
            val category = obj.subCategory?.firstOrNull()
            val title = category?.title ?: obj.subTitle
            val description = category?.pivot?.description ?: ""
            // With no description the string ends in a space that trim removes; for example, title
            // "Red" with description "matte" shows "Red matte", and without a description it shows
            // just "Red".
            val value = "$title $description"
            binding.tvValue.setText(value.trim())
        }
    }
}
