/*
 * After startAutoScroll, a ticker posted on the view's own queue moves the list two pixels
 * sideways every 20 ms. It reverses when the list can go no further that way, stops on detach and
 * resumes on reattach.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A horizontal row that, once started, glides back and forth on its own while attached and not dragged. */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var started = false
    private var direction = 1
    private val ticker = object : Runnable {
        override fun run() {
            if (!canScrollHorizontally(direction)) direction = -direction
            // A drag or fling skips the step, but the ticker keeps rescheduling itself.
            if (scrollState == SCROLL_STATE_IDLE) scrollBy(direction * 2, 0)
            postDelayed(this, 20)
        }
    }

    fun startAutoScroll() {
        started = true
        // Removing first stops repeated calls from stacking tickers, which would multiply the
        // speed.
        removeCallbacks(ticker)
        postDelayed(ticker, 20)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (started) startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }
}
