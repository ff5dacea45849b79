/*
 * Shows the user's favorite products and brands in one RecyclerView, switched by a two-tab toggle.
 * setup starts the load, wires clicks and the toggle, and every render reads the ViewModel's
 * cached favoriteModel. Both a tab change and the ViewModel's event run the same render, and a
 * progress bar follows the favorite request's tag.
 */
package app.solvalio.alivitrin.ui.fragment.main.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentFavoriteBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.BrandAdapter
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductAdapter
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteFragment : BottomNavigationFragment<FragmentFavoriteBinding>() {

	private val viewModel: FavoriteViewModel by viewModel()
	private val productAdapter = ProductAdapter()
	private val brandAdapter = BrandAdapter()

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteBinding
		get() = FragmentFavoriteBinding::inflate

	override fun setup() {
		// The load runs on every setup. Until it succeeds, favoriteModel stays null and renders
		// draw nothing.
		viewModel.getFavoriteList()
		binding.toggleThemeLayout.setSelectedView(R.id.tab_products)
		binding.toolbar.setOnBackClickListener {
			popBackStack()
		}

		binding.toggleThemeLayout.setOnChangeSelectListener {
			setupRecyclerView()
		}

		brandAdapter.setOnClickListener {
			navigate(
				MainNavGraphDirections.actionGlobalBrandFragment(it)
			)
		}

		productAdapter.setOnClickListener {
			navigate(
				MainNavGraphDirections.actionGlobalProductFragment(it)
			)
		}

		// If the ViewModel already holds data from an earlier load, that data shows at once.
		setupRecyclerView()
	}

	override fun initObserveViewModel() {
		// The event's payload is not used. The render reads favoriteModel, which the ViewModel
		// sets before posting.
		viewModel.favoritePageLiveData.observe(this, EventObserver {
			setupRecyclerView()
		})
	}

	private fun setupRecyclerView() {
		// Nothing changes while favoriteModel is null or when the selected id matches neither tab.
		viewModel.favoriteModel?.let {
			// Each render swaps both layout manager and adapter: products get a single-column
			// list, brands a two-column grid.
			when (binding.toggleThemeLayout.selectedId) {
				R.id.tab_products -> {
					val list = it.products
					binding.recyclerView.run {
						layoutManager = LinearLayoutManager(requireContext())
						adapter = productAdapter
					}
					productAdapter.submitList(list)
				}
				R.id.tab_brands -> {
					val list = it.brands
					binding.recyclerView.run {
						layoutManager = GridLayoutManager(requireContext(), 2)
						adapter = brandAdapter
					}
					brandAdapter.submitList(list)
				}
			}
		}
	}

	override fun initObserverProgressManager() {
		observeProgress(arrayOf(FavoriteViewModel.API_TAG_FAVORITE)) { isLoading, _ ->
			binding.progressBar.visibleOrGone(isLoading)
		}
	}
}
