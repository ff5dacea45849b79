/*
 * Reads and writes the Province table through Room's connection-based API. An insert adapter built
 * in init writes ProvinceEntity rows with INSERT OR REPLACE, so an existing Id overwrites its row.
 * getListProvince maps every row back inside a read-only performSuspending block. Inserts run as a
 * write inside a transaction.
 */
package app.solvalio.alivitrin.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.solvalio.alivitrin.`data`.model.ProvinceEntity
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass

/**
 * Written by hand in the form Room 2.7's compiler generates (no Room compiler runs here), against
 * the table MainDatabase_Impl creates: Province(Id INTEGER NOT NULL PK, Title TEXT NOT NULL).
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProvinceDao_Impl(
  __db: RoomDatabase,
) : ProvinceDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfProvinceEntity: EntityInsertAdapter<ProvinceEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfProvinceEntity = object : EntityInsertAdapter<ProvinceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Province` (`Id`,`Title`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProvinceEntity) {
        statement.bindLong(1, entity.id)
        // Title is bound without a null check, since the column is NOT NULL and bindText takes a
        // non-null String.
        statement.bindText(2, entity.title)
      }
    }
  }

  public override suspend fun insertAll(list: List<ProvinceEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProvinceEntity.insert(_connection, list)
  }

  public override suspend fun getListProvince(): List<ProvinceEntity> {
    val _sql: String = "SELECT * FROM Province"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _result: MutableList<ProvinceEntity> = mutableListOf()
        // An empty table ends the loop at once and returns an empty list.
        while (_stmt.step()) {
          val _item: ProvinceEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          // No NULL check is needed because the schema forbids NULL titles.
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item = ProvinceEntity(_tmpId,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if reading a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
