/*
 * ViewPager2 adapter that serves ready-made nested fragments from a fixed list, by position, and
 * can return them for direct access.
 */
package app.solvalio.alivitrin.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BaseViewPagerAdapter<T : BaseNestedFragment<*, *>>(private val listFragment: ArrayList<T>, fm: Fragment) :
    FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment = listFragment[position]

    override fun getItemCount(): Int = listFragment.size

    fun getFragmentAt(position: Int): BaseNestedFragment<*, *> = listFragment[position]
}
