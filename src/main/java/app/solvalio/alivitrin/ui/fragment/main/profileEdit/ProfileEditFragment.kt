/*
 * Edits a profile's first name, last name, province and city, starting from the profile held in
 * BaseApp. That profile seeds both the view model fields and the input widgets. After that, each
 * text change or dialog pick updates the view model and reruns checkEnableBtn, which enables the
 * submit button only when all four values are present. Submitting is handed to the view model's
 * editProfile.
 */
package app.solvalio.alivitrin.ui.fragment.main.profileEdit

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.data.model.enums.ProvinceType
import app.solvalio.alivitrin.data.model.toProvince
import app.solvalio.alivitrin.databinding.FragmentProfileEditBinding
import app.king.mylibrary.ktx.isNotNull
import app.king.mylibrary.ktx.removeWhitespaces
import app.king.mylibrary.ktx.setOnSafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileEditFragment:BottomNavigationFragment<FragmentProfileEditBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileEditBinding
        get() = { inflater, container, attach ->
            FragmentProfileEditBinding.inflate(inflater, container, attach)
        }

    private val viewModel by viewModel<ProfileEditViewModel>()

    override fun setup() {
        // BaseApp.profile must be set before setup runs; the !! throws NullPointerException if it
        // is null.
        setupProfile(BaseApp.profile!!)

        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }

        binding.btnEnter.setOnSafeClickListener {
            viewModel.editProfile()
        }

    }

    private fun setupProfile(profile: Profile) {

        viewModel.firstName = profile.firstName
        viewModel.lastName = profile.lastName
        viewModel.mobile = profile.mobile
        viewModel.province = profile.province
        viewModel.city = profile.city?.toProvince()

        // These setText calls run before the text watchers below are attached, so they don't write
        // to the view model, which was filled just above.
        binding.etName.setText(profile.firstName)
        binding.etFamily.setText(profile.lastName)
        binding.etProvince.setText(profile.province?.title ?: "")
        binding.etCity.setText(profile.city?.title2 ?: "")


        binding.etProvince.setOnClickListener {
            dialogManager?.showProvinceDialog(ProvinceType.PROVINCE, null) {
                viewModel.province = it
                binding.etProvince.setText(it.title)

                // Changing province invalidates the old city, so it is cleared in both the widget
                // and the view model, leaving the button disabled until a new city is chosen.
                binding.etCity.setText("")
                viewModel.city = null
                checkEnableBtn()

            }
        }

        binding.etCity.setOnClickListener {
            // The city dialog is scoped to the selected province; with none chosen, tapping the
            // field does nothing.
            if (viewModel.province != null) {
                dialogManager?.showProvinceDialog(ProvinceType.CITY, viewModel.province) {
                    viewModel.city = it
                    binding.etCity.setText(it.title)
                    checkEnableBtn()
                }
            }
        }

        binding.etName.doAfterTextChanged {
            viewModel.firstName = it?.toString() ?: ""
            checkEnableBtn()
        }

        binding.etFamily.doAfterTextChanged {
            viewModel.lastName = it?.toString() ?: ""
            checkEnableBtn()
        }

        // Sets the initial button state: for example, a loaded profile without a city starts with
        // the button disabled.
        checkEnableBtn()
    }


    private fun checkEnableBtn(): Boolean {
        // Names are read from the widgets with whitespace removed, so a field holding only spaces
        // counts as empty; province and city come from the view model.
        val isEnableFirstName = binding.etName.text.removeWhitespaces().isNotEmpty()
        val isEnableLastName = binding.etFamily.text.removeWhitespaces().isNotEmpty()
        val isEnableProvince = viewModel.province.isNotNull()
        val isEnableCity = viewModel.city.isNotNull()
        val isEnable =
            isEnableFirstName && isEnableLastName && isEnableProvince && isEnableCity
        binding.btnEnter.isEnabled = isEnable
        return isEnable
    }

}
