/*
 * A ConstraintLayout base for toggle children, where subclasses draw the checked and unchecked
 * states in setCheckBox.
 */
package app.solvalio.alivitrin.cv.toggleGroup

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every assignment calls setCheckBox, even when the value is unchanged. The false initializer
     * does not call it.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            setCheckBox(value)
        }

    abstract fun setCheckBox(isCheck: Boolean)
}
