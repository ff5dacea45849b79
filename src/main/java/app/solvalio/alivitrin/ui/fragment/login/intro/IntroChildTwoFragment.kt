/*
 * Supplies one intro page for the login pager, whose content comes from the inflated layout
 * binding alone.
 */
package app.solvalio.alivitrin.ui.fragment.login.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseNestedFragment
import app.solvalio.alivitrin.databinding.FragmentIntroChildTwoBinding

class IntroChildTwoFragment : BaseNestedFragment<FragmentIntroChildTwoBinding, Any>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntroChildTwoBinding
        get() = FragmentIntroChildTwoBinding::inflate

    override fun setup() {
    }

    /**
     * Ignores data and returns this same instance, so the caller gets back the fragment it just
     * built.
     */
    override fun newInstance(data: Any): BaseNestedFragment<*, *> {
        return this
    }

}
