/*
 * Runs the chat list against the test server and against servers that fail in controlled ways,
 * checking what is shown, what the repository caches and what the server holds after each action.
 * session and cachedChats read the stored session and the repository's chat cache directly, so
 * on-screen results can be compared with saved state. Several tests close the activity the rule
 * started, prepare the token store and the cache, and then launch MainActivity again, so the start
 * has to work from cached data alone.
 */
package xyz.syvofen.qmax

import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxViewModel

/** Chat list, selection and bulk actions, new chat. */
class ChatListTest : AppTest() {
    private val phone = "+79000000001"

    /**
     * The non-null assertion needs a session saved first, by signIn or tokenStore.save.
     */
    private fun session() = runBlocking { container.tokenStore.session.first()!! }

    private fun cachedChats() = runBlocking { container.repository.cachedChats(session()) }

    /**
     * Messages are numbered from 0, so seedChat("Борис", 2) posts "Борис 0" and "Борис 1", and the
     * last preview is "Борис 1".
     */
    private fun seedChat(title: String, messages: Int): String =
        server.seedChat(phone, title).also { id -> repeat(messages) { server.postAsOtherUser(id, "$title $it") } }

    private fun menu(description: String, item: String) {
        compose.onNodeWithContentDescription(description).performClick()
        click(item)
    }

    private fun longPress(text: String) = compose.onNodeWithText(text).performTouchInput { longClick() }

