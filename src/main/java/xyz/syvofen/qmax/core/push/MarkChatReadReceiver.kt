/*
 * Handles the mark-read action button on a message notification. It checks the broadcast action
 * and takes a non-blank chat id from the extras. It dismisses the notification when a non-zero id
 * was passed, then marks the chat read on the server on an IO coroutine. goAsync keeps the
 * broadcast alive until that coroutine calls finish, whether the repository call succeeds, throws,
 * or is skipped.
 */
package xyz.syvofen.qmax.core.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxContainer

class MarkChatReadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != PushNotifications.MarkChatReadAction) return

        val chatId = intent.getStringExtra(PushNotifications.ExtraChatId)
            ?.takeIf(String::isNotBlank)
            ?: return
        // Zero is the fallback for a missing extra, so zero means there is no notification to
        // cancel.
        val notificationId = intent.getIntExtra(PushNotifications.ExtraNotificationId, 0)
        if (notificationId != 0) {
            NotificationManagerCompat.from(context).cancel(notificationId)
        }

        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                val container = QMaxContainer(context.applicationContext)
                // When no session is stored, firstOrNull gives null and no request is sent.
                container.tokenStore.session.firstOrNull()?.let { session ->
                    container.repository.markChatRead(session, chatId)
                }
            } catch (throwable: Throwable) {
                Log.w("QMaxPush", "Unable to mark notification chat as read", throwable)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
