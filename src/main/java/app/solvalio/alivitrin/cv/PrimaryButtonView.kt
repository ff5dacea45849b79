/*
 * A MaterialButton whose default style attribute is PrimaryButtonViewStyle, so instances take that
 * theme style unless a caller passes another.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.util.AttributeSet
import app.solvalio.alivitrin.R
import com.google.android.material.button.MaterialButton

class PrimaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.PrimaryButtonViewStyle,
) : MaterialButton(context, attrs, defStyle)
