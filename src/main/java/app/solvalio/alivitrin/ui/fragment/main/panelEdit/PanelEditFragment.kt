/*
 * Edits a brand's panel by filling the form from the view model's panel data and sending the
 * changed fields back to the view model. Each panel event fills the fields through setData, copies
 * the field texts into the view model and binds the buttons. Apply copies the texts again and then
 * calls editPanel. A true result on savePanelLiveData closes the screen. Watchers keep each
 * contact field starting from a link prefix, and picked images are stored on the view model as
 * files and previewed at once.
 */
package app.solvalio.alivitrin.ui.fragment.main.panelEdit

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.databinding.FragmentPanelEditBinding
import app.solvalio.alivitrin.manager.profilePanelCropOptions
import app.solvalio.alivitrin.manager.rectangleBannerCropOptions
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver
import coil.load
import ir.zenvatia.photopicker.PhotoPickerDialog
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class PanelEditFragment : BottomNavigationFragment<FragmentPanelEditBinding>() {


    /**
     * Koin supplies this view model for the fragment, so picked files and copied texts outlive
     * view re-creation.
     */
    private val viewModel by viewModel<PanelEditViewModel>()

    /**
     * The base class uses this reference to inflate the binding before setup runs.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPanelEditBinding
        get() = FragmentPanelEditBinding::inflate


    override fun setup() {
        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }

        // Each contact field is reset to its link prefix whenever the prefix is removed
        binding.etTelegram.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any text that contains the prefix anywhere is left alone, so the watcher acts
                // only once an edit has broken the prefix.
                if (s.toString().contains("https://t.me/")) {
                    return
                }
                // The listener is detached so that setText below does not call afterTextChanged
                // again and loop; it is attached again on the last line.
                binding.etTelegram.editText.removeTextChangedListener(this)
                val text =
                    if (s?.toString()?.contains("https://t.me/") == true)
                        "https://t.me/${s.toString().replace("https://t.me/", "").trim()}" else
                        "https://t.me/"
                binding.etTelegram.setText(if (!s.isNullOrEmpty()) text else "https://t.me/")
                // The cursor goes to the end of the prefix so typing goes on after it.
                binding.etTelegram.editText.setSelection(text.length)
                binding.etTelegram.editText.addTextChangedListener(this)
            }
        })
        binding.etWhatsapp.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The same guard as Telegram, but this prefix also holds the leading digits of the
                // number, so only the rest is typed.
                if (s.toString().contains("https://wa.me/98")) {
                    return
                }
                binding.etWhatsapp.editText.removeTextChangedListener(this)
                val text =
                    if (s?.toString()?.contains("https://wa.me/98") == true)
                        "https://wa.me/98${s.toString().replace("https://wa.me/98", "").trim()}" else
                        "https://wa.me/98"
                binding.etWhatsapp.setText(if (!s.isNullOrEmpty()) text else "https://wa.me/98")
                binding.etWhatsapp.editText.setSelection(text.length)
                binding.etWhatsapp.editText.addTextChangedListener(this)
            }
        })
        binding.etEitaa.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The same prefix guard for the Eitaa link.
                if (s.toString().contains("https://eitaa.com/")) {
                    return
                }
                binding.etEitaa.editText.removeTextChangedListener(this)
                val text =
                    if (s?.toString()?.contains("https://eitaa.com/") == true)
                        "https://eitaa.com/${s.toString().replace("https://eitaa.com/", "").trim()}" else
                        "https://eitaa.com/"
                binding.etEitaa.setText(if (!s.isNullOrEmpty()) text else "https://eitaa.com/")
                binding.etEitaa.editText.setSelection(text.length)
                binding.etEitaa.editText.addTextChangedListener(this)
            }
        })
    }

    override fun initObserveViewModel() {
        // Click handlers are bound only after panel data arrives, so the buttons do nothing until
        // the first event. Each later event replaces them, and each new view gets the last one.
        viewModel.panelLiveData.observe(viewLifecycleOwner) { it.peekContent().let {
            setData(it)
            // This seeds the view model with the loaded values, since it gets no text as the user
            // types.
            setDataViewModel()
            binding.btnApply.setOnSafeClickListener {
                // Texts are copied again here because edits made after loading reach the view
                // model only through this call.
                setDataViewModel()
                viewModel.editPanel()
            }
            binding.btnBanner.setOnSafeClickListener {
                PhotoPickerDialog.Builder()
                    .crop(rectangleBannerCropOptions)
                    .compress(70)
                    .onSelectListener { photoList ->
                        photoList.first().also {
                            // Only the first picked photo is used. Its file is kept for the
                            // upload, while the uri only drives the preview.
                            viewModel.banner = File(it.path)
                            binding.bannerShop.load(it.uri)
                        }
                    }
                    .build()
                    .safeShow(childFragmentManager, null)
            }
            binding.shopImage.setOnSafeClickListener {
                // The shop image uses its own crop options and a compress value of 60, against 70
                // for the banner.
                PhotoPickerDialog.Builder()
                    .crop(profilePanelCropOptions)
                    .compress(60)
                    .onSelectListener { photoList ->
                        photoList.first().also {
                            viewModel.image = File(it.path)
                            binding.shopImage.load(it.uri)
                        }
                    }
                    .build()
                    .safeShow(childFragmentManager, null)
            }
        }}
        // EventObserver delivers each result once. Only true closes the screen, and false leaves
        // the form as it is.
        viewModel.savePanelLiveData.observe(this, EventObserver{
            if (it){
                popBackStack()
            }
        })
    }

    /**
     * Null fields show as empty text. The banner preview loads the first banner's image, or null
     * when the list is null or empty.
     */
    private fun setData(brand: Brand){
        binding.bannerShop.load(brand.banners?.firstOrNull()?.image)
        binding.shopImage.load(brand.image)
        binding.etAddress.setText(brand.address ?: "")
        binding.etTel1.setText(brand.tel1 ?: "")
        binding.etTel2.setText(brand.tel2 ?: "")
        binding.etTelegram.setText(brand.telegramContact ?: "")
        binding.etEitaa.setText(brand.eitaaContact ?: "")
        binding.etWhatsapp.setText(brand.whatsappContact ?: "")
        binding.etDescription.setText(brand.description ?: "")
    }

    /**
     * Copies the current field texts as they are, and is called both after loading and before each
     * apply.
     */
    private fun setDataViewModel(){
        viewModel.address = binding.etAddress.text
        viewModel.tel1 = binding.etTel1.text
        viewModel.tel2 = binding.etTel2.text
        viewModel.telegram = binding.etTelegram.text
        viewModel.eitaa = binding.etEitaa.text
        viewModel.whatsapp = binding.etWhatsapp.text
        viewModel.description = binding.etDescription.text
    }
}
