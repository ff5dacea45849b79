/*
 * Screen that requests one brand's report using brandId from its navigation arguments and lists
 * the returned rows. Rows arrive through listReportLiveData into the adapter. The progress bar
 * follows the API tag that the view model uses for the same request.
 */
package app.solvalio.alivitrin.ui.fragment.main.reportShop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentReportShopBinding
import app.solvalio.alivitrin.manager.observeProgress
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver

class ReportShopFragment : BottomNavigationFragment<FragmentReportShopBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportShopBinding get() =
        FragmentReportShopBinding::inflate
    private val viewModel: ReportShopViewModel by viewModel()
    private val args: ReportShopFragmentArgs by navArgs()

    private val adapter = ReportShopAdapter()
    override fun setup() {
        // Issued on each setup call. The rows come back later through the observer registered in
        // initObserveViewModel.
        viewModel.getReport(args.brandId)
        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }
        binding.recyclerView.adapter = adapter
        adapter.onClickListener={

        }

    }

    override fun initObserveViewModel() {
        super.initObserveViewModel()
        viewModel.listReportLiveData.observe(this, EventObserver{
            adapter.submitList(it)
            // The empty-state text is visible only when the submitted list has no rows.
            binding.tvEmpty.visibleOrGone(it.isEmpty())
        })
    }


    override fun initObserverProgressManager() {
        // Same tag that ReportShopViewModel passes to callSafeApi, so the bar tracks this request.
        observeProgress(arrayOf(ReportShopViewModel.API_TAG_REPORT_SHOP)) { isShow, _ ->
            binding.progressBar.visibleOrGone(isShow)
        }
    }


}
