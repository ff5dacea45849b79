/*
 * Runs paged searches for the current searchText through MainRepository and publishes the
 * accumulated products and brands as Events. A page 1 result starts a new result set, and every
 * later page is appended to it. When searchText changes, page 1 should be requested first, or the
 * new results are appended to the old ones.
 */
package app.solvalio.alivitrin.ui.fragment.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class SearchViewModel(
    private val mainRepository: MainRepository,
) : BaseViewModel() {


    companion object {
        const val API_TAG_SEARCH = "API_TAG_SEARCH"
    }

    private val _productLiveData = MutableLiveData<Event<List<Product>>>()
    val productLiveData: LiveData<Event<List<Product>>>
        get() = _productLiveData

    private val _brandLiveData = MutableLiveData<Event<List<Brand>>>()
    val brandLiveData: LiveData<Event<List<Brand>>>
        get() = _brandLiveData

    /**
     * Read when each request is built, so set it before calling searchProduct.
     */
    var searchText: String = ""

    /**
     * These hold results across pages, and each posted Event wraps these same list instances
     * rather than a new list.
     */
    private val listProduct: ArrayList<Product> = arrayListOf()
    private val listBrand: ArrayList<Brand> = arrayListOf()


    fun searchProduct(page: Int) {

        callSafeApi(
            { mainRepository.searchProduct(searchText, page) },
            tag = API_TAG_SEARCH,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = { data ->

                if (page == 1) {
                    // Example: page 1 with 10 products posts 10, then page 2 with 10 more posts
                    // 20; a null products or brands field adds nothing.
                    listProduct.clear()
                    listBrand.clear()
                }

                listProduct.addAll(data.data.products ?: ArrayList())
                listBrand.addAll(data.data.brands ?: ArrayList())

                _productLiveData.postValue(Event(listProduct))
                _brandLiveData.postValue(Event(listBrand))

            })


    }

}
