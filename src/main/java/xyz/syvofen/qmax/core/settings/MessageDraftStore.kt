/*
 * Stores per-chat message drafts in a Preferences DataStore, each under the chat id with a fixed
 * prefix. save and clear change single entries through edit, clearAll empties the store, draft
 * reads one value once, and drafts streams all stored drafts as a chat-id-to-text map on every
 * change.
 */
package xyz.syvofen.qmax.core.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.qmaxDraftDataStore by preferencesDataStore(name = "qmax_drafts")

class MessageDraftStore(private val context: Context) {
    private val prefix = "draft_"

    // Drops keys without the prefix and values that are not strings or are blank, then strips the
    // prefix; e.g. "draft_42" holding "hi" becomes "42" to "hi".
    val drafts: Flow<Map<String, String>> = context.qmaxDraftDataStore.data.map { preferences ->
        preferences.asMap()
            .mapNotNull { (key, value) ->
                val name = key.name
                val text = value as? String
                if (name.startsWith(prefix) && !text.isNullOrBlank()) {
                    name.removePrefix(prefix) to text
                } else {
                    null
                }
            }
            .toMap()
    }

    // Reads only the first emitted snapshot and returns an empty string when no draft is stored.
    suspend fun draft(chatId: String): String {
        return context.qmaxDraftDataStore.data
            .map { preferences -> preferences[draftKey(chatId)].orEmpty() }
            .first()
    }

    suspend fun save(chatId: String, text: String) {
        context.qmaxDraftDataStore.edit { preferences ->
            val key = draftKey(chatId)
            // Blank text deletes the entry rather than storing it, so save never leaves a blank
            // draft behind.
            if (text.isBlank()) {
                preferences.remove(key)
            } else {
                preferences[key] = text
            }
        }
    }

    suspend fun clear(chatId: String) {
        context.qmaxDraftDataStore.edit { preferences ->
            preferences.remove(draftKey(chatId))
        }
    }

    // Clears every key in this DataStore, including keys without the prefix.
    suspend fun clearAll() {
        context.qmaxDraftDataStore.edit { preferences ->
            preferences.clear()
        }
    }

    // Builds the key that drafts later strips; e.g. chat id "42" becomes "draft_42".
    private fun draftKey(chatId: String) = stringPreferencesKey(prefix + chatId)
}
