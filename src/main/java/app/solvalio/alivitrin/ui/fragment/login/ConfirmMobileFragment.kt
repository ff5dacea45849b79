/*
 * Runs the SMS-code confirmation screen. It starts a 60-second countdown, shows a retry button
 * when the countdown ends, and sends the entered code to the shared LoginViewModel, either
 * automatically at six characters or when enter is tapped. Two LiveData observers handle the
 * results: a retry event restarts the countdown, and a confirmation event either opens
 * MainActivity or continues to notification settings, depending on args.isRegister.
 */
package app.solvalio.alivitrin.ui.fragment.login

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseFragment
import app.solvalio.alivitrin.databinding.FragmentLoginConfirmBinding
import app.solvalio.alivitrin.ui.activity.login.LoginViewModel
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.removeWhitespaces
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.toDigitalClockTime
import app.king.mylibrary.ktx.visible
import app.king.mylibrary.util.EventObserver
import coil.load
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.concurrent.TimeUnit

class ConfirmMobileFragment :
    BaseFragment<FragmentLoginConfirmBinding>() {

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentLoginConfirmBinding
        get() = FragmentLoginConfirmBinding::inflate

    /**
     * Scoped to the hosting activity, so this fragment reads the mobile number and the
     * send/confirm results from the same LoginViewModel instance as the other fragments of that
     * activity.
     */
    private val shareViewModel by activityViewModel<LoginViewModel>()
    private val args by navArgs<ConfirmMobileFragmentArgs>()
    /**
     * Kept in a field so the retry observer can restart it and onDestroyView can cancel it; it is
     * null after the view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun setup() {
        binding.imageBg.load(R.drawable.img_gradiant1)
        // Counts 60 000 ms in 500 ms ticks, so the label refreshes about twice a second, and the
        // retry button appears only after the countdown reaches zero.
        countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(60), 500) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimer.text =
                    millisUntilFinished.toDigitalClockTime(false)
            }

            override fun onFinish() {
                binding.tvTimer.gone()
                binding.btnRetry.visible()
            }
        }.also { it.start() }

        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }

        binding.btnEnter.setOnSafeClickListener {
            login()
        }

        binding.btnEdit.setOnSafeClickListener {
            popBackStack()
        }

        binding.btnRetry.setOnSafeClickListener {
            shareViewModel.retrySendSms()
        }

        // Submit automatically once the full 6-digit code is entered
        binding.etCode.doAfterTextChanged {
            // The length counts raw characters, whitespace included, while login strips
            // whitespace, so "12 345" has length 6 and submits "12345".
            val isEnable = it?.length == 6
            binding.btnEnter.isEnabled = isEnable
            if (isEnable) {
                login()
            }
        }

        binding.etCode.setTitle(getString(R.string.your_number, shareViewModel.mobileNumber))
    }

    override fun initObserveViewModel() {
        super.initObserveViewModel()
        shareViewModel.loginRetrySmsLiveData.observe(this, EventObserver {
            // Cancelling before start makes the countdown restart from the full 60 seconds even if
            // it is still running.
            countDownTimer?.cancel()
            countDownTimer?.also { it.start() }
            binding.tvTimer.visible()
            binding.btnRetry.gone()
        })
        shareViewModel.loginConfirmLiveData.observe(this, EventObserver {
            // When not registering, this opens MainActivity and finishes the login activity so
            // Back cannot return here; otherwise it stays in the navigation graph and passes
            // isRegister = true onward.
            if (!args.isRegister) {
                activity?.let { activity ->
                    activity.startActivity(
                        Intent(
                            activity,
                            MainActivity::class.java
                        )
                    )
                    activity.finish()
                }
            } else {
                navigate(
                    ConfirmMobileFragmentDirections
                        .actionConfirmMobileFragmentToNotificationSettingFragment2(true)
                )
            }
        })
    }

    private fun login() {
        val code = binding.etCode.text.removeWhitespaces()
        shareViewModel.loginMobileConfirm(code)
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, because onTick and onFinish write to binding,
        // which is no longer valid once the view is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
