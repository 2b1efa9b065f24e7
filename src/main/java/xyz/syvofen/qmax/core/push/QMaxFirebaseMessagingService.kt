/*
 * Turns incoming FCM messages into local chat notifications and sends refreshed FCM tokens to the
 * server. onMessageReceived drops non-message types, outgoing echoes, typing or upload presence
 * texts, and chats already open in the foreground. It then builds a notification whose tap opens
 * MainActivity on the chat and whose optional action broadcasts to MarkChatReadReceiver. The
 * notification and both pending intents derive their ids from one hash of the chat id, so a newer
 * message in the same chat replaces the earlier notification. Token registration runs on a
 * service-wide IO scope and needs a stored session.
 */
package xyz.syvofen.qmax.core.push

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.MainActivity
import xyz.syvofen.qmax.QMaxApplication
import xyz.syvofen.qmax.R

class QMaxFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * SupervisorJob stops one failed child from cancelling the scope, so later token refreshes can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        registerToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Runs on each message so the channel exists before notify below, whichever entry point
        // started the process.
        PushNotifications.ensureChannels(this)

        val messageType = message.data["type"]
        // A missing type counts as a new message. Any other explicit type is dropped.
        if (messageType != null && messageType != "new_message") return
        if (message.data["direction"]?.equals("Outgoing", ignoreCase = true) == true) return

        // Fallback order example: with no notification payload and only a chatTitle in the data,
        // the chat title becomes the title and the body falls back to "New message".
        val title = message.notification?.title ?: message.data["title"] ?: message.data["chatTitle"] ?: "QMAX"
        val body = message.notification?.body ?: message.data["body"] ?: "New message"
        if (isPresenceText(body)) return
        val chatId = message.data["chatId"]
        val messageId = message.data["messageId"]
        if (ForegroundChatTracker.isChatActive(this, chatId)) return

        // Keying on chat id gives each chat one notification slot. Without a chat id, the message
        // id and then the body text choose the slot.
        val notificationId = stableNotificationId(chatId ?: messageId ?: body)
        val openIntent = Intent(this, MainActivity::class.java)
            .setAction(PushNotifications.OpenChatAction)
            .putExtra(PushNotifications.ExtraChatId, chatId)
            .putExtra(PushNotifications.ExtraMessageId, messageId)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The request code is the notification id, so FLAG_UPDATE_CURRENT rewrites this chat's
        // existing pending intent with the newest message id instead of adding another.
        val openPendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val markReadPendingIntent = chatId
            ?.takeIf(String::isNotBlank)
            ?.let { safeChatId ->
                val markReadIntent = Intent(this, MarkChatReadReceiver::class.java)
                    .setAction(PushNotifications.MarkChatReadAction)
                    .putExtra(PushNotifications.ExtraChatId, safeChatId)
                    .putExtra(PushNotifications.ExtraNotificationId, notificationId)

                // The offset keeps this request code apart from the activity one. At the largest
                // id, 0x7fffffff, the addition wraps to Int.MIN_VALUE, which is still a usable
                // request code.
                PendingIntent.getBroadcast(
                    this,
                    notificationId + 1,
                    markReadIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            }

        val notification = NotificationCompat.Builder(this, PushNotifications.MessagesChannelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(openPendingIntent)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .apply {
                // The action appears only when a non-blank chat id exists, matching the receiver,
                // which ignores blank ids.
                markReadPendingIntent?.let {
                    addAction(
                        R.drawable.ic_mark_read_24,
                        "Прочитано",
                        it,
                    )
                }
            }
            .build()

        try {
            // Any failure while posting is logged rather than propagated out of onMessageReceived.
            NotificationManagerCompat.from(this).notify(notificationId, notification)
        } catch (throwable: Throwable) {
            Log.w("QMaxPush", "Unable to show notification", throwable)
        }
    }

    private fun registerToken(token: String) {
        if (token.isBlank()) return

        scope.launch {
            // This reuses the application's container, whereas the receiver builds a fresh one
            // from the application context.
            val container = (application as QMaxApplication).container
            // Without a stored session there is no account to attach the token to, so it is
            // dropped.
            val session = container.tokenStore.session.firstOrNull() ?: return@launch
            try {
                container.repository.registerPushDevice(session, token)
            } catch (throwable: Throwable) {
                Log.w("QMaxPush", "Unable to register refreshed FCM token", throwable)
            }
        }
    }

    /**
     * Clearing the sign bit keeps the id non-negative: a hash of -5 (0xFFFFFFFB) becomes
     * 2147483643. String.hashCode depends only on content, so the same chat id always gives the
     * same id.
     */
    private fun stableNotificationId(value: String): Int = value.hashCode() and 0x7fffffff

    /**
     * A typing word ending the text marks presence alone. Activity verbs need a media word too:
     * "Sending photo..." becomes "sending photo" and matches, while "sending" alone does not.
     */
    private fun isPresenceText(value: String): Boolean {
        // Example: "  Is typing...  " normalizes to "is typing", and both ellipsis forms are
        // stripped before matching.
        val text = value
            .trim()
            .lowercase()
            .replace("...", "")
            .replace("…", "")
            .trim()
        // Empty texts and texts over 120 characters are treated as real messages without further
        // checks.
        if (text.isBlank() || text.length > 120) return false

        // Typing indicators count as presence regardless of any media word. They end with the
        // typing word ("вера печатает", "набирают сообщение", "is typing"); a message that only
        // mentions it, like "где печать?", is real.
        val looksLikeTyping =
            Regex("(^|\\s)(печата|набира)[а-яё]*( сообщение)?$|typing$").containsMatchIn(text)

        if (looksLikeTyping) return true

        // These are plain substring checks, so a verb anywhere in the text counts, unlike the
        // typing check, which is anchored to the end.
        val looksLikeActivity =
            text.contains("отправляет") ||
                text.contains("выбирает") ||
                text.contains("загружает") ||
                text.contains("прикрепляет") ||
                text.contains("записывает") ||
                text.contains("is sending") ||
                text.contains("sending") ||
                text.contains("choosing") ||
                text.contains("uploading") ||
                text.contains("recording")

        if (!looksLikeActivity) return false

        // Example: "recording voice" hits both lists and is suppressed. "recording done" has no
        // media word and is shown.
        val looksLikeMediaTarget =
            text.contains("фото") ||
                text.contains("изображ") ||
                text.contains("картин") ||
                text.contains("видео") ||
                text.contains("стикер") ||
                text.contains("эмодзи") ||
                text.contains("голос") ||
                text.contains("аудио") ||
                text.contains("файл") ||
                text.contains("photo") ||
                text.contains("image") ||
                text.contains("video") ||
                text.contains("sticker") ||
                text.contains("emoji") ||
                text.contains("voice") ||
                text.contains("audio") ||
                text.contains("file")

        return looksLikeMediaTarget
    }
}
