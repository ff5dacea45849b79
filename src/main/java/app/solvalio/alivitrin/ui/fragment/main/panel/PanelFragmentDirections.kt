/*
 * Builds the navigation actions that leave the panel screen, each pairing an action id from the
 * navigation graph with the arguments its destination expects. The constructor and the action
 * classes are private, so callers get NavDirections only through the companion factories. Actions
 * that carry data build a new Bundle each time arguments is read. They store values under keys
 * that the receiving screens must read by the same names.
 */
package app.solvalio.alivitrin.ui.fragment.main.panel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.ProductDetail
import java.io.Serializable

class PanelFragmentDirections private constructor() {
  /**
   * Stores the product id and writes it under "id" as an Int.
   */
  private data class ActionPanelFragmentToProductShopFragment(
    val id: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_panelFragment_to_productShopFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  private data class ActionPanelFragmentToAddProductFragment(
    val productDetail: ProductDetail? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_panelFragment_to_addProductFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on ProductDetail's class at runtime. If the class is neither Parcelable
        // nor Serializable, the Bundle stays empty and no productDetail argument is passed. A null
        // productDetail is still stored under the key, as null.
        if (Parcelable::class.java.isAssignableFrom(ProductDetail::class.java)) {
          result.putParcelable("productDetail", this.productDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetail::class.java)) {
          result.putSerializable("productDetail", this.productDetail as Serializable?)
        }
        return result
      }
  }

  /**
   * Stores the brand id and writes it under "brandId" as a Long.
   */
  private data class ActionPanelFragmentToReportShopFragment(
    val brandId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_panelFragment_to_reportShopFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("brandId", this.brandId)
        return result
      }
  }

  companion object {
    /**
     * Actions without arguments use ActionOnlyNavDirections, which carries only the action id.
     */
    public fun actionPanelFragmentToEditPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_panelFragment_to_editPasswordFragment)

    public fun actionPanelFragmentToPanelEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_panelFragment_to_panelEditFragment)

    public fun actionPanelFragmentToProductShopFragment(id: Int): NavDirections =
        ActionPanelFragmentToProductShopFragment(id)

    /**
     * The null default lets callers open the add-product screen without a product, as the panel
     * does.
     */
    public fun actionPanelFragmentToAddProductFragment(productDetail: ProductDetail? = null):
        NavDirections = ActionPanelFragmentToAddProductFragment(productDetail)

    public fun actionPanelFragmentToReportShopFragment(brandId: Long): NavDirections =
        ActionPanelFragmentToReportShopFragment(brandId)
  }
}
