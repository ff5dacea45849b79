/*
 * A RoomDatabase subclass that creates the City and Province DAOs lazily and supplies the open
 * delegate. The delegate creates both tables plus room_master_table, initializes the invalidation
 * tracker when the database opens, and checks the live schema against the expected columns. The
 * table names here must stay consistent across createAllTables, onValidateSchema, the invalidation
 * tracker and clearAllTables.
 */
package app.solvalio.alivitrin.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import app.solvalio.alivitrin.data.db.dao.CityDao
import app.solvalio.alivitrin.data.db.dao.CityDao_Impl
import app.solvalio.alivitrin.data.db.dao.ProvinceDao
import app.solvalio.alivitrin.data.db.dao.ProvinceDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
public class MainDatabase_Impl : MainDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so the DAO is built once on first access and reused
   * afterwards.
   */
  private val _provinceDao: Lazy<ProvinceDao> = lazy {
    ProvinceDao_Impl(this)
  }

  private val _cityDao: Lazy<CityDao> = lazy {
    CityDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must equal the version in the @Database annotation. The first hash must match the
    // one that createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "c1e06af4308b3f718f746721eb741709", "a95d558bf6b71fb83f686989ee62d61c") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // In City, Id is the non-null primary key and StateCode is non-null, while State and Title
        // allow NULL. onValidateSchema expects exactly these columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `City` (`Id` INTEGER NOT NULL, `State` TEXT, `StateCode` INTEGER NOT NULL, `Title` TEXT, PRIMARY KEY(`Id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Province` (`Id` INTEGER NOT NULL, `Title` TEXT NOT NULL, PRIMARY KEY(`Id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 combined with INSERT OR REPLACE keeps room_master_table at a single row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1e06af4308b3f718f746721eb741709')")
      }

      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        // Only the entity tables are dropped here; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `City`")
        connection.execSQL("DROP TABLE IF EXISTS `Province`")
      }

      // Nothing is seeded when the database is first created.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        // This registers City and Province with the tracker on this connection, so observers are
        // notified when either table changes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Each expected TableInfo is compared with the one read from the connection. The first
      // mismatch returns false with an "Expected / Found" message, and Province is checked only
      // after City passes.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsCity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, notNull, primary key position (1 for the first key
        // column, 0 for a non-key column) and default value. For example, Id is (INTEGER, true, 1)
        // and State is (TEXT, false, 0).
        _columnsCity.put("Id", Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCity.put("State", Column("State", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCity.put("StateCode", Column("StateCode", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCity.put("Title", Column("Title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The empty sets state that City is expected to have no foreign keys and no indices.
        val _foreignKeysCity: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesCity: MutableSet<Index> = mutableSetOf()
        val _infoCity: TableInfo = TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity)
        val _existingCity: TableInfo = TableInfo.read(connection, "City")
        if (!_infoCity.equals(_existingCity)) {
          return ValidationResult(false, """
              |City(app.solvalio.alivitrin.data.model.CityEntity).
              | Expected:
              |""".trimMargin() + _infoCity + """
              |
              | Found:
              |""".trimMargin() + _existingCity)
        }
        val _columnsProvince: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProvince.put("Id", Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Here true marks Province.Title as NOT NULL, matching its CREATE TABLE. City.Title is
        // nullable.
        _columnsProvince.put("Title", Column("Title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProvince: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesProvince: MutableSet<Index> = mutableSetOf()
        val _infoProvince: TableInfo = TableInfo("Province", _columnsProvince, _foreignKeysProvince,
            _indicesProvince)
        val _existingProvince: TableInfo = TableInfo.read(connection, "Province")
        if (!_infoProvince.equals(_existingProvince)) {
          return ValidationResult(false, """
              |Province(app.solvalio.alivitrin.data.model.ProvinceEntity).
              | Expected:
              |""".trimMargin() + _infoProvince + """
              |
              | Found:
              |""".trimMargin() + _existingProvince)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are mapped, so only the two entity tables are observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "City", "Province")
  }

  public override fun clearAllTables(): Unit {
    // The false argument signals that the tables have no foreign keys, which matches the empty
    // foreign key sets used in validation.
    super.performClear(false, "City", "Province")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO class is mapped to the converter list its Impl reports.
    _typeConvertersMap.put(ProvinceDao::class, ProvinceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CityDao::class, CityDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Both the set and the list are empty because no auto-migrations are declared.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same instance held by the lazy.
   */
  public override fun provinceDao(): ProvinceDao = _provinceDao.value

  public override fun cityDao(): CityDao = _cityDao.value
}
