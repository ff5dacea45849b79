/*
 * Runs the product screen's server calls through the base class's callSafeApi and exposes each
 * result as an Event on LiveData. The product, favorite and delete calls read productId when they
 * run, so it must be set first. Results are posted with postValue, so they can arrive from a
 * background thread.
 */
package app.solvalio.alivitrin.ui.fragment.main.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.ProductDetail
import app.solvalio.alivitrin.data.model.Report
import app.solvalio.alivitrin.data.model.req.ReportReq
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class ProductViewModel(
    private val mainRepository: MainRepository,
    private val panelRepository: PanelRepository
) : BaseViewModel() {
    /**
     * Holds the product of the last successful load.
     */
    private  var productDetail:ProductDetail ?= null

    /**
     * A value of -1 means no product is set; it is sent to the repository as-is if a call runs
     * before the id is assigned.
     */
    var productId: Int = -1

    /**
     * Each load posts a new Event wrapping the fetched product.
     */
    private val _productLiveData = MutableLiveData<Event<ProductDetail>>()
    val productLiveData: LiveData<Event<ProductDetail>> get() = _productLiveData

    private val _deleteLiveData = MutableLiveData<Event<Boolean>>()
    val deleteLiveData: LiveData<Event<Boolean>> get() = _deleteLiveData

    private val _listReportLiveData = MutableLiveData<Event<List<Report>>>()
    val listReportLiveData: LiveData<Event<List<Report>>> get() = _listReportLiveData

    fun getProduct() {
        // Always loads from the server, so coming back to the screen shows the current product
        callSafeApi(
            requestMethod = { mainRepository.getProduct(productId) },
            progressApiType = ProgressApiType.CUSTOM,
            tag = API_TAG_PRODUCT,
            onSuccess = {
                productDetail = it.data
                _productLiveData.postValue(Event(it.data))
            },
        )
    }

    /**
     * No onSuccess is passed, so the result never reaches the view.
     */
    fun addProductFavorite() {
        callSafeApi(
            { mainRepository.addProductFavorite(productId) },
            false,
            false,
        )
    }

    /**
     * Goes through panelRepository rather than mainRepository; only success posts true, and
     * nothing here posts false.
     */
    fun deleteProduct() {
        callSafeApi(
            requestMethod = { panelRepository.deleteProduct(productId) },
            onSuccess = {
                _deleteLiveData.postValue(Event(true))
            },
        )
    }

    /**
     * Uses the brand and type passed in, not productId.
     */
    fun updateView(brandId: Int, typeId: Int) {
        callSafeApi(
            { mainRepository.updateView(brandId, typeId) },
            false,
            false,
        )
    }

    fun reportProduct(reportReq: ReportReq) {
        callSafeApi(
            requestMethod = {mainRepository.sendReport(reportReq)},
        )
    }

    /**
     * Only the items list of the response is posted.
     */
    fun getReport() {
        callSafeApi(
            requestMethod = {mainRepository.getReport()},
            onSuccess = {
                _listReportLiveData.postValue(Event(it.data.items))
            }
        )
    }

    companion object {
        /**
         * Passed as the tag of the product request in callSafeApi.
         */
        const val API_TAG_PRODUCT = "API_TAG_PRODUCT"
    }
}
