/*
 * Registers each repository implementation as a Koin singleton exposed through its interface, so
 * injecting the interface yields one shared instance.
 */
package app.solvalio.alivitrin.di

import app.solvalio.alivitrin.data.repository.LoginRepository
import app.solvalio.alivitrin.data.repository.LoginRepositoryImpl
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.data.repository.MainRepositoryImpl
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.solvalio.alivitrin.data.repository.PanelRepositoryImpl
import app.solvalio.alivitrin.data.repository.ProfileRepository
import app.solvalio.alivitrin.data.repository.ProfileRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val repositoryModule = module {
    // singleOf fills every constructor parameter from the Koin graph, and bind makes the same
    // single instance resolvable by the interface type.
    singleOf(::LoginRepositoryImpl) { bind<LoginRepository>() }
    singleOf(::MainRepositoryImpl) { bind<MainRepository>() }
    singleOf(::ProfileRepositoryImpl) { bind<ProfileRepository>() }
    singleOf(::PanelRepositoryImpl) { bind<PanelRepository>() }
}
