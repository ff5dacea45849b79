/*
 * Reads and writes the City table through Room's connection-based API. An insert adapter built in
 * init writes entities, and two queries map rows back into CityEntity objects. Each call runs in
 * performSuspending on the given database: queries as read-only without a transaction, insertAll
 * as a write inside a transaction. Column indexes are looked up by name before stepping, so the
 * table's column order does not matter.
 */
package app.solvalio.alivitrin.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.solvalio.alivitrin.`data`.model.CityEntity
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
 * the table MainDatabase_Impl creates: City(Id INTEGER NOT NULL PK, State TEXT, StateCode INTEGER
 * NOT NULL, Title TEXT).
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CityDao_Impl(
  __db: RoomDatabase,
) : CityDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfCityEntity: EntityInsertAdapter<CityEntity>
  init {
    this.__db = __db
    // OR REPLACE makes an existing Id overwrite its row. Inserting the same list twice leaves one
    // row per Id, and within one list the last duplicate wins.
    this.__insertAdapterOfCityEntity = object : EntityInsertAdapter<CityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `City` (`Id`,`State`,`StateCode`,`Title`) VALUES (?,?,?,?)"

      // Parameter indexes are 1-based and follow the column list in createQuery; null State or
      // Title is stored as SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: CityEntity) {
        statement.bindLong(1, entity.id)
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpState)
        }
        statement.bindLong(3, entity.stateCode)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
      }
    }
  }

  /**
   * The adapter runs the statement once per entity, so an empty list writes nothing. An exception
   * on any row leaves the transaction uncommitted.
   */
  public override suspend fun insertAll(list: List<CityEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfCityEntity.insert(_connection, list)
  }

  public override suspend fun getListCity(): List<CityEntity> {
    val _sql: String = "SELECT * FROM City"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the result lacks the column; each index is resolved once, not per row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "State")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "StateCode")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _result: MutableList<CityEntity> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: CityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpStateCode: Long
          _tmpStateCode = _stmt.getLong(_columnIndexOfStateCode)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          _item = CityEntity(_tmpId,_tmpState,_tmpStateCode,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getListCityByProvinceId(provinceId: Long): List<CityEntity> {
    // The single parameter selects cities whose StateCode equals provinceId. For example, 5
    // returns every row with StateCode 5, or an empty list if there is none.
    val _sql: String = "SELECT * FROM City WHERE StateCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, provinceId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "State")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "StateCode")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _result: MutableList<CityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpStateCode: Long
          _tmpStateCode = _stmt.getLong(_columnIndexOfStateCode)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          _item = CityEntity(_tmpId,_tmpState,_tmpStateCode,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to a plain Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
