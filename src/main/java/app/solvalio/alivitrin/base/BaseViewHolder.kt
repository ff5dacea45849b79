/*
 * Holder base that binds one list item of type T.
 */
package app.solvalio.alivitrin.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(obj: T)
}
