/*
 * Drives the contacts and channel screens through the Compose test rule against the local test
 * server, then checks both what the UI shows and what the server recorded. Server-side checks read
 * the request log through importRequests and channelSearches, plus the server's contact and chat
 * lists. viewModel reaches the view-model held for the activity, so error state can be awaited
 * before its text is looked for on screen. PhoneBook serves whatever its companion rows hold, so a
 * test that syncs must set rows before Robolectric registers the provider under the contacts
 * authority. Permission requests and refusals are read and fed back through the activity's
 * Robolectric shadow.
 */
package xyz.syvofen.qmax

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import xyz.syvofen.qmax.ui.QMaxViewModel

/** Contacts and MAX channel search and subscribe. */
class ContactsChannelsTest : AppTest() {
    /**
     * Phone number of the signed-in user; seeding, saved contacts and server lookups are all keyed
     * by it.
     */
    private val me = "+79000000001"

    /**
     * A getter, so each read asks ViewModelProvider again; with the activity as owner it returns
     * the instance already kept in that activity's store for this class, or builds one with the
     * factory.
     */
    private val viewModel: QMaxViewModel
        get() = ViewModelProvider(compose.activity, QMaxViewModel.Factory(container.repository))[QMaxViewModel::class.java]

    /**
     * Top edge of the single node showing text, in root coordinates; a smaller value means higher
     * on screen.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * Contact-import requests only, picked from the server's request log by method and path
     * prefix.
     */
    private fun importRequests() = server.requests().filter { it.startsWith("POST /api/contacts/import") }

    /**
     * Channel-search GETs only; the prefix stops before the query string, so every search counts
     * whatever text was typed.
     */
    private fun channelSearches() = server.requests().filter { it.startsWith("GET /api/max/channels/search") }

    /**
     * The second contact is saved in lowercase, yet it must sit above the capitalised one. By raw
     * code points uppercase В comes before lowercase б, so the order shown does not follow plain
     * string comparison.
     */
    @Test
    fun contactsLoadInNameOrderRemoveAddAndOpenTheDirectChat() {
        server.seedUser(me, "Анна")
        server.seedUser("+79000000002", "Вера")
        server.seedUser("+79000000003", "Борис")
        server.saveContact(me, "+79000000002", "Вера")
        server.saveContact(me, "+79000000003", "борис")
        signIn(me)
        click("Контакты")
        waitFor("Вера")
        assertTrue(top("борис") < top("Вера"))

        // Index 0 is the topmost delete button, which after sorting belongs to the lowercase
        // contact; the confirm dialog must then be accepted.
        compose.onAllNodesWithContentDescription("Удалить контакт")[0].performClick()
        waitFor("Удалить контакт")
        click("Удалить")
        compose.waitUntil(15_000) { server.contactsOf(me).none { it.displayName == "борис" } }
        // The wait expects the capitalised name seeded for that user, not the lowercase spelling
        // that was just deleted.
        compose.onNodeWithContentDescription("Добавить контакт").performClick()
        compose.waitUntil(15_000) { server.contactsOf(me).any { it.displayName == "Борис" } }

        // Tapping a contact opens a direct chat, so the server must hold exactly one chat for the
        // user, titled after that contact.
        click("Вера")
        waitFor("Сообщение")
        assertEquals(listOf("Вера"), server.chatsOf(me).map { it.title })
    }

    /**
     * Tokens are revoked after sign-in, so the contacts load fails; the test waits for the error
     * in the view-model state first, then for the same text on screen.
     */
    @Test
    fun contactsLoadErrorIsShown() {
        signIn(me)
        server.revokeAccessTokens(me)
        click("Контакты")
        compose.waitUntil(15_000) { viewModel.state.value.contactsError == "Unauthorized" }
        waitFor("Unauthorized")
    }

