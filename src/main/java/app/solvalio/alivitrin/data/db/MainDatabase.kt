package app.solvalio.alivitrin.data.db

import androidx.room.RoomDatabase
import app.solvalio.alivitrin.data.db.dao.CityDao
import app.solvalio.alivitrin.data.db.dao.ProvinceDao

/**
 * Room supplies the implementation that creates both DAOs.
 */
abstract class MainDatabase : RoomDatabase() {
    abstract fun provinceDao(): ProvinceDao
    abstract fun cityDao(): CityDao
    /**
     * Has no body; calling it changes nothing.
     */
    fun init() {}
}
