/*
 * Exercises phone sign-in through the login form and checks the outcome in the session read from
 * the container's token store. One test runs its own server that demands a registration code, so
 * it can walk through each failing step and the retry; the other tests use the shared server. The
 * last test closes the rule's activity and launches a fresh one, showing that a stored session
 * skips the form and that sign-out clears the session while the server field keeps its URL.
 */
package xyz.syvofen.qmax

import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import xyz.syvofen.qmax.stubs.server.QMaxStubServer

/** Phone sign-in and its error paths; session restore and sign-out. */
class LoginTest : AppTest() {
    private val phone = "+79000000001"

    /**
     * Blocks for the first value the session flow emits; null means nobody is signed in.
     */
    private fun storedSession() = runBlocking { container.tokenStore.session.first() }

    /**
     * The stored URL must be the shared server's and the user name the seeded one, which the chat
     * list then shows.
     */
    @Test
    fun phoneSignInStoresTheSessionAndOpensTheChatList() {
        signIn(phone, "Анна")
        val session = storedSession()!!
        assertEquals(server.baseUrl, session.serverUrl)
        assertEquals("Анна", session.userName)
        compose.onNodeWithText("Анна").assertExists()
    }

    @Test
    fun signInErrorsShowTheServersMessageAndRetryRepeatsTheFailedStep() {
        // A separate server that requires registration code 4321; use closes it when the block
        // ends, pass or fail.
        QMaxStubServer(registrationCode = "4321").use { guarded ->
            guarded.start()
            guarded.seedUser(phone, "Анна")
            type("Сервер", guarded.baseUrl)
            compose.onNodeWithText("Номер телефона MAX").performTextInput(phone)
            // A wrong registration code stops the first step: the error shows and the code field
            // never appears.
            type("Код регистрации сервера (если задан)", "1111")
            click("Получить код MAX")
            waitFor("Wrong server registration code")
            assertFalse(shows("Код MAX"))

            // Retry repeats the request-code step with the corrected value, which reaches the code
            // field and clears the error.
            type("Код регистрации сервера (если задан)", "4321")
            click("Повторить")
            waitFor("Код MAX")
            assertFalse(shows("Wrong server registration code"))

            // A blank code sends nothing: the stand-in would answer "Wrong MAX code".
            click("Войти в QMAX")
            compose.waitForIdle()
            assertFalse(shows("Wrong MAX code"))

            // Picks a code sure to differ from the one the server sent: if that one is 111111,
            // 222222 is typed instead.
            val code = guarded.lastMaxCode(phone)!!
            type("Код MAX", if (code == "111111") "222222" else "111111")
            click("Войти в QMAX")
            waitFor("Wrong MAX code")
            // A rejected code must leave no session stored.
            assertNull(storedSession())

            // The challenge stayed, so "Повторить" signs in with the corrected code.
            type("Код MAX", code)
            // The retry button may be below the fold, so it is scrolled into view first.
            compose.onNodeWithText("Повторить").performScrollTo().performClick()
            waitFor("Чаты")
            // The session records the server the form pointed at, not the shared one.
            assertEquals(guarded.baseUrl, storedSession()!!.serverUrl)
        }
    }

    @Test
    fun aNewActivityUsesTheStoredSessionAndSignOutKeepsTheServerUrl() {
        signIn(phone, "Анна")
        // Closing the rule's scenario and launching a new activity makes the screen start from
        // stored state alone.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Чаты")
            compose.onNodeWithText("Анна").assertExists()
            compose.onNodeWithContentDescription("Меню").performClick()
            click("Выйти")
            waitFor("Номер телефона MAX")
            // After sign-out the server field still holds the URL, while the session is gone.
            compose.onNodeWithText("Сервер").assertTextContains(server.baseUrl)
            assertNull(storedSession())
        }
    }
}