    /**
     * Two rows share one number, and a third number has no server user. The formatted numbers
     * still match the seeded user, yet the server ends with a single contact named from the first
     * row, and the count shown is the import's outcome, 1.
     */
    @Test
    fun syncAfterARefusalImportsThePhoneBookOnceGrantedAndShowsOnlyTheImportsOutcome() {
        server.seedUser("+79000000002", "Вера")
        PhoneBook.rows = listOf(
            arrayOf("Вера Петрова Ивановна", "8 (900) 000-00-02"),
            arrayOf("Верочка", "8 (900) 000-00-02"),
            arrayOf("Незнакомец", "8 (900) 000-00-09"),
        )
        // From here, queries to the contacts authority read the rows set above.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        signIn(me)
        click("Контакты")
        compose.onNodeWithContentDescription("Синхронизировать контакты телефона").performClick()
        compose.waitForIdle()
        // The sync tap must have asked for READ_CONTACTS and nothing else.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        // The refusal is delivered by hand; it must show the permission hint and send no import.
        @Suppress("DEPRECATION")
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("Разрешите QMAX доступ к контактам телефона и обновите список")
        assertEquals(emptyList<String>(), importRequests())

        // After the grant, the same tap goes through to the import: the hint must be gone and
        // exactly one import request made.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        compose.onNodeWithContentDescription("Синхронизировать контакты телефона").performClick()
        waitFor("Вера Петрова Ивановна")
        waitFor("MAX сопоставил контактов: 1")
        assertTrue(!shows("Разрешите QMAX доступ к контактам телефона и обновите список"))
        assertEquals(listOf("Вера Петрова Ивановна"), server.contactsOf(me).map { it.displayName })
        assertEquals(1, importRequests().size)
    }

    /**
     * With the permission granted but no rows, the sync stops on the device with a hint and makes
     * no import request.
     */
    @Test
    fun emptyPhoneBookSendsNothing() {
        PhoneBook.rows = emptyList()
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        signIn(me)
        click("Контакты")
        compose.onNodeWithContentDescription("Синхронизировать контакты телефона").performClick()
        waitFor("В телефонной книге нет контактов с номерами")
        assertEquals(emptyList<String>(), importRequests())
    }

    /**
     * A lowercase fragment from inside the title is enough to find the channel. Tapping the result
     * opens its chat, which must then be the user's only chat on the server.
     */
    @Test
    fun searchingAChannelAndSubscribingOpensItsChat() {
        server.addChannel("Новости Москвы", "https://max.ru/moscow_news", "Городские новости")
        signIn(me)
        click("Каналы")
        compose.onNodeWithText("Поиск").performTextInput("москв")
        waitFor("Новости Москвы")
        click("Новости Москвы")
        waitFor("Сообщение")
        assertEquals(listOf("Новости Москвы"), server.chatsOf(me).map { it.title })
    }

    @Test
    fun channelSearchDebouncesKeepsOnlyTheLatestClearsBlankAndShowsErrors() {
        server.addChannel("Новости Москвы", "https://max.ru/moscow_news")
        server.addChannel("Новая волна", "https://max.ru/wave")
        signIn(me)
        click("Каналы")
        waitFor("Поиск")
        // With auto-advance off the clock moves only when told, so the two typing steps fall 200
        // ms apart and only the combined text is searched.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Поиск").performTextInput("Нов")
        compose.mainClock.advanceTimeBy(200)
        compose.onNodeWithText("Нов").performTextInput("ости")
        compose.mainClock.autoAdvance = true
        waitFor("Новости Москвы")
        // One request, for the full query; the other channel, which matched only the first
        // fragment, is never shown.
        assertEquals(listOf("GET /api/max/channels/search?q=Новости"), channelSearches())
        assertTrue(!shows("Новая волна"))

        // Clearing the field empties the results without sending another search.
        compose.onNodeWithText("Новости").performTextClearance()
        assertTrue(!shows("Новости Москвы"))
        assertEquals(1, channelSearches().size)

        // With tokens revoked the next search fails, and its error reaches both the view-model
        // state and the screen.
        server.revokeAccessTokens(me)
        compose.onNodeWithText("Поиск").performTextInput("волна")
        compose.waitUntil(15_000) { viewModel.state.value.channelSearchError == "Unauthorized" }
        waitFor("Unauthorized")
    }
}

/** The phone book as the contacts provider gives Phone rows (display name, number). */
class PhoneBook : ContentProvider() {
    /**
     * Shared by every PhoneBook instance; tests assign it before the provider is registered.
     */
    companion object {
        var rows: List<Array<String?>> = emptyList()
    }

    override fun onCreate() = true

    /**
     * Ignores uri, projection, selection and sort: every query returns all rows in list order,
     * under the display name and number columns.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER))
            .apply { rows.forEach { addRow(it) } }

    /**
     * The other operations do nothing: no MIME type, no inserts, and zero rows changed.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
