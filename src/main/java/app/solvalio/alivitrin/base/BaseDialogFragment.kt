/*
 * Base for dialogs on AppCompatDialogFragment. A style given through setTheme is applied in
 * onCreate with STYLE_NO_TITLE. The binding is inflated in onCreateView and cleared in
 * onDestroyView, and setup runs once the view exists. The back callback is added to the dialog's
 * dispatcher in onCreateDialog with this fragment as lifecycle owner. It is enabled only while a
 * listener is set.
 */
package app.solvalio.alivitrin.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog with a view binding. While a back listener is set, back runs it instead of the
 * default cancel.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : AppCompatDialogFragment() {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    /**
     * Zero means no style was given, and the default dialog style stays.
     */
    @StyleRes
    private var themeRes = 0
    protected var onBackClickListener: ((BaseDialogFragment<*>) -> Unit)? = null
        private set
    /**
     * Starts disabled, so back cancels the dialog until a listener is set.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackClickListener?.invoke(this@BaseDialogFragment)
        }
    }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setup()

    fun setTheme(@StyleRes styleRes: Int) {
        // Has effect only when called before onCreate, where the style is applied.
        themeRes = styleRes
    }

    fun setOnBackClickListener(listener: ((BaseDialogFragment<*>) -> Unit)?) {
        onBackClickListener = listener
        // Clearing the listener disables the callback, which brings back the default cancel on
        // back.
        backCallback.isEnabled = listener != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (themeRes != 0) setStyle(STYLE_NO_TITLE, themeRes)
    }

    /**
     * Only a ComponentDialog has a back dispatcher. Any other dialog keeps the default back
     * handling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            (it as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this, backCallback)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater().invoke(inflater, container, false)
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
