/*
 * Loads pages of brands for the brand list screen and keeps every page received so far. getBrands
 * picks a repository call from homeItemType, and each call runs through callSafeApi under the same
 * tag. Every successful response goes to handleSuccessListBrand, which appends the items, records
 * whether this was the last page, and posts the whole list wrapped in an Event. Set homeItemType
 * before calling getBrands.
 */
package app.solvalio.alivitrin.ui.fragment.main.listBrand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.data.model.Page
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class ListBrandViewModel(private val mainRepository: MainRepository) : BaseViewModel() {
    companion object {
        const val API_TAG_BRANDS = "API_TAG_BRANDS"
    }

    private val _brandsLiveData: MutableLiveData<Event<List<Brand>?>> = MutableLiveData()
    val brandsLiveData: LiveData<Event<List<Brand>?>>
        get() = _brandsLiveData

    /**
     * Never cleared here, so requesting a page again appends its items a second time.
     */
    var listBrands = arrayListOf<Brand>()

    /**
     * Taken from each successful response, so callers can stop asking for further pages.
     */
    var isLastPageTransaction = false
        private set

    var homeItemType : HomeItemType = HomeItemType.BEST_BRANDS

    fun getBrands(page : Int){
        // Any type without a branch of its own falls to the empty branch and makes no request.
        when(homeItemType) {
            HomeItemType.BEST_BRANDS -> {getBestBrands(page)}
            HomeItemType.NEW_BRANDS -> {getBestBrands(page)}
            HomeItemType.SPECIAL_BRANDS -> {getSpecialBrands(page)}
            HomeItemType.BESTSELLING_BRANDS -> {getSellBrands(page)}
            else -> {}
        }
    }

    private fun getBestBrands(page : Int) {

        callSafeApi(
            requestMethod = { mainRepository.getBestBrands(page) },
            tag = API_TAG_BRANDS,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = { data ->
                handleSuccessListBrand(data.data)
            },
        )
    }

    private fun getSpecialBrands(page : Int) {

        callSafeApi(
            requestMethod = { mainRepository.getSpecialBrands(page) },
            tag = API_TAG_BRANDS,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = { data ->
                handleSuccessListBrand(data.data)
            },
        )
    }

    private fun getSellBrands(page : Int) {

        callSafeApi(
            requestMethod = { mainRepository.getBestSellingBrands(page) },
            tag = API_TAG_BRANDS,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = { data ->
                handleSuccessListBrand(data.data)
            },
        )
    }

    private fun handleSuccessListBrand(data: Page<Brand>) {
        isLastPageTransaction = data.isLastPage
        listBrands.addAll(data.items)
        // Posts the whole growing list, not just the new page: after two pages of 10 items,
        // observers receive 20.
        _brandsLiveData.postValue(Event(value = listBrands))
    }

}
