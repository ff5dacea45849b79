/*
 * Turns a list of ReportBrand into tappable rows. Each bind loads productImage into the row's
 * image through Coil and shows productTitle and subjectTitle as the row's two texts. The fragment
 * submits the lists and sets onClickListener, which receives the item of the tapped row.
 */
package app.solvalio.alivitrin.ui.fragment.main.reportShop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.base.DIFF_REPORT_BRAND
import app.solvalio.alivitrin.data.model.ReportBrand
import app.solvalio.alivitrin.databinding.ItemReportShopBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

import coil.Coil
import coil.request.ImageRequest

class ReportShopAdapter :
    BaseListAdapter<ReportBrand, BaseViewHolder<ReportBrand>>(DIFF_REPORT_BRAND) {

    /**
     * Stays null until the owner assigns it, and until then taps do nothing because of the safe
     * call.
     */
    var onClickListener: ((item: ReportBrand) -> Unit)? = null

    inner class ViewHolder(val binding: ItemReportShopBinding) :
        BaseViewHolder<ReportBrand>(binding.root) {
        override fun bind(obj: ReportBrand) {
            val imageView: ImageView = binding.imageView
            // The request is only enqueued, so the image appears later while both texts are set at
            // once.
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(obj.productImage).target(imageView).build()
            )
            binding.tvTitle.text = obj.productTitle
            binding.tvDescription.text = obj.subjectTitle
            // Set again on every bind, so a recycled row reports the item it now shows, not one it
            // showed before.
            binding.root.setOnSafeClickListener {
                onClickListener?.invoke(obj)
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ReportBrand> {
        val binding = ItemReportShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ReportBrand>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
