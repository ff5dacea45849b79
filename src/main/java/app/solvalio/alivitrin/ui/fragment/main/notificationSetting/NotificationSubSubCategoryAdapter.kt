/*
 * Shows one row per subcategory with its title and a checkbox, and uses
 * DIFF_NOTIFICATION_SUB_CATEGORY to diff list updates. Tapping a row flips that SubCategory's
 * isSelect in place, syncs the checkbox, and passes the item to onClickListener.
 */
package app.solvalio.alivitrin.ui.fragment.main.notificationSetting

import app.solvalio.alivitrin.base.DIFF_NOTIFICATION_SUB_CATEGORY
import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.databinding.ItemNotificationSubCategoryBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

class NotificationSubSubCategoryAdapter() :
    BaseListAdapter<SubCategory, BaseViewHolder<SubCategory>>(
        DIFF_NOTIFICATION_SUB_CATEGORY
    ) {

    /**
     * When this is null, taps still toggle the item, but no one is told.
     */
    var onClickListener: ((SubCategory) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SubCategory> {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        val binding: ItemNotificationSubCategoryBinding =
            ItemNotificationSubCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SubCategory>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemNotificationSubCategoryBinding) :
        BaseViewHolder<SubCategory>(binding.root) {
        override fun bind(obj: SubCategory) {
            binding.tvTitle.text = obj.title
            // The checkbox is set from the model on every bind, so a recycled row shows the flag
            // of its current item.
            binding.checkBox.isChecked = obj.isSelect


            // The listener is set again on each bind so that it acts on the item now bound to this
            // row.
            binding.btnClick.setOnSafeClickListener {
                // This changes the shared SubCategory object directly, without submitting a new
                // list.
                obj.isSelect = !obj.isSelect
                binding.checkBox.isChecked = obj.isSelect
                onClickListener?.invoke(obj)
            }
        }
    }

}
