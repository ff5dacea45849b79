/*
 * Shows and hides the bottom navigation bar by sliding it. Each assignment to isShow calls the
 * slide helper. That helper animates only when the requested state differs from the last one it
 * recorded, so repeated assignments of the same value do nothing.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.util.AttributeSet
import app.king.mylibrary.ktx.slideDown
import app.king.mylibrary.ktx.slideUp
import com.google.android.material.bottomnavigation.BottomNavigationView

class AppBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs) {

    /**
     * Starts true, so the bar counts as shown at creation even though isShow reads false. The
     * first assignment of false therefore calls slideDown.
     */
    private var isSlideUp = true

    var isShow: Boolean = false
        set(value) {
            field = value
            showAndHideBottomNavigation(value)
        }

    private fun showAndHideBottomNavigation(isShow: Boolean) {
        when (isShow) {
            true -> {
                if (!isSlideUp) {
                    this.slideUp()
                }
            }

            false -> {
                if (isSlideUp) {
                    this.slideDown()
                }
            }
        }
        isSlideUp = isShow
    }
}
