/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Cloud Messaging needs Google Play
 * services and Google's servers, which can't be had here). It reads a push from the extras of the
 * MESSAGING_EVENT intent as FCM lays them out: data keys as string extras, the notification's
 * title and body under gcm.notification.*.
 */
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it.startsWith("gcm.") || it.startsWith("google.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() {
            val title = bundle.getString("gcm.notification.title")
            val body = bundle.getString("gcm.notification.body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    class Notification internal constructor(
        val title: String?,
        val body: String?,
    )
}
