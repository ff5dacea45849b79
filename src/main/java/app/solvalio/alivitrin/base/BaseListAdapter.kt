/*
 * Base ListAdapter for RecyclerView lists. It passes a copy of each submitted list to the differ
 * and offers a one-time scale-in animation for items.
 */
package app.solvalio.alivitrin.base

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<in T>) :
    ListAdapter<T, VH>(diffUtil as DiffUtil.ItemCallback<T>) {
    /**
     * The highest position animated so far; -1 means none, and this class never resets it.
     */
    var mLastPosition = -1

    override fun submitList(list: List<T>?) {
        // The copy means a list instance that was changed in place still gets diffed, since
        // ListAdapter skips a list that is the same instance as the current one.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    fun setScaleAnimation(viewToAnimate: View, position: Int) {
        // Only positions past the highest one animated so far are animated. For example, after 0
        // to 4 have run, scrolling back to 3 shows no animation.
        if (position > mLastPosition) {
            val anim: Animation = ScaleAnimation(
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            anim.duration = 500
            viewToAnimate.startAnimation(anim)
            mLastPosition = position
        }
    }
}
