/*
 * Builds the navigation actions that leave the product shop screen. The companion factories wrap
 * their arguments in private NavDirections objects, and the navigation component reads each
 * object's actionId and arguments bundle to move and to hand data to the destination. One action
 * carries an optional product detail, the other a required product id.
 */
package app.solvalio.alivitrin.ui.fragment.main.productShop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.ProductDetail
import java.io.Serializable

class ProductShopFragmentDirections private constructor() {
    private data class ActionProductShopFragmentToAddProductFragment(
        val productDetail: ProductDetail? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_productShopFragment_to_addProductFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // ProductDetail is tested for Parcelable first, then Serializable. A null
            // productDetail is still stored under the key, and a type that is neither would leave
            // the bundle empty.
            if (Parcelable::class.java.isAssignableFrom(ProductDetail::class.java)) {
                result.putParcelable("productDetail", this.productDetail as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductDetail::class.java)) {
                result.putSerializable("productDetail", this.productDetail as Serializable?)
            }
            return result
        }
    }

    private data class ActionProductShopFragmentToPackFragment(
        val productId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_productShopFragment_to_packFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("productId", this.productId)
            return result
        }
    }

    companion object {
        fun actionProductShopFragmentToAddProductFragment(productDetail: ProductDetail? = null):
                NavDirections = ActionProductShopFragmentToAddProductFragment(productDetail)

        fun actionProductShopFragmentToPackFragment(productId: Int): NavDirections =
            ActionProductShopFragmentToPackFragment(productId)
    }
}
