/*
 * Holds a user profile decoded by Moshi from the annotated JSON keys, and flattens it into a
 * Parcel so it can be passed between Android components. The parcel constructor must read exactly
 * the sequence writeToParcel writes, field by field in declaration order. That sequence puts a 0/1
 * flag ahead of each nullable object and a count ahead of the sub-category list. CREATOR is the
 * entry point the framework uses to rebuild a Profile from that sequence.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Profile(
    @Json(name = "id")
    val id: Long,
    @Json(name = "alivitrine_consult")
    val alivitrineConsult: String,
    @Json(name = "alivitrine_whatsapp")
    val alivitrineWhatsapp: String,
    @Json(name = "city")
    val city: City?,
    @Json(name = "firebase_token")
    val firebaseToken: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "mobile")
    val mobile: String,
    @Json(name = "notification_count")
    val notificationCount: Int,
    @Json(name = "profile_photo")
    val profilePhoto: String,
    @Json(name = "state")
    val province: Province?,
    @Json(name = "sub_categories")
    val subCategories: List<SubCategory>,
    @Json(name = "isRead")
    var isRead: Boolean
) : Parcelable {
    /**
     * Each readString()!! throws if the value at that slot was written as null. The writer puts
     * only non-null strings in those slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) Province.CREATOR.createFromParcel(parcel) else null,
        List(parcel.readInt()) { parcelableCreator<SubCategory>().createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(alivitrineConsult)
        parcel.writeString(alivitrineWhatsapp)
        // City and province each get a 0 or 1 flag first. The reader's == 0 test for city and != 0
        // test for province are the same check written two ways.
        if (city == null) parcel.writeInt(0) else {
            parcel.writeInt(1); city.writeToParcel(parcel, flags)
        }
        parcel.writeString(firebaseToken)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(mobile)
        parcel.writeInt(notificationCount)
        parcel.writeString(profilePhoto)
        if (province == null) parcel.writeInt(0) else {
            parcel.writeInt(1); province.writeToParcel(parcel, flags)
        }
        parcel.writeInt(subCategories.size)
        subCategories.forEach { it.writeToParcel(parcel, flags) }
        // isRead is mutable, so the parcel captures whatever value it holds at write time.
        parcel.writeInt(if (isRead) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
