package app.king.mylibrary.ktx

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Resolves a theme attribute to a colour. A colour resource (or selector, giving its default
 * colour) and a literal colour both work; an attribute missing from the theme gives transparent.
 */
@ColorInt
fun Context.getColorCompatAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attr, typedValue, true)) return Color.TRANSPARENT
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(this, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

/**
 * A null or empty message shows nothing. Safe to call off the main thread: the toast is then
 * posted to the main looper.
 */
fun Context.toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    if (message.isNullOrEmpty()) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(this, message, duration).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, duration).show() }
    }
}

/**
 * Does nothing when the fragment is no longer attached.
 */
fun Fragment.toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    context?.toast(message, duration)
}

/**
 * Opens [url] with ACTION_VIEW. A URL without a scheme gets "http://"; a blank URL, or one no app
 * can open, is ignored.
 */
fun Context.openUrl(url: String) {
    val trimmed = url.trim()
    if (trimmed.isEmpty()) return
    val parsed = Uri.parse(trimmed)
    val uri = if (parsed.scheme.isNullOrEmpty()) Uri.parse("http://$trimmed") else parsed
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No browser or handler for this URL.
    }
}

/**
 * Shares plain [text] through the system chooser.
 */
fun Context.shareText(text: String, title: CharSequence? = null) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    val chooser = Intent.createChooser(sendIntent, title)
    if (this !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(chooser)
    } catch (e: ActivityNotFoundException) {
        // Nothing can receive the text.
    }
}

fun Fragment.shareText(text: String, title: CharSequence? = null) {
    context?.shareText(text, title)
}

/**
 * True when the active network is connected, false when there is none, and null
 * when the state cannot be read (no ConnectivityManager, or the permission is missing).
 */
fun Context.isNetworkAvailable(): Boolean? {
    val connectivityManager =
        ContextCompat.getSystemService(this, ConnectivityManager::class.java) ?: return null
    return try {
        @Suppress("DEPRECATION")
        connectivityManager.activeNetworkInfo?.isConnected ?: false
    } catch (e: SecurityException) {
        null
    }
}
