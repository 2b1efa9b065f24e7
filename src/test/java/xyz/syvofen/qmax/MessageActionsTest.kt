/*
 * Runs the message actions in a direct chat seeded on the test server: reactions, forwarding,
 * copy, share and in-chat search. chatWithBoris seeds both users and a chat whose messages come
 * from the other user. openChat signs in and waits until the last given text shows, and
 * messageMenu long-presses a message and waits for its menu. Results are checked on screen and in
 * the server's stored messages, reactions and search queries, and for copy and share in the
 * Robolectric clipboard and started-activity queue.
 */
package xyz.syvofen.qmax

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import xyz.syvofen.qmax.core.model.ReactionDto

/** Reactions, forward, copy and share, search in a chat, from the message menu and the chat's top bar. */
class MessageActionsTest : AppTest() {
    private val anna = "+79000000001"
    private val boris = "+79000000002"

    /** Anna's direct chat with Борис holding texts from him; returns the chat id. */
    private fun chatWithBoris(vararg texts: String): String {
        server.seedUser(boris, "Борис")
        server.seedUser(anna, "Анна")
        val chatId = server.seedChat(anna, "Борис", externalId = boris)
        texts.forEach { server.postAsOtherUser(chatId, it) }
        return chatId
    }

    /**
     * Waiting for lastText means the chat's newest messages have loaded before the test acts.
     */
    private fun openChat(title: String, lastText: String) {
        signIn(anna)
        waitFor(title)
        click(title)
        waitFor(lastText)
    }

    /**
     * The menu counts as open once its reply entry appears.
     */
    private fun messageMenu(text: String) {
        compose.onNodeWithText(text).performTouchInput { longClick() }
        waitFor("Ответить")
    }

    /**
     * Reactions on the one message with this text, as the signed-in user sees them; single throws
     * if none or several match.
     */
    private fun reactions(chatId: String, text: String): List<ReactionDto> =
        server.messagesOf(anna, chatId).single { it.text == text }.reactions

    /**
     * The other user's reaction gives a count of 1. Reacting from the menu raises it to 2 with the
     * third field true, and tapping the chip takes back only the user's own reaction, leaving 1
     * with that field false.
     */
    @Test
    fun reactionIsSetFromTheMenuAndClearedWhenToggledAgain() {
        val chatId = chatWithBoris("Привет")
        server.reactAs(boris, chatId, server.messagesOf(boris, chatId).single().id, "👍")
        openChat("Борис", "Привет")
        waitFor("👍 1")

        messageMenu("Привет")
        click("👍")
        waitFor("👍 2")
        assertEquals(listOf(ReactionDto("👍", 2, true)), reactions(chatId, "Привет"))

        compose.onNodeWithText("👍 2").performClick()
        waitFor("👍 1")
        assertEquals(listOf(ReactionDto("👍", 1, false)), reactions(chatId, "Привет"))
    }

    /**
     * Picking a second emoji swaps the user's reaction: the first chip disappears and the server
     * keeps one reaction with count 1.
     */
    @Test
    fun anotherEmojiReplacesMyReactionInsteadOfClearingIt() {
        val chatId = chatWithBoris("Привет")
        openChat("Борис", "Привет")
        messageMenu("Привет")
        click("👍")
        waitFor("👍 1")
        messageMenu("Привет")
        click("❤️")
        waitFor("❤️ 1")
        assertTrue(!shows("👍 1"))
        assertEquals(listOf(ReactionDto("❤️", 1, true)), reactions(chatId, "Привет"))
    }

