package app.solvalio.alivitrin.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity(tableName = "Province")
data class ProvinceEntity(
    @PrimaryKey @ColumnInfo(name = "Id") var id: Long = 0,
    @ColumnInfo(name = "Title") var title: String = "",
)
