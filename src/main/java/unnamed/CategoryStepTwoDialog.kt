/*
 * Offers a fixed list of sub-category values in a bottom sheet. Tapping one closes the sheet and
 * hands that value to the callback, while the close button only dismisses.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.databinding.DialogProvinceBinding
import app.solvalio.alivitrin.ui.fragment.main.addProduct.SubCategoryStepTwoAdapter
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener

/**
 * A single choice among a specification's values: a tap closes the sheet and reports the value.
 */
class CategoryStepTwoDialog(
    private val list: List<SubCategory> = listOf(),
    private val onSelectListener: (SubCategory) -> Unit = {}
) : BaseBottomSheetDialogFragment<DialogProvinceBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogProvinceBinding
        get() = DialogProvinceBinding::inflate

    private val adapter = SubCategoryStepTwoAdapter()

    override fun setup() {
        // The shared province layout's title and search box are hidden. The list goes to the
        // adapter as passed, so an empty list shows an empty sheet.
        binding.titleText.gone()
        binding.searchBox.gone()
        binding.recyclerView.adapter = adapter
        adapter.submitList(list)
        adapter.onClickListener = {
            safeDismiss()
            onSelectListener(it)
        }
        binding.closeButton.setOnSafeClickListener { safeDismiss() }
    }
}
