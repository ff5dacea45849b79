/*
 * A linear layout that makes its ToggleView children act as a single-choice group. Each ToggleView
 * passed through the two-argument addView is registered and given a click handler. A click
 * unchecks every registered child, checks the clicked one, records it as selectedChild and reports
 * its id. The setSelected methods uncheck all children at once, then resolve and check the target
 * by id in a block that runs after a 250 ms delay.
 */
package app.solvalio.alivitrin.cv.toggleGroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.king.mylibrary.ktx.delayOnLifecycle
import app.king.mylibrary.ktx.setOnSafeClickListener

class ToggleGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val listToggleView = arrayListOf<ToggleView>()
    fun setOnChangeSelectListener(l: ((Int) -> Unit)?) { onChangeSelectListener = l }

    var onChangeSelectListener: ((Int) -> Unit)? = null
        @JvmName("setOnChangeSelectListenerValue") set
    private var selectedChild: ToggleView? = null

    /**
     * This is -1 until something is selected. disableAll does not clear selectedChild, so during
     * the 250 ms delay this still reports the previous id.
     */
    val selectedId get() = selectedChild?.id ?: -1

    fun setSelectedView(selectedItemId: Int) {
        // An id of -1 is ignored, and the current selection stays as it is.
        if (selectedItemId != -1) {
            disableAll()
            delayOnLifecycle(250) {
                // findViewById searches this layout and its descendants. If nothing is found,
                // selectedChild becomes null and the listener is not invoked.
                selectedChild = findViewById(selectedItemId)
                selectedChild?.isChecked = true
                selectedChild?.let { onChangeSelectListener?.invoke(it.id) }
            }
        }
    }

    fun setSelectedViewWithoutListener(selectedItemId: Int) {
        if (selectedItemId != -1) {
            disableAll()
            delayOnLifecycle(250) {
                selectedChild = findViewById(selectedItemId)
                selectedChild?.isChecked = true
            }
        }
    }

    fun disableAll() {
        listToggleView.forEach {
            it.isChecked = false
        }
    }

    /**
     * Only this overload registers children. Views added through other addView overloads are not
     * tracked.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        if (child is ToggleView) {
            listToggleView.add(child)
            child.addClickListener()
        }
    }

    private fun ToggleView.addClickListener() {
        setOnSafeClickListener {
            // Clicking the tab that is already checked still resets the group and invokes the
            // listener again with the same id.
            listToggleView.forEach {
                it.isChecked = false
            }
            this.isChecked = true
            this@ToggleGroupLayout.selectedChild = this
            onChangeSelectListener?.invoke(id)
        }
    }
}
