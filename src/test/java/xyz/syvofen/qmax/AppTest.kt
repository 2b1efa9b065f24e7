package xyz.syvofen.qmax

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.hasText
import androidx.core.content.FileProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.io.File
import xyz.syvofen.qmax.core.QMaxContainer
import xyz.syvofen.qmax.stubs.server.QMaxStubServer

/**
 * Base of the job tests: a fresh stand-in server on 127.0.0.1 and cleared stores before
 * QMaxApplication's MainActivity starts, so every test begins as a fresh install.
 */
@RunWith(AndroidJUnit4::class)
abstract class AppTest {
    val server = QMaxStubServer()
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            server.start()
            forgetFileProviderRoots()
            // DataStore instances outlive one test's application, so a run starts them empty.
            runBlocking {
                container.tokenStore.clear()
                container.repository.clearLocalData()
            }
            container.repository.manifestBaseUrl = server.baseUrl
        }

        override fun after() = server.close()
    }).around(compose)

    val container: QMaxContainer
        get() = ApplicationProvider.getApplicationContext<QMaxApplication>().container

    fun shows(text: String, substring: Boolean = false): Boolean =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    fun waitFor(text: String, substring: Boolean = false, timeoutMs: Long = 15_000) =
        compose.waitUntil(timeoutMs) { shows(text, substring) }

    /** Waits for a condition outside the screen, letting the main looper run the app meanwhile. */
    fun until(condition: () -> Boolean) = compose.waitUntil(15_000) { compose.waitForIdle(); condition() }

    fun click(text: String) = compose.onNodeWithText(text).performClick()

    fun type(label: String, value: String) = compose.onNodeWithText(label).performTextReplacement(value)

    /** Signs in through the sign-in screen as a user does, echoing the MAX code the server sent. */
    fun signIn(phone: String = "+79000000001", name: String = "Анна") {
        server.seedUser(phone, name)
        type("Сервер", server.baseUrl)
        compose.onNodeWithText("Номер телефона MAX").performTextInput(phone)
        click("Получить код MAX")
        waitFor("Код MAX")
        type("Код MAX", server.lastMaxCode(phone)!!)
        click("Войти в QMAX")
        waitFor("Чаты")
    }

    /** Saves what the activity's window shows as target/screenshots/<name>.png (native graphics mode). */
    fun screenshot(name: String): File {
        compose.waitForIdle()
        val window = compose.activity.window
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(window, bitmap, {}, Handler(Looper.getMainLooper()))
        ShadowLooper.idleMainLooper()
        return File("target/screenshots/$name.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

/**
 * FileProvider keeps its roots in a static cache, which outlives one test's application (and its
 * data directory) inside the JVM; each test starts it afresh, as a new process would.
 */
internal fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
