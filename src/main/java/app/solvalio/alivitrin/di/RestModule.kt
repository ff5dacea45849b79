/*
 * Builds Retrofit API proxies as Koin singletons from qualified Retrofit instances. Both qualified
 * Retrofit definitions must exist in the graph, or resolving an API throws.
 */
package app.solvalio.alivitrin.di

import app.solvalio.alivitrin.data.remote.api.LoginApi
import app.solvalio.alivitrin.data.remote.api.MainApi
import app.solvalio.alivitrin.data.remote.api.PanelApi
import app.solvalio.alivitrin.data.remote.api.ProfileApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val restModule = module {
    single<LoginApi> { get<Retrofit>(named(RETROFIT_DEFAULT)).create(LoginApi::class.java) }
    single<MainApi> { get<Retrofit>(named(RETROFIT_DEFAULT)).create(MainApi::class.java) }
    single<ProfileApi> { get<Retrofit>(named(RETROFIT_DEFAULT)).create(ProfileApi::class.java) }
    // Only PanelApi uses the panel-qualified Retrofit, so its requests follow that instance's
    // configuration.
    single<PanelApi> { get<Retrofit>(named(RETROFIT_PANEL)).create(PanelApi::class.java) }
}
