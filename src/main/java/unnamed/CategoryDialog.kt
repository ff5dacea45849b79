/*
 * Shows a fixed list of categories in a bottom sheet and passes the tapped one to a callback after
 * closing the sheet; the close button just dismisses.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.databinding.DialogProvinceBinding
import app.solvalio.alivitrin.ui.fragment.main.addProduct.CategoryAdapter
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener

/**
 * The main-category choice of the add-product form: a tap closes the sheet and reports the category.
 */
class CategoryDialog(
    private val list: List<Category> = listOf(),
    private val onSelectListener: (Category) -> Unit = {}
) : BaseBottomSheetDialogFragment<DialogProvinceBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogProvinceBinding
        get() = DialogProvinceBinding::inflate

    private val adapter = CategoryAdapter()

    override fun setup() {
        // The sheet reuses the province picker layout, so its title and search box are hidden,
        // leaving only the list and the close button.
        binding.titleText.gone()
        binding.searchBox.gone()
        binding.recyclerView.adapter = adapter
        adapter.submitList(list)
        // The sheet is dismissed before the callback runs.
        adapter.onClickListener = {
            safeDismiss()
            onSelectListener(it)
        }
        binding.closeButton.setOnSafeClickListener { safeDismiss() }
    }
}
