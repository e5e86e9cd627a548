package se.brinorex.di.interceptor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.db.data.DbAuth
import se.brinorex.di.DbModule
import se.brinorex.di.RestClientModule
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.repository.AuthRepository

@RunWith(RobolectricTestRunner::class)
class ErrorInterceptorTest {
  private val db = DbModule.provideAppDataBase(ApplicationProvider.getApplicationContext<Context>())
  private val authRepository = AuthRepository(DbModule.provideAuthDao(db))
  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
  private var refreshStatus = 200
  private var refreshBody = ""

  private fun respond(exchange: com.sun.net.httpserver.HttpExchange, code: Int, body: String) {
    val bytes = body.toByteArray()
    exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  init {
    // The data path only accepts the refreshed token.
    server.createContext("/data") { exchange ->
      val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer new"
      respond(exchange, if (authorized) 200 else 401, if (authorized) "ok" else "")
    }
    server.createContext("/integrations/api/v1/customers/auth/refresh-token") { exchange ->
      refreshBody = exchange.requestBody.readBytes().decodeToString()
      respond(
        exchange, refreshStatus,
        """{"access_token":"new","id_token":"id2","refresh_token":"refresh2"}""",
      )
    }
    server.start()
  }

  private val baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}/"
  private val endpoints =
    RestClientModule.provideEMSPApi(RestClientModule.provideEMSPRetrofit(OkHttpClient(), baseUrl))
  private val client = OkHttpClient.Builder()
    .addInterceptor(ErrorInterceptor(authRepository) { endpoints })
    .build()

  @After
  fun stop() {
    server.stop(0)
    db.close()
  }

  private fun callData() = client.newCall(
    Request.Builder().url(baseUrl + "data").header("Authorization", "Bearer old").build()
  ).execute()

  @Test
  fun a401RefreshesTheTokenAndRetriesWithIt() = runBlocking {
    authRepository.insertAuthToken(DbAuth(0, "old", "id", "refresh1", null, SubjectType.A1))

    val response = callData()

    assertEquals(200, response.code)
    assertEquals("""{"refreshToken":"refresh1"}""", refreshBody)
    val auth = authRepository.getAuth()!!
    assertEquals("new", auth.accessToken)
    assertEquals("refresh2", auth.refreshToken)
    assertEquals(false, auth.isUpdating)
  }

  @Test
  fun aFailedRefreshClearsTheAuthAndReturnsThe401() = runBlocking {
    authRepository.insertAuthToken(DbAuth(0, "old", "id", "refresh1", null, SubjectType.A1))
    refreshStatus = 400

    val response = callData()

    assertEquals(401, response.code)
    assertNull(authRepository.getAuth())
  }
}
