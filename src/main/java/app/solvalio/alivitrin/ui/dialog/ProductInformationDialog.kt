/*
 * Shows a brand's phone numbers, address and messenger links in an expanded bottom sheet, with a
 * button that hands the brand id back to open its shop. The brand travels in the fragment
 * arguments and is read again on each access. The host sets the two callbacks after construction:
 * openShopListener gets the shop button press, and updateView is told about opening and about each
 * contact tap. The setup step fills the views, hides absent messengers and wires every click.
 */
package app.solvalio.alivitrin.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.databinding.DialogInformationProductBinding
import app.solvalio.alivitrin.util.SocialSharer
import app.solvalio.alivitrin.util.openPhoneDial
import app.solvalio.alivitrin.util.openTelegram
import app.solvalio.alivitrin.util.openWhatsApp
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone

class ProductInformationDialog() :
    BaseBottomSheetDialogFragment<DialogInformationProductBinding>() {

    /**
     * Use this constructor when creating the sheet; the no-argument one exists for recreation and
     * leaves arguments unset, so reading brand would then fail.
     */
    constructor(brand: Brand) : this() {
        arguments = bundleOf("brand" to brand)
    }

    // Kept in the arguments, so a sheet recreated with the activity shows the same brand.
    private val brand: Brand get() = BundleCompat.getParcelable(requireArguments(), "brand", Brand::class.java)!!

    // Receives the brand id and a code for the kind of interaction
    var updateView: ((Int, Int) -> Unit)? = null
    /**
     * Like updateView, it lives only on this instance and is not kept in arguments, so after
     * recreation it is null until the host sets it again.
     */
    var openShopListener: ((Int) -> Unit)? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogInformationProductBinding
        get() = DialogInformationProductBinding::inflate

    /**
     * Opening sends interaction code 2 before any view is filled; taps later send 3 for phones, 4
     * for WhatsApp and Telegram, and 5 for Eitaa.
     */
    override fun setup() {
        expand()
        updateView?.invoke(brand.id, 2)

        // A missing number or address shows as an empty title rather than the text "null".
        binding.phone1.title = brand.tel1 ?: ""
        binding.phone2.title = brand.tel2 ?: ""
        binding.address.title = brand.address ?: ""
        binding.btnShop.text = "مشاهده فروشگاه ${brand.title}"

        // Each messenger row is gone when its contact is null or empty, so its click handler below
        // can only fire with a non-empty contact.
        binding.whatsapp.visibleOrGone(!brand.whatsappContact.isNullOrEmpty())
        binding.telegram.visibleOrGone(!brand.telegramContact.isNullOrEmpty())
        binding.eitaa.visibleOrGone(!brand.eitaaContact.isNullOrEmpty())

        binding.btnShop.setOnSafeClickListener {
            openShopListener?.invoke(brand.id)
        }

        binding.phone1.setOnSafeClickListener {
            // The interaction is reported even when tel1 is null and no dialer opens.
            updateView?.invoke(brand.id, 3)
            val activity = requireActivity()
            brand.tel1?.let { activity.openPhoneDial(it) }
        }
        binding.phone2.setOnSafeClickListener {
            updateView?.invoke(brand.id, 3)
            val activity = requireActivity()
            brand.tel2?.let { activity.openPhoneDial(it) }
        }
        binding.whatsapp.setOnSafeClickListener {
            // WhatsApp and Telegram share code 4, so the callback cannot tell them apart; both
            // send the same fixed greeting text.
            updateView?.invoke(brand.id, 4)
            brand.whatsappContact?.let {
                requireActivity().openWhatsApp(
                    it,
                    "سلام این پیام را در مورد آگهی شما در سایت و اپلیکیشن نمونه بازار ارسال میکنم"
                )
            }
        }
        binding.telegram.setOnSafeClickListener {
            updateView?.invoke(brand.id, 4)
            brand.telegramContact?.let {
                requireActivity().openTelegram(
                    it,
                    "سلام این پیام را در مورد آگهی شما در سایت و اپلیکیشن نمونه بازار ارسال میکنم"
                )
            }
        }
        binding.eitaa.setOnSafeClickListener {
            updateView?.invoke(brand.id, 5)
            brand.eitaaContact?.let {
                SocialSharer.shareToEitaa(
                    requireActivity(),
                    it,
                    "سلام این پیام را در مورد آگهی شما در سایت و اپلیکیشن نمونه بازار ارسال میکنم"
                )
            }
        }
    }
}
