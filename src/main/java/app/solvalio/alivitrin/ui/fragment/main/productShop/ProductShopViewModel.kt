/*
 * Holds no state or logic of its own beyond BaseViewModel.
 */
package app.solvalio.alivitrin.ui.fragment.main.productShop

import app.solvalio.alivitrin.base.BaseViewModel

class ProductShopViewModel : BaseViewModel() {

}
