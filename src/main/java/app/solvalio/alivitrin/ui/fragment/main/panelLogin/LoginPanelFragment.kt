/*
 * Shows the panel login form and leaves at once if the view model already reports a login. Each
 * edit of either field reruns checkEnableBtn, which enables the enter button only when both fields
 * hold text. A click passes both texts to loginPanel, and a login event clears the fields and
 * navigates to the panel screen.
 */
package app.solvalio.alivitrin.ui.fragment.main.panelLogin

import android.view.LayoutInflater
import android.view.ViewGroup

import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentPanelLoginBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginPanelFragment : BottomNavigationFragment<FragmentPanelLoginBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPanelLoginBinding
        get() = FragmentPanelLoginBinding::inflate

    private val viewModel by viewModel<LoginPanelViewModel>()

    override fun setup() {
        if (viewModel.isLogin()) {
            popBackStack()
        }

        binding.etUsername.doAfterTextChanged {
            checkEnableBtn()
        }

        binding.etPassword.doAfterTextChanged {
            checkEnableBtn()
        }

        binding.btnEnter.setOnSafeClickListener {
            viewModel.loginPanel(binding.etUsername.text, binding.etPassword.text)
        }

        // Sets the button state once at start, since the text listeners fire only on later edits.
        checkEnableBtn()
    }

    override fun initObserveViewModel() {
        viewModel.loginLiveData.observe(this, EventObserver {
            binding.etUsername.setText("")
            binding.etPassword.setText("")
            navigate(LoginPanelFragmentDirections.actionLoginPanelFragmentToPanelFragment())
        })
    }

    private fun checkEnableBtn(): Boolean {
        return (binding.etUsername.text.isNotEmpty() && binding.etPassword.text.isNotEmpty()).also {
            binding.btnEnter.isEnabled = it
        }
    }

}
