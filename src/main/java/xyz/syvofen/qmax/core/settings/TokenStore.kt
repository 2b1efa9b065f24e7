/*
 * Persists the signed-in session as four string keys in a preferences DataStore file. save writes
 * all four in one edit transaction, and clear empties the file. Each change to the file makes
 * session emit again, mapped to a QMaxSession or to null.
 */
package xyz.syvofen.qmax.core.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import xyz.syvofen.qmax.core.model.QMaxSession

/**
 * The delegate gives one DataStore for this file per process, shared by every TokenStore built on
 * any context.
 */
private val Context.qmaxSessionDataStore by preferencesDataStore(name = "qmax_session")

/**
 * Keeps the signed-in QMaxSession across restarts; session emits null while none is stored.
 */
class TokenStore(private val context: Context) {
    private val serverUrlKey = stringPreferencesKey("server_url")
    private val accessTokenKey = stringPreferencesKey("access_token")
    private val refreshTokenKey = stringPreferencesKey("refresh_token")
    private val userNameKey = stringPreferencesKey("user_name")

    // Maps each snapshot of the file. For example, after clear() every key is missing, so the next
    // emission is null.
    val session: Flow<QMaxSession?> = context.qmaxSessionDataStore.data.map { preferences ->
        val serverUrl = preferences[serverUrlKey]
        val accessToken = preferences[accessTokenKey]
        // A session without a server or an access token can't make any call, so it counts as none.
        if (serverUrl.isNullOrBlank() || accessToken.isNullOrBlank()) {
            null
        } else {
            // Only the server and access token decide whether a session exists. A missing refresh
            // token or user name becomes an empty string, for example a userName of "" when
            // user_name was never saved.
            QMaxSession(
                serverUrl = serverUrl,
                accessToken = accessToken,
                refreshToken = preferences[refreshTokenKey].orEmpty(),
                userName = preferences[userNameKey].orEmpty(),
            )
        }
    }

    suspend fun save(session: QMaxSession) {
        // All four writes land in one edit transaction, so a collector sees the whole session
        // changed or none of it.
        context.qmaxSessionDataStore.edit { preferences ->
            preferences[serverUrlKey] = session.serverUrl
            preferences[accessTokenKey] = session.accessToken
            preferences[refreshTokenKey] = session.refreshToken
            preferences[userNameKey] = session.userName
        }
    }

    suspend fun clear() {
        // This removes every key in the file, not only the four above.
        context.qmaxSessionDataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
