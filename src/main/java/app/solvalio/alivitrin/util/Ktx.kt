/*
 * Standalone extension helpers used across the app: starting activities and external apps through
 * intents, keyboard and bar-color handling, string clean-up, a debounce wrapper, loading an image
 * as a bitmap and turning a file into a PhotoItem. None of them shares state with another; the
 * only state is the job captured inside each debounced function.
 */
package app.solvalio.alivitrin.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.WindowCompat
import app.solvalio.alivitrin.base.BaseActivity
import app.king.mylibrary.ktx.persianToEnglish
import coil.Coil
import coil.request.ImageRequest
import ir.zenvatia.photopicker.PhotoItem
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reified T supplies the target class. The block configures the Intent, for example its extras
 * or flags, before the activity is started.
 */
inline fun <reified T : BaseActivity<*>> Context.openActivity(block: Intent.() -> Unit = {}) {
    val targetClass = T::class.java
    startActivity(Intent(this, targetClass).apply(block))
}

/**
 * The focus flags are set before requestFocus because a view that is not focusable cannot take
 * focus. SHOW_IMPLICIT requests the keyboard without forcing it.
 */
fun EditText.openKeyboard() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    (context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        this,
        InputMethodManager.SHOW_IMPLICIT
    )
}

@Throws(IOException::class)
fun String.getNumber(): String {
    return filter { it.isDigit() }.persianToEnglish()
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}


/**
 * Each call cancels the pending job and schedules a new one, so only the last parameter inside the
 * window reaches destinationFunction. For example, with a 300 ms window, calls at 0 and 200 ms
 * produce a single run at 500 ms.
 */
fun <T> debounce(
    duration: Long = 300L,
    timeUnit: TimeUnit,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    // Captured by the returned lambda, so each debounced function keeps its own pending job.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(timeUnit.toMillis(duration))
            destinationFunction(param)
        }
    }
}

fun Activity.openInstagram(id: String) {
    val uri = Uri.parse("http://instagram.com/_u/$id")
    val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
    // Tries the installed app package first. If nothing handles the intent, the
    // ActivityNotFoundException branch opens the plain web link instead.
    instagramIntent.setPackage("com.instagram.android")
    try {
        startActivity(instagramIntent)
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/$id")))
    }
}

fun Activity.openWhatsApp(id: String, shareText: String = "") {

    // Accepts either a bare number or a full link; the prefix is removed before the call goes to
    // SocialSharer.
    val number = id.removePrefix("https://wa.me/")
    SocialSharer.shareToWhatsApp(this, number, shareText)

}

fun Activity.openTelegram(id: String, shareText: String = "") {
    val userName = id.removePrefix("https://t.me/")
    SocialSharer.shareToTelegram(this, userName, shareText)

}

fun Activity.openPhoneDial(phoneNumber: String) {
    val uri = Uri.parse("tel:$phoneNumber")
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = uri
    startActivity(intent)
}

fun Activity.openWeb(id: String) {
    var url = id
    if (!id.startsWith("http")) {
        url = "http://$id"
    }
    startActivity(
        Intent(Intent.ACTION_VIEW).setData(
            Uri.parse(
                url
            )
        )
    )
}


/**
 * Runs the Coil request on the IO dispatcher. It returns a bitmap only when the result drawable is
 * a BitmapDrawable; any other drawable type, or no drawable, gives null.
 */
suspend inline fun Context.loadImageBitmap(imageUrl: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        val request = ImageRequest.Builder(this@loadImageBitmap)
            .data(imageUrl)
            .build()
        val loader = Coil.imageLoader(this@loadImageBitmap)

        val drawable = loader.execute(request).drawable
        (drawable as? BitmapDrawable)?.bitmap
    }
}

/**
 * Both id and originalDate take the current time. The uri is parsed from the plain file path, and
 * the last field is an empty string.
 */
fun File.toPhotoItem() = PhotoItem(
    id = System.currentTimeMillis(),
    name = name,
    size = length().toString(),
    originalDate = System.currentTimeMillis(),
    path = absolutePath,
    uri = Uri.parse(this.path),
    ""
)

/**
 * Turns the query-style separator after the openapp prefix into a path separator; the match is
 * case-sensitive.
 */
fun String.standardDeepLink(): String {
    return this.replace("alivitrine://openapp?", "alivitrine://openapp/", false)
}

fun Activity.changeStatusBarColor(
    rootView: View,
    isLightStatusBar: Boolean,
    statusBarColor: Int,
    navigationBarColor: Int,
) {
    // On API 35 and above, the status bar color is painted as the root view's background and
    // navigationBarColor is unused. Below API 35, both window bar colors are set directly.
    val isSdk35 = Build.VERSION.SDK_INT >= 35

    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    // One flag sets light icons on both the status bar and the navigation bar.
    insetsController.isAppearanceLightStatusBars = isLightStatusBar
    insetsController.isAppearanceLightNavigationBars = isLightStatusBar

    if (isSdk35) {
        rootView.setBackgroundColor(statusBarColor)
    } else {
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
    }
}
