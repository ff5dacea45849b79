/*
 * Collects a phone number and country on the login screen and hands them to the activity-scoped
 * LoginViewModel, which performs the login. setup wires the views: the country picker and the
 * click handler both write the selected country code into the shared view model before loginMobile
 * is called with a cleaned number. initObserveViewModel listens for the view model's login event
 * and moves on to the confirmation screen, marking the flow as a login rather than a registration.
 */
package app.solvalio.alivitrin.ui.fragment.login

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseFragment
import app.solvalio.alivitrin.databinding.FragmentLoginMobileBinding
import app.solvalio.alivitrin.ui.activity.login.LoginViewModel
import app.king.mylibrary.ktx.removeWhitespaces
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver

import coil.Coil
import coil.request.ImageRequest

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LoginMobileFragment : BaseFragment<FragmentLoginMobileBinding>() {

    /**
     * Scoped to the host activity, so the country code and login state stored here are shared with
     * the other login fragments of that activity.
     */
    private val shareViewModel by activityViewModel<LoginViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginMobileBinding
        get() = FragmentLoginMobileBinding::inflate

    override fun setup() {
        val imageBg = binding.imageBg
        Coil.imageLoader(imageBg.context)
            .enqueue(ImageRequest.Builder(imageBg.context).data(R.drawable.img_gradiant1).target(imageBg).build())
        binding.etCountry.registerCarrierNumberEditText(binding.etMobile.editText)
        binding.btnEnter.setOnSafeClickListener {
            // The change listener fires only when the user picks a different country, so the code
            // is read again here to store the default country too.
            shareViewModel.countryCode = binding.etCountry.selectedCountryCode
            shareViewModel.loginMobile(getMobileNumber())
        }
        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }
        binding.etCountry.setOnCountryChangeListener {
            shareViewModel.countryCode = binding.etCountry.selectedCountryCode
        }
        binding.etMobile.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // The enter button is only enabled once more than six characters are typed
            override fun afterTextChanged(text: Editable?) {
                val mobile = text?.toString() ?: ""
                binding.btnEnter.isEnabled = mobile.length > 6
            }
        })
    }

    override fun initObserveViewModel() {
        super.initObserveViewModel()
        // Each emitted login event navigates to the confirmation screen with isRegister set to
        // false.
        shareViewModel.loginPhoneNumberLiveData.observe(this, EventObserver {
            navigate(
                LoginMobileFragmentDirections.actionLoginMobileFragmentToConfirmMobileFragment(
                    false
                )
            )
        })
    }

    // Drops the leading zero for country code 98 and strips any "+<country code>" prefix
    private fun getMobileNumber(): String {
        var number = binding.etMobile.text.removeWhitespaces()
        // For example, "09121234567" with country code "98" becomes "9121234567" here.
        if (number[0] == '0' && shareViewModel.countryCode == "98") {
            number = number.removeRange(0, 1).toString()
        }
        // Removes every occurrence, not just a leading one: "+989121234567" with code "98" becomes
        // "9121234567".
        number = number.replace("+" + shareViewModel.countryCode, "")
        return number
    }

}
