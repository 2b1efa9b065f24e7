package xyz.syvofen.qmax

import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A fresh install starts on the sign-in screen. Also the README's start command: the screen,
 * pointed at the stand-in server, is saved as target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartTest : AppTest() {
    @Test
    fun freshInstallShowsSignInPointedAtTheServer() {
        compose.onNodeWithText("Сервер").assertTextContains(BuildConfig.QMAX_DEFAULT_SERVER_URL)
        compose.onNodeWithText("Номер телефона MAX").assertExists()
        type("Сервер", server.baseUrl)
        compose.onNodeWithText("Сервер").assertTextContains(server.baseUrl)
        assertTrue(screenshot("start").length() > 1000)
    }
}
