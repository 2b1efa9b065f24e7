/*
 * Exercises attachments end to end: files reach the app through the PickedFiles content provider
 * as the answer to its attach request, are sent, and are compared byte for byte with what the
 * server holds. Received files and images are opened by activities that Robolectric records; the
 * test reads the URIs those intents carry to see which bytes the app handed out. seed registers
 * the provider and seeds two users and their chat before each test. server.downloads counts show
 * that repeat views are served from the disk cache.
 */
package xyz.syvofen.qmax

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import xyz.syvofen.qmax.core.model.MessageDto

/** Attachments and image preview, driven from the chat screen against the stand-in server. */
class AttachmentsTest : AppTest() {
    private val me = "+79000000001"
    private val peer = "+79000000002"
    private lateinit var chatId: String

    @Before
    fun seed() {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.Authority)
        server.seedUser(me, "Анна")
        server.seedUser(peer, "Борис")
        chatId = server.seedChat(me, "Борис", peer)
    }

    @Test
    fun pickedFilesShowAsChipsAndAreSentWithTheCaption() {
        // Files must be put before pick, because the provider looks them up by name only when the
        // app opens them.
        PickedFiles.put("a.pdf", "application/pdf", "PDF-A".toByteArray())
        PickedFiles.put("b.txt", "text/plain", "B".toByteArray())
        openChat(me)
        compose.onNodeWithText("Сообщение").performTextInput("Смотри")
        pick("a.pdf", "b.txt")
        waitFor("a.pdf")
        assertTrue(shows("b.txt"))
        // Index 1 is the remove button of the second chip, b.txt; the wait confirms it is gone, so
        // only a.pdf is sent.
        compose.onAllNodesWithContentDescription("Убрать вложение")[1].performClick()
        compose.waitUntil(15_000) { !shows("b.txt") }

        compose.onNodeWithContentDescription("Отправить").performClick()
        val sent = awaitMessages(1).single()
        assertEquals("Смотри", sent.text)
        val attachment = sent.attachments.single()
        assertEquals("a.pdf" to "application/pdf", attachment.fileName to attachment.contentType)
        // The server holds exactly the bytes that were put into the provider.
        assertArrayEquals("PDF-A".toByteArray(), server.attachmentBytes(attachment.id))
        // After a successful send the chip row is emptied.
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("Убрать вложение").fetchSemanticsNodes().isEmpty() }
        waitFor("Смотри")
    }

    @Test
    fun eachFileIsAMessageReplyingWithTheCaptionOnTheFirst() {
        val question = server.postAsOtherUser(chatId, "Пришли файлы")
        PickedFiles.put("a.pdf", "application/pdf", "A".toByteArray())
        PickedFiles.put("b.txt", "text/plain", "B".toByteArray())
        openChat(me)
        waitFor("Пришли файлы")
        compose.onNodeWithText("Пришли файлы").performTouchInput { longClick() }
        click("Ответить")
        compose.onNodeWithText("Сообщение").performTextInput("Вот")
        pick("a.pdf", "b.txt")
        waitFor("b.txt")
        compose.onNodeWithContentDescription("Отправить").performClick()
        // Three messages in all: the peer's question plus one per file; drop(1) leaves the two
        // that were sent, in pick order.
        val sent = awaitMessages(3).drop(1)
        assertEquals(listOf("a.pdf", "b.txt"), sent.map { it.attachments.single().fileName })
        // Only the first file message carries the caption, and both reply to the question.
        assertEquals(listOf("Вот", null), sent.map { it.text })
        assertEquals(listOf(question, question), sent.map { it.replyToMessageId })
    }

    @Test
    fun aRefusedUploadShowsTheServersErrorAndKeepsItsChip() {
        // Apart from other sends: the chat list refresh their hub echoes start clears the error.
        PickedFiles.put("empty.txt", "text/plain", ByteArray(0))
        openChat(me)
        pick("empty.txt")
        waitFor("empty.txt")
        compose.onNodeWithContentDescription("Отправить").performClick()
        // Matched as a substring because the server's message is part of a longer shown text; the
        // chip stays and the server holds no message.
        waitFor("The file is empty", substring = true)
        assertTrue(shows("empty.txt"))
        assertEquals(0, server.messagesOf(me, chatId).size)
    }

    @Test
    fun aReceivedFileOpensAndSharesThroughTheDiskCache() {
        val bytes = "отчёт".toByteArray()
        // uploadAs returns a message; its single attachment id is used later to count downloads.
        val attachment = server.uploadAs(peer, chatId, "report.pdf", "application/pdf", bytes).attachments.single()
        openChat(me)
        waitFor("report.pdf")
        click("report.pdf")
        // Tapping the file starts an ACTION_VIEW activity whose data URI must read back to the
        // uploaded bytes.
        val view = awaitStartedActivity()
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        assertArrayEquals(bytes, read(view.data!!))

        compose.onNodeWithContentDescription("Поделиться").performClick()
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, and its EXTRA_STREAM
        // URI must give the same bytes.
        val send = awaitStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(bytes, read(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!))
        // The second use is served from the disk cache.
        assertEquals(1, server.downloads(attachment.id))
    }

    @Test
    fun tappingAnImageOpensTheChatGalleryWithWrapAround() {
        // Uploads three images, 100x150, 100x100 and 150x100, named p1 to p3; ids are kept in
        // upload order.
        val ids = listOf(100 to 150, 100 to 100, 150 to 100).mapIndexed { i, (w, h) ->
            server.uploadAs(peer, chatId, "p${i + 1}.png", "image/png", png(w, h)).attachments.single().id
        }
        openChat(me)
        waitForImage("p3.png")
        val bubble = compose.onNode(hasContentDescription("p3.png")).fetchSemanticsNode().size
        // For 150x100 the bubble width divided by 1.5 should equal its height, within 2 px.
        assertEquals(bubble.width / 1.5f, bubble.height.toFloat(), 2f) // 150x100 keeps its proportions
        compose.onNode(hasContentDescription("p3.png")).performClick()
        // Tapping p3 opens the gallery at p3, which is ids[2].
        assertArrayEquals(server.attachmentBytes(ids[2]), shownImage())

        compose.onNodeWithContentDescription("Next photo").performClick()
        // From the last image, "Next photo" wraps around to p1.
        assertArrayEquals(server.attachmentBytes(ids[0]), shownImage())
        // A 200 px swipe to the right goes back from p1 to p3 by wrapping; the swipe to the left
        // then goes forward to p1 again.
        drag(200f)
        assertArrayEquals(server.attachmentBytes(ids[2]), shownImage())
        drag(-200f)
        assertArrayEquals(server.attachmentBytes(ids[0]), shownImage())
        compose.onNodeWithContentDescription("Previous photo").performClick()
        compose.onNodeWithContentDescription("Previous photo").performClick()
        // Two steps back from p1 wrap to p3 and then reach p2.
        assertArrayEquals(server.attachmentBytes(ids[1]), shownImage())
        // p3 was shown three times but downloaded once.
        assertEquals(1, server.downloads(ids[2]))

        // Back closes the preview; "Открыть" disappearing while the composer hint stays shows that
        // the chat screen is back.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(15_000) { !shows("Открыть") }
        assertTrue(shows("Сообщение"))
    }

    @Test
    fun shortDragsAndDragsOfAZoomedImageKeepTheImage() {
        val ids = listOf("p1.png", "p2.png").map { server.uploadAs(peer, chatId, it, "image/png", png(100, 100)).attachments.single().id }
        openChat(me)
        waitForImage("p2.png")
        compose.onNode(hasContentDescription("p2.png")).performClick()
        // Per the assertions, a 60 px swipe leaves p2 shown, while 200 px pages.
        drag(-60f)
        assertArrayEquals(server.attachmentBytes(ids[1]), shownImage())
        // A double tap zooms in and brings up "Сбросить"; while zoomed, a 200 px drag keeps p2.
        // Only after reset does the same drag move to p1.
        compose.onRoot().performTouchInput { doubleClick(Offset(width / 2f, height * 0.6f)) }
        waitFor("Сбросить")
        drag(-200f)
        assertArrayEquals(server.attachmentBytes(ids[1]), shownImage())
        click("Сбросить")
        drag(-200f)
        assertArrayEquals(server.attachmentBytes(ids[0]), shownImage())
    }

    /** Answers "Прикрепить" as the system file picker would, with the named PickedFiles. */
    private fun pick(vararg names: String) {
        // Robolectric records the activity the app starts for a result instead of running it, so
        // the test answers the request itself.
        compose.onNodeWithContentDescription("Прикрепить").performClick()
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        val request = activity.nextStartedActivityForResult
        // The request must be ACTION_GET_CONTENT; the result is delivered back against that same
        // intent.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uris = names.map { Uri.parse("content://${PickedFiles.Authority}/$it") }
        // The first URI starts the ClipData and the rest are added as items, so pick("a.pdf",
        // "b.txt") hands back two items in that order.
        val clip = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
    }

    private fun awaitMessages(count: Int): List<MessageDto> {
        // Waits for at least count messages, then returns everything the server holds for this
        // chat, including the peer's.
        until { server.messagesOf(me, chatId).size >= count }
        return server.messagesOf(me, chatId)
    }

    /** The bytes of the image the preview shows, as "Открыть" hands them to the viewer. */
    private fun shownImage(): ByteArray {
        // "Открыть" starts a view activity; reading its data URI gives the bytes of the image
        // being shown.
        click("Открыть")
        return read(awaitStartedActivity().data!!)
    }

    private fun waitForImage(name: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription(name)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The swipe is centred: it starts dx/2 before the middle and ends dx/2 after it, at 60% of the
     * height, over 300 ms. For example, dx = 200 runs from centre − 100 to centre + 100.
     */
    private fun drag(dx: Float) = compose.onRoot().performTouchInput {
        val start = Offset(width / 2f - dx / 2f, height * 0.6f)
        swipe(start, start + Offset(dx, 0f), 300)
    }

    /**
     * Encodes a width by height RGB image as PNG bytes to upload.
     */
    private fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, width + height)
        ImageIO.write(image, "png", it)
    }.toByteArray()
}

