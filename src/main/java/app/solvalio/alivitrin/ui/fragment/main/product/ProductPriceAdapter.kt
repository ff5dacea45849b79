/*
 * Lists a product's packs, with DIFF_PRICE_PRODUCT deciding which rows change on a new list. Each
 * Pack row shows its size and its unit price, which is formatted with toPrice.
 */
package app.solvalio.alivitrin.ui.fragment.main.product

import android.view.LayoutInflater
import android.view.ViewGroup

import app.solvalio.alivitrin.base.BaseListAdapter
import app.solvalio.alivitrin.base.DIFF_PRICE_PRODUCT
import app.solvalio.alivitrin.base.BaseViewHolder
import app.solvalio.alivitrin.data.model.Pack
import app.solvalio.alivitrin.databinding.ItemProductPriceBinding
import app.king.mylibrary.ktx.toPrice

class ProductPriceAdapter :
    BaseListAdapter<Pack, BaseViewHolder<Pack>>(DIFF_PRICE_PRODUCT) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Pack> {
        val binding = ItemProductPriceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Pack>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemProductPriceBinding) :
        BaseViewHolder<Pack>(binding.root) {

        override fun bind(obj: Pack) {
            binding.tvTitle.setText("سایز:  ${obj.size}")

            val singlePrice = obj.singlePrice.toDouble().toInt().toPrice()
            binding.tvPrice.setText("قیمت واحد:$singlePrice تومان")
        }
    }
}
