package app.solvalio.alivitrin.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.solvalio.alivitrin.data.db.dao.CityDao
import app.solvalio.alivitrin.data.db.dao.ProvinceDao
import app.solvalio.alivitrin.data.model.CityEntity
import app.solvalio.alivitrin.data.model.ProvinceEntity

/**
 * Room supplies the implementation that creates both DAOs. No Room compiler runs: the checked-in
 * MainDatabase_Impl (schema version 1) and the hand-written DAO Impls are that implementation.
 */
@Database(entities = [CityEntity::class, ProvinceEntity::class], version = 1, exportSchema = false)
abstract class MainDatabase : RoomDatabase() {
    abstract fun provinceDao(): ProvinceDao
    abstract fun cityDao(): CityDao
    /**
     * Has no body; calling it changes nothing.
     */
    fun init() {}
}
