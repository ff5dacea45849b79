/*
 * Pager adapter for the intro pages. It passes the fragment list and the host fragment unchanged
 * to the shared base adapter.
 */
package app.solvalio.alivitrin.ui.fragment.login.intro

import androidx.fragment.app.Fragment
import app.solvalio.alivitrin.base.BaseNestedFragment
import app.solvalio.alivitrin.base.BaseViewPagerAdapter

class IntroViewPagerAdapter(
    listFragment: ArrayList<BaseNestedFragment<*, *>>,
    fragment: Fragment
) : BaseViewPagerAdapter<BaseNestedFragment<*, *>>(listFragment, fragment) {

}
