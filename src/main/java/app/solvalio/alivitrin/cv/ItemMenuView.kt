/*
 * Compound menu row that inflates its own layout and maps title, icon, icon tint and divider
 * visibility onto it; each setter pushes its value straight into the inflated views, and the init
 * block reads the ItemMenuView attributes, falling back to the current values, then assigns every
 * property so each setter runs once.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.databinding.ViewMenuItemBinding
import app.king.mylibrary.ktx.getColorCompatAttr
import app.king.mylibrary.ktx.setTintColor

class ItemMenuView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defAttr: Int = 0) :
    FrameLayout(context, attr, defAttr) {
    var title = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    @DrawableRes
    var icon = 0
        set(value) {
            field = value
            binding.imageIcon.setImageResource(value)
            // An icon of 0 means no drawable, so the image is hidden rather than left blank; this
            // is the result when imv_icon is absent.
            binding.imageIcon.visibility = if (value != 0) VISIBLE else GONE
        }

    @ColorInt
    var tintIcon = context.getColorCompatAttr(R.attr.primaryTextColor)
        set(value) {
            field = value
            binding.imageIcon.setTintColor(value)
        }

    var isVisibleDivider = true
        set(value) {
            field = value
            binding.divider.visibility = if (value) VISIBLE else GONE
        }


    /**
     * Must stay above the init block: initializers run in declaration order, and the setters
     * called from init dereference binding.
     */
    private val binding = ViewMenuItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attr, R.styleable.ItemMenuView, 0, 0)
        title = ta.getString(R.styleable.ItemMenuView_imv_title) ?: title
        icon = ta.getResourceId(R.styleable.ItemMenuView_imv_icon, icon)
        tintIcon = ta.getColor(R.styleable.ItemMenuView_imv_icon_tint, tintIcon)
        isVisibleDivider =
            ta.getBoolean(R.styleable.ItemMenuView_imv_isVisibleDivider, isVisibleDivider)
        ta.recycle()
    }

}
