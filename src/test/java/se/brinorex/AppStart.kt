package se.brinorex

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.StubBackend

/**
 * Starts the stub backend and points the app at it through the URL setting (SharedPreferences
 * "brinorex", keys "emsp" and "pcp") before any network object exists, as README's start does.
 * The device is online: its Wi-Fi network has internet.
 */
class StubBackendRule : ExternalResource() {
    lateinit var server: StubBackend

    override fun before() {
        server = StubBackend.start()
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("brinorex", Context.MODE_PRIVATE).edit()
            .putString("emsp", server.emspUrl).putString("pcp", server.pcpUrl).commit()
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    override fun after() = server.stop()
}

/**
 * Compose's AndroidUiDispatcher.Main (paging lists present their pages on it) lives for the whole
 * test JVM, but Robolectric drops the main looper's messages after each test. A dispatch that an
 * earlier test left posted never runs, its "scheduled" flags stay set, and the dispatcher posts
 * nothing more: later paging lists stayed loading. Its leftover work and flags are cleared here.
 */
private fun unstickUiDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)) {
        (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
        (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(name).setBoolean(dispatcher, false)
    }
}

fun string(id: Int): String = ApplicationProvider.getApplicationContext<Context>().getString(id)

/**
 * Starts the activity as Android does, over the manifest's Application, and waits for [text]
 * and for the splash to pass.
 * Robolectric creates content providers only when they are first resolved, and binds no service,
 * so the manifest's services are set up here to answer bindService (Firebase sessions binds one),
 * and then its providers (Firebase's, androidx.startup's) are started, as on Android.
 */
fun <A : Activity> ComposeTestRule.startActivity(activity: Class<A>, text: String): ActivityController<A> {
    unstickUiDispatcher()
    val context = ApplicationProvider.getApplicationContext<Context>()
    val manifest = context.packageManager.getPackageInfo(
        context.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_SERVICES
    )
    manifest.services?.forEach { info ->
        runCatching {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>).create().get()
            shadowOf(context as Application).setComponentNameAndServiceForBindService(
                ComponentName(context, info.name), service.onBind(Intent())
            )
        }
    }
    // After the services: Firebase starts from its provider and binds its sessions service from a
    // background thread, and a bind that comes before the service is set up gets a null binder.
    manifest.providers?.forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    val controller = Robolectric.buildActivity(activity).setup()
    waitForText(text)
    waitUntil(20_000) { onAllNodesWithTag("splash").fetchSemanticsNodes().isEmpty() }
    return controller
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(20_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

/** Every text on the screen, top to bottom. */
fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(SemanticsMatcher("has text") { SemanticsProperties.Text in it.config }, useUnmergedTree = true)
        .fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Saves what the screen shows as target/NAME.png (Robolectric's native graphics). */
fun ComposeTestRule.saveScreenshot(name: String): File =
    File("target/$name.png").also { file ->
        file.outputStream().use { onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
