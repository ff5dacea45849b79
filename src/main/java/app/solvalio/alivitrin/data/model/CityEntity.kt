/*
 * Room row for table City keyed by Id; unlike City it keeps a single title column and no pname.
 */
package app.solvalio.alivitrin.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "City")
data class CityEntity(
    @PrimaryKey @ColumnInfo(name = "Id") val id: Long,
    @ColumnInfo(name = "State") val state: String?,
    @ColumnInfo(name = "StateCode") val stateCode: Long,
    @ColumnInfo(name = "Title") val title: String?,
)
