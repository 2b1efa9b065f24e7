/*
 * Initializes the default FirebaseApp at runtime from JSON assets. If an app already exists it
 * returns true at once. Otherwise it builds FirebaseOptions from the first complete config, trying
 * firebase.android.json before google-services.json. A missing or incomplete config, or a failed
 * initialization, returns false.
 */
package xyz.syvofen.qmax.core.push

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.json.JSONObject

object FirebaseBootstrap {
    private const val Tag = "QMaxFirebase"

    fun ensureInitialized(context: Context): Boolean {
        // Returning early keeps a repeated call from initializing the default app twice, which
        // would throw.
        if (FirebaseApp.getApps(context).isNotEmpty()) return true

        // google-services.json is read only when firebase.android.json is absent or lacks a field.
        val options = readFirebaseAndroidConfig(context)
            ?: readGoogleServicesConfig(context)
            ?: return false

        // runCatching turns any initialization exception into a logged warning and a false result.
        return runCatching {
            val firebaseOptions = FirebaseOptions.Builder()
                .setApplicationId(options.applicationId)
                .setApiKey(options.apiKey)
                .setProjectId(options.projectId)
                .setGcmSenderId(options.senderId)
                .build()
            FirebaseApp.initializeApp(context, firebaseOptions)
            true
        }.onFailure {
            Log.w(Tag, "Firebase initialization failed", it)
        }.getOrDefault(false)
    }

    private fun readFirebaseAndroidConfig(context: Context): FirebaseConfig? {
        val text = assetText(context, "firebase.android.json") ?: return null
        val json = JSONObject(text)
        // optString gives an empty string for absent keys, so takeIf yields null unless all four
        // fields are non-blank.
        return FirebaseConfig(
            applicationId = json.optString("applicationId"),
            apiKey = json.optString("apiKey"),
            projectId = json.optString("projectId"),
            senderId = json.optString("senderId")
        ).takeIf { it.isComplete }
    }

    private fun readGoogleServicesConfig(context: Context): FirebaseConfig? {
        val text = assetText(context, "google-services.json") ?: return null
        val json = JSONObject(text)
        val projectInfo = json.getJSONObject("project_info")
        val clients = json.optJSONArray("client") ?: return null

        // Prefer the client matching this package; otherwise fall back to the first entry.
        var fallback: FirebaseConfig? = null
        for (index in 0 until clients.length()) {
            val client = clients.getJSONObject(index)
            val clientInfo = client.getJSONObject("client_info")
            val packageName = clientInfo
                .getJSONObject("android_client_info")
                .optString("package_name")
            val config = FirebaseConfig(
                applicationId = clientInfo.optString("mobilesdk_app_id"),
                apiKey = client.getJSONArray("api_key").getJSONObject(0).optString("current_key"),
                projectId = projectInfo.optString("project_id"),
                senderId = projectInfo.optString("project_number")
            ).takeIf { it.isComplete }

            if (packageName == context.packageName) return config
            // The fallback is the first complete client whose package does not match. For example,
            // with clients [other-incomplete, other-complete B, other-complete C] and no match, B
            // is returned.
            if (fallback == null) fallback = config
        }
        return fallback
    }

    /**
     * Any failure to open or read the asset, such as a missing file, yields null.
     */
    private fun assetText(context: Context, name: String): String? {
        return runCatching {
            context.assets.open(name).bufferedReader().use { it.readText() }
        }.getOrNull()
    }

    private data class FirebaseConfig(
        val applicationId: String,
        val apiKey: String,
        val projectId: String,
        val senderId: String
    ) {
        val isComplete: Boolean
            get() = applicationId.isNotBlank() &&
                apiKey.isNotBlank() &&
                projectId.isNotBlank() &&
                senderId.isNotBlank()
    }
}
