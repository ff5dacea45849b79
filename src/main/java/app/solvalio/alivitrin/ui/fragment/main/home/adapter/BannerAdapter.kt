/*
 * Binds pages of a banner carousel. The base adapter takes the page layout from getLayoutId, wraps
 * the inflated view via createViewHolder and then calls bindData for each page. Each page loads
 * its image with Coil, resizes its card to the image's aspect ratio once loaded and shows a play
 * icon for video banners.
 */
package app.solvalio.alivitrin.ui.fragment.main.home.adapter

import android.view.View
import android.view.ViewGroup
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.Banner
import app.solvalio.alivitrin.databinding.ItemBannerBinding
import app.king.mylibrary.ktx.visibleOrGone
import coil.load
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<Banner>() {

    override fun bindData(holder: BaseViewHolder<Banner?>?, data: Banner?, position: Int, pageSize: Int) {
        // Only holders built by createViewHolder are bound; any other holder is left untouched.
        if (holder is ViewBindingViewHolder) {
            holder.viewBinding.image.load(data?.image) {
                // The height is computed in integer math: a 1080 px wide card showing a 1200×600
                // image gets 1080*600/1200 = 540 px.
                listener(onSuccess = { request, result ->
                    // Resize the card so it keeps the loaded image's aspect ratio
                    val cardViewHeight = holder.viewBinding.cardView.width * result.drawable.intrinsicHeight / result.drawable.intrinsicWidth
                    holder.viewBinding.cardView.layoutParams.height = cardViewHeight
                    holder.viewBinding.cardView.requestLayout()

                    holder.viewBinding.image.setImageDrawable(result.drawable)
                    holder.viewBinding.root.requestLayout()
                })
            }
            // This runs outside the load callback, so the play icon updates before the image
            // arrives; a null banner hides it.
            holder.viewBinding.iconPlay.visibleOrGone(data?.isVideo ?: false)
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<Banner?> =
        ViewBindingViewHolder(ItemBannerBinding.bind(itemView))

    /**
     * Keeps the item binding so bindData can reach the image, card and play icon views.
     */
    inner class ViewBindingViewHolder(var viewBinding: ItemBannerBinding) : BaseViewHolder<Banner?>(viewBinding.root)
}
