/*
 * Shows one of three category groups in a list, chosen with a three-way toggle, and opens the
 * filter screen with the tapped subcategory. setup wires the toggle and the adapter and tries to
 * fill the list at once, but that fill does nothing until CategoryViewModel has stored its data.
 * The view model's load event then runs the same fill. selectedTabId is a field, so it keeps the
 * last chosen tab while this fragment instance lives, and setup re-applies it to the toggle.
 */
package app.solvalio.alivitrin.ui.fragment.main.category

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentCategoryBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryFragment : BottomNavigationFragment<FragmentCategoryBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategoryBinding
        get() = FragmentCategoryBinding::inflate

    private val viewModel: CategoryViewModel by viewModel()
    private val adapter = CategoryAdapter()
    private var selectedTabId: Int = R.id.tab_products
    override fun setup() {

        binding.toggleThemeLayout.setSelectedView(selectedTabId)

        binding.recyclerView.adapter = adapter

        binding.toggleThemeLayout.setOnChangeSelectListener {
            selectedTabId = it
            setListCategory()
        }
        setListCategory()

        setupToolbar()

        adapter.onClickListener = {
            navigate(CategoryFragmentDirections.actionCategoryFragmentToFilterFragment(it))
        }

    }

    private fun setupToolbar() {
        val user = BaseApp.profile ?: return
        binding.include.tvCount.visibleOrGone(!user.isRead)
        // Counts above 99 are capped, so 150 shows "+99" and 7 shows "+7".
        val count = if (user.notificationCount > 99) "99" else "${user.notificationCount}"
        binding.include.tvCount.text = "+$count"

        binding.include.btnMenu.setOnSafeClickListener {
            mainActivity?.navigateMenu()
        }

        binding.include.btnNotification.setOnSafeClickListener {
            mainActivity?.navigateNotification()
        }

    }

    override fun initObserveViewModel() {
        viewModel.categoryPageLiveData.observe(this, EventObserver {
            setListCategory()
        })
    }

    private fun setListCategory() {
        // Returns without changes until the load has stored data. The tab ids map to fixed
        // positions 0, 1 and 2 of the loaded list, so that list needs at least three entries. Any
        // id other than the three tabs leaves the adapter unchanged.
        val listCategory = viewModel.listCategory ?: return
        when (selectedTabId) {
            R.id.tab_products -> {
                adapter.submitList(listCategory[0].subCategory)
            }

            R.id.tab_material -> {
                adapter.submitList(listCategory[1].subCategory)
            }

            R.id.tab_service -> {
                adapter.submitList(listCategory[2].subCategory)
            }
        }
    }

    override fun initObserverProgressManager() {
        observeProgress(arrayOf(CategoryViewModel.API_TAG_CATEGORY)) { state, _ ->
            binding.progressBar.visibleOrGone(state)

        }
    }
}
