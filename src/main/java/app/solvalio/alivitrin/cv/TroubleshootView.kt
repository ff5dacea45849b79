/*
 * Status row for one troubleshooting step that shows a title, an optional description, a status
 * icon, a progress spinner and a solve button from one inflated layout. Each property keeps its
 * value, and its setter copies that value into the matching view, so assigning a property is how
 * the row changes. The init block reads the TroubleshootView attributes with the current property
 * values as fallbacks and assigns all of them, which leaves the views matching the properties
 * right after construction. The solve button's click action is attached separately through
 * setSolveAction.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.databinding.ViewTroubleshootBinding
import app.king.mylibrary.ktx.getColorCompatAttr
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone
import coil.load

class TroubleshootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defAttr: Int = 0):
    ConstraintLayout(context, attrs, defAttr) {

    /**
     * Declared before every property and the init block, so setters that run during construction
     * always find the layout inflated.
     */
    private val binding = ViewTroubleshootBinding.inflate(LayoutInflater.from(context), this, true)

    var title = ""
        set(value) {
            field = value
            binding.tvTitle.text = title
        }

    @ColorInt
    var titleColor = context.getColorCompatAttr(R.attr.secondaryTextColor)
        set(value) {
            field = value
            binding.tvTitle.setTextColor(titleColor)
        }

    var description = ""
        set(value) {
            field = value
            binding.tvDescription.text = description
        }

    @ColorInt
    var descriptionColor = context.getColorCompatAttr(R.attr.primaryTextColor)
        set(value) {
            field = value
            binding.tvDescription.setTextColor(descriptionColor)
        }

    /**
     * The visibility flags default to false, so the description, button, progress and icon start
     * hidden unless XML sets their attributes to true.
     */
    var visibleDescription = false
        set(value) {
            field = value
            binding.tvDescription.visibleOrGone(visibleDescription)
        }

    var visibleBtnSolve = false
        set(value) {
            field = value
            binding.btnSolve.visibleOrGone(visibleBtnSolve)
        }

    var visibleProgress = false
        set(value) {
            field = value
            binding.progressBar.visibleOrGone(visibleProgress)
        }

    @DrawableRes
    var iconStatus = 0
        set(value) {
            field = value
            // The resource id goes through Coil's load, which sets the drawable through an image
            // request instead of setImageResource.
            binding.iconStatusView.load(iconStatus)
        }

    var visibleIconStatus = false
        set(value) {
            field = value
            binding.iconStatusView.visibleOrGone(visibleIconStatus)
        }

    var btnSolveText = ""
        set(value) {
            field = value
            binding.btnSolve.text = btnSolveText
        }

    /**
     * The action cannot be set from XML; it is attached to btnSolve through the library's
     * safe-click wrapper.
     */
    fun setSolveAction(solveAction: () -> Unit) {
        binding.btnSolve.setOnSafeClickListener { solveAction.invoke() }
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TroubleshootView,0,0)
        title = ta.getString(R.styleable.TroubleshootView_tsv_title) ?: title
        titleColor = ta.getColor(R.styleable.TroubleshootView_tsv_titleColor, titleColor)
        description = ta.getString(R.styleable.TroubleshootView_tsv_description) ?: description
        descriptionColor =
            ta.getColor(R.styleable.TroubleshootView_tsv_descriptionColor, descriptionColor)
        visibleDescription =
            ta.getBoolean(R.styleable.TroubleshootView_tsv_visibleDescription, visibleDescription)
        iconStatus = ta.getResourceId(R.styleable.TroubleshootView_tsv_iconStatus, iconStatus)
        visibleIconStatus =
            ta.getBoolean(R.styleable.TroubleshootView_tsv_visibleIconStatus, visibleIconStatus)
        visibleProgress =
            ta.getBoolean(R.styleable.TroubleshootView_tsv_visibleProgress, visibleProgress)
        visibleBtnSolve =
            ta.getBoolean(R.styleable.TroubleshootView_tsv_visibleBtnSolve, visibleBtnSolve)
        btnSolveText = ta.getString(R.styleable.TroubleshootView_tsv_btnSolveText) ?: btnSolveText


        ta.recycle()

    }

}
