/*
 * Collects a new password and its repeat from two text fields, keeps the Apply button enabled only
 * while both are non-empty, and sends both strings to EditPasswordViewModel on click. The fragment
 * returns to the previous screen once the view model publishes a success event.
 */
package app.solvalio.alivitrin.ui.fragment.main.editPassword

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentEditPasswordBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPasswordFragment : BottomNavigationFragment<FragmentEditPasswordBinding>() {

    private val viewModel: EditPasswordViewModel by viewModel()

    /**
     * Kept current by the text watchers set up in setup, so the click handler and checkEnableBtn
     * read the latest text without querying the views.
     */
    private var newPassword = ""
    private var rePassword = ""
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditPasswordBinding
        get() = FragmentEditPasswordBinding::inflate

    override fun setup() {
        binding.toolbar.setOnBackClickListener { popBackStack() }

        binding.etNewPassword.doAfterTextChanged {
            newPassword = it?.toString() ?: ""
            checkEnableBtn()
        }

        binding.etNewRePassword.doAfterTextChanged {
            rePassword = it?.toString() ?: ""
            checkEnableBtn()
        }

        binding.btnApply.setOnSafeClickListener {
            viewModel.changePassword(newPassword, rePassword)
        }
    }

    override fun initObserveViewModel() {
        viewModel.changePasswordLiveData.observe(this, EventObserver {
            popBackStack()
        })
    }

    private fun checkEnableBtn() {
        // One character in each field is enough to enable the button; the two values are passed on
        // as typed.
        val enable = newPassword.isNotEmpty() && rePassword.isNotEmpty()
        binding.btnApply.isEnabled = enable
    }
}
