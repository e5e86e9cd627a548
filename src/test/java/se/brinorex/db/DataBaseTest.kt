/*
 * Opens the app's database through DbModule and runs one round trip each on the auth, filter-tag
 * and station-history DAOs. The DAOs all share the single database field. An @After hook closes
 * that database after each test.
 */
package se.brinorex.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.db.data.DbAuth
import se.brinorex.db.data.DbStation
import se.brinorex.db.data.DbTag
import se.brinorex.di.DbModule
import se.brinorex.network.data.auth.SubjectType

@RunWith(RobolectricTestRunner::class)
class DataBaseTest {
  /**
   * The database comes from the same DbModule provider the app uses, built on the Robolectric
   * application context.
   */
  private val db = DbModule.provideAppDataBase(ApplicationProvider.getApplicationContext<Context>())

  @After
  fun close() = db.close()

  @Test
  fun storesAndReadsAuthFilterTagsAndFavouriteStations() = runBlocking {
    val authDao = DbModule.provideAuthDao(db)
    // The row is given id 0, and clearAndInsertAuth then makes it the only stored auth, which
    // getCurrentAuth returns.
    authDao.clearAndInsertAuth(DbAuth(0, "access", "id", "refresh", null, SubjectType.A1))
    val auth = authDao.getCurrentAuth()!!
    assertEquals("access", auth.accessToken)
    assertEquals(SubjectType.A1, auth.subjectType)

    // Tags are inserted with id 0; each gets its own id, and deleteAndAdd swaps one for another.
    val filterDao = DbModule.provideFilterDao(db)
    filterDao.insert(DbTag(0L, "diesel", "fuels"))
    filterDao.insert(DbTag(0L, "adblue", "fuels"))
    val tags = filterDao.getSlugs()
    // getSlugs returns the tags in the order they were inserted: diesel, then adblue.
    assertEquals(listOf("diesel", "adblue"), tags.map { it.slug })
    // tags.take(1) passes only diesel, so diesel is removed and hvo is added in one call.
    filterDao.deleteAndAdd(tags.take(1), DbTag(0L, "hvo", "fuels"))
    // The result is compared as a set because the order after the swap is not checked.
    assertEquals(setOf("adblue", "hvo"), filterDao.getSlugs().map { it.slug }.toSet())

    val stationDao = DbModule.provideStationHistoryDao(db)
    val station = DbStation("s1", "Gatan 1", "Station", 59.3, 18.07, true)
    stationDao.insert(station)
    assertEquals(listOf(station), stationDao.getAll())
    // Delete is keyed by the station id alone, which empties the history.
    stationDao.delete("s1")
    assertTrue(stationDao.getAll().isEmpty())
  }
}
