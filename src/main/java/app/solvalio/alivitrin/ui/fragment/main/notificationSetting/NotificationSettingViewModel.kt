/*
 * Loads notification categories once when the view model is created, marks each subcategory
 * selected when its id matches one of the subcategories in BaseApp.profile, and posts the list
 * wrapped in an Event. The mutable listCategory is the shared state. updateCategoryList rewrites
 * one category's selection flags in it and reposts it. saveCategoryNotification sends the ids of
 * every selected subcategory across all categories and posts true on success. Edits only make
 * sense after the first load has filled the list.
 */
package app.solvalio.alivitrin.ui.fragment.main.notificationSetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.data.repository.LoginRepository
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.data.repository.ProfileRepository
import app.king.mylibrary.util.Event

class NotificationSettingViewModel(
    private val mainRepository: MainRepository,
    private val loginRepository: LoginRepository,
    private val profileRepository: ProfileRepository
) :
    BaseViewModel() {
    private val _listCategoryLiveData = MutableLiveData<Event<List<Category>>>()
    val listCategoryLiveData: LiveData<Event<List<Category>>>
        get() = _listCategoryLiveData

    private val _saveCategoryLiveData = MutableLiveData<Event<Boolean>>()
    val saveCategoryLiveData: LiveData<Event<Boolean>>
        get() = _saveCategoryLiveData


    private var listCategory: ArrayList<Category> = arrayListOf()

    init {
        getNotificationCategory()
    }

    private fun getNotificationCategory() {
        callSafeApi(
            requestMethod = {
                profileRepository.getProfile()
                mainRepository.getNotificationCategory()
            }, onSuccess = {
                listCategory = ArrayList(it.data.list)

                for (category in listCategory) {
                    // Each subcategory is compared with every profile subcategory. For example, 3
                    // categories of 4 subcategories against a profile with 5 entries gives 60 id
                    // checks. A match only sets the flag to true and never clears it.
                    category.subCategoryNotification!!.forEach { subCategory ->
                        BaseApp.profile!!.subCategories.forEach {
                            if (it.id == subCategory.id) {
                                subCategory.isSelect = true
                            }
                        }
                    }
                }

                _listCategoryLiveData.postValue(Event(listCategory))
            })
    }

    fun updateCategoryList(category: Category, listSubCategory: ArrayList<SubCategory>) {
        // The category must already be in the loaded list, because the index found here is used
        // directly.
        val index = listCategory.indexOfFirst { it.id == category.id }

        val subCategoryNotification = listCategory[index].subCategoryNotification

        // Any subcategory missing from listSubCategory ends up unselected. For example, if a
        // category has ids 1, 2 and 3, and listSubCategory holds 1 (unselected) and 2 (selected),
        // the result is 1 false, 2 true, 3 false.
        subCategoryNotification?.forEach {
            val subCategory = listSubCategory.find { subCategory -> subCategory.id == it.id }
            it.isSelect = subCategory?.isSelect ?: false
        }

        // The same list instance is posted again inside a new Event, so observers receive the
        // edited objects.
        _listCategoryLiveData.postValue(Event(listCategory))
    }

    fun saveCategoryNotification() {
        callSafeApi(
            requestMethod = {
                loginRepository.saveCategorySetting(listCategory.map { category ->
                    category.subCategoryNotification!!.filter { subCategory -> subCategory.isSelect }
                        .map { subCategory -> subCategory.id }
                }.flatten())
            }, onSuccess = {
                profileRepository.getProfile()
                _saveCategoryLiveData.postValue(Event(true))
            }
        )
    }
}
