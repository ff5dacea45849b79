/*
 * Shows the login intro screen. It loads a background image, pages through three intro fragments
 * with a linked indicator, and sends the two buttons to the login or register screens through the
 * generated navigation actions.
 */
package app.solvalio.alivitrin.ui.fragment.login.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseFragment
import app.solvalio.alivitrin.base.BaseNestedFragment
import app.solvalio.alivitrin.databinding.FragmentLoginIntroBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest

class IntroFragment : BaseFragment<FragmentLoginIntroBinding>() {

    override fun setup() {
        with(binding) {
            val imageView: ImageView = imageBg
            // The request is enqueued, so the image loads asynchronously and is set on imageBg
            // when it is ready.
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(R.drawable.img_gradiant1).target(imageView).build())
            // Each newInstance call returns its own receiver, so the empty-string arguments have
            // no effect and the list holds the three new fragments in page order.
            val list = arrayListOf<BaseNestedFragment<*, *>>(
                IntroChildOneFragment().newInstance(""),
                IntroChildTwoFragment().newInstance(""),
                IntroChildThreeFragment().newInstance("")
            )
            viewPager.adapter = IntroViewPagerAdapter(list, this@IntroFragment)
            indicator.setViewPager2(viewPager)
            // Each button goes to a different action from the intro screen: login goes to mobile
            // login, and register goes to registration.
            btnLogin.setOnSafeClickListener { navigate(IntroFragmentDirections.actionIntroFragmentToLoginMobileFragment()) }
            btnRegister.setOnSafeClickListener { navigate(IntroFragmentDirections.actionIntroFragmentToRegisterFragment()) }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginIntroBinding
        get() = FragmentLoginIntroBinding::inflate

}
