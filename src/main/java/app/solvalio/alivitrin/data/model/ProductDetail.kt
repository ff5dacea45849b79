/*
 * Carries the detail payload for one product, decoded by Moshi from the JSON keys named in the
 * @Json annotations, and made Parcelable so it can travel between Android components.
 * writeToParcel and the parcel constructor form one wire format. Fields go out and come back in
 * declaration order, so adding, removing or reordering a field means editing both in step. The
 * framework rebuilds instances through CREATOR, which hands the parcel to that constructor. Nested
 * objects write themselves and are read back through their own creators.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class ProductDetail(
    @Json(name = "product")
    val product: Product,
    @Json(name = "shop")
    val shop: Brand,
    @Json(name = "category")
    val category: List<SubCategory>,
    @Json(name = "specifications")
    val informationList: List<Category>?,
    @Json(name = "similar_product")
    val similarProduct: List<Product>?,
    @Json(name = "product_images")
    val productImages: List<Banner>?,
    @Json(name = "added_to_favorites")
    val isFavorite: Boolean,
    @Json(name = "packs")
    val packs: List<Pack>
) : Parcelable {
    // Nullable lists are preceded by a presence flag; every list is written as its size followed by its items.
    constructor(parcel: Parcel) : this(
        Product.CREATOR.createFromParcel(parcel),
        Brand.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { parcelableCreator<SubCategory>().createFromParcel(parcel) },
        if (parcel.readInt() != 0) List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { Product.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { Banner.CREATOR.createFromParcel(parcel) } else null,
        parcel.readInt() != 0,
        List(parcel.readInt()) { Pack.CREATOR.createFromParcel(parcel) }
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
        shop.writeToParcel(parcel, flags)
        parcel.writeInt(category.size)
        category.forEach { it.writeToParcel(parcel, flags) }
        // For two specification entries this writes 1, then 2, then both entries. For null it
        // writes only 0, and the reader then skips the size read.
        if (informationList == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(informationList.size); informationList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (similarProduct == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(similarProduct.size); similarProduct.forEach { it.writeToParcel(parcel, flags) }
        }
        if (productImages == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(productImages.size); productImages.forEach { it.writeToParcel(parcel, flags) }
        }
        // Stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        // packs is non-null, so its size follows without a presence flag, matching the
        // unconditional read.
        parcel.writeInt(packs.size)
        packs.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
