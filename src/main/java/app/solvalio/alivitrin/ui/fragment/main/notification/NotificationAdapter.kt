/*
 * Shows Message items as notification rows, with BaseListAdapter diffing list updates through
 * DIFF_Notification. Each row loads the message image into imageNotif with Coil and fills in the
 * title, body and date text. A tap on a row is passed to onClickListener, which the hosting screen
 * assigns.
 */
package app.solvalio.alivitrin.ui.fragment.main.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_Notification
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Message
import app.solvalio.alivitrin.databinding.ItemNotificationBinding
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone
import coil.Coil
import coil.request.ImageRequest

class NotificationAdapter :
    BaseListAdapter<Message, BaseViewHolder<Message>>(DIFF_Notification) {
    /**
     * The row click lambda reads this property only when a tap happens, so a listener assigned
     * after rows are bound still takes effect. While it is null, taps do nothing.
     */
    var onClickListener: ((Message) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Message> {
        val itemBinding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Message>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * It is declared inner so its click handler can reach the adapter's onClickListener.
     */
    inner class ViewHolder(val binding: ItemNotificationBinding) :
        BaseViewHolder<Message>(binding.root) {
        override fun bind(obj: Message) = with(binding) {
            // The image request is queued and runs asynchronously, so the row's text appears
            // before the image does.
            Coil.imageLoader(imageNotif.context).enqueue(
                ImageRequest.Builder(imageNotif.context).data(obj.image).target(imageNotif).build()
            )
            // The play icon's visibility follows the message's isVideo flag.
            iconPlay.visibleOrGone(obj.isVideo)
            tvTitle.text = obj.title
            tvDescription.text = obj.body
            tvDate.text = obj.createdAt
            root.setOnSafeClickListener { onClickListener?.invoke(obj) }
        }

    }
}