    /**
     * The row's vertical position in the root, used to compare list order.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun chatsComeFromTheServerAreCachedAndRefreshed() {
        server.seedUser(phone, "Анна")
        seedChat("Борис", 2)
        signIn(phone)
        waitFor("Борис 1")
        // "2" is the unread badge for the two messages the other user posted.
        assertTrue(shows("2"))
        assertEquals(listOf("Борис"), cachedChats().map { it.title })

        seedChat("Вера", 0)
        // A manual refresh picks up the chat seeded after sign-in, and the cache then holds both
        // chats.
        menu("Меню", "Обновить чаты")
        waitFor("Вера")
        compose.waitUntil(15_000) { cachedChats().size == 2 }
    }

    @Test
    fun rowAvatarsAreDownloadedOnceIntoTheAvatarCache() {
        server.seedUser(phone, "Анна")
        val photo = server.uploadAs(phone, seedChat("Борис", 0), "vera.png", "image/png", byteArrayOf(1, 2, 3)).attachments.single().id
        // The avatar URL is the content path of the uploaded attachment, so each avatar fetch
        // counts as one download of that attachment.
        server.seedChat(phone, "Вера", avatarUrl = "/api/attachments/$photo/content")
        signIn(phone)
        waitFor("Вера")
        until { server.downloads(photo) == 1 }
        // The file is in the cache, not only requested, before the app closes.
        lateinit var firstViewModel: QMaxViewModel
        // ViewModelProvider returns the activity's existing instance, so its state shows when the
        // avatar file has been cached.
        compose.activityRule.scenario.onActivity { firstViewModel = ViewModelProvider(it, QMaxViewModel.Factory(container.repository))[QMaxViewModel::class.java] }
        until { firstViewModel.state.value.cachedAvatarPaths.isNotEmpty() }
        compose.activityRule.scenario.close()

        // The next start finds the avatar in AvatarDiskCache and downloads nothing.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var viewModel: QMaxViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it, QMaxViewModel.Factory(container.repository))[QMaxViewModel::class.java] }
            waitFor("Вера")
            until { viewModel.state.value.cachedAvatarPaths.isNotEmpty() }
            // The second start still counts one download, so the avatar came from the disk cache.
            assertEquals(1, server.downloads(photo))
        }
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun theNextStartShowsCachedChatsInOrderWhenTheServerIsGone() {
        server.seedUser(phone, "Анна")
        seedChat("Борис", 1)
        signIn(phone)
        waitFor("Борис")
        compose.activityRule.scenario.close()
        // Six cached chats, each covering one sort key: pinned, unread, message time, or title
        // only.
        val cached = listOf(
            ChatDto("c1", title = "Галя"),
            ChatDto("c2", title = "Дима", lastMessagePreview = "в среду", lastMessageAt = "2026-01-03T10:00:00Z"),
            ChatDto("c3", title = "анатолий"),
            ChatDto("c4", title = "Вера", lastMessagePreview = "до встречи", lastMessageAt = "2026-01-05T10:00:00Z"),
            ChatDto("c5", title = "Борис", unreadCount = 3, lastMessagePreview = "ау", lastMessageAt = "2026-01-02T10:00:00Z"),
            ChatDto("c6", title = "Юля", isPinned = true, lastMessagePreview = "ок", lastMessageAt = "2026-01-01T10:00:00Z"),
        )
        runBlocking {
            container.repository.cacheChats(session(), cached)
            container.repository.saveDraft("c4", "завтра в 10")
        }
        // With the server closed, the next start's refresh fails and only cached data is
        // available.
        server.close()

        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Нет соединения с сервером")
            waitFor("Черновик: завтра в 10")
            // c4's draft replaces its last-message preview in the row.
            assertFalse(shows("до встречи"))
            assertTrue(shows("3"))
            // Pinned, then unread, then newest message, then title (ignoring case).
            val order = listOf("Юля", "Борис", "Вера", "Дима", "анатолий", "Галя").map(::top)
            // Ascending tops mean the rows appear in the listed order: Юля, Борис, Вера, Дима,
            // then анатолий before Галя because case is ignored.
            assertEquals(order.sorted(), order)

            compose.onNodeWithContentDescription("Поиск").performClick()
            // An upper-case query still finds "Вера", so search ignores case.
            type("Поиск", "ВЕР")
            compose.waitUntil(15_000) { !shows("Борис") }
            assertTrue(shows("Вера"))
            assertFalse(shows("Юля"))
        }
    }

    @Test
    fun aChatRefreshThatTimesOutKeepsTheCachedChats() {
        // Closes the activity the rule started, so the session and cache can be set up before a
        // new start.
        compose.activityRule.scenario.close()
        // A server that takes connections and never answers.
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { silent ->
            val session = QMaxSession("http://127.0.0.1:${silent.localPort}", "token", "refresh", "Анна")
            runBlocking {
                container.tokenStore.save(session)
                container.repository.cacheChats(session, listOf(ChatDto("c1", title = "Борис", lastMessagePreview = "привет")))
            }
            ActivityScenario.launch(MainActivity::class.java).use {
                // The cached chat shows at once, and no error is shown before the wait runs out.
                waitFor("привет")
                assertFalse(shows("Нет соединения с сервером"))
                // Moves the main looper's clock 46 seconds forward without real waiting; the error
                // then appears while the cached row stays.
                ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS)
                waitFor("Нет соединения с сервером")
                assertTrue(shows("Борис") && shows("привет"))
            }
        }
    }

    @Test
    fun aChatListCutOffMidBodyShowsTheConnectionIssueWithoutWaitingForTheTimeout() {
        compose.activityRule.scenario.close()
        // A server that sends half of each body and then drops the connection.
        MockWebServer().use { cutting ->
            cutting.dispatcher = object : Dispatcher() {
                // Every request gets a JSON body that is cut off partway through transfer.
                override fun dispatch(request: RecordedRequest) =
                    MockResponse().setBody("""[{"id":"c2","title":"Вера"}]""").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
            }
            val session = QMaxSession(cutting.url("/").toString(), "token", "refresh", "Анна")
            runBlocking {
                container.tokenStore.save(session)
                container.repository.cacheChats(session, listOf(ChatDto("c1", title = "Борис")))
            }
            ActivityScenario.launch(MainActivity::class.java).use {
                // The error appears without the clock being moved, and the cached Борис row stays.
                waitFor("Нет соединения с сервером")
                assertTrue(shows("Борис"))
            }
        }
    }

    @Test
    fun selectedChatsAreClearedAndDeletedAfterConfirmation() {
        server.seedUser(phone, "Анна")
        val boris = seedChat("Борис", 3)
        val vera = seedChat("Вера", 4)
        signIn(phone)
        // "Вера 3" is the last of the four messages, so both chats have loaded.
        waitFor("Вера 3")

        longPress("Борис")
        // Clearing history empties the chat on the server but keeps its row; the cached preview
        // becomes null.
        menu("Действия с выбранными чатами", "Очистить историю")
        click("Удалить")
        waitFor("Борис")
        compose.waitUntil(15_000) { !shows("Борис 2") && server.messagesOf(phone, boris).isEmpty() }
        compose.waitUntil(15_000) { cachedChats().first { it.id == boris }.lastMessagePreview == null }

        longPress("Вера")
        // Deleting removes the chat from the screen, the server and the cache.
        menu("Действия с выбранными чатами", "Удалить чат")
        click("Удалить")
        compose.waitUntil(15_000) { !shows("Вера") }
        assertTrue(server.chatsOf(phone).none { it.id == vera })
        compose.waitUntil(15_000) { cachedChats().none { it.id == vera } }
    }

    @Test
    fun selectionTogglesClearsAndACancelledConfirmationChangesNothing() {
        server.seedUser(phone, "Анна")
        seedChat("Борис", 3)
        val vera = seedChat("Вера", 4)
        signIn(phone)
        waitFor("Вера 3")

        longPress("Борис")
        // "1" and "2" are the selection count, which goes up and back down as Вера is toggled.
        waitFor("1")
        click("Вера")
        waitFor("2")
        click("Вера")
        waitFor("1")
        compose.onNodeWithContentDescription("Снять выделение").performClick()
        compose.waitUntil(15_000) { !shows("1") }

        longPress("Вера")
        menu("Действия с выбранными чатами", "Удалить чат")
        // Cancelling keeps the chat, its four messages and the selection count of 1.
        click("Отмена")
        compose.waitForIdle()
        assertTrue(shows("Вера") && shows("1"))
        assertEquals(4, server.messagesOf(phone, vera).size)
        assertTrue(server.chatsOf(phone).any { it.id == vera })
    }

    @Test
    fun aNewChatOpensAndTheListReloads() {
        signIn(phone)
        compose.onNodeWithContentDescription("Новый чат").performClick()
        type("ID или имя диалога MAX", "dlg-42")
        type("Название", "Гриша")
        click("Создать")
        // The new chat's screen opens, so the list title "Чаты" is gone.
        compose.waitUntil(15_000) { shows("Гриша") && !shows("Чаты") }
        assertEquals("dlg-42", server.chatsOf(phone).single().externalId)
        compose.onNodeWithContentDescription("Назад").performClick()
        waitFor("Чаты")
        waitFor("Гриша")
        // The reloaded list also reaches the repository cache.
        until { cachedChats().any { it.title == "Гриша" } }
    }

    @Test
    fun newChatFieldsFillInForEachOtherAndBothBlankCreateNothing() {
        signIn(phone)
        // Only idles after "Создать" and does not wait for navigation; callers wait themselves.
        fun create(externalId: String, title: String) {
            compose.onNodeWithContentDescription("Новый чат").performClick()
            type("ID или имя диалога MAX", externalId)
            type("Название", title)
            click("Создать")
            compose.waitForIdle()
        }
        // With both fields blank, nothing is created and the list stays open.
        create("", "")
        assertTrue(shows("Чаты"))
        assertTrue(server.chatsOf(phone).isEmpty())

        // A blank field takes the other field's value, as the final assertion shows for both
        // directions.
        create("Лена", "")
        compose.waitUntil(15_000) { server.chatsOf(phone).isNotEmpty() && !shows("Чаты") }
        compose.onNodeWithContentDescription("Назад").performClick()
        // Back returns to the list from the first new chat before the second one is created.
        create("", "Миша")
        compose.waitUntil(15_000) { server.chatsOf(phone).size == 2 }
        assertEquals(setOf("Лена" to "Лена", "Миша" to "Миша"), server.chatsOf(phone).map { it.externalId to it.title }.toSet())
    }
}
