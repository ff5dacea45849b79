/*
 * Base for bottom sheets. The sheet inflates its binding through bindingInflater in onCreateView,
 * calls setup once the view exists, and drops the binding in onDestroyView.
 */
package app.solvalio.alivitrin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a view binding.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    private var _binding: VB? = null
    /**
     * Throws between onDestroyView and the next onCreateView. Callbacks that may outlive the view
     * should check isNullView first.
     */
    val binding: VB get() = _binding!!

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setup()

    /**
     * Opens the sheet at its full height instead of the peek height.
     */
    fun expand() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With skipCollapsed, dragging the sheet down hides it directly instead of stopping at
            // the peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the fragment adds the returned root itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun isNullView() = _binding == null
}
