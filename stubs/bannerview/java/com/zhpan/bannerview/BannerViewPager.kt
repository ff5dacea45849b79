// Stand-in for com.github.zhpanvip:bannerviewpager (not served here): a ViewPager2 in a FrameLayout that pages, auto-scrolls and drives an IndicatorView.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.IndicatorView
import kotlin.math.abs
import kotlin.math.min

/**
 * Pages through the adapter's items (create(list)), moving on every interval ms and wrapping from
 * the last page to the first while attached and its registered lifecycle (if any) is resumed;
 * dragging pauses it. Page style 0 shows one page; any other style shows the neighbours' edges
 * (setRevealWidth) at a smaller scale.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    private val pager = ViewPager2(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val ticker = Runnable { next() }
    private var adapter: BaseBannerAdapter<T>? = null
    private var indicator: IndicatorView? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var clickListener: OnPageClickListener? = null
    private var interval = 3000L
    private var pageStyle = 0
    private var revealLeft = 0
    private var revealRight = 0
    private var rtl: Boolean? = null
    private var slideMode = 0
    private var paused = false

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) { paused = false; schedule() }
        override fun onPause(owner: LifecycleOwner) { paused = true; mainHandler.removeCallbacks(ticker) }
        override fun onDestroy(owner: LifecycleOwner) { owner.lifecycle.removeObserver(this) }
    }

    val currentItem: Int
        get() = pager.currentItem

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator?.onPageScrolled(position, positionOffset)
                pageCallback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
                pageCallback?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) mainHandler.removeCallbacks(ticker)
                else if (state == ViewPager2.SCROLL_STATE_IDLE) schedule()
                pageCallback?.onPageScrollStateChanged(state)
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply {
        this.adapter = adapter
        adapter.onPageClick = { view, position -> clickListener?.onPageClick(view, position) }
    }

    /** Shows data (replacing any earlier pages) from the first page on and starts auto-scrolling. */
    fun create(data: List<T>?) {
        val adapter = checkNotNull(adapter) { "setAdapter must be called before create" }
        adapter.items.clear()
        data?.let { adapter.items.addAll(it) }
        applyStyle()
        if (pager.adapter !== adapter) pager.adapter = adapter else adapter.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
        syncIndicator()
        schedule()
    }

    fun registerLifecycleObserver(lifecycle: Lifecycle) = apply { lifecycle.addObserver(lifecycleObserver) }

    /** Replaces the earlier callback; null removes it. */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback?) = apply { pageCallback = callback }

    fun setOnPageClickListener(listener: OnPageClickListener?) = apply { clickListener = listener }

    fun setInterval(interval: Int) = apply { this.interval = interval.toLong(); schedule() }

    fun setPageStyle(pageStyle: Int) = apply { this.pageStyle = pageStyle; applyStyle() }

    fun setRevealWidth(leftRevealWidth: Int, rightRevealWidth: Int) = apply {
        revealLeft = leftRevealWidth
        revealRight = rightRevealWidth
        applyStyle()
    }

    /** true lays the pages out right to left. */
    fun setRTLMode(rtl: Boolean) = apply {
        this.rtl = rtl
        pager.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        syncIndicator()
    }

    /** Applies to the indicator set so far (none before setIndicatorView). */
    fun setIndicatorVisibility(visibility: Int) = apply { indicator?.visibility = visibility }

    fun setIndicatorView(indicatorView: IndicatorView) = apply { indicator = indicatorView; syncIndicator() }

    fun setIndicatorSlideMode(slideMode: Int) = apply { this.slideMode = slideMode; syncIndicator() }

    private fun syncIndicator() {
        indicator?.setup(adapter?.itemCount ?: 0, pager.currentItem, slideMode, rtl ?: (layoutDirection == View.LAYOUT_DIRECTION_RTL))
    }

    private fun applyStyle() {
        val inner = pager.getChildAt(0) as RecyclerView
        if (pageStyle == 0) {
            inner.setPadding(0, 0, 0, 0)
            pager.setPageTransformer(null)
        } else {
            inner.setPadding(revealLeft, 0, revealRight, 0)
            inner.clipToPadding = false
            pager.offscreenPageLimit = 1
            pager.setPageTransformer { page, position -> (1f - 0.15f * min(1f, abs(position))).let { page.scaleX = it; page.scaleY = it } }
        }
    }

    private fun schedule() {
        mainHandler.removeCallbacks(ticker)
        if (!paused && isAttachedToWindow && (adapter?.itemCount ?: 0) > 1) mainHandler.postDelayed(ticker, interval)
    }

    private fun next() {
        val count = adapter?.itemCount ?: 0
        // Auto-scroll wraps by animating back across every page to the first, because this stub
        // has no loop mode; the library loops by default (setCanLoop is true), so its pages also
        // wrap when swiped past either end.
        if (count > 1) pager.setCurrentItem((pager.currentItem + 1) % count, true)
        schedule()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        mainHandler.removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }
}
