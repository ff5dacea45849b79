/*
 * A selectable tab card that shows an optional icon and a title, read from XML attributes at
 * construction. Each change to isChecked reaches setCheckBox, which swaps the card background,
 * text colour and icon tint between the selected and unselected theme attributes.
 */
package app.solvalio.alivitrin.cv.toggleGroup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.databinding.ViewSelectableTabBinding
import app.king.mylibrary.ktx.spToPxf
import app.king.mylibrary.ktx.spf
import app.king.mylibrary.ktx.setCardBackgroundColorAttr
import app.king.mylibrary.ktx.setTextColorAttr
import app.king.mylibrary.ktx.setTintColorAttr

class SelectableTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ToggleView(context, attrs) {
    /**
     * The binding is declared before the properties, so it already exists when the init block runs
     * their setters.
     */
    private val binding = ViewSelectableTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A value of 0 means no icon. Property initializers do not run setters, so the icon view's
     * visibility is first set by the assignment in init.
     */
    var icon = 0
        set(value) {
            field = value
            binding.iconView.setImageResource(value)
            binding.iconView.visibility = if (value != 0) View.VISIBLE else View.GONE
        }

    var title = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    /**
     * The stored value is passed through spf before it is given to TextView.textSize.
     */
    var titleSize = 14.spToPxf
        set(value) {
            field = value
            binding.tvTitle.textSize = value.spf
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SelectableTabView, 0, 0).apply {
            // When stv_title is absent, getString returns null and the title stays "".
            title = getString(R.styleable.SelectableTabView_stv_title) ?: title
            titleSize = getDimension(R.styleable.SelectableTabView_stv_titleSize, titleSize)
            // When stv_icon is absent, the default 0 reaches the setter and hides the icon view
            // (GONE).
            icon = getResourceId(R.styleable.SelectableTabView_stv_icon, icon)
            // Even the default false goes through the setter, so the unselected style is applied
            // once at construction.
            isChecked = getBoolean(R.styleable.SelectableTabView_stv_check, false)
            // The TypedArray must be recycled after the last read, so no attribute access may come
            // after this call.
            recycle()
        }
    }

    override fun setCheckBox(isCheck: Boolean) {
        if (isCheck) select()
        else unSelect()
    }

    private fun select() {
        binding.cardView.setCardBackgroundColorAttr(R.attr.secondaryTabBackgroundColor)
        binding.tvTitle.setTextColorAttr(R.attr.primaryTextColor)
        binding.iconView.setTintColorAttr(R.attr.primaryTextColor)

    }

    private fun unSelect() {
        // The unselected card uses a literal transparent colour rather than a theme attribute.
        binding.cardView.setCardBackgroundColor(Color.TRANSPARENT)
        binding.tvTitle.setTextColorAttr(R.attr.thirdTextColor)
        binding.iconView.setTintColorAttr(R.attr.thirdTextColor)
    }
}
