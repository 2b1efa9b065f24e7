package xyz.syvofen.qmax

import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import xyz.syvofen.qmax.core.model.MessageDto

/**
 * Open a chat, send and drafts, reply/edit/delete, realtime hub events: the chat
 * screen driven through its controls against the stand-in server, with a peer ("Борис") on the
 * other side of a direct chat.
 */
class ChatTest : AppTest() {
    private val me = "+79000000001"
    private val peer = "+79000000002"

    /** A direct chat of me with the peer user, so the peer can post, edit and delete. */
    private fun seedPeerChat(): String {
        server.seedUser(me, "Анна")
        server.seedUser(peer, "Борис")
        return server.seedChat(me, "Борис", externalId = peer)
    }

    private fun openChat(title: String = "Борис") {
        waitFor(title)
        click(title)
        waitFor("Сообщение")
    }

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    private fun waitGone(text: String) = compose.waitUntil(15_000) { !shows(text) }

    private fun cached(chatId: String): List<MessageDto> = runBlocking {
        container.messageCache.messages(container.repository.session.first()!!, chatId)
    }

    private fun send(text: String) {
        type("Сообщение", text)
        compose.onNodeWithContentDescription("Отправить").performClick()
    }

    /** A message's own text, not the composer (the bubble's centre may be its reply reference). */
    private fun message(text: String) = hasText(text) and hasSetTextAction().not()

    private fun menu(messageText: String, item: String) {
        compose.waitUntil(15_000) { compose.onAllNodes(message(messageText), true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(message(messageText), useUnmergedTree = true).performTouchInput { longClick() }
        waitFor(item)
        click(item)
    }

    private val peerToken by lazy { server.signIn(peer).accessToken }

    @Test
    fun openChatShowsHydratedMessagesMarksReadJoinsAndBackLeaves() {
        val chatId = seedPeerChat()
        server.postAsOtherUser(chatId, "Привет")
        server.postAsOtherUser(chatId, "Скрытый текст", synced = false)
        server.setPresence(chatId, null, isTyping = true)
        signIn(me, "Анна")
        openChat()

        waitFor("Привет")
        // The unsynced message is filled in by the forced sync load on open.
        waitFor("Скрытый текст")
        assertTrue(server.syncLoads(chatId) >= 1)
        assertTrue(shows(LocalDate.now().format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag("ru")))))
        waitFor("печатает...")
        until { chatId in server.joinedChats(me) }
        until { server.chatsOf(me).single().unreadCount == 0 }
        until { cached(chatId).map { it.text } == listOf("Привет", "Скрытый текст") }

        compose.onNodeWithContentDescription("Назад").performClick()
        waitFor("Чаты")
        until { chatId !in server.joinedChats(me) }
    }

    @Test
    fun unreachableServerShowsTheCachedMessages() {
        val chatId = seedPeerChat()
        server.postAsOtherUser(chatId, "Первое")
        server.postAsOtherUser(chatId, "Второе")
        signIn(me, "Анна")
        openChat()
        waitFor("Первое")
        compose.onNodeWithContentDescription("Назад").performClick()
        waitFor("Чаты")

        server.close()
        openChat()
        waitFor("Первое")
        assertEquals(listOf("Первое", "Второе"), cached(chatId).map { it.text })
    }

    @Test
    fun sentMessageReplacesPendingOnceAndDraftIsRestored() {
        val chatId = seedPeerChat()
        signIn(me, "Анна")
        openChat()

        // Whitespace alone offers no send, only the voice button.
        type("Сообщение", "   ")
        compose.onNodeWithContentDescription("Отправить").assertDoesNotExist()
        compose.onNodeWithContentDescription("Записать голосовое сообщение").assertExists()
        send("Как дела?")
        until { server.messagesOf(me, chatId).any { it.text == "Как дела?" } }
        // The hub echoes the sent message too; it shows once, with the server's id in the cache.
        until { cached(chatId).singleOrNull()?.id == server.messagesOf(me, chatId).single().id }
        compose.waitForIdle()
        assertEquals(1, count("Как дела?"))

        type("Сообщение", "недописанное")
        compose.onNodeWithContentDescription("Назад").performClick()
        waitFor("Черновик: недописанное")
        assertEquals("недописанное", runBlocking { container.draftStore.draft(chatId) })
        openChat()
        compose.onNodeWithText("Сообщение").assertTextContains("недописанное")
    }

