/*
 * Runs the sign-up form: name, family name and mobile, plus a province and city that are picked
 * from dialogs only when the country code is "98". Country code, province and city are stored on
 * the activity-scoped LoginViewModel, while the names are kept in this fragment's fields. Each
 * text change, checkbox toggle, dialog pick or country change re-runs checkEnableBtnEnter, so the
 * enter button tracks the form's current state. A click sends the cleaned mobile number and
 * trimmed names to registerUser. Each registerLiveData event then opens the confirm-mobile screen
 * with isRegister set to true.
 */
package app.solvalio.alivitrin.ui.fragment.login.register

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseFragment
import app.solvalio.alivitrin.data.model.enums.ProvinceType
import app.solvalio.alivitrin.databinding.FragmentLoginRegisterBinding
import app.solvalio.alivitrin.ui.activity.login.LoginViewModel
import app.king.mylibrary.ktx.isNotNull
import app.king.mylibrary.ktx.openUrl
import app.king.mylibrary.ktx.removeWhitespaces
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegisterFragment : BaseFragment<FragmentLoginRegisterBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginRegisterBinding
        get() = FragmentLoginRegisterBinding::inflate

    /**
     * Shared with the activity, so the country code, province and city live as long as the login
     * activity, not just this fragment.
     */
    private val shareViewModel by activityViewModel<LoginViewModel>()
    /**
     * Set only when enter is clicked and written back into the inputs by the delayed block in
     * setup.
     */
    private var firstName = ""
    private var lastName = ""

    override fun setup() {


        with(binding) {

            btnTextRules.setOnSafeClickListener {
                requireContext().openUrl("https://www.shop.example/fa/rules")
            }

            btnRules.setOnCheckedChangeListener { _, _ ->
                checkEnableBtnEnter()
            }



            Coil.imageLoader(imageBg.context).enqueue(
                ImageRequest.Builder(imageBg.context).data(R.drawable.img_gradiant1).target(imageBg).build()
            )



            // Ties the country picker to the mobile input's EditText.
            etCountry.registerCarrierNumberEditText(etMobile.editText)



            etProvince.setOnClickListener {
                dialogManager?.showProvinceDialog(ProvinceType.PROVINCE, null) {
                    shareViewModel.province = it
                    etProvince.setText(it.title)
                    checkEnableBtnEnter()
                }
            }


            etCity.setOnClickListener {
                // Until a province has been chosen, tapping the city field does nothing, because
                // each city list is requested for the stored province.
                if (shareViewModel.province != null) {
                    dialogManager?.showProvinceDialog(
                        ProvinceType.CITY,
                        shareViewModel.province
                    ) {
                        shareViewModel.city = it
                        etCity.setText(it.title)
                        checkEnableBtnEnter()

                    }
                }
            }

            toolbar.setOnBackClickListener {
                popBackStack()
            }





            // checkEnableProvince runs first because it clears the province, city and mobile, and
            // the button check must see those cleared values.
            etCountry.setOnCountryChangeListener {
                shareViewModel.countryCode = etCountry.selectedCountryCode
                checkEnableProvince()
                checkEnableBtnEnter()

            }

            btnEnter.setOnSafeClickListener {
                // Copied again here because the change listener only fires on a change, so a
                // default country that was never changed would otherwise not reach the view model.
                shareViewModel.countryCode=etCountry.selectedCountryCode
                firstName = etName.text.trim().toString()
                lastName = etFamily.text.trim().toString()
                shareViewModel.registerUser(getMobileNumber(),firstName,lastName)
            }


            etName.editText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {

                    checkEnableBtnEnter()
                }
            })
            etFamily.editText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {

                    checkEnableBtnEnter()
                }
            })
            etMobile.editText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    checkEnableBtnEnter()
                }
            })

        }


        // Fills the inputs after setup returns, putting back the names saved at the last click and
        // emptying the mobile field; each setText also fires the watchers above.
        lifecycleScope.launch {
            delay(50)
            binding.etName.setText(firstName)
            binding.etFamily.setText(lastName)
            binding.etMobile.setText("")
        }


        // Sets the starting button state before any input changes.
        checkEnableBtnEnter()
    }


    override fun initObserveViewModel() {
        shareViewModel.apply {

            registerLiveData.observe(this@RegisterFragment, EventObserver {
                navigate(RegisterFragmentDirections.actionRegisterFragmentToConfirmMobileFragment(true))
            })

        }
    }


    /**
     * Enables enter only when the rules box is checked and the required inputs are filled.
     * Whitespace-only text counts as empty. For code "98", the mobile, name, family name, province
     * and city are all required, so filled texts with city null give false. Any other code needs
     * only the three texts.
     */
    private fun checkEnableBtnEnter(): Boolean {

        val enable: Boolean = if (shareViewModel.countryCode == "98") {
            val isMobileOkay = binding.etMobile.text.removeWhitespaces().isNotEmpty()
            val isNameOkay = binding.etName.text.removeWhitespaces().isNotEmpty()
            val isFamilyOkay = binding.etFamily.text.removeWhitespaces().isNotEmpty()
            val isProvinceOk = shareViewModel.province.isNotNull()
            val isCityOkay = shareViewModel.city.isNotNull()


            (isMobileOkay && isNameOkay && isFamilyOkay && isProvinceOk && isCityOkay)

        } else {

            val isMobileOkay = binding.etMobile.text.removeWhitespaces().isNotEmpty()
            val isNameOkay = binding.etName.text.removeWhitespaces().isNotEmpty()
            val isFamilyOkay = binding.etFamily.text.removeWhitespaces().isNotEmpty()

            isMobileOkay && isNameOkay && isFamilyOkay

        }

        val isEnabled = enable && binding.btnRules.isChecked
        binding.btnEnter.isEnabled = isEnabled

        return isEnabled
    }



    /**
     * Shows the province and city block only for code "98". It always clears the province, city
     * and mobile, so nothing chosen under the previous country is carried over.
     */
    private fun checkEnableProvince() {

        val isIranCountry = shareViewModel.countryCode == "98"

        binding.tvHead2.visibleOrGone(isIranCountry)
        binding.etCity.visibleOrGone(isIranCountry)
        binding.etProvince.visibleOrGone(isIranCountry)

        binding.etCity.setText("")
        binding.etProvince.setText("")
        shareViewModel.city = null
        shareViewModel.province = null
        binding.etMobile.setText("")
    }

    /**
     * for send mobile number correctly
     * */
    private fun getMobileNumber(): String {
        // Indexing [0] assumes a non-empty mobile, which the enter button requires. For code "98",
        // the input "0 123 4567" becomes "1234567" after spaces and the leading zero are removed.
        var mobile = binding.etMobile.text.removeWhitespaces()

        //if type first number zero remove zero
        if (mobile[0] == '0' && shareViewModel.countryCode == "98") {
            mobile = mobile.removeRange(0, 1)
        }

        // Removes every occurrence of "+" followed by the country code, not only a leading one.
        mobile = mobile.replace("+${shareViewModel.countryCode}", "")

        return mobile.toString()
    }

}
