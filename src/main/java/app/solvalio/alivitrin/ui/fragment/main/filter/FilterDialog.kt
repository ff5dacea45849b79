/*
 * Bottom sheet for picking a sort tab and, for each category, one subcategory. It edits the
 * isSelect flags inside the FilterResult it was given rather than a copy. Tapping a category row
 * opens a second-step dialog with that category's subcategories behind a placeholder entry; the
 * pick updates the flags and the list is resubmitted so the row text changes. Save passes the same
 * edited FilterResult to onSelectListener and closes. Cancel only closes, so flags already changed
 * in that object stay changed.
 */
package app.solvalio.alivitrin.ui.fragment.main.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.FilterResult
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.databinding.DialogFilterBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import unnamed.CategoryStepTwoDialog

class FilterDialog(

    private val filterResult: FilterResult = FilterResult(listOf()),
    private val isSortByNew: Boolean = true,
    private val fragmentManagerDialog: FragmentManager? = null
) : BaseBottomSheetDialogFragment<DialogFilterBinding>() {


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFilterBinding
        get() = DialogFilterBinding::inflate

    var onSelectListener: ((FilterResult) -> Unit)? = null
    var onSelectTabListener: ((Int) -> Unit)? = null
    private val adapter = FilterAdapter()

    override fun setup() {


        // Tab changes are forwarded as the raw int from the toggle layout and are not applied
        // here.
        binding.toggleThemeLayout.setOnChangeSelectListener {
            onSelectTabListener?.invoke(it)
        }
        if (isSortByNew) {
            binding.toggleThemeLayout.setSelectedView(R.id.tab_new)
        } else {
            binding.toggleThemeLayout.setSelectedView(R.id.tab_cheap)
        }

        binding.recyclerView.adapter = adapter
        // first throws if the tapped category's id is missing from listSubCategory; rows come from
        // that same list, so a match is expected.
        adapter.onClickListener = { category ->

            val filterCategory =
                filterResult.listSubCategory.first { category.id == it.id }


            val mutableListSelect = ArrayList(filterCategory.subCategory ?: arrayListOf())
            // Placeholder entry at the top; picking it clears the current selection
            mutableListSelect.add(
                0, SubCategory(
                    id = -1, mainCategoryId = -1, parentId = -1, title = "انتخاب", null
                )
            )

            CategoryStepTwoDialog(mutableListSelect) {


                // Picking the placeholder (id -1) clears every selection in this category.
                if (it.id == -1) {
                    filterCategory.subCategory?.forEach {
                        it.isSelect = false
                        adapter.submitList(filterResult.listSubCategory)
                    }
                }
                // A real pick leaves exactly one selected subcategory: all flags are cleared
                // first, then the match is set. The placeholder finds no match here, so this
                // branch skips it.
                filterCategory.subCategory?.firstOrNull { select ->
                    it.id == select.id
                }?.let { select ->
                    filterCategory.subCategory?.forEach {
                        it.isSelect = false
                    }
                    select.isSelect = true
                }
                adapter.submitList(filterResult.listSubCategory)


            }.safeShow(fragmentManagerDialog ?: childFragmentManager)
        }
        // Initial fill; rows show whatever selections the incoming FilterResult already carries.
        adapter.submitList(filterResult.listSubCategory)

        binding.btnSave.setOnSafeClickListener {
            // The listener gets the same object that was passed in, now holding the edited flags.
            onSelectListener?.invoke(filterResult)
            safeDismiss()
        }
        binding.btnCancel.setOnSafeClickListener {
            safeDismiss()
        }
    }


}
