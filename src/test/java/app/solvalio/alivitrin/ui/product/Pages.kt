/*
 * Shared helpers for the product tests: Backend talks to the test server over HTTP the way the
 * shop panel or another device would, and the top-level functions search view trees, popup windows
 * and nested dialog fragments. Every Backend call is a POST to AppTest.server's base URL, with a
 * bearer header only when a token is given, and returns the raw response text. Callers pull ids,
 * tokens and URLs out of that JSON text with regular expressions instead of parsing it, and the !!
 * after each find throws when the expected key is absent.
 */
package app.solvalio.alivitrin.ui.product

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.view.WindowManagerGlobal
import androidx.fragment.app.FragmentActivity
import app.solvalio.alivitrin.AppTest
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Direct calls to the test class's server, as the shop panel or another device would make them. */
object Backend {
    /**
     * One client is reused for every call.
     */
    private val http = OkHttpClient()

    /**
     * Form-encoded body; fields keep their order, and a repeated name is sent twice.
     */
    fun post(path: String, token: String?, vararg fields: Pair<String, String>): String =
        send(path, token, FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())

    /**
     * The body is read as text whatever the HTTP status, so a server error reaches the caller as a
     * reply string rather than an exception.
     */
    fun send(path: String, token: String?, body: RequestBody): String {
        val request = Request.Builder().url(AppTest.server.baseUrl() + path).post(body)
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        // use closes the response once its body has been read.
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Logs in as a shop and returns the first access_token string in the reply; a failed login
     * leaves no match and the !! throws.
     */
    fun panelToken(user: String = "shop1", password: String = "secret1"): String =
        Regex("\"access_token\":\"([^\"]+)\"").find(post("api/v2/login/shop", null, "username" to user, "password" to password))!!.groupValues[1]

    /** Creates a product of the shop of [panel] in sub-category [category]; returns its id. */
    fun createProduct(panel: String, title: String, category: Int = 11): Int =
        Regex("\"productId\":(\\d+)").find(post("api/v2/panel/create-product-step-one", panel,
            "title" to title, "category_id" to "[$category]", "box_count" to "6", "price" to "100000",
            "description" to "", "product_id" to "null"))!!.groupValues[1].toInt()

    /** A product of the shop of [panel] with the seed's media files [images] and one pack, but no specifications; returns its id. */
    fun createListedProduct(panel: String, title: String, vararg images: String): Int {
        // Multipart, so image files can travel next to the same form fields that createProduct
        // sends.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // The same fields as createProduct except description, always in sub-category 11.
            listOf("title" to title, "category_id" to "[11]", "box_count" to "6", "price" to "100000", "product_id" to "null").forEach { addFormDataPart(it.first, it.second) }
            // Each image is read from the seed media folder, relative to the working directory,
            // and sent as a files[] part under its own name.
            images.forEach { addFormDataPart("files[]", it, File("stubs/server/media/$it").readBytes().toRequestBody("image/png".toMediaType())) }
        }.build()
        // The product id is taken from the step-one reply before the pack can refer to it.
        val id = Regex("\"productId\":(\\d+)").find(send("api/v2/panel/create-product-step-one", panel, body))!!.groupValues[1].toInt()
        // Adds one pack covering sizes 38 to 46, six to a box, at the same price as the product.
        post("api/v2/shop/seller/add-pack", panel, "product_id" to "$id", "single_price" to "100000", "count_in_box" to "6", "size1" to "38", "size2" to "46")
        return id
    }

    /**
     * Uploads 64 zero bytes named clip.mp4 for [productId] and returns the video URL from the
     * reply.
     */
    fun uploadVideo(panel: String, productId: Int): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("productId", "$productId")
            .addFormDataPart("video", "clip.mp4", ByteArray(64).toRequestBody("video/mp4".toMediaType())).build()
        // The regex takes the first video string in the reply.
        return Regex("\"video\":\"([^\"]+)\"").find(send("api/v2/panel/upload-product-video", panel, body))!!.groupValues[1]
    }
}

/**
 * Depth-first list of this view and all its descendants, each parent before its children.
 */
fun View.allViews(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

/** Picks [title] in the popup menu that is showing (a window of its own). */
fun clickPopupItem(title: String) {
    // Searches the views of every window, because the popup list lives in its own window, and
    // takes the first AbsListView holding an item whose toString equals [title]; first throws
    // NoSuchElementException when none does.
    val list = WindowManagerGlobal.getInstance().windowViews.flatMap { it.allViews() }.filterIsInstance<AbsListView>()
        .first { l -> (0 until l.count).any { l.adapter.getItem(it).toString() == title } }
    // A second search gives the item's index within that list.
    val position = (0 until list.count).first { list.adapter.getItem(it).toString() == title }
    // The child at the adapter position is clicked, so the item's row must be among the rows laid
    // out from the top of the list.
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
}

/** The dialog fragment of type [T] shown from the current screen. */
inline fun <reified T : androidx.fragment.app.Fragment> Activity.shownDialog(): T? =
    (this as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { it.view != null }
