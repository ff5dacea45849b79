/*
 * Loads a brand panel and its paged product list through PanelRepository, and exposes each result
 * as a one-shot Event on LiveData. Product pages accumulate in listProducts: page 1 starts the
 * list over, later pages append, and isLastPageTransaction tells callers when to stop paging.
 */
package app.solvalio.alivitrin.ui.fragment.main.panel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.solvalio.alivitrin.data.repository.ProfileRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class PanelViewModel(
    private val panelRepository: PanelRepository,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    companion object {
        const val API_TAG_PANEL_PRODUCT = "API_TAG_PANEL_PRODUCT"
    }

    private val _panelLiveData = MutableLiveData<Event<Brand>>()
    val panelLiveData: LiveData<Event<Brand>> get() = _panelLiveData

    var isLastPageTransaction = false
        private set

    var listProducts = arrayListOf<Product>()

    private val _productsLiveData = MutableLiveData<Event<List<Product>>>()
    val productsLiveData: LiveData<Event<List<Product>>> get() = _productsLiveData

    fun getPanel() {
        callSafeApi(
            { panelRepository.getPanel() },
            onSuccess = {
                _panelLiveData.postValue(Event(it.data.brand))
            }
        )
    }

    fun getProductPanel(page: Int) {
        // Page 1 empties the list before the request, so asking for pages 1, 2 and then 1 again
        // leaves only page 1's items.
        if (page == 1){
            listProducts.clear()
        }
        // On success it stores the last-page flag, appends the items and posts the same
        // listProducts instance, so observers get every item loaded so far.
        callSafeApi(
            { panelRepository.getProductPanel(page) },
            tag = API_TAG_PANEL_PRODUCT,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = {
                isLastPageTransaction = it.data.isLastPage
                listProducts.addAll(it.data.items)
                _productsLiveData.postValue(Event(listProducts))
            }
        )
    }

    /**
     * This only overwrites the stored panel token; listProducts and the posted values stay as they
     * are.
     */
    fun logoutPanel() {
        profileRepository.setPanelToken("")
    }

}
