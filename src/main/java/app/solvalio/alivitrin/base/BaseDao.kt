package app.solvalio.alivitrin.base

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Shared writes for the DAOs; an existing row with the same primary key is replaced.
 */
abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(list: List<T>)
}
