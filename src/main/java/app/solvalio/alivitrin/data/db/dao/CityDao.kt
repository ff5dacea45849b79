package app.solvalio.alivitrin.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import app.solvalio.alivitrin.base.BaseDao
import app.solvalio.alivitrin.data.model.CityEntity

@Dao
abstract class CityDao : BaseDao<CityEntity>() {
    @Query("SELECT * FROM city_table")
    abstract suspend fun getListCity(): List<CityEntity>

    /**
     * Yields an empty list, not null, when no city has this provinceId.
     */
    @Query("SELECT * FROM city_table WHERE provinceId = :provinceId")
    abstract suspend fun getListCityByProvinceId(provinceId: Long): List<CityEntity>

}
