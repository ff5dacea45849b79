/*
 * Bottom sheet that lists Report items with the select-all controls hidden. Save passes the
 * selected reports to onClickListener and closes the sheet, while Cancel only closes it. The
 * adapter's callback keeps listSelectedReport in step with each toggle. The adapter changes the
 * Report objects themselves, so toggles stay on listReport's items even after Cancel.
 */
package app.solvalio.alivitrin.ui.dialog.report

import android.view.LayoutInflater
import android.view.ViewGroup

import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.Report
import app.solvalio.alivitrin.databinding.DialogReportNewBinding
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener

import java.util.ArrayList

class ReportDialogNew(private val listReport: List<Report> = listOf()): BaseBottomSheetDialogFragment<DialogReportNewBinding>() {

    var onClickListener: ((List<Report>) -> Unit)? = null
    private val adapter = ReportAdapter()
    /**
     * Starts with the reports that arrive with isSelect already true; toggles made in this dialog
     * add or remove them.
     */
    private var listSelectedReport: ArrayList<Report> = ArrayList(listReport.filter { it.isSelect })

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogReportNewBinding =
        { layoutInflater, viewGroup, attachToRoot ->
            DialogReportNewBinding.inflate(
                layoutInflater,
                viewGroup,
                attachToRoot
            )
        }

    override fun setup() {
        binding.btnSelectAll.gone()
        binding.layoutSelectAll.gone()

        binding.btnSave.setOnSafeClickListener {
            // The receiver gets the same ArrayList instance the dialog keeps changing, not a copy.
            onClickListener?.invoke(listSelectedReport)
            safeDismiss()
        }

        binding.btnCancel.setOnSafeClickListener {
            safeDismiss()
        }

        binding.recyclerView.adapter = adapter
        adapter.submitList(listReport)

        // This runs after the adapter has already flipped isSelect, so a true value means just
        // selected and is added, and false means removed. Removal matches by Report equality.
        adapter.onClickListener = {
            if (it.isSelect) {
                listSelectedReport.add(it)
            } else {
                listSelectedReport.remove(it)
            }
        }

    }

}
