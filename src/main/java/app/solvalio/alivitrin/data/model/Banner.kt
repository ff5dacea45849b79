/*
 * Banner is parsed from JSON by Moshi and made Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, ending with isVideo.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Banner(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "image")
    val image: String  = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "deep_link")
    val deepLink: String? = "",
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "description")
    val description: String? = "",

    @Transient
    val isVideo: Boolean =  false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(image)
        writeString(url)
        writeString(deepLink)
        writeString(title)
        writeString(description)
        // isVideo is transient, so Moshi leaves it false, but it is still parcelled: written as 1
        // or 0 and read back as nonzero.
        writeInt(if (isVideo) 1 else 0)
    }

    class Creator : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // The non-null '!!' reads on image and url rely on writeToParcel having written
            // non-null strings.
            return Banner(
                id = parcel.readLong(),
                image = parcel.readString()!!,
                url = parcel.readString()!!,
                deepLink = parcel.readString(),
                title = parcel.readString(),
                description = parcel.readString(),
                isVideo = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = Creator()
    }
}
