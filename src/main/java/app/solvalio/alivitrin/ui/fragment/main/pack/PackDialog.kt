/*
 * Bottom sheet form that builds a Pack from user input, either new or prefilled from an existing
 * pack. setup copies the given pack into the fields, then attaches watchers. Two watchers format
 * the price fields, and a shared watcher re-checks after every edit whether Save may be enabled.
 * Save builds a Pack from the current texts, hands it to onSelectListener and dismisses. Every
 * watcher attached in setup is detached again in onDestroyView.
 */
package app.solvalio.alivitrin.ui.fragment.main.pack

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.Pack
import app.solvalio.alivitrin.databinding.DialogPackAddBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.PriceFormatTextWatcher

class PackDialog(private val pack: Pack? = null) :
    BaseBottomSheetDialogFragment<DialogPackAddBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPackAddBinding
        get() = DialogPackAddBinding::inflate

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            checkActiveSave()
        }

    }
    /**
     * Lazy, so binding is only touched on first use in setup; each price field gets its own
     * instance because the padding is set for one EditText.
     */
    private val priceTextWatcher by lazy {
        PriceFormatTextWatcher().apply {
            setPaddingEm(binding.etPrice.editText!!)
        }
    }
    private val priceDiscountTextWatcher by lazy {
        PriceFormatTextWatcher().apply {
            setPaddingEm(binding.etPriceDiscount.editText!!)
        }
    }


    /**
     * Receives the built Pack on Save; if null, Save only dismisses.
     */
    var onSelectListener: ((Pack) -> Unit)? = null

    override fun setup() {
        if (pack != null) {
            binding.etPrice.setText(pack.singlePrice)
            binding.etPriceDiscount.setText(pack.discountedPrice ?: "")
            binding.etBox.setText(pack.countInBox)
            binding.etSize1.setText(pack.size1 ?: "")
            binding.etSize2.setText(pack.size2 ?: "")
        }


        // Runs after the prefill and before any watcher is attached, so editing a complete pack
        // starts with Save enabled, a new one with it disabled, and the prefill texts never pass
        // through the watchers.
        checkActiveSave()

        binding.etPrice.editText!!.addTextChangedListener(priceTextWatcher)
        binding.etPriceDiscount.editText!!.addTextChangedListener(priceDiscountTextWatcher)
        // The discount field gets no textWatcher, since it is not needed to enable Save.
        binding.etPrice.editText!!.addTextChangedListener(textWatcher)
        binding.etBox.editText!!.addTextChangedListener(textWatcher)
        binding.etSize1.editText!!.addTextChangedListener(textWatcher)
        binding.etSize2.editText!!.addTextChangedListener(textWatcher)


        binding.btnSave.setOnSafeClickListener {
            val newPack = Pack(
                "",
                binding.etBox.text,
                pack?.id ?: 0,
                "0",
                binding.etPrice.text,
                binding.etPriceDiscount.text,
                binding.etSize1.text,
                binding.etSize2.text,
                ""
            )
            onSelectListener?.invoke(newPack)
            safeDismiss()
        }

        binding.btnCancel.setOnSafeClickListener {
            safeDismiss()
        }

    }


    /**
     * Only price, box and size1 are required: price "100", box "5" and size1 "" leave Save
     * disabled, whatever size2 or the discount hold.
     */
    private fun checkActiveSave() {
        val price = binding.etPrice.text
        val box = binding.etBox.text
        val size1 = binding.etSize1.text
        binding.btnSave.isEnabled = price.isNotEmpty() && box.isNotEmpty() && size1.isNotEmpty()
    }

    override fun onDestroyView() {
        // Detaches the same watcher instances attached in setup, before super.onDestroyView()
        // runs.
        binding.etPrice.editText!!.removeTextChangedListener(priceTextWatcher)
        binding.etPriceDiscount.editText!!.removeTextChangedListener(priceDiscountTextWatcher)
        binding.etPrice.editText!!.removeTextChangedListener(textWatcher)
        binding.etBox.editText!!.removeTextChangedListener(textWatcher)
        binding.etSize1.editText!!.removeTextChangedListener(textWatcher)
        binding.etSize2.editText!!.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

}
