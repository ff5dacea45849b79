/*
 * Product holds one product decoded from JSON, with each @Json name mapping a response key to a
 * property, and it can be passed between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order. Each
 * nullable number and the packs list is preceded by a presence flag. Each Pack entry is written by
 * its own writeToParcel and read back through Pack.CREATOR, so both classes must agree on the Pack
 * layout.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The Parcel constructor passes its values by position, so reordering these properties means
 * reordering its reads to match.
 */
data class Product(

    @Json(name = "added_to_favorites") val addedToFavorites: Boolean,
    @Json(name = "allowSell") val allowSell: Int?,
    @Json(name = "discount_percent") val discountPercent: Double?,
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String? = "",
    @Json(name = "link") val link: String?,
    @Json(name = "link2") val link2: String?,
    @Json(name = "old_pack_price") val oldPackPrice: Int?,
    @Json(name = "order_count") val orderCount: Int?,
    @Json(name = "pack_price") val packPrice: String?,
    @Json(name = "pack_price_number") val packPriceNumber: Long?,
    @Json(name = "discounted_pack_price_number") val discountedPackPriceNumber: Long?,
    @Json(name = "pack_price2") val packPrice2: String?,
    @Json(name = "packs") val packs: List<Pack>?,
    @Json(name = "price") val price: Int?,
    @Json(name = "size") val size: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "shop_title") val shopTitle: String? = "",
    @Json(name = "share_link") val shareLink: String?,
    @Json(name = "count_in_box") val countInBox: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "video") val video: String?,
    @Json(name = "video_cover") val videoCover: String?

) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0, // addedToFavorites
        if (parcel.readInt() == 0) null else parcel.readInt(), // allowSell
        if (parcel.readInt() == 0) null else parcel.readDouble(), // discountPercent
        parcel.readInt(), // id
        parcel.readString(), // image
        parcel.readString(), // link
        parcel.readString(), // link2
        if (parcel.readInt() == 0) null else parcel.readInt(), // oldPackPrice
        if (parcel.readInt() == 0) null else parcel.readInt(), // orderCount
        parcel.readString(), // packPrice
        if (parcel.readInt() == 0) null else parcel.readLong(), // packPriceNumber
        if (parcel.readInt() == 0) null else parcel.readLong(), // discountedPackPriceNumber
        parcel.readString(), // packPrice2
        parcel.takeIf { it.readInt() != 0 }?.let { p ->
            val size = p.readInt()
            // MutableList runs the lambda size times in turn, each call reading the next Pack from
            // the parcel. A stored size of 0 gives an empty list, while a flag of 0 gives null.
            MutableList(size) { Pack.CREATOR.createFromParcel(p) }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(), // price
        parcel.readString(), // size
        parcel.readString(), // title
        parcel.readString(), // shopTitle
        parcel.readString(), // shareLink
        parcel.readString(), // countInBox
        parcel.readString(), // description
        parcel.readString(), // video
        parcel.readString()  // videoCover
    )

    /**
     * Returns 0 to report no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Any field added here must be written at the same position as the constructor reads it, or
     * every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader treats any nonzero int as true.
        dest.writeInt(if (addedToFavorites) 1 else 0)
        // The let block returns Unit, which is non-null, so the elvis branch runs only when
        // allowSell is null. For example, 5 writes 1 then 5, and null writes just 0.
        allowSell?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        discountPercent?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        dest.writeInt(id)
        dest.writeString(image)
        dest.writeString(link)
        dest.writeString(link2)
        oldPackPrice?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        orderCount?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(packPrice)
        packPriceNumber?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        discountedPackPriceNumber?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        dest.writeString(packPrice2)
        // For example, two packs write 1, then 2, then each pack's fields one after the other.
        packs?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        price?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(size)
        dest.writeString(title)
        dest.writeString(shopTitle)
        dest.writeString(shareLink)
        dest.writeString(countInBox)
        dest.writeString(description)
        dest.writeString(video)
        dest.writeString(videoCover)
    }

    /**
     * Android looks up a static field named CREATOR, and naming the companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product = Product(parcel)
        /**
         * Array slots start as null until the caller fills them.
         */
        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
