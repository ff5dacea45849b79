/*
 * Bottom sheet that shows a brand's view counts; the brand is carried in the fragment arguments,
 * and setup fills four text views from it.
 */
package app.solvalio.alivitrin.ui.fragment.main.panel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.databinding.DialogStatisticsBinding

class StatisticsDialog() : BaseBottomSheetDialogFragment<DialogStatisticsBinding>() {

    /**
     * The empty constructor is kept for the framework to recreate the sheet; this one only stores
     * the brand under the "brand" key.
     */
    constructor(brand: Brand) : this() {
        arguments = bundleOf("brand" to brand)
    }

    // Kept in the arguments, so a sheet recreated with the activity shows the same brand.
    private val brand: Brand get() = BundleCompat.getParcelable(requireArguments(), "brand", Brand::class.java)!!

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogStatisticsBinding
        get() = DialogStatisticsBinding::inflate

    override fun setup() {

        // A null counter shows as 0, and every value gets the same suffix, e.g. an appView of 12
        // gives "12 نفر".
        binding.tvAll.text = (brand.appView?.toString() ?: "0") + " نفر"
        binding.tvContact.text = (brand.viewFromContact?.toString() ?: "0") + " نفر"
        binding.tvInformation.text = (brand.viewFromInfo?.toString() ?: "0") + " نفر"
        binding.tvSocial.text = (brand.viewFromSocial?.toString() ?: "0") + " نفر"

    }

}
