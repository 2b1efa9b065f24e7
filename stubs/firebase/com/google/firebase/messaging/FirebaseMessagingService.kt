/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Cloud Messaging needs Google
 * Play services and Google's servers, which can't be had here). It is a plain Service: an intent
 * with FCM's MESSAGING_EVENT or NEW_TOKEN action, started as the system would, reaches
 * onMessageReceived or onNewToken.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            MessagingEventAction -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            NewTokenAction -> intent.getStringExtra("token")?.let(::onNewToken)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private companion object {
        const val MessagingEventAction = "com.google.firebase.MESSAGING_EVENT"
        const val NewTokenAction = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
