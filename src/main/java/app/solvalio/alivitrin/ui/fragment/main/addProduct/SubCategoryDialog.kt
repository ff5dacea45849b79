/*
 * Bottom sheet for ticking sub-categories of a single category, starting from an earlier selection
 * and returning the chosen list on save. setup first clears every sub-category's isSelect flag,
 * then ticks those matching the preselected items, so the adapter opens showing the prior choices.
 * listSubCategory starts as a copy of the preselected list and follows each tap. Save hands it to
 * onSelectListener and dismisses, while cancel dismisses without calling the listener.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.databinding.DialogNotificationSettingBinding
import app.solvalio.alivitrin.ui.fragment.main.notificationSetting.NotificationSubSubCategoryAdapter
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone

class SubCategoryDialog(
    private val category: Category = Category(0, "", listOf(), null),
    private val listSelectedSubCategory: List<SubCategory> = listOf(),
    private val isShowSelectAll: Boolean = true
) : BaseBottomSheetDialogFragment<DialogNotificationSettingBinding>() {

    var onSelectListener: ((ArrayList<SubCategory>) -> Unit)? = null
    private val listSubCategory = arrayListOf<SubCategory>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNotificationSettingBinding
        get() = DialogNotificationSettingBinding::inflate

    override fun setup() {
        binding.layoutSelectAll.visibleOrGone(isShowSelectAll)
        binding.btnSelectAll.visibleOrGone(isShowSelectAll)
        // The flags live on the category's own objects, so they are reset first. Otherwise ticks
        // left from an earlier use of the same category would show again. subCategory must not be
        // null here, because the !! throws on null.
        category.subCategory!!.forEach {
            it.isSelect = false
        }
        listSubCategory.addAll(listSelectedSubCategory)
        // Matching is by id, not by object, so preselected copies still tick the displayed items.
        // For example, preselected ids 3 and 7 tick exactly those two rows.
        category.subCategory.forEach { subCategory ->
            listSelectedSubCategory.forEach { selectedSubCategory ->
                if (subCategory.id == selectedSubCategory.id) {
                    subCategory.isSelect = true
                }
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.submitList(category.subCategory)
        // Adds the tapped item when its isSelect is true at callback time and removes it when it
        // is false.
        adapter.onClickListener = {
            if (it.isSelect) listSubCategory.add(it) else listSubCategory.remove(it)
        }
        binding.btnSave.setOnSafeClickListener {
            onSelectListener?.invoke(listSubCategory)
            safeDismiss()
        }
        binding.btnCancel.setOnSafeClickListener {
            safeDismiss()
        }

    }

    /**
     * Created during construction, so it already exists when setup attaches it to the list.
     */
    private val adapter = NotificationSubSubCategoryAdapter()

}
