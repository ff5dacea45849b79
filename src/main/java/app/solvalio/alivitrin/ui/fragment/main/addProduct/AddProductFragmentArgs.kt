/*
 * Holds the optional ProductDetail navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "productDetail". When writing, it picks the Parcelable or
 * Serializable route by checking at runtime which interface ProductDetail implements, trying
 * Parcelable first. Reading accepts either route and casts the value back. A missing key yields
 * null, so default args mean no product.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.solvalio.alivitrin.data.model.ProductDetail
import java.io.Serializable

data class AddProductFragmentArgs(
    val productDetail: ProductDetail? = null
) : NavArgs {
    /**
     * The cast is guarded at runtime by the isAssignableFrom check, so the compile-time warning is
     * suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If ProductDetail implements neither interface, nothing is written, and the key reads
        // back as absent, giving null.
        if (Parcelable::class.java.isAssignableFrom(ProductDetail::class.java)) {
            result.putParcelable("productDetail", this.productDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetail::class.java)) {
            result.putSerializable("productDetail", this.productDetail as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProductDetail::class.java)) {
            result.set("productDetail", this.productDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetail::class.java)) {
            result.set("productDetail", this.productDetail as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddProductFragmentArgs {
            // The class loader is set so a Parcelable value can be unmarshalled with the app's
            // classes.
            bundle.classLoader = AddProductFragmentArgs::class.java.classLoader
            val __productDetail : ProductDetail?
            if (bundle.containsKey("productDetail")) {
                if (Parcelable::class.java.isAssignableFrom(ProductDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductDetail::class.java)) {
                    // A stored null value also comes back as null through this cast.
                    __productDetail = bundle.get("productDetail") as ProductDetail?
                } else {
                    throw UnsupportedOperationException(ProductDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __productDetail = null
            }
            return AddProductFragmentArgs(__productDetail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddProductFragmentArgs {
            val __productDetail : ProductDetail?
            if (savedStateHandle.contains("productDetail")) {
                if (Parcelable::class.java.isAssignableFrom(ProductDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductDetail::class.java)) {
                    __productDetail = savedStateHandle.get<ProductDetail?>("productDetail")
                } else {
                    throw UnsupportedOperationException(ProductDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __productDetail = null
            }
            return AddProductFragmentArgs(__productDetail)
        }
    }
}
