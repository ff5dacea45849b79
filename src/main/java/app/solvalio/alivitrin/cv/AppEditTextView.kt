package app.solvalio.alivitrin.cv

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.databinding.ViewAppEditTextBinding
import app.king.mylibrary.ktx.visibleOrGone

/**
 * A titled text field: a small title above an EditText, inflated from view_app_edit_text. The
 * title is hidden while it is empty. Setting a click listener turns the field into a picker: the
 * EditText stops taking focus and its taps reach that listener.
 */
class AppEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before every property and the init block, so any setter can touch the views.
     */
    private val binding: ViewAppEditTextBinding =
        ViewAppEditTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The inner field, never null, for text watchers and the country picker.
     */
    val editText: EditText
        get() = binding.editText

    /**
     * The field's current text. Assigning moves the cursor to the end and fires the text watchers.
     */
    var text: String
        get() = binding.editText.text?.toString() ?: ""
        set(value) {
            binding.editText.setText(value)
            binding.editText.setSelection(binding.editText.length())
        }

    /**
     * The callers' form: a null text empties the field. Its JVM signature takes a CharSequence, so
     * it does not clash with the String setter of [text].
     */
    fun setText(value: CharSequence?) {
        text = value?.toString() ?: ""
    }

    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
        binding.tvTitle.visibleOrGone(!title.isNullOrEmpty())
    }

    /**
     * Runs [action] after every change of the field's text, typed or set.
     */
    fun doAfterTextChanged(action: (text: Editable?) -> Unit): TextWatcher =
        binding.editText.doAfterTextChanged(action)

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // With a listener the field is a picker: the EditText neither focuses nor opens a keyboard,
        // and a tap on it is reported as a click on this view.
        val picker = l != null
        binding.editText.isFocusable = !picker
        binding.editText.isFocusableInTouchMode = !picker
        binding.editText.isCursorVisible = !picker
        binding.editText.isLongClickable = !picker
        if (picker) {
            binding.editText.setOnClickListener { l?.onClick(this) }
        } else {
            binding.editText.setOnClickListener(null)
            binding.editText.isClickable = true
        }
    }

    /**
     * Attributes left out keep the layout's own title, hint and input type.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.AppEditTextView, 0, 0).apply {
            setTitle(getString(R.styleable.AppEditTextView_aetv_title) ?: "")
            getText(R.styleable.AppEditTextView_android_hint)?.let { binding.editText.hint = it }
            if (hasValue(R.styleable.AppEditTextView_android_inputType)) {
                binding.editText.inputType =
                    getInt(R.styleable.AppEditTextView_android_inputType, InputType.TYPE_CLASS_TEXT)
            }
            // The TypedArray goes back to the pool here and must not be read afterwards.
            recycle()
        }
    }
}
