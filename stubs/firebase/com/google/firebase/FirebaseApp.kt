/*
 * Stand-in for com.google.firebase.FirebaseApp (Firebase needs Google Play services and Google's
 * servers, which can't be had here). It keeps the default app of the process, with only the
 * members QMAX and the FirebaseMessaging stand-in call.
 */
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(
    val applicationContext: Context,
    val options: FirebaseOptions,
) {
    companion object {
        private var defaultApp: FirebaseApp? = null

        /**
         * Firebase's content provider initializes the default app from the google_* string
         * resources when the process starts; the stand-in does that here, on the first call. An app
         * built for another Application belongs to an earlier process (each Robolectric test has its
         * own) and is dropped.
         */
        @JvmStatic
        @Synchronized
        fun getApps(context: Context): List<FirebaseApp> {
            if (defaultApp?.applicationContext !== context.applicationContext) {
                defaultApp = optionsFromResources(context)?.let { FirebaseApp(context.applicationContext, it) }
            }
            return listOfNotNull(defaultApp)
        }

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context, options: FirebaseOptions): FirebaseApp {
            check(defaultApp?.applicationContext !== context.applicationContext) { "FirebaseApp name [DEFAULT] already exists!" }
            return FirebaseApp(context.applicationContext, options).also { defaultApp = it }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp =
            defaultApp ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")

        private fun optionsFromResources(context: Context): FirebaseOptions? {
            fun text(name: String): String? =
                context.resources.getIdentifier(name, "string", context.packageName)
                    .takeIf { it != 0 }
                    ?.let(context::getString)
                    ?.takeIf { it.isNotBlank() }

            val applicationId = text("google_app_id") ?: return null
            val apiKey = text("google_api_key") ?: return null
            return FirebaseOptions.Builder()
                .setApplicationId(applicationId)
                .setApiKey(apiKey)
                .setProjectId(text("project_id"))
                .setGcmSenderId(text("gcm_defaultSenderId"))
                .build()
        }
    }
}
