package app.king.mylibrary.ktx

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.view.marginBottom
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val SAFE_CLICK_INTERVAL = 1000L
private const val SLIDE_DURATION = 250L

/**
 * Ignores a click that comes less than [interval] ms after the last accepted one, so a double tap
 * runs [onSafeClick] once. Each view keeps its own last click time.
 */
fun View.setOnSafeClickListener(interval: Long = SAFE_CLICK_INTERVAL, onSafeClick: (View) -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime?.let { now - it < interval } == true) return@setOnClickListener
        lastClickTime = now
        onSafeClick(view)
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Brings the view back to its laid-out place, undoing [slideDown].
 */
fun View.slideUp(duration: Long = SLIDE_DURATION) {
    animate().cancel()
    visibility = View.VISIBLE
    animate().translationY(0f).setDuration(duration).start()
}

/**
 * Moves the view down by its own height and bottom margin, then makes it invisible. A view that
 * is not laid out yet is only made invisible.
 */
fun View.slideDown(duration: Long = SLIDE_DURATION) {
    animate().cancel()
    if (!isLaidOut) {
        visibility = View.INVISIBLE
        return
    }
    animate().translationY((height + marginBottom).toFloat())
        .setDuration(duration)
        // An end action does not run when the animation is cancelled, for example by slideUp.
        .withEndAction { visibility = View.INVISIBLE }
        .start()
}

/**
 * Runs [block] after [durationInMillis] in the view tree's lifecycle scope, so it is dropped when
 * that lifecycle (a fragment's view lifecycle, for example) is destroyed first. Without a lifecycle
 * owner in the tree it falls back to postDelayed.
 */
fun View.delayOnLifecycle(durationInMillis: Long, block: () -> Unit) {
    val lifecycleOwner = findViewTreeLifecycleOwner()
    if (lifecycleOwner != null) {
        lifecycleOwner.lifecycleScope.launch {
            delay(durationInMillis)
            block()
        }
    } else {
        postDelayed({ block() }, durationInMillis)
    }
}

fun TextView.setTextColorAttr(@AttrRes attr: Int) {
    setTextColor(context.getColorCompatAttr(attr))
}

fun ImageView.setTintColor(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun ImageView.setTintColorAttr(@AttrRes attr: Int) {
    setTintColor(context.getColorCompatAttr(attr))
}

fun CardView.setCardBackgroundColorAttr(@AttrRes attr: Int) {
    setCardBackgroundColor(context.getColorCompatAttr(attr))
}

/**
 * Removes [listener] before adding it, so a listener kept across view recreations is never
 * registered twice on the same RecyclerView.
 */
fun RecyclerView.setSafeScrollListener(listener: RecyclerView.OnScrollListener) {
    removeOnScrollListener(listener)
    addOnScrollListener(listener)
}
