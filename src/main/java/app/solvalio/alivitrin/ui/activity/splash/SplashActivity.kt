/*
 * Entry screen that asks its view model for the profile and routes to the main or login screen
 * once that succeeds. Each Boolean from enterLiveData drives the flow: false shows a retry button
 * that hides itself and repeats the request, while true picks the destination through isLogin.
 * Both routes finish this activity, so back does not return to it.
 */
package app.solvalio.alivitrin.ui.activity.splash

import android.content.Intent
import android.util.Log

import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.MyFirebaseMessagingService.Companion.KEY_NOTIFICATION_DATA
import app.solvalio.alivitrin.base.BaseActivity
import app.solvalio.alivitrin.databinding.ActivitySplashBinding
import app.solvalio.alivitrin.ui.activity.login.LoginActivity
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver

import coil.Coil
import coil.request.ImageRequest

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val viewModel by viewModel<SplashViewModel>()
    override fun getBindingView(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun afterCreateView() {
        super.afterCreateView()

        val imageViewBg = binding.imageViewBg
        Coil.imageLoader(imageViewBg.context).enqueue(
            ImageRequest.Builder(imageViewBg.context)
                .data(R.drawable.img_gradiant1)
                .target(imageViewBg)
                .build()
        )

        binding.btnTryAgain.setOnSafeClickListener {
            binding.btnTryAgain.gone()
            viewModel.getProfile()
        }
        // visibleOrGone(false) hides the retry button on success, and navigation happens only when
        // successGet is true.
        viewModel.enterLiveData.observe(this, EventObserver { successGet ->
            binding.btnTryAgain.visibleOrGone(successGet.not())
            if (successGet) {
                if (viewModel.isLogin()) {
                    goHome()
                } else {
                    goLogin()
                }
            }
        })

        viewModel.getProfile()
    }


    private fun goLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun goHome() {
        // Every launch-intent extra is joined as "key: value" pairs and logged, and msg prints as
        // "null" when there are no extras.
        val msg = intent?.extras?.keySet()
            ?.joinToString { "$it: ${intent.extras?.get(it)}" }
        Log.e("SplashActivity", msg.toString())
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra(
                KEY_NOTIFICATION_DATA, this@SplashActivity.intent?.extras?.getString(
                    "openURL"
                )
            )
        }
        Log.e("SplashActivity", this@SplashActivity.intent?.extras?.getString("openURL").toString())

        startActivity(intent)
        finish()
    }

}
