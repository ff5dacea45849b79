/*
 * Registers app-wide Koin singletons for local storage: the default SharedPreferences, a
 * SharedPreferencesManager built from graph dependencies, and one Room database from which both
 * DAO bindings are taken, so the DAOs share that single database instance.
 */
package app.solvalio.alivitrin.di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.solvalio.alivitrin.data.db.MainDatabase
import app.solvalio.alivitrin.data.db.dao.CityDao
import app.solvalio.alivitrin.data.db.dao.ProvinceDao
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val dbModule = module {
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidApplication()) }
    singleOf(::SharedPreferencesManager)
    // Built once, on the first request for the database or either DAO, because Koin creates single
    // definitions lazily.
    single<MainDatabase> {
        Room.databaseBuilder(
            androidApplication(),
            MainDatabase::class.java,
            "Alivitrine"
        ).build()
    }
    single<CityDao> { (get<MainDatabase>()).cityDao() }
    single<ProvinceDao> { (get<MainDatabase>()).provinceDao() }
}
