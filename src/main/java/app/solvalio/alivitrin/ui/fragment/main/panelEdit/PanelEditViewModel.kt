/*
 * Loads the panel's brand once when the view model is created and posts it for the screen. It then
 * sends the fields the screen has set on this object as one edit request, and posts true when that
 * request succeeds. Both requests go through callSafeApi with a success callback, and the mutable
 * fields hold the screen's pending input between the two calls.
 */
package app.solvalio.alivitrin.ui.fragment.main.panelEdit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.king.mylibrary.util.Event

import java.io.File

class PanelEditViewModel(private val panelRepository: PanelRepository) : BaseViewModel() {

    private val _panelLiveData = MutableLiveData<Event<Brand>>()
    val panelLiveData: LiveData<Event<Brand>> get() = _panelLiveData

    private val _savePanelLiveData = MutableLiveData<Event<Boolean>>()
    val savePanelLiveData: LiveData<Event<Boolean>> get() = _savePanelLiveData

    /**
     * Both files stay null until the screen sets them, and editPanel passes them on as they stand,
     * null included.
     */
    var image: File? = null
    var banner: File? = null
    var address: String = ""
    var tel1: String = ""
    var tel2: String = ""
    var whatsapp: String = ""
    var telegram: String = ""
    var eitaa: String = ""
    var description: String = ""

    /**
     * This runs in the constructor, so the fetch starts before any observer attaches; LiveData
     * keeps the posted brand for a later observer.
     */
    init {
        getPanel()
    }

    private fun getPanel() {
        callSafeApi(requestMethod = {
            panelRepository.getPanel()
        }, onSuccess = {
            _panelLiveData.postValue(Event(it.data.brand))
        })
    }

    /**
     * Every field's current value is sent, so the screen must set them before calling; strings
     * never set go as empty strings.
     */
    fun editPanel() {
        callSafeApi(requestMethod = {
            panelRepository.editPanel(
                file = image,
                banner = banner,
                address = address,
                tel1 = tel1,
                tel2 = tel2,
                description = description,
                telegramContact = telegram,
                whatsappContact = whatsapp,
                eitaaContact = eitaa
            )
        }, onSuccess = {
            _savePanelLiveData.postValue(Event(true))
        })
    }

}
