package app.king.mylibrary.util

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import app.king.mylibrary.ktx.persianToEnglish
import java.lang.ref.WeakReference

/**
 * Groups the digits of a price field with commas while typing, for example "1250000" becomes
 * "1,250,000". Persian and Arabic digits are turned into ASCII digits, any other character is
 * dropped and leading zeros are removed. The caret keeps the same number of digits to its right.
 * Readers of the field strip the commas themselves.
 */
class PriceFormatTextWatcher : TextWatcher {

    private var editTextReference: WeakReference<EditText>? = null
    private var isFormatting = false

    /**
     * Binds the field this watcher is added to; the caret is then restored through it after each
     * reformat. Without it the caret is set on the edited text directly. Null is ignored.
     */
    fun setPaddingEm(editText: EditText?) {
        editTextReference = editText?.let { WeakReference(it) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null || isFormatting) return
        val text = s.toString()
        val selectionEnd = Selection.getSelectionEnd(s)
        val cursor = if (selectionEnd in 0..text.length) selectionEnd else text.length
        val digitsAfterCursor = text.substring(cursor).count { it.isDigit() }

        val allDigits = text.persianToEnglish().filter { it in '0'..'9' }
        val digits = allDigits.trimStart('0').ifEmpty { allDigits.take(1) }
        val formatted = groupThousands(digits)
        if (formatted == text) return

        isFormatting = true
        try {
            s.replace(0, s.length, formatted)
        } finally {
            isFormatting = false
        }

        var position = formatted.length
        var remaining = minOf(digitsAfterCursor, digits.length)
        while (remaining > 0 && position > 0) {
            position--
            if (formatted[position] != ',') remaining--
        }
        val editText = editTextReference?.get()
        if (editText != null && editText.text === s) {
            editText.setSelection(position)
        } else {
            Selection.setSelection(s, position)
        }
    }

    private fun groupThousands(digits: String): String {
        val firstGroup = digits.length % 3
        return buildString(digits.length + digits.length / 3) {
            digits.forEachIndexed { index, digit ->
                if (index > 0 && (index - firstGroup) % 3 == 0) append(',')
                append(digit)
            }
        }
    }
}
