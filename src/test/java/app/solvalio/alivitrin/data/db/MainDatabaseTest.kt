/*
 * Checks the Room database end to end under Robolectric: provinces and cities are converted to
 * entities, inserted through their DAOs, read back as models, and a province's cities are looked
 * up by its id. Each test gets a freshly opened database before it and closes it after, so tests
 * share no state through this field.
 */
package app.solvalio.alivitrin.data.db

import android.app.Application
import androidx.room.Room
import app.solvalio.alivitrin.data.model.City
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.data.model.toEntity
import app.solvalio.alivitrin.data.model.toModel
import app.solvalio.alivitrin.data.model.toProvince
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainDatabaseTest {
    private lateinit var db: MainDatabase

    @Before
    fun open() {
        // Built as di/DbModule builds it.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase::class.java, "Alivitrine").build()
    }

    @After
    fun close() = db.close()

    @Test
    fun storesProvincesAndTheCitiesOfEach() = runBlocking {
        db.provinceDao().insertAll(listOf(Province(1, "Tehran"), Province(2, "Fars")).map { it.toEntity() })
        db.cityDao().insertAll(
            listOf(
                City(10, "Tehran", 1, "Tehran", null),
                City(11, "Tehran", 1, null, "Rey"),
                City(20, "Fars", 2, "Shiraz", null),
            ).map { it.toEntity() }
        )

        assertEquals(listOf("Tehran", "Fars"), db.provinceDao().getListProvince().map { it.toModel().title })
        assertEquals(3, db.cityDao().getListCity().size)
        // The expected values show toProvince keeping the city id and taking whichever of the last
        // two city fields is set. City 10 gives its fourth field, and city 11 gives its fifth.
        val tehran = db.cityDao().getListCityByProvinceId(1).map { it.toModel().toProvince() }
        assertEquals(listOf(Province(10, "Tehran"), Province(11, "Rey")), tehran)
        // An unknown province id gives an empty list, not an error.
        assertTrue(db.cityDao().getListCityByProvinceId(99).isEmpty())
    }
}
