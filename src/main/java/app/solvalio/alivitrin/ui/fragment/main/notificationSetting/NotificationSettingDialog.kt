/*
 * Bottom sheet that lets the user pick sub-categories of one Category, working on copies of its
 * subCategoryNotification. listSubCategory holds the current picks: it starts with the copies
 * already selected, follows row taps, and is refilled or emptied by the select-all button. Save
 * passes that list to onSelectListener and dismisses. Cancel dismisses with no callback, so the
 * copies and picks are dropped.
 */
package app.solvalio.alivitrin.ui.fragment.main.notificationSetting

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.databinding.DialogNotificationSettingBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener

class NotificationSettingDialog(private val category: Category = Category(0, "", null, listOf())): BaseBottomSheetDialogFragment<DialogNotificationSettingBinding>() {

    /**
     * True only while every sub-category is selected, and mirrored in the check box.
     */
    private var isSelectAll = false
    var onSelectListener : ((ArrayList<SubCategory>) -> Unit) ? = null
    private val listSubCategory = ArrayList<SubCategory>()
    // Copies, so toggles change the category's own items only through onSelectListener on save.
    private val subCategoryNotification by lazy { category.subCategoryNotification!!.map { it.copy() } }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNotificationSettingBinding =
        DialogNotificationSettingBinding::inflate

    private val adapter = NotificationSubSubCategoryAdapter()

    override fun setup() {
        // Seeds the picks from the initial state; for example, 2 of 3 selected gives 2 picks and
        // isSelectAll false.
        listSubCategory.addAll(subCategoryNotification.filter { it.isSelect })

        isSelectAll = subCategoryNotification.all { it.isSelect }
        binding.recyclerView.adapter = adapter
        adapter.submitList(subCategoryNotification)

        adapter.onClickListener = { item ->
            if (item.isSelect){
                listSubCategory.add(item)
            }else{
                listSubCategory.remove(item)
            }
        }

        binding.checkBox.isChecked = isSelectAll

        binding.btnSelectAll.setOnSafeClickListener {
            isSelectAll = !isSelectAll
            // Cleared first so the picks are rebuilt from scratch: selecting all gives 3 of 3
            // picks, and deselecting gives none.
            listSubCategory.clear()
            val newList = if (isSelectAll){
                // map returns the same copies after setting isSelect, so the adapter's items change
                // as well.
                subCategoryNotification.map { it.isSelect = true
                    it }
                    .also {
                            listSubCategory.addAll(it)
                            }
            }else {
                subCategoryNotification.map { it.isSelect = false
                    it }
            }
            adapter.submitList(newList)
            // The new list holds the same mutated objects, so a diff may see no change; this call
            // forces every row to rebind.
            adapter.notifyDataSetChanged()
            binding.checkBox.isChecked = isSelectAll
        }

        binding.btnSave.setOnSafeClickListener {
            // Passes the live list itself, not a copy.
            onSelectListener?.invoke(listSubCategory)
            safeDismiss()
        }
        binding.btnCancel.setOnSafeClickListener {
            safeDismiss()
        }
    }
}
