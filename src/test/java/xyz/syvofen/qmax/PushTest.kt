/*
 * Tests push handling by starting the messaging service under Robolectric with intents shaped like
 * FCM deliveries, then reading what the shadow NotificationManager holds. fcm builds an intent
 * with string extras and runs one service start, and push uses it with the message action.
 * Notifications are compared through shown, which joins title and body. The token test compares
 * the token kept in a shared preferences file with the server's record, and the other tests fire
 * the notification's action and content intents.
 */
package xyz.syvofen.qmax

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import xyz.syvofen.qmax.core.push.QMaxFirebaseMessagingService

/** Push: token registration, notifications, opening a chat and "Прочитано". */
class PushTest : AppTest() {
    private val me = "+79000000001"

    private val app get() = compose.activity.application

    /**
     * A getter, so each read returns the notifications posted at that moment.
     */
    private val notifications: List<Notification>
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Renders a notification as "title: body" for comparison with expected strings.
     */
    private fun Notification.shown() = "${extras.getCharSequence(Notification.EXTRA_TITLE)}: ${extras.getCharSequence(Notification.EXTRA_TEXT)}"

    /** Hands the service an FCM intent as the system does. */
    private fun fcm(action: String, vararg extras: Pair<String, String>) {
        val intent = Intent(action).apply { extras.forEach { (key, value) -> putExtra(key, value) } }
        // Each call builds and creates a new service instance and delivers the intent through a
        // single startCommand.
        Robolectric.buildService(QMaxFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun push(vararg data: Pair<String, String>) = fcm("com.google.firebase.MESSAGING_EVENT", *data)

    @Test
    fun signInRegistersTheDeviceTokenAndANewTokenIsRegisteredForTheSession() {
        signIn(me)
        compose.waitUntil(15_000) { server.pushTokens(me).isNotEmpty() }
        // The token kept in shared preferences must be the only token the server has for the user
        // after sign-in.
        val token = app.getSharedPreferences("com.google.firebase.messaging.standin", Context.MODE_PRIVATE).getString("token", null)
        assertEquals(listOf(token), server.pushTokens(me))

        // A new-token event adds its token for the session after the first one.
        fcm("com.google.firebase.messaging.NEW_TOKEN", "token" to "refreshed-token")
        compose.waitUntil(15_000) { server.pushTokens(me) == listOf(token, "refreshed-token") }
    }

    /**
     * Nine pushes give four notifications. Both c1 pushes collapse into one showing the later
     * title and body, c2 with no fields gets the default text, and c3 shows its body under the
     * default title. Every c4 push is dropped: a reaction, an outgoing message, a typing text and
     * a sending-photo text. The c5 body shares a word stem with the typing text yet is kept.
     */
    @Test
    fun onePushNotificationPerChatWithTitleAndBodyRules() {
        push("type" to "new_message", "chatId" to "c1", "chatTitle" to "Вера", "body" to "Привет")
        push("chatId" to "c1", "title" to "Вера", "body" to "Как дела?")
        push("chatId" to "c2")
        push("chatId" to "c3", "body" to "Борис отправляет отчёт")
        push("type" to "reaction", "chatId" to "c4", "body" to "👍")
        push("chatId" to "c4", "direction" to "outgoing", "body" to "Я тут")
        push("chatId" to "c4", "body" to "Вера печатает...")
        push("chatId" to "c4", "body" to "Отправляет фото…")
        push("chatId" to "c5", "body" to "Где печать?")
        // Sorted, so the check does not depend on the order the manager lists them.
        assertEquals(
            listOf("QMAX: New message", "QMAX: Борис отправляет отчёт", "QMAX: Где печать?", "Вера: Как дела?"),
            notifications.map { it.shown() }.sorted(),
        )
    }

    @Test
    fun readActionMarksTheChatReadOnTheServerAndRemovesTheNotification() {
        signIn(me)
        val chatId = server.seedChat(me, "Вера")
        server.postAsOtherUser(chatId, "Привет")
        push("chatId" to chatId, "title" to "Вера", "body" to "Привет")
        // The notification must carry exactly one action.
        val read = notifications.single().actions.single()
        assertEquals("Прочитано", read.title)
        // Sending the action intent and then idling the main looper lets its handler run; the
        // unread count reaching zero and the emptied notification list show both effects.
        read.actionIntent.send()
        ShadowLooper.idleMainLooper()
        compose.waitUntil(15_000) { server.chatsOf(me).single().unreadCount == 0 }
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun tappingTheNotificationOpensTheChatAndAnOpenChatGetsNone() {
        signIn(me)
        val chatId = server.seedChat(me, "Вера")
        server.postAsOtherUser(chatId, "Привет")
        push("chatId" to chatId, "title" to "Вера", "body" to "Привет")
        // The content intent's saved intent is what a tap would deliver.
        val open = shadowOf(notifications.single().contentIntent).savedIntent
        val launch = compose.activity.intent
        // onNewIntent is protected on Activity, so it is called by reflection on the UI thread, as
        // a tap would reach a running activity.
        compose.runOnUiThread {
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
                .apply { isAccessible = true }
                .invoke(compose.activity, open)
        }
        waitFor("Сообщение")
        waitFor("Привет")

        // With the chat now open, a fresh push for it must post nothing.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        push("chatId" to chatId, "title" to "Вера", "body" to "Ещё")
        assertTrue(notifications.isEmpty())
        // ActivityScenario knows its activity by the launch intent, so it can close it only with that intent.
        compose.activity.intent = launch
    }
}
