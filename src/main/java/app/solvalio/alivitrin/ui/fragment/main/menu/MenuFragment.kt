/*
 * Builds the menu screen. setup loads the saved theme into a two-tab toggle and wires each button
 * to a navigation action, an external page or a dialog. Later toggle changes are written back
 * through MenuFragmentViewModel. The theme is the only shared state: it is read once when setup
 * runs, before the change listener exists, and written on every tab change.
 */
package app.solvalio.alivitrin.ui.fragment.main.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import app.solvalio.alivitrin.databinding.FragmentMenuBinding
import app.solvalio.alivitrin.ui.dialog.ContactDialog
import app.king.mylibrary.ktx.openUrl
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : BottomNavigationFragment<FragmentMenuBinding>() {

    private val viewModel by viewModel<MenuFragmentViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding
        get() = FragmentMenuBinding::inflate

    override fun setup() {

        // Theme id 1 is day, anything else is night
        when (viewModel.getThemeAppId()) {
            // This runs before the change listener is attached further down, so restoring the
            // stored selection does not go back through setThemeApp.
            AppCompatDelegate.MODE_NIGHT_NO -> binding.toggleThemeLayout.setSelectedView(R.id.tab_theme_day)
            else -> binding.toggleThemeLayout.setSelectedView(R.id.tab_theme_night)
        }

        binding.toolbar.setOnBackClickListener { popBackStack() }

        binding.btnCategory.setOnSafeClickListener {
            // Leaves this screen first, then switches the host's bottom navigation to the category
            // tab; if mainActivity is null, only the pop happens.
            popBackStack()
            mainActivity?.setSelectBottomNavigationId(R.id.category)
        }

        binding.btnAds.setOnSafeClickListener {
            // Uses the child fragment manager, so the dialog belongs to this fragment rather than
            // the activity.
            ContactDialog().safeShow(childFragmentManager, null)
        }

        binding.btnAbout.setOnSafeClickListener {
            requireActivity().openUrl("https://www.storefront.example/fa/about")
        }

        binding.btnTerms.setOnSafeClickListener {
            requireActivity().openUrl("https://www.storefront.example/fa/rules")
        }

        binding.btnQuestions.setOnSafeClickListener {
            requireActivity().openUrl("https://www.storefront.example/fa/faq")
        }

        binding.btnContact.setOnSafeClickListener {
            requireActivity().openUrl("https://www.storefront.example/fa/contact")
        }
        binding.btnTroubleshootNotification.setOnSafeClickListener {
            navigate(MainNavGraphDirections.actionGlobalTroubleshootNotificationFragment())
        }

        binding.btnBrandsAlivitine.setOnSafeClickListener {
            // Opens the brand list with the BEST_BRANDS type and a fixed title string.
            navigate(MainNavGraphDirections.actionGlobalListBrandFragment(HomeItemType.BEST_BRANDS, "\u0647\u0645\u0647 \u0628\u0631\u0646\u062f\u0647\u0627"))
        }

        binding.toggleThemeLayout.setOnChangeSelectListener { checkedId ->
            when (checkedId) {
                // This only stores the mode. Ids other than the two tabs are ignored and leave the
                // stored value unchanged.
                R.id.tab_theme_day -> viewModel.setThemeApp(AppCompatDelegate.MODE_NIGHT_NO)
                R.id.tab_theme_night -> viewModel.setThemeApp(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

}
