/*
 * Second step of adding a product. It shows the categories given to setList, lets the user pick
 * one sub category per category through CategoryStepTwoDialog, and sends the size text to the
 * shared AddProductViewModel when Apply is tapped. The list and size are kept in fields so setList
 * works before or after the view exists. Both setup and setList push each preselected sub category
 * to addSelectedSpecifications. Apply is enabled by validateDataStepTwo, and back sends the parent
 * pager to page 0.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseNestedFragment
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.databinding.FragmentChildProductAddSecondBinding
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.CategoryStepTwoDialog

class ChildAddProductSecondFragment :
    BaseNestedFragment<FragmentChildProductAddSecondBinding, Any>() {


    /**
     * The view model is scoped to the activity, so any fragment in that activity that asks for
     * AddProductViewModel gets this same instance.
     */
    private val shareViewModel by activityViewModel<AddProductViewModel>()

    private var adapter: CategoryStepTwoAdapter = CategoryStepTwoAdapter()

    /**
     * The adapter is always handed this same list instance, and setList replaces its contents
     * rather than the reference.
     */
    private val listCategory = ArrayList<Category>()
    private var size = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChildProductAddSecondBinding
        get() = FragmentChildProductAddSecondBinding::inflate


    override fun setup() {
        binding.etSize.setText(size)
        binding.recyclerView.adapter = adapter
        adapter.onClickListener = { category: Category ->
            val dialog = CategoryStepTwoDialog(category.subCategory!!) { sub ->
                shareViewModel.addSelectedSpecifications(category.id, sub.id)
                // The tapped category must be in listCategory, or first throws.
                val listedCategory = listCategory.first { category.id == it.id }
                listedCategory.subCategory!!.forEach {
                    // Only the picked id stays selected: picking 2 from the ids 1, 2 and 3 leaves
                    // just 2 true.
                    it.isSelect = sub.id == it.id
                }
                adapter.submitList(listCategory)
            }
            dialog.safeShow(childFragmentManager, null)
        }
        binding.apply {
            btnApply.setOnSafeClickListener {
                shareViewModel.addProductStepTwo(binding.etSize.text)
            }

            toolbar.setOnBackClickListener {
                (parentFragment as? AddProductFragment)?.setViewPagerCurrentItem(0)
            }

        }

        // Reports the selections that came with data set before the view existed.
        listCategory.forEach { category ->
            category.subCategory!!.forEach {
                if (it.isSelect) {
                    shareViewModel.addSelectedSpecifications(category.id, it.id)
                }
            }
        }

    }

    override fun initObserveViewModel() {
        // Each event sets whether step two is valid enough to enable Apply.
        shareViewModel.validateDataStepTwo.observe(this, EventObserver { state ->
            binding.btnApply.isEnabled = state
        })
    }

    /**
     * A null size is stored as an empty string.
     */
    fun setList(listCategory: List<Category>, size: String?) {
        this.listCategory.clear()
        this.listCategory.addAll(listCategory)
        this.size = size ?: ""
        adapter.submitList(this.listCategory)
        // Without a view the text and the preselected specifications are applied later in setup.
        if (!isNullView()) {
            binding.etSize.setText(this.size)
            listCategory.forEach { category ->
                category.subCategory?.filter { it.isSelect }?.forEach { shareViewModel.addSelectedSpecifications(category.id, it.id) }
            }
        }
    }

    /**
     * The data is ignored and this same fragment is returned.
     */
    override fun newInstance(data: Any): BaseNestedFragment<*, *> {
        return this
    }


}
