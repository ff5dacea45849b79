package app.solvalio.alivitrin.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import app.solvalio.alivitrin.base.BaseDao
import app.solvalio.alivitrin.data.model.CityEntity

@Dao
abstract class CityDao : BaseDao<CityEntity>() {
    @Query("SELECT * FROM City")
    abstract suspend fun getListCity(): List<CityEntity>

    /**
     * The cities whose StateCode equals the province's id (its "code"). Yields an empty list, not
     * null, when there are none.
     */
    @Query("SELECT * FROM City WHERE StateCode = :provinceId")
    abstract suspend fun getListCityByProvinceId(provinceId: Long): List<CityEntity>

}
