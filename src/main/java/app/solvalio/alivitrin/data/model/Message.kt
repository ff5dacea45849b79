/*
 * Carries one notification message that Moshi maps from JSON, and implements Parcelable by hand so
 * it can be placed in Android Bundles or Intents. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because a Parcel is read back in sequence without keys.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Message(
    @Json(name = "body") val body: String,
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String?,
    @Json(name = "openUrl") val openUrl: String?,
    @Json(name = "product_id") val productId: String?,
    @Json(name = "shop_id") val shopId: String?,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "title") val title: String,
    @Json(name = "video") val isVideo: Boolean,
    @Json(name = "video_cover") val hasVideoCover: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as the ints 1 or 0, and nullable strings are written as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(openUrl)
        parcel.writeString(productId)
        parcel.writeString(shopId)
        parcel.writeString(createdAt)
        parcel.writeString(title)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeInt(if (hasVideoCover) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        /**
         * Reads in the same order as writeToParcel. A null body, createdAt or title throws
         * NullPointerException, and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(
                body = parcel.readString() ?: throw NullPointerException("Attribute body is null."),
                id = parcel.readInt(),
                image = parcel.readString(),
                openUrl = parcel.readString(),
                productId = parcel.readString(),
                shopId = parcel.readString(),
                createdAt = parcel.readString() ?: throw NullPointerException("Attribute createdAt is null."),
                title = parcel.readString() ?: throw NullPointerException("Attribute title is null."),
                isVideo = parcel.readInt() != 0,
                hasVideoCover = parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
