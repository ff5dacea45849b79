/*
 * Shows the user's profile screen and routes its buttons to other screens, dialogs and actions.
 * setup draws the cached BaseApp.profile at once and then asks the view model for a fresh copy.
 * initObserveViewModel redraws through setupProfile whenever profileLiveData emits, so on the
 * normal path the profile is drawn twice. The chosen photo goes to the view model for upload.
 */
package app.solvalio.alivitrin.ui.fragment.main.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.databinding.FragmentProfileBinding
import app.solvalio.alivitrin.manager.profileCropOptions
import app.solvalio.alivitrin.ui.dialog.ContactDialog
import app.king.mylibrary.ktx.openUrl
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.shareText
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver
import coil.Coil
import coil.request.ImageRequest
import ir.zenvatia.photopicker.PhotoPickerDialog
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BottomNavigationFragment<FragmentProfileBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    private val viewModel by viewModel<ProfileViewModel>()

    override fun setup() {

        // With no cached profile, nothing is bound: no listeners are set and no refresh is
        // requested.
        val profile = BaseApp.profile ?: return

        setupProfile(profile)

        //update profile
        viewModel.getProfile()

        //setup tool bar
        setupToolbar()

        //navigate to favorite fragment
        binding.btnMyFavorite.setOnSafeClickListener {
            navigate(ProfileFragmentDirections.actionProfileFragmentToFavoriteFragment())
        }

        //navigate to panel fragment or panel login fragment
        binding.btnPanel.setOnSafeClickListener {
            // The login flag is read on each click, so the destination follows the current login
            // state.
            if (viewModel.isLogin)
                goPanelFragment()
            else
                goPanelLoginFragment()
        }

        //upload profile image
        binding.profileImage.setOnSafeClickListener {
            // The picker crops with profileCropOptions and compresses at 50. Only the first
            // selected item's path is uploaded, and first() throws on an empty selection.
            PhotoPickerDialog.Builder()
                .crop(profileCropOptions)
                .compress(50)
                .onSelectListener {
                    viewModel.uploadImageProfile(File(it.first().path))
                }.build().safeShow(childFragmentManager, null)
        }

        binding.btnExit.setOnSafeClickListener {
            // dialogManager and baseApp are nullable, so a missing one means no dialog or no
            // logout. Confirming dismisses the dialog before logging out.
            dialogManager?.showConfirmDialog(
                text = getString(R.string.exit_profile),
                description = getString(R.string.exit_profile_description),
                confirmListener = {
                    it.safeDismiss()
                    baseApp?.logOut()
                }
            )
        }

        binding.btnSocial.setOnSafeClickListener {
            requireContext().openUrl("https://www.store.example/fa/channels")
        }

        binding.btnRequestAds.setOnSafeClickListener {
            ContactDialog().safeShow(childFragmentManager, null)
        }
        binding.btnInvite.setOnSafeClickListener {

            // The invitation text is fixed and is passed to shareText as it stands.
            val message  = "اپلیکیشن فروشگاه نمونه\uD83D\uDD3B\uD83D\uDD3A\n\n" +
                    "خرید مسقیم و *عمده* از تولیدکنندگان کفش، صندل و دمپایی کشور\uD83D\uDC47\uD83C\uDFFB\uD83D\uDC47\uD83C\uDFFB\uD83D\uDC47\uD83C\uDFFB\n" +
                    " \uD83D\uDC5F\uD83E\uDD7F\uD83D\uDC60\uD83D\uDC61\uD83E\uDE74\n\n" +
                    "store.example/fa/dl-app"
            requireActivity().shareText(message)
        }


    }

    ///setup toolbar click
    private fun setupToolbar() {
        // Reads the cached profile, not the refreshed one, so the badge is not updated by
        // getProfile.
        val profile = BaseApp.profile ?: return

        // The badge is hidden once the profile is read, and the count is capped for display: 5
        // shows "+5", 150 shows "+99".
        binding.include.tvCount.visibleOrGone(!profile.isRead)
        binding.include.tvCount.text =
            "+" + (if (profile.notificationCount > 99) "99" else profile.notificationCount.toString())
        binding.include.btnMenu.setOnSafeClickListener {
            mainActivity?.navigateMenu()
        }
        binding.include.btnNotification.setOnSafeClickListener {
            mainActivity?.navigateNotification()
        }

    }

    override fun initObserveViewModel() {
        viewModel.profileLiveData.observe(this, EventObserver { profile ->
            setupProfile(profile)
        })
    }

    private fun setupProfile(profile: Profile) {
        val profileImage: ImageView = binding.profileImage
        // The image request is enqueued, not awaited, so the name and mobile are set before the
        // photo loads.
        Coil.imageLoader(profileImage.context).enqueue(
            ImageRequest.Builder(profileImage.context)
                .data(profile.profilePhoto)
                .target(profileImage)
                .build()
        )
        // Each call replaces the edit listener, so it navigates with the latest profile drawn.
        binding.tvName.text = profile.firstName.plus(" ").plus(profile.lastName)
        binding.tvMobile.text = profile.mobile
        binding.btnEditProfile.setOnSafeClickListener {
            navigate(
                ProfileFragmentDirections
                    .actionProfileFragmentToProfileEditFragment(
                        profile = profile
                    )
            )
        }
    }

    ///navigate to panel fragment
    private fun goPanelFragment() {
        navigate(ProfileFragmentDirections.actionProfileFragmentToPanelFragment())
    }

    ///navigate to panel login fragment
    private fun goPanelLoginFragment() {
        navigate(ProfileFragmentDirections.actionProfileFragmentToLoginPanelFragment())
    }

}
