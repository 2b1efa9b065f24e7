/*
 * Each test seeds two users and one direct chat on the test server, then drives the chat screen
 * and checks the outcome on screen and through the server's helpers. The voice tests play the
 * microphone's part by writing bytes into the voice- file the app creates in its cache when
 * recording starts. They then check the uploaded attachment and that the cache file is gone. The
 * materials test counts matching nodes before opening the materials, so each tab's additions can
 * be told apart from the chat behind it.
 */
package xyz.syvofen.qmax

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Voice messages and chat materials, driven from the chat screen against the stand-in server. */
class VoiceMaterialsTest : AppTest() {
    private val me = "+79000000001"
    private val peer = "+79000000002"
    private lateinit var chatId: String
    private val app get() = ApplicationProvider.getApplicationContext<QMaxApplication>()

    @Before
    fun seed() {
        forgetFileProviderRoots()
        server.seedUser(me, "Анна")
        server.seedUser(peer, "Борис")
        // The chat belongs to me with peer's phone as its external id; its id is kept for the
        // server-side checks and for peer's uploads.
        chatId = server.seedChat(me, "Борис", peer)
    }

    @Test
    fun aRecordedVoiceMessageIsSentAndPlaysFromTheServer() {
        // Granting up front lets record() go straight to recording, with no permission request,
        // unlike the next test.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openChat(me)
        record()
        val bytes = "голос".toByteArray()
        // single() also checks that starting a recording made exactly one voice- file.
        voiceFiles().single().writeBytes(bytes) // what the microphone would have written
        compose.onNodeWithContentDescription("Отправить").performClick()
        // Sending runs in the background, so the server is polled.
        until { server.messagesOf(me, chatId).isNotEmpty() }
        val attachment = server.messagesOf(me, chatId).single().attachments.single()
        assertEquals("voice" to "audio/mp4", attachment.kind to attachment.contentType)
        assertArrayEquals(bytes, server.attachmentBytes(attachment.id))
        // Only after the send does the cached recording disappear, and the file name then shows as
        // the sent message.
        until { voiceFiles().isEmpty() }
        waitFor(attachment.fileName)

        compose.onNodeWithContentDescription("Воспроизвести").performClick()
        // ExoPlayer's request reaches the server only with the session's token.
        until { server.downloads(attachment.id) > 0 }
        // Playback has started its thread; leaving the chat must end it, which is polled because
        // the thread can outlive the screen change.
        assertTrue(playerThreadAlive())
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Чаты")
        until { !playerThreadAlive() }
    }

    @Test
    fun recordingAsksForTheMicrophoneAndNoRecordingIsLeftBehind() {
        openChat(me)
        compose.onNodeWithContentDescription("Записать голосовое сообщение").performClick()
        compose.waitForIdle()
        val request = shadowOf(compose.activity).lastRequestedPermission
        // Only the microphone permission is asked for.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Until the permission is granted, recording has not started, so there is no cancel
        // button.
        assertFalse(shows("Отмена"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The test delivers the grant itself, as the user's answer to that exact request.
        compose.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED),
        )
        waitFor("Отмена")

        // Nothing was recorded: the server refuses the empty file, its error shows, the file goes.
        compose.onNodeWithContentDescription("Отправить").performClick()
        // The server's error is shown inside a longer message, hence the substring match.
        waitFor("The file is empty", substring = true)
        until { voiceFiles().isEmpty() }

        record()
        voiceFiles().single().writeBytes(ByteArray(8))
        click("Отмена")
        // Cancelling removes the file at once, so no polling is needed, and nothing reaches the
        // server.
        assertTrue(voiceFiles().isEmpty())
        assertTrue(server.messagesOf(me, chatId).isEmpty())
    }

    @Test
    fun materialsShowTheChatsAttachmentsByTabAndOpenThem() {
        val image = server.uploadAs(peer, chatId, "p.png", "image/png", "png".toByteArray()).attachments.single()
        val file = server.uploadAs(peer, chatId, "doc.pdf", "application/pdf", "pdf".toByteArray()).attachments.single()
        val voice = server.uploadAs(peer, chatId, "note.m4a", "audio/mp4", "m4a".toByteArray()).attachments.single()
        openChat(me)
        waitFor("note.m4a")
        // The chat shows the same names, so their counts are taken before opening the materials.
        val inChat = listOf("p.png", "doc.pdf", "note.m4a").associateWith { named(it).fetchSemanticsNodes().size }
        compose.onNodeWithContentDescription("Меню чата").performClick()
        click("Материалы")
        waitFor("Медиа")
        fun added(name: String) = named(name).fetchSemanticsNodes().size - inChat.getValue(name)

        // Media: the image opens in the preview; back returns to the materials.
        assertEquals(listOf(1, 0, 0), inChat.keys.map(::added))
        // onLast picks the materials entry, which is drawn after the chat's.
        named("p.png").onLast().performClick()
        click("Открыть")
        // The viewer's intent must carry a URI whose bytes equal the server's copy.
        assertArrayEquals(server.attachmentBytes(image.id), read(awaitStartedActivity().data!!))
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(15_000) { !shows("Открыть") }
        assertTrue(shows("Медиа"))

        click("Файлы")
        compose.waitUntil(15_000) { added("doc.pdf") == 1 }
        assertEquals(listOf(0, 1, 0), inChat.keys.map(::added))
        named("doc.pdf").onLast().performClick()
        assertArrayEquals(server.attachmentBytes(file.id), read(awaitStartedActivity().data!!))

        click("Голос")
        compose.waitUntil(15_000) { added("note.m4a") == 1 }
        assertEquals(listOf(0, 0, 1), inChat.keys.map(::added))
        // The last play button is the voice tab's; the click must make a download on the server.
        compose.onAllNodesWithContentDescription("Воспроизвести").onLast().performClick()
        until { server.downloads(voice.id) > 0 }

        click("Закрыть")
        compose.waitUntil(15_000) { !shows("Медиа") }
    }

    private fun record() {
        compose.onNodeWithContentDescription("Записать голосовое сообщение").performClick()
        waitFor("Отмена")
    }

    /**
     * listFiles gives null when the directory can't be listed, hence orEmpty.
     */
    private fun voiceFiles(): List<File> = app.cacheDir.listFiles { f -> f.name.startsWith("voice-") }.orEmpty().toList()

    private fun playerThreadAlive() = Thread.getAllStackTraces().keys.any { it.name == "ExoPlayer:Playback" && it.isAlive }

    /**
     * Matches a label or a content description, since some entries may carry their name only as a
     * description.
     */
    private fun named(name: String): SemanticsNodeInteractionCollection =
        compose.onAllNodes(hasText(name) or hasContentDescription(name))
}
