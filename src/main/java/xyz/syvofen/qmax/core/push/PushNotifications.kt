/*
 * Holds the action names, extra keys and channel id shared by the push service, the mark-read
 * receiver and the chat-opening intent. It also creates the high-importance channel that message
 * notifications are posted to.
 */
package xyz.syvofen.qmax.core.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object PushNotifications {
    const val OpenChatAction = "QMAX_OPEN_CHAT"
    const val MarkChatReadAction = "QMAX_MARK_CHAT_READ"
    const val MessagesChannelId = "qmax_messages_v2"
    const val ExtraChatId = "chatId"
    const val ExtraMessageId = "messageId"
    const val ExtraNotificationId = "notificationId"

    fun ensureChannels(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            MessagesChannelId,
            "QMAX messages",
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = "Incoming QMAX messages"
            enableVibration(true)
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // A null manager means the channel is silently not created. Posting the same channel id
        // again does not add a second channel, which lets the service call this for every message.
        manager?.createNotificationChannel(channel)
    }

}
