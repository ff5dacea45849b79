/*
 * Shows a bottom sheet inflated from DialogMySocialBinding. Its setup only calls expand and adds
 * no views or listeners of its own.
 */
package app.solvalio.alivitrin.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.databinding.DialogMySocialBinding

class MySocialDialog : BaseBottomSheetDialogFragment<DialogMySocialBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMySocialBinding
        get() = DialogMySocialBinding::inflate

    override fun setup() {
        expand()
    }

}
