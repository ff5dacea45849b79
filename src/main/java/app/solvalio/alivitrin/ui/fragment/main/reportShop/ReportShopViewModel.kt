/*
 * Loads one brand's report through PanelRepository and publishes its items, wrapped in an Event,
 * for the fragment's list.
 */
package app.solvalio.alivitrin.ui.fragment.main.reportShop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.ReportBrand
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class ReportShopViewModel(private val panelRepository: PanelRepository) : BaseViewModel() {
    private val _listReportLiveData = MutableLiveData<Event<List<ReportBrand>>>()
    val listReportLiveData: LiveData<Event<List<ReportBrand>>>
        get() = _listReportLiveData

    fun getReport(brandId: Long) {
        callSafeApi(
            requestMethod = { panelRepository.getReport(brandId) },
            tag = API_TAG_REPORT_SHOP,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = {
                _listReportLiveData.postValue(Event(it.data.items))

            }
        )
    }
    companion object {
        /**
         * Shared with ReportShopFragment's observeProgress, which drives the progress bar for this
         * request.
         */
        const val API_TAG_REPORT_SHOP = "API_TAG_REPORT_SHOP"

    }


}
