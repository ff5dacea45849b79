// Stand-in for com.github.zhpanvip:bannerviewpager (not served here): the page adapter (a RecyclerView adapter for the inner ViewPager2).
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T?>>() {
    internal val items = mutableListOf<T>()
    internal var onPageClick: ((View, Int) -> Unit)? = null

    protected abstract fun bindData(holder: BaseViewHolder<T?>?, data: T?, position: Int, pageSize: Int)

    /** The page layout, inflated for every page. */
    abstract fun getLayoutId(viewType: Int): Int

    open fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<T?> = BaseViewHolder(itemView)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T?> {
        val itemView = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 needs pages that fill it.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return createViewHolder(parent, itemView, viewType)
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<T?>, position: Int) {
        bindData(holder, items[position], position, items.size)
        holder.itemView.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onPageClick?.invoke(view, at)
        }
    }

    /**
     * Gives the real number of pages. The library's adapter, when looping with more than one page,
     * reports a much larger count so that paging wraps without end.
     */
    final override fun getItemCount() = items.size
}
