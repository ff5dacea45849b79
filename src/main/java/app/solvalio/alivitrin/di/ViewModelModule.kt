/*
 * Registers the app's ViewModels with Koin so screens can obtain them by type instead of building
 * them by hand. Each viewModel block is a factory that Koin runs when a screen first asks for that
 * ViewModel, and the result is kept for the lifetime of the owning ViewModelStore. Every get()
 * inside a block asks Koin for an instance matching the type of that constructor parameter, so
 * these definitions depend on other modules supplying those types.
 */
package app.solvalio.alivitrin.di

import app.solvalio.alivitrin.ui.activity.login.LoginViewModel
import app.solvalio.alivitrin.ui.activity.main.MainViewModel
import app.solvalio.alivitrin.ui.activity.splash.SplashViewModel
import app.solvalio.alivitrin.ui.dialog.province.ProvinceViewModel
import app.solvalio.alivitrin.ui.fragment.main.addProduct.AddProductViewModel
import app.solvalio.alivitrin.ui.fragment.main.brand.BrandViewModel
import app.solvalio.alivitrin.ui.fragment.main.category.CategoryViewModel
import app.solvalio.alivitrin.ui.fragment.main.editPassword.EditPasswordViewModel
import app.solvalio.alivitrin.ui.fragment.main.editVideo.EditVideoViewModel
import app.solvalio.alivitrin.ui.fragment.main.favorite.FavoriteViewModel
import app.solvalio.alivitrin.ui.fragment.main.filter.FilterViewModel
import app.solvalio.alivitrin.ui.fragment.main.home.HomeViewModel
import app.solvalio.alivitrin.ui.fragment.main.listBrand.ListBrandViewModel
import app.solvalio.alivitrin.ui.fragment.main.listProduct.ListProductViewModel
import app.solvalio.alivitrin.ui.fragment.main.menu.MenuFragmentViewModel
import app.solvalio.alivitrin.ui.fragment.main.notification.NotificationViewModel
import app.solvalio.alivitrin.ui.fragment.main.notificationSetting.NotificationSettingViewModel
import app.solvalio.alivitrin.ui.fragment.main.pack.PackViewModel
import app.solvalio.alivitrin.ui.fragment.main.panel.PanelViewModel
import app.solvalio.alivitrin.ui.fragment.main.panelEdit.PanelEditViewModel
import app.solvalio.alivitrin.ui.fragment.main.panelLogin.LoginPanelViewModel
import app.solvalio.alivitrin.ui.fragment.main.product.ProductViewModel
import app.solvalio.alivitrin.ui.fragment.main.productShop.ProductShopViewModel
import app.solvalio.alivitrin.ui.fragment.main.profile.ProfileViewModel
import app.solvalio.alivitrin.ui.fragment.main.profileEdit.ProfileEditViewModel
import app.solvalio.alivitrin.ui.fragment.main.reportShop.ReportShopViewModel
import app.solvalio.alivitrin.ui.fragment.main.search.SearchViewModel
import app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.TroubleshootNotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module is only a value and has no effect until it is loaded into a Koin application
 * alongside the modules that provide the get() dependencies.
 */
val viewModelModule = module {
    // Each get() is resolved by the type Kotlin infers for its constructor position; if no
    // definition provides that type, Koin fails when this ViewModel is requested, not when the
    // module is declared.
    viewModel {
        SplashViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { MainViewModel(get(), get(), get()) }
    viewModel { ProvinceViewModel(get()) }
    // Argument order must match the constructor, because each get() takes its type from the
    // parameter in the same position.
    viewModel { NotificationSettingViewModel(get(),get(),get()) }
    viewModel { HomeViewModel(get()) }
    viewModel { ProfileViewModel(get()) }
    viewModel { CategoryViewModel(get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { ListBrandViewModel(get()) }
    viewModel { ListProductViewModel(get()) }
    viewModel { BrandViewModel(get()) }
    viewModel { ProductViewModel(get(), get()) }
    viewModel { ProfileEditViewModel(get()) }
    viewModel { FavoriteViewModel(get()) }
    viewModel { LoginPanelViewModel(get()) }
    viewModel { PanelViewModel(get(), get()) }
    // This factory takes no arguments, so creating it cannot fail on a missing dependency.
    viewModel { ProductShopViewModel() }
    viewModel { EditPasswordViewModel(get()) }
    viewModel { PanelEditViewModel(get()) }
    viewModel { NotificationViewModel(get()) }
    viewModel { AddProductViewModel(get(), get()) }
    viewModel { FilterViewModel(get()) }
    viewModel { PackViewModel(get()) }
    viewModel { MenuFragmentViewModel(get()) }
    viewModel { EditVideoViewModel() }
    viewModel { ReportShopViewModel(get()) }
    // Each definition is registered once per class; declaring the same class again would clash
    // with this one unless overriding is allowed.
    viewModel { TroubleshootNotificationViewModel(get(), get()) }
}
