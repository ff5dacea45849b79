package app.king.mylibrary.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Pages a list while it scrolls. The caller loads [currentPage] (initially [startingPage]) itself;
 * once those items are in the adapter, scrolling within [visibleThreshold] items (rows for a grid)
 * of the end calls [onLoadMore] with the next page, and no further page is asked for until the
 * item count grows again or [isLastPage] becomes true. [reset] starts over from [startingPage].
 *
 * The state lives in this object, so a listener kept by a fragment continues paging on a new
 * RecyclerView that shows the same adapter.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val visibleThreshold: Int = 5,
    private val startingPage: Int = 1,
) : RecyclerView.OnScrollListener() {

    var currentPage: Int = startingPage
        private set
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int)

    open fun isLastPage(): Boolean = false

    /**
     * Same value as [currentPage], for callers written in getter style.
     */
    @JvmName("currentPageCompat")
    fun getCurrentPage(): Int = currentPage

    /**
     * Back to [startingPage], waiting for that page's items, as when the list is reloaded.
     */
    fun reset() {
        currentPage = startingPage
        previousTotalItemCount = 0
        loading = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        val totalItemCount = layoutManager.itemCount

        // The list shrank without reset, for example after a removal: keep the page count.
        if (totalItemCount < previousTotalItemCount) previousTotalItemCount = totalItemCount

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (loading || totalItemCount == 0 || isLastPage()) return

        val threshold = when (layoutManager) {
            is GridLayoutManager -> visibleThreshold * layoutManager.spanCount
            is StaggeredGridLayoutManager -> visibleThreshold * layoutManager.spanCount
            else -> visibleThreshold
        }
        if (lastVisibleItemPosition(layoutManager) + threshold >= totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    private fun lastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int =
        when (layoutManager) {
            is StaggeredGridLayoutManager ->
                layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION

            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> layoutManager.getChildAt(layoutManager.childCount - 1)
                ?.let { layoutManager.getPosition(it) }
                ?: RecyclerView.NO_POSITION
        }
}
