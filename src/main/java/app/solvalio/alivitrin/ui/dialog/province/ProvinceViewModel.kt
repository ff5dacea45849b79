/*
 * Loads provinces, or the cities of one chosen province, through LoginRepository in
 * viewModelScope. Either result is posted, wrapped in a new Event, to the single
 * provinceListLiveData, so the observer sees whichever result was posted last.
 */
package app.solvalio.alivitrin.ui.dialog.province

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.data.model.toProvince
import app.solvalio.alivitrin.data.repository.LoginRepository
import app.king.mylibrary.util.Event

import kotlinx.coroutines.launch

class ProvinceViewModel(private val loginRepository: LoginRepository) : BaseViewModel() {

    private val _provinceListLiveData = MutableLiveData<Event<List<Province>?>>()
    val provinceListLiveData: LiveData<Event<List<Province>?>> = _provinceListLiveData

    fun getProvinceList() {
        viewModelScope.launch {
            val response = loginRepository.getListProvince()
            _provinceListLiveData.postValue(Event(response))
        }
    }

    fun getCityList(province: Province) {
        viewModelScope.launch {
            // The chosen province's id selects the cities, and nothing is posted until the suspend
            // call returns.
            val response =
                loginRepository.getListCityByProvinceId(province.id)
            // Cities are shown in the same list, so they are mapped to provinces
            _provinceListLiveData.postValue(Event(response.map { it.toProvince() }))
        }
    }

}
