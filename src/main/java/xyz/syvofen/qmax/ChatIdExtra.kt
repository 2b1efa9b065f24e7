package xyz.syvofen.qmax

import android.content.Intent
import xyz.syvofen.qmax.core.push.PushNotifications

/**
 * The chat a notification tap asks to open; null for a launch without one or with a blank id.
 */
internal fun chatIdExtra(intent: Intent?): String? =
    intent?.getStringExtra(PushNotifications.ExtraChatId)?.takeIf { it.isNotBlank() }
