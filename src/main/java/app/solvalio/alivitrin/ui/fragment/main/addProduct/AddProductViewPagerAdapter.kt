/*
 * Supplies a fixed list of nested fragments as the pager's pages for the given host, with paging
 * behavior inherited from BaseViewPagerAdapter.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import androidx.fragment.app.Fragment
import app.solvalio.alivitrin.base.BaseNestedFragment
import app.solvalio.alivitrin.base.BaseViewPagerAdapter

class AddProductViewPagerAdapter(
    listFragment: ArrayList<BaseNestedFragment<*, *>>,
    fragment: Fragment
) : BaseViewPagerAdapter<BaseNestedFragment<*, *>>(listFragment, fragment)