/** Signs in as phone and opens the chat with Борис. */
internal fun AppTest.openChat(phone: String) {
    signIn(phone)
    waitFor("Борис")
    click("Борис")
    waitFor("Сообщение")
}

/**
 * Polls the application's shadow until an activity start is recorded, then takes it off the queue,
 * so the next call sees the following start.
 */
internal fun AppTest.awaitStartedActivity(): Intent {
    val app = shadowOf(ApplicationProvider.getApplicationContext<QMaxApplication>())
    until { app.peekNextStartedActivity() != null }
    return app.nextStartedActivity
}

/**
 * Reads the whole stream behind the URI the app handed out.
 */
internal fun AppTest.read(uri: Uri): ByteArray = compose.activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

/** What the system picker hands back: content://<Authority>/<name> with a name, a type and bytes. */
class PickedFiles : ContentProvider() {
    companion object {
        const val Authority = "xyz.syvofen.qmax.test.picked"
        /**
         * Entries are keyed by display name; putting the same name again replaces the earlier type
         * and bytes.
         */
        private val files = HashMap<String, Pair<String, ByteArray>>()

        fun put(name: String, type: String, bytes: ByteArray) {
            files[name] = type to bytes
        }
    }

    override fun onCreate() = true
    /**
     * The name is the URI's last path segment; a name that was never put gives a null type.
     */
    override fun getType(uri: Uri) = files[uri.lastPathSegment]?.first
    /**
     * Ignores projection, selection and order and always returns one row with just DISPLAY_NAME.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Each open writes the stored bytes to a new temp file and opens it read-only; getValue
        // throws for a name that was never put.
        val file = File.createTempFile("picked", null).apply { writeBytes(files.getValue(uri.lastPathSegment!!).second) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Writes are not supported: insert returns null, and update and delete report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
