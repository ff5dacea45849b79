/*
 * A toolbar FrameLayout that inflates its own layout and exposes a title, a back button and two
 * left icons. Property setters push the text, visibility, images and click callbacks into the
 * bound views. The init block reads the XML attributes and assigns them through those same
 * setters, so values from layout and from code take one path. The explicit setX functions forward
 * to the properties, whose setters carry @JvmName so the JVM signatures do not clash.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.databinding.ViewAppToolbarBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone

class AppToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true and declared before init, so the setters called from init
     * already find the child views.
     */
    private val binding: ViewAppToolbarBinding =
        ViewAppToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) { this.title = title }

    var title: String = ""
        @JvmName("setTitleValue") set(value) {
            field = value
            binding.tvTitle.text = value
        }

    fun setVisibleFirstLeftIcon(value: Boolean) { this.isVisibleFirstLeftIcon = value }

    var isVisibleFirstLeftIcon: Boolean = false
        @JvmName("setVisibleFirstLeftIconValue") set(value) {
            field = value
            binding.firstLeftIcon.visibleOrGone(value)
        }

    var isVisibleSecondLeftIcon: Boolean = false
        set(value) {
            field = value
            binding.secondLeftIcon.visibleOrGone(value)
        }

    fun setOnBackClickListener(listener: (() -> Unit)?) {
        onBackClickListener = listener
    }

    var onBackClickListener: (() -> Unit)? = null
        @JvmName("setOnBackClickListenerValue") set(value) {
            field = value
            // The click handler captures value at assignment time, so assigning null leaves a
            // handler that invokes nothing.
            binding.btnBack.setOnSafeClickListener { value?.invoke() }
        }

    fun setOnFirstLeftIconClickListener(listener: (() -> Unit)?) {
        onFirstLeftIconClickListener = listener
    }

    var onFirstLeftIconClickListener: (() -> Unit)? = null
        @JvmName("setOnFirstLeftIconClickListenerValue") set(value) {
            field = value
            binding.firstLeftIcon.setOnSafeClickListener { value?.invoke() }
        }

    fun setOnSecondLeftIconClickListener(listener: (() -> Unit)?) {
        onSecondLeftIconClickListener = listener
    }

    var onSecondLeftIconClickListener: (() -> Unit)? = null
        @JvmName("setOnSecondLeftIconClickListenerValue") set(value) {
            field = value
            binding.secondLeftIcon.setOnSafeClickListener { value?.invoke() }
        }

    /**
     * -1 means no icon. The setter then skips setImageResource, so the view keeps whatever image
     * it already shows; for example, a missing atv_firstLeftIcon attribute yields -1 and changes
     * nothing.
     */
    var firstLeftIcon: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                binding.firstLeftIcon.setImageResource(value)
            }
        }

    fun setSecondLeftIcon(icon: Int) { this.secondLeftIcon = icon }

    var secondLeftIcon: Int = -1
        @JvmName("setSecondLeftIconValue") set(value) {
            field = value
            if (value != -1) {
                binding.secondLeftIcon.setImageResource(value)
            }
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AppToolbarView, 0, 0
        ).apply {
            // getString returns null when the attribute is absent, which maps to an empty title.
            title = this.getString(R.styleable.AppToolbarView_atv_title) ?: ""
            isVisibleFirstLeftIcon =
                getBoolean(R.styleable.AppToolbarView_atv_visibleFirstIconLeft, false)
            isVisibleSecondLeftIcon =
                getBoolean(R.styleable.AppToolbarView_atv_visibleSecondIconLeft, false)
            firstLeftIcon = getResourceId(R.styleable.AppToolbarView_atv_firstLeftIcon, -1)
            secondLeftIcon = getResourceId(R.styleable.AppToolbarView_atv_secondLeftIcon, -1)
            // Called only after every attribute is read, because the TypedArray must not be used
            // after recycle.
            recycle()
        }
    }
}
