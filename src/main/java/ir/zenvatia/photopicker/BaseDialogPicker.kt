/*
 * Shows a bottom-sheet dialog whose content comes from a view binding that the subclass supplies.
 * onCreateView inflates the layout through bindingInflater and keeps the binding. onViewCreated
 * then calls setup, so subclasses can use binding there. onDestroyView clears the binding.
 * onCreateDialog removes the title, makes the window transparent and, once the dialog is shown,
 * fills the sheet's own background with bgColor.
 */
package ir.zenvatia.photopicker

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable

abstract class BaseDialogPicker<VB : ViewBinding> : BottomSheetDialogFragment() {
    private var _binding: ViewBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView, while _binding holds the inflated
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    protected val binding: VB
        get() = _binding as VB

    /**
     * Color int used as the fill for the sheet background when the dialog is shown.
     */
    abstract val bgColor:Int


    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setup()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The design_bottom_sheet container is looked up only once the dialog is shown; the cast
        // expects that view to exist and be a FrameLayout.
        dialog.setOnShowListener { di ->
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable(bottomSheet))
        }
        return dialog
    }

    /**
     * Recolors the sheet's existing background rather than building a new one: only a
     * MaterialShapeDrawable or a GradientDrawable gets bgColor, and any other or missing
     * background returns null.
     */
    private fun createMaterialShapeDrawable(bottomSheet: View): Drawable? {
        val currentDrawable = bottomSheet.background
        var materialShapeDrawable: MaterialShapeDrawable? = null
        var gradientDrawable: GradientDrawable? = null

        if (currentDrawable is MaterialShapeDrawable) {
            materialShapeDrawable = currentDrawable
        } else if (currentDrawable is GradientDrawable) {
            gradientDrawable = currentDrawable
        }

        materialShapeDrawable?.setFillColor(ColorStateList.valueOf(bgColor))
        gradientDrawable?.setColor(ColorStateList.valueOf(bgColor))

        return materialShapeDrawable ?: gradientDrawable
    }

    override fun onCreateView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }



    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
