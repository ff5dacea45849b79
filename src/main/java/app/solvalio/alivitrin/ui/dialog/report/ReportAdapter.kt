/*
 * Shows Report items as rows with a title and a checkbox. Tapping a row flips that Report's
 * isSelect in place, updates the checkbox, then passes the same object to onClickListener, so the
 * adapter's list and the listener share the changed object.
 */
package app.solvalio.alivitrin.ui.dialog.report

import android.view.LayoutInflater
import android.view.ViewGroup

import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_NOTIFICATION_SUB_CATEGORY
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Report
import app.solvalio.alivitrin.databinding.ItemNotificationSubCategoryBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

class ReportAdapter: BaseListAdapter<Report, BaseViewHolder<Report>>(DIFF_NOTIFICATION_SUB_CATEGORY) {

    var onClickListener: ((Report) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Report> {
        val binding = ItemNotificationSubCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Report>, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemNotificationSubCategoryBinding) :
        BaseViewHolder<Report>(binding.root) {
        override fun bind(obj: Report) {
            binding.tvTitle.text = obj.title
            // Rebinding a recycled row restores its checkbox from the model's current isSelect.
            binding.checkBox.isChecked = obj.isSelect
            // The checkbox is reset before the callback so the row matches the model without a
            // rebind. The listener is read at click time, so it may be assigned after rows are
            // bound.
            binding.btnClick.setOnSafeClickListener {
                obj.isSelect = !obj.isSelect
                binding.checkBox.isChecked = obj.isSelect
                onClickListener?.invoke(obj)
            }

        }

    }

}
