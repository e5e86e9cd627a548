package se.brinorex.pages

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import dagger.Lazy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import se.brinorex.db.data.DbAuth
import se.brinorex.di.DbModule
import se.brinorex.di.RestClientModule
import se.brinorex.di.interceptor.AuthSessionInterceptor
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.ChargingTransactionRepository
import se.brinorex.repository.LocationRepository
import se.brinorex.repository.PaymentsRepository
import se.brinorex.repository.StationsRepository
import se.brinorex.repository.UserRepository
import stubs.backend.Principal
import stubs.backend.StubBackend

/**
 * The app's HTTP client, endpoints and repositories, wired as Hilt wires them, against the stub
 * backend; signed in as the seed customer with the given personal number (none: signed out).
 */
class StubGraph(ssn: String?) {
    val server = StubBackend.start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val db = DbModule.provideAppDataBase(context)
    val authRepository = AuthRepository(DbModule.provideAuthDao(db))
    private var userRepository: UserRepository? = null
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthSessionInterceptor(authRepository, Lazy { userRepository!! }))
        .build()
    val emsp = RestClientModule.provideEMSPApi(RestClientModule.provideEMSPRetrofit(client, server.emspUrl))
    val pcp = RestClientModule.providePCPEndpoints(RestClientModule.provideRetrofit(client, server.pcpUrl))
    val payments = PaymentsRepository(emsp, authRepository)
    val charging = ChargingRepository(emsp, payments, authRepository)
    val chargingTransactions = ChargingTransactionRepository(emsp)
    val locations = LocationRepository(LocationServices.getFusedLocationProviderClient(context))
    val stations = StationsRepository(emsp, DbModule.provideStationHistoryDao(db), DbModule.provideFilterDao(db), locations)

    init {
        userRepository = UserRepository(emsp, DbModule.provideAuthDao(db))
        if (ssn != null) {
            val token = server.tokens.issue(Principal.Kind.CUSTOMER, server.state.userBySsn(ssn)!!)
            runBlocking { authRepository.insertAuthToken(DbAuth(0, token, "id", "refresh", null, SubjectType.A1)) }
        }
    }

    fun close() {
        runBlocking { charging.clearSession() }
        server.stop()
    }
}

/**
 * Runs the main looper (view model coroutines) and its clock until the condition holds; network
 * calls take real time meanwhile.
 */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
