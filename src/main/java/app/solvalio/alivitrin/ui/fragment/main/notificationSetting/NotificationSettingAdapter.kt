/*
 * Shows each Category as a row with its title and reports a tap on the row through
 * onClickListener. Rows are inflated from ItemSettingNotificationBinding, and
 * DIFF_NOTIFICATION_CATEGORY is used to compare items when a new list is submitted.
 */
package app.solvalio.alivitrin.ui.fragment.main.notificationSetting

import app.solvalio.alivitrin.base.DIFF_NOTIFICATION_CATEGORY
import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.databinding.ItemSettingNotificationBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

class NotificationSettingAdapter: BaseListAdapter<Category, BaseViewHolder<Category>>(DIFF_NOTIFICATION_CATEGORY) {

    /**
     * While this is null, taps on rows are ignored.
     */
    var onClickListener: ((Category) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Category> {
        val binding = ItemSettingNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Category>, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    inner class ViewHolder(val binding: ItemSettingNotificationBinding): BaseViewHolder<Category>(binding.root) {
        override fun bind(obj: Category) {
            binding.tvTitle.setText(obj.title)
            // Set on every bind so that a recycled row reports the category it now shows, not the
            // one it showed before.
            binding.root.setOnSafeClickListener {
                onClickListener?.invoke(obj)
            }
        }
    }

}
