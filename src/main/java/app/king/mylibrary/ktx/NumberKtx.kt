package app.king.mylibrary.ktx

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Converts dp to whole pixels with the system display density.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * This value in dp, as whole pixels. For example, 16.px is 48 on a 3x screen. The getter is
 * renamed on the JVM because its default name would clash with [getPx].
 */
@get:JvmName("dpToPx")
val Int.px: Int
    get() = getPx(this)

/**
 * This value in sp, as pixels, following the user's font scale.
 */
val Int.spToPxf: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * The inverse of [spToPxf]: this pixel size in sp, as TextView.textSize expects.
 */
val Float.spf: Float
    get() {
        val resources = Resources.getSystem()
        val metrics = resources.displayMetrics
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)
        } else {
            this / (metrics.density * resources.configuration.fontScale)
        }
    }

/**
 * Whole-number price with comma thousands separators and ASCII digits whatever the locale,
 * for example 1234000 gives "1,234,000". A fraction is dropped.
 */
fun Number.toPrice(): String =
    DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(toLong())

/**
 * Formats a duration in milliseconds as "HH:mm:ss", or as "mm:ss" when [showHours] is false (the
 * minutes then carry the hours, so 3,725,000 gives "62:05"). Partial seconds are dropped and a
 * negative duration counts as zero.
 */
fun Long.toDigitalClockTime(showHours: Boolean = true): String {
    val totalSeconds = coerceAtLeast(0L) / 1000
    val seconds = totalSeconds % 60
    return if (showHours) {
        String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", totalSeconds / 60, seconds)
    }
}
