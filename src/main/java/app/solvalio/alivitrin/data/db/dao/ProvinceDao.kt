/*
 * Extends BaseDao with a suspend Room query that returns every row of the Province table as
 * ProvinceEntity objects.
 */
package app.solvalio.alivitrin.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import app.solvalio.alivitrin.base.BaseDao
import app.solvalio.alivitrin.data.model.ProvinceEntity

@Dao
abstract class ProvinceDao : BaseDao<ProvinceEntity>() {

    @Query("SELECT * FROM Province")
    abstract suspend fun getListProvince(): List<ProvinceEntity>
}