    @Test
    fun failedSendStaysMarkedFailed() {
        val chatId = seedPeerChat()
        signIn(me, "Анна")
        openChat()
        server.revokeAccessTokens(me)

        send("Не уйдёт")
        until { cached(chatId).singleOrNull()?.deliveryState == "Failed" }
        assertTrue(shows("Не уйдёт"))
        assertTrue(cached(chatId).single().id.startsWith("local-"))
        assertTrue(server.messagesOf(me, chatId).isEmpty())
    }

    @Test
    fun replyEditAndDeleteFromTheMessageMenu() {
        val chatId = seedPeerChat()
        val question = server.postAsOtherUser(chatId, "Вопрос")
        signIn(me, "Анна")
        openChat()
        waitFor("Вопрос")

        // Incoming messages can't be edited.
        compose.onNodeWithText("Вопрос").performTouchInput { longClick() }
        waitFor("Ответить")
        assertFalse(shows("Редактировать"))
        click("Ответить")
        compose.onNodeWithContentDescription("Убрать ответ").assertExists()
        send("Ответ")
        until { server.messagesOf(me, chatId).any { it.text == "Ответ" && it.replyToMessageId == question } }
        // The reply shows the message it refers to, and the bar is gone.
        until { count("Вопрос") == 2 }
        compose.onNodeWithContentDescription("Убрать ответ").assertDoesNotExist()

        // Editing doesn't touch the draft; closing the edit brings the draft back.
        type("Сообщение", "черновик")
        menu("Ответ", "Редактировать")
        compose.onNodeWithText("Сообщение").assertTextContains("Ответ")
        compose.onNodeWithContentDescription("Отменить редактуру").performClick()
        until { runCatching { compose.onNodeWithText("Сообщение").assertTextContains("черновик") }.isSuccess }
        menu("Ответ", "Редактировать")
        send("Ответ исправлен")
        until { server.messagesOf(me, chatId).any { it.text == "Ответ исправлен" } }

        // "Отмена" keeps the message; "Удалить" removes it on the server, on screen and in the cache.
        menu("Ответ исправлен", "Удалить")
        waitFor("Удалить сообщение?")
        click("Отмена")
        assertTrue(shows("Ответ исправлен"))
        menu("Ответ исправлен", "Удалить")
        waitFor("Удалить сообщение?")
        click("Удалить")
        waitGone("Ответ исправлен")
        until { server.messagesOf(me, chatId).none { it.text == "Ответ исправлен" } }
        until { cached(chatId).none { it.text == "Ответ исправлен" } }
    }

    @Test
    fun hubEventsReachTheOpenChatTheCacheTheListAndMaxStatus() {
        val chatId = seedPeerChat()
        signIn(me, "Анна")
        openChat()
        until { chatId in server.joinedChats(me) }

        val sent = runBlocking { container.api.sendMessage(server.baseUrl, peerToken, chatId, "С другого клиента", null) }
        waitFor("С другого клиента")
        until { cached(chatId).any { it.id == sent.id } }
        runBlocking { container.api.editMessage(server.baseUrl, peerToken, chatId, sent.id, "Исправлено там") }
        waitFor("Исправлено там")
        until { cached(chatId).single().text == "Исправлено там" }
        runBlocking { container.api.deleteMessage(server.baseUrl, peerToken, chatId, sent.id) }
        waitGone("Исправлено там")
        until { cached(chatId).isEmpty() }
        // A message of another chat is cached for that chat but stays out of the open one.
        val otherChat = server.seedChat(me, "Другой чат")
        server.postAsOtherUser(otherChat, "В другом чате")
        until { cached(otherChat).any { it.text == "В другом чате" } }
        assertFalse(shows("В другом чате"))

        compose.onNodeWithContentDescription("Назад").performClick()
        waitFor("Чаты")
        // A chat made elsewhere arrives by ChatListInvalidated; MaxStatusChanged shows the banner.
        server.seedChat(me, "Чат с другого устройства")
        // The list refresh is debounced on the main looper, whose clock moves only when told.
        compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); shows("Чат с другого устройства") }
        server.setMaxAuthorized(me, false)
        waitFor("Сессия MAX закончилась")
    }
}
