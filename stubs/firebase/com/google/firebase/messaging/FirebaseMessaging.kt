/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (Cloud Messaging needs Google Play
 * services and Google's servers, which can't be had here). The token is made once per install and
 * kept in SharedPreferences, so it stays the same until the app's data is cleared, as an FCM token
 * does.
 */
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    val token: Task<String>
        get() = Task.of {
            synchronized(FirebaseMessaging::class.java) {
                val preferences = context.getSharedPreferences(PreferencesName, Context.MODE_PRIVATE)
                preferences.getString(TokenKey, null) ?: "standin-${UUID.randomUUID()}".also { token ->
                    preferences.edit().putString(TokenKey, token).commit()
                }
            }
        }

    companion object {
        private const val PreferencesName = "com.google.firebase.messaging.standin"
        private const val TokenKey = "token"

        /**
         * Throws IllegalStateException, as Firebase does, when the default app is not initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}