    @Test
    fun forwardGoesToEveryChosenChat() {
        // Three more chats are seeded; the picker toggles, so the double tap on the last leaves
        // two chosen.
        chatWithBoris("Пересылаемое")
        val vera = server.seedChat(anna, "Вера")
        val gleb = server.seedChat(anna, "Глеб")
        val dina = server.seedChat(anna, "Дина")
        openChat("Борис", "Пересылаемое")

        messageMenu("Пересылаемое")
        click("Переслать")
        waitFor("Кому переслать")
        click("Вера")
        click("Глеб")
        click("Дина")
        click("Дина") // a second tap takes the chat out of the choice
        compose.onNodeWithContentDescription("Переслать").performClick()
        compose.waitUntil(15_000) { !shows("Кому переслать") }

        // Each chosen chat gets exactly one copy with the original text and the sender's name in
        // forwardedFrom; the unchosen chat stays empty.
        listOf(vera, gleb).forEach { chatId ->
            compose.waitUntil(15_000) { server.messagesOf(anna, chatId).isNotEmpty() }
            val copy = server.messagesOf(anna, chatId).single()
            assertEquals("Пересылаемое" to "Борис", copy.text to copy.forwardedFrom)
        }
        assertTrue(server.messagesOf(anna, dina).isEmpty())
    }

    @Test
    fun forwardToTheOpenChatShowsTheCopyThere() {
        val chatId = chatWithBoris("Ещё раз")
        openChat("Борис", "Ещё раз")
        messageMenu("Ещё раз")
        click("Переслать")
        waitFor("Кому переслать")
        // The chat title also has this text, so requiring a click action picks the picker row.
        compose.onNode(hasText("Борис") and hasClickAction()).performClick() // the picker's row, not the title
        compose.onNodeWithContentDescription("Переслать").performClick()
        // Forwarding into the open chat adds a second bubble with the same text, and the server
        // then holds the original and the copy.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Ещё раз")).fetchSemanticsNodes().size == 2 }
        assertEquals(2, server.messagesOf(anna, chatId).size)
    }

    @Test
    fun copyPutsTheTextOnTheClipboardAndShareStartsASendIntent() {
        chatWithBoris("Текст для копии")
        openChat("Борис", "Текст для копии")
        val app = ApplicationProvider.getApplicationContext<Application>()

        messageMenu("Текст для копии")
        click("Копировать")
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // Copy puts the message text in the clip's first item.
        assertEquals("Текст для копии", clipboard.primaryClip!!.getItemAt(0).text.toString())

        messageMenu("Текст для копии")
        click("Поделиться")
        // Share starts a chooser whose wrapped intent is a plain-text send carrying the message.
        compose.waitUntil(15_000) { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        assertEquals("Текст для копии", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun searchFindsMatchesMovesBetweenThemAndClearsOnABlankQuery() {
        // Twenty-five fillers separate the two matches and twenty-five suffixed fillers follow, so
        // the chat opens at the end and the first match must be scrolled into view.
        val fillers = (1..25).map { "Заполнитель $it" }
        chatWithBoris("Яблоко первое", *fillers.toTypedArray(), "Яблоко второе", *fillers.map { "$it б" }.toTypedArray())
        openChat("Борис", "Заполнитель 25 б")
        compose.onNodeWithContentDescription("Меню чата").performClick()
        click("Поиск")
        // Two quick replacements: the first query is overtaken before the debounce delay, and the
        // lowercase query still finds both capitalised messages.
        compose.onNodeWithText("Поиск в чате").performTextReplacement("Ябл")
        compose.onNodeWithText("Ябл").performTextReplacement("яблоко")

        // The first match is the active one and is scrolled into view; down and up go round.
        compose.waitUntil(15_000) { shows("Яблоко первое") }
        compose.onNodeWithText("Яблоко первое").assertIsDisplayed()
        val next = compose.onNodeWithContentDescription("Следующее").assertIsEnabled()
        next.performClick()
        compose.waitUntil(15_000) { shows("Яблоко второе") }
        compose.onNodeWithText("Яблоко второе").assertIsDisplayed()
        next.performClick()
        compose.waitUntil(15_000) { shows("Яблоко первое") }
        // From the first match, Previous wraps round to the last.
        compose.onNodeWithContentDescription("Предыдущее").performClick()
        compose.waitUntil(15_000) { shows("Яблоко второе") }

        // A single space counts as blank: navigation is disabled again.
        compose.onNodeWithText("яблоко").performTextReplacement(" ")
        compose.waitUntil(15_000) {
            runCatching { compose.onNodeWithContentDescription("Следующее").assertIsNotEnabled() }.isSuccess
        }
        // Debounced: the query typed over before the delay and the blank one never reach the server.
        assertEquals(listOf("яблоко"), server.searchQueries.toList())
    }
}
