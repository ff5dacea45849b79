/*
 * Transparent overlay whose more button opens a two-item popup and hands the current banner to
 * either the save or the share callback; callers assign banner and both listeners from outside.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.PopupMenu
import app.solvalio.alivitrin.data.model.Banner
import app.solvalio.alivitrin.databinding.ViewOverLayerSaveBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

class SaveOverLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOverLayerSaveBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundColor(Color.TRANSPARENT)
        binding.btnMore.setOnSafeClickListener {
            PopupMenu(context, binding.btnMore).apply {
                menu.add("اشتراک گذاری")
                menu.add("ذخیره عکس")

                // Items are matched by title text, so only the second label routes to save and any
                // other item falls through to share; banner must be set before a pick because both
                // branches use !!.
                setOnMenuItemClickListener { item ->
                    if (item.title == "ذخیره عکس") {
                        onSaveClickListener?.invoke(banner!!)
                    } else onShareClickListener?.invoke(banner!!)
                    return@setOnMenuItemClickListener true
                }
                show()
            }

        }
    }

    var banner: Banner? = null

    var onSaveClickListener: ((Banner) -> Unit)? = null
    var onShareClickListener: ((Banner) -> Unit)? = null

}
