/*
 * A labelled icon row that inflates its layout and keeps a title, an icon and an icon background
 * colour in properties whose setters update the bound views. The init block reassigns each
 * property from its XML attribute, falling back to the current value.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.databinding.ViewItemInformationBinding
import app.king.mylibrary.ktx.getColorCompatAttr

class ItemInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewItemInformationBinding =
        ViewItemInformationBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var icon: Int = 0
        set(value) {
            field = value
            binding.ivIcon.setImageResource(value)
        }

    /**
     * The default comes from the theme's strokeColor attribute. The initializer does not run the
     * setter, but init always reassigns bgColor, so this colour reaches the icon background even
     * when bg_color is absent.
     */
    var bgColor: Int = context.getColorCompatAttr(R.attr.strokeColor)
        set(value) {
            field = value
            binding.ivIcon.setBackgroundColor(value)
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ItemInformationView, 0, 0
        ).apply {
            title = getString(R.styleable.ItemInformationView_iiv_title) ?: title
            icon = getResourceId(R.styleable.ItemInformationView_iiv_icon, icon)
            bgColor = getColor(R.styleable.ItemInformationView_bg_color, bgColor)
            recycle()
        }
    }
}
