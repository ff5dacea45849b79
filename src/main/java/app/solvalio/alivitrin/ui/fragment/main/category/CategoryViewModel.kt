/*
 * Loads the category list when the view model is created and keeps it in listCategory for the
 * screen to read. A successful response stores the items and also posts them wrapped in an Event,
 * which tells observers that the data is ready.
 */
package app.solvalio.alivitrin.ui.fragment.main.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class CategoryViewModel(private val mainRepository: MainRepository) : BaseViewModel() {
    companion object {
        const val API_TAG_CATEGORY = "API_TAG_CATEGORY"
    }

    var listCategory: List<Category>? = null

    private val _categoryPageLiveData: MutableLiveData<Event<List<Category>>> =
        MutableLiveData()

    init {
        getCategory()
    }

    private fun getCategory() {
        // Skips the request when a non-empty list is already held. On creation the field is still
        // null, so the first call always fetches.
        if (!listCategory.isNullOrEmpty()) return
        callSafeApi(
            { mainRepository.getCategory() },
            tag = API_TAG_CATEGORY,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = {
                listCategory = it.data.items
                _categoryPageLiveData.postValue(Event(it.data.items))
            }
        )
    }

    val categoryPageLiveData: LiveData<Event<List<Category>>>
        get() = _categoryPageLiveData
}
