/*
 * Holds the DiffUtil item callbacks for the app's lists. Each callback comes from diffBy and
 * differs only in the key function that identifies a row.
 */
package app.solvalio.alivitrin.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.data.model.HomeItem
import app.solvalio.alivitrin.data.model.Message
import app.solvalio.alivitrin.data.model.Pack
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.model.Report
import app.solvalio.alivitrin.data.model.ReportBrand
import app.solvalio.alivitrin.data.model.SubCategory
import ir.zenvatia.photopicker.PhotoItem

/**
 * Rows are the same item when their keys are equal, and unchanged when the items are equal. One
 * callback may serve lists of several element types, so each takes Any.
 */
private fun diffBy(key: (Any) -> Any?) = object : DiffUtil.ItemCallback<Any>() {
    // The class is compared first, so items of different types are never the same row, even when
    // their keys are equal.
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        oldItem.javaClass == newItem.javaClass && key(oldItem) == key(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

/**
 * The cast throws a ClassCastException on any element that is not a HomeItem.
 */
val DIFF_HOME = diffBy { (it as HomeItem).id }
/**
 * Products, brands and subcategories are keyed by id. Any other element is its own key, so it
 * matches only an equal item of the same class.
 */
val DIFF_PRODUCT = diffBy {
    when (it) {
        is Product -> it.id
        is Brand -> it.id
        is SubCategory -> it.id
        else -> it
    }
}
val DIFF_Notification = diffBy { (it as Message).id }
val DIFF_NOTIFICATION_CATEGORY = diffBy { (it as Category).id }
val DIFF_NOTIFICATION_SUB_CATEGORY = diffBy {
    when (it) {
        is SubCategory -> it.id
        is Report -> it.id
        else -> it
    }
}
val DIFF_PACK = diffBy { (it as Pack).id }
val DIFF_IMAGE_ITEM = diffBy { (it as PhotoItem).id }
val DIFF_INFORMATION_PRODUCT = diffBy { (it as Category).id }
val DIFF_PRICE_PRODUCT = diffBy { (it as Pack).id }
/**
 * The whole item is the key, so a row counts as the same only when it is equal, and then it is
 * also unchanged.
 */
val DIFF_REPORT_BRAND = diffBy { it }
