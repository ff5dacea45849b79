/*
 * Holds one brand record that Moshi decodes from JSON, with field names mapped by @Json, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes every field in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so the two must
 * always change together. The nullable list and nullable Ints carry a leading 1/0 presence flag,
 * while strings rely on Parcel's own null handling. Banners are nested through Banner's own
 * writeToParcel and Banner.CREATOR, so Banner's layout is embedded in this one.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The four view fields default to null, so Kotlin code can build a Brand without giving them.
 */
data class Brand(
    @Json(name = "added_to_favorites")
    val addedToFavorites: Boolean,
    @Json(name = "id")
    val id: Int,
    @Json(name = "image")
    val image: String,
    @Json(name = "show_info")
    val showInfo: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "user_id")
    val user_id: Int,
    @Json(name = "description")
    val description: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "tel1")
    val tel1: String?,
    @Json(name = "tel2")
    val tel2: String?,
    @Json(name = "telegram")
    val telegram: String?,
    @Json(name = "instagram")
    val instagram: String?,
    @Json(name = "eitaa")
    val eitaa: String?,
    @Json(name = "website")
    val website: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "header")
    val header: String?,
    @Json(name = "telegram_contact")
    val telegramContact: String?,
    @Json(name = "whatsapp_contact")
    val whatsappContact: String?,
    @Json(name = "eitaa_contact")
    val eitaaContact: String?,
    @Json(name = "views_count")
    val viewsCount: String?,
    @Json(name = "share_link")
    val shareLink: String?,
    @Json(name = "join")
    val join: String?,
    @Json(name = "banners")
    val banners: List<Banner>?,

    /*App View Info*/
    @Json(name = "app_view")
    val appView: Int?= null,
    @Json(name = "view_from_info")
    val viewFromInfo: Int?= null,
    @Json(name = "view_from_contact")
    val viewFromContact: Int?= null,
    @Json(name = "view_from_social")
    val viewFromSocial: Int?= null
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an Int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (addedToFavorites) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(showInfo)
        parcel.writeString(title)
        parcel.writeInt(user_id)
        parcel.writeString(description)
        parcel.writeString(address)
        parcel.writeString(tel1)
        parcel.writeString(tel2)
        parcel.writeString(telegram)
        parcel.writeString(instagram)
        parcel.writeString(eitaa)
        parcel.writeString(website)
        parcel.writeString(name)
        parcel.writeString(header)
        parcel.writeString(telegramContact)
        parcel.writeString(whatsappContact)
        parcel.writeString(eitaaContact)
        parcel.writeString(viewsCount)
        parcel.writeString(shareLink)
        parcel.writeString(join)
        // The layout is a flag, then the size, then each banner in turn. Two banners write 1, 2
        // and then two banner records, and null writes only 0. An empty list writes 1, 0 and reads
        // back as an empty list, not null.
        banners?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(banner in it){
                banner.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)
        // Each nullable Int uses the same flag-then-value form, so appView = 5 writes 1, 5 and
        // null writes a single 0.
        appView?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        viewFromInfo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        viewFromContact?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        viewFromSocial?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
    }

    // Returns 0, meaning the contents need no special marshalling such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives Brand a static field with that name, which Android's
    // Parcelable machinery looks up.
    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            val addedToFavorites = parcel.readInt() != 0
            val id = parcel.readInt()
            // image and title are non-null in the model. The !! throws if a null was read here,
            // which happens if the read order falls out of step with the write order.
            val image = parcel.readString()!!
            val showInfo = parcel.readInt()
            val title = parcel.readString()!!
            val userId = parcel.readInt()
            val description = parcel.readString()
            val address = parcel.readString()
            val tel1 = parcel.readString()
            val tel2 = parcel.readString()
            val telegram = parcel.readString()
            val instagram = parcel.readString()
            val eitaa = parcel.readString()
            val website = parcel.readString()
            val name = parcel.readString()
            val header = parcel.readString()
            val telegramContact = parcel.readString()
            val whatsappContact = parcel.readString()
            val eitaaContact = parcel.readString()
            val viewsCount = parcel.readString()
            val shareLink = parcel.readString()
            val join = parcel.readString()
            // The flag decides between null and a list. A 0 flag means nothing else was written
            // for banners, so no size is read.
            val banners = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val dataList = ArrayList<Banner>(size)
                // The range 1..size runs size times. When size is 0 the range is empty and no
                // banner is read.
                for(index in 1..size){
                    val bannerData = Banner.CREATOR.createFromParcel(parcel)
                    dataList.add(bannerData)
                }
                dataList
            }

            // Each Int is read as its flag first and then its value only when the flag is nonzero,
            // mirroring the writer.
            val appView = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val viewFromInfo = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val viewFromContact = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val viewFromSocial = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // Arguments are positional and must follow the constructor's parameter order. userId
            // fills the user_id property.
            return Brand(
                addedToFavorites, id, image, showInfo, title, userId, description,
                address, tel1, tel2, telegram, instagram, eitaa, website, name,
                header, telegramContact, whatsappContact, eitaaContact, viewsCount,
                shareLink, join, banners, appView, viewFromInfo, viewFromContact, viewFromSocial
            )
        }

        /**
         * Parcel uses this to allocate typed arrays, which start filled with nulls.
         */
        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
