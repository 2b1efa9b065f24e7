/*
 * Covers the settings sections: renewing the bridged messenger session with a new code, update
 * checks and downloads, and clearing local data. openSettings opens settings and then a section by
 * its label, and results are checked through the container's repository and caches with the
 * session read from the token store. The update tests publish releases on the server, then look
 * for the package in the app cache and for the started installer activity.
 */
package xyz.syvofen.qmax

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.io.File
import java.io.IOException
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.QMaxSession

/** MAX connection, updates, data: the Settings sections against the stand-in server. */
class SettingsTest : AppTest() {
    private val phone = "+79000000001"

    /**
     * Opens Settings and then the named section, both found by their visible text.
     */
    private fun openSettings(section: String) {
        click("Настройки")
        click(section)
    }

    /**
     * Blocks for the stored session and throws if there is none, so call it only after sign-in.
     */
    private fun session(): QMaxSession = runBlocking { container.tokenStore.session.first()!! }

    /** Waits for the MAX code field to hold value (the hub's status may come before the call returns). */
    private fun codeField(value: String) = compose.waitUntil(15_000) {
        // Compares the field's EditableText semantics, that is the typed value rather than its
        // label.
        compose.onNodeWithText("Код из MAX").fetchSemanticsNode().config[SemanticsProperties.EditableText].text == value
    }

    private val application: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The server marks the bridge session unauthorized, and the banner must appear. The new-code
     * flow then ends connected, with the field emptied and the banner gone.
     */
    @Test
    fun maxSessionEndsAndIsRenewedWithANewCode() {
        signIn(phone)
        server.setMaxAuthorized(phone, false)
        // The hub may not be connected yet; the poll (MaxStatusPollIntervalMs, 60 s) then brings it.
        ShadowLooper.idleMainLooper(60_000L, TimeUnit.MILLISECONDS)
        waitFor("Сессия MAX закончилась")
        openSettings("Подключение MAX")
        click("Обновить статус")
        waitFor("Анна · Disconnected")
        click("Новый код MAX")
        waitFor("Анна · CodeSent · code")
        type("Код из MAX", server.lastMaxCode(phone)!!)
        click("Отдать код")
        waitFor("Анна · Connected")
        codeField("")
        // The repository is asked directly, so this check does not depend on the screen.
        assertTrue(runBlocking { container.repository.maxStatus(session()).isAuthorized })
        click("Чаты")
        compose.waitUntil(15_000) { !shows("Сессия MAX закончилась") }
    }

    /**
     * A whitespace-only code sends nothing, so the bridge records no last error; a wrong code
     * stays in the field afterwards.
     */
    @Test
    fun maxCodeBlankSendsNothingAndAWrongOneStaysInTheField() {
        signIn(phone)
        openSettings("Подключение MAX")
        click("Новый код MAX")
        waitFor("Анна · CodeSent · code")
        type("Код из MAX", "   ")
        click("Отдать код")
        compose.waitForIdle()
        assertNull(runBlocking { container.repository.maxStatus(session()).lastError })
        type("Код из MAX", "000000")
        click("Отдать код")
        // Both the bridge's last error and the failed call's message show it.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Wrong MAX code", substring = true)).fetchSemanticsNodes().size == 2 }
        codeField("000000")
    }

    @Test
    fun updateCheckFindsDownloadsAndOpensTheInstaller() {
        signIn(phone)
        openSettings("Обновления")
        click("Проверить обновления")
        waitFor("Обновлений нет")
        // A 4096-byte package filled with index times 31 cut to a byte, so a garbled or truncated
        // download fails the byte comparison.
        val apk = ByteArray(4096) { (it * 31).toByte() }
        // Published only after the first check, which must report no update.
        server.publishRelease(59, "1.0.2", apk)
        click("Проверить обновления")
        waitFor("Найдена версия 1.0.2")
        var started: Intent? = null
        // Polls the started-activity queue until the installer's view intent appears.
        until { started = shadowOf(application).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started!!.type)
        // The download is written under the cache directory in a file named by version.
        val file = File(application.cacheDir, "qmax-updates/qmax-1.0.2.apk")
        assertTrue(file.readBytes().contentEquals(apk))
    }

    /**
     * The older release gives no update and the newer one returns a manifest. Each tampered copy,
     * one with a replaced hash and one claiming a size one byte short of the 100 published, must
     * throw IOException and leave no file. No installer is started.
     */
    @Test
    fun updateIsOnlyNewerVersionsAndAMismatchedPackageIsNeverOpened() = runBlocking {
        val repository = container.repository
        server.publishRelease(58, "1.0.1", ByteArray(10))
        assertNull(repository.checkArgusUpdate())
        server.publishRelease(60, "1.0.10", ByteArray(100) { 7 })
        val manifest = repository.checkArgusUpdate()!!
        val file = File(application.cacheDir, "qmax-updates/qmax-1.0.10.apk")
        listOf(
            manifest.release.copy(sha256 = "0".repeat(64)),
            manifest.release.copy(packageSizeBytes = 99),
        ).forEach { bad ->
            val error = runCatching { repository.downloadAndOpenArgusUpdate(manifest.copy(release = bad)) }.exceptionOrNull()
            assertTrue(error is IOException)
            assertFalse(file.exists())
        }
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun dataSectionClearsCachesAndDrafts() {
        server.seedUser(phone, "Анна")
        val chatId = server.seedChat(phone, "Борис")
        signIn(phone)
        runBlocking {
            val session = session()
            container.repository.saveDraft(chatId, "недописанное")
            container.repository.cacheChats(session, server.chatsOf(phone))
            val attachment = AttachmentDto("a1", "a.txt", "text/plain", 3, "/files/a1", "file", 0)
            // The lambda writes three bytes and returns 3, matching the written length.
            container.attachmentCache.cachedFile(session, attachment) { it.writeBytes(byteArrayOf(1, 2, 3)); 3 }
            container.avatarCache.cachedFile(session, "http://127.0.0.1/a.png") { it.writeBytes(byteArrayOf(1)); 1 }
        }
        // The draft shows in the chat list before clearing, so its disappearance shows the clear
        // reached it.
        waitFor("Черновик: недописанное")
        openSettings("Данные")
        click("Очистить локальные данные")
        click("Чаты")
        compose.waitUntil(15_000) { !shows("Черновик: недописанное") }
        runBlocking {
            assertTrue(container.repository.drafts.first().isEmpty())
            assertTrue(container.repository.cachedChats(session()).isEmpty())
        }
        // Both cache directories under filesDir must be gone, not just emptied.
        assertFalse(File(application.filesDir, "qmax-attachments").exists())
        assertFalse(File(application.filesDir, "qmax-avatars").exists())
    }
}
