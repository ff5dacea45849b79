// Stand-in for com.github.zhpanvip:viewpagerindicator (not served here): a row of dots, one per page, following a BannerViewPager.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Slide mode 0 moves the highlighted dot page by page; other modes slide it along with the swipe (4 also enlarges it). */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    /**
     * The dot size, gap and both colours are fixed here, whereas the library's indicator lets the
     * caller set them through setters such as setSliderWidth, setSliderGap and setSliderColor.
     */
    private val diameter = 6 * density
    private val gap = 6 * density
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFBDBDBD.toInt() }
    private val checkedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF616161.toInt() }
    private var pageSize = 0
    private var current = 0
    private var scrollPosition = 0
    private var scrollOffset = 0f
    private var slideMode = 0
    private var rtl = false

    internal fun setup(pageSize: Int, current: Int, slideMode: Int, rtl: Boolean) {
        this.pageSize = pageSize
        this.current = current
        this.scrollPosition = current
        this.scrollOffset = 0f
        this.slideMode = slideMode
        this.rtl = rtl
        requestLayout()
        invalidate()
    }

    internal fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    internal fun onPageScrolled(position: Int, offset: Float) {
        scrollPosition = position
        scrollOffset = offset
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (pageSize * diameter + (pageSize - 1).coerceAtLeast(0) * gap + diameter).toInt() + paddingLeft + paddingRight
        val height = (diameter * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (pageSize < 2) return
        val step = diameter + gap
        val firstX = (width - (pageSize * diameter + (pageSize - 1) * gap)) / 2f + diameter / 2
        val cy = height / 2f
        fun x(index: Float) = firstX + step * (if (rtl) pageSize - 1 - index else index)
        for (i in 0 until pageSize) canvas.drawCircle(x(i.toFloat()), cy, diameter / 2, normalPaint)
        val checked = if (slideMode == 0) current.toFloat() else (scrollPosition + scrollOffset).coerceAtMost(pageSize - 1f)
        canvas.drawCircle(x(checked), cy, diameter / 2 * (if (slideMode == 4) 1.4f else 1f), checkedPaint)
    }
}
