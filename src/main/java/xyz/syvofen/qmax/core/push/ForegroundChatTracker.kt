/*
 * Stores the id of the chat currently in the foreground in private SharedPreferences, so other
 * code can ask whether a given chat is open. Writes go through apply, so they are saved
 * asynchronously.
 */
package xyz.syvofen.qmax.core.push

import android.content.Context

object ForegroundChatTracker {
    private const val PreferencesName = "qmax_foreground_chat"
    private const val ActiveChatIdKey = "active_chat_id"

    fun setActiveChat(context: Context, chatId: String) {
        context.applicationContext
            .getSharedPreferences(PreferencesName, Context.MODE_PRIVATE)
            .edit()
            .putString(ActiveChatIdKey, chatId)
            .apply()
    }

    fun clearActiveChat(context: Context, chatId: String? = null) {
        val preferences = context.applicationContext
            .getSharedPreferences(PreferencesName, Context.MODE_PRIVATE)
        // With an id, the entry is removed only if it still holds that id. For example, if "b" is
        // active, clearActiveChat(ctx, "a") leaves "b". Without an id, the entry is always
        // removed.
        if (chatId != null && preferences.getString(ActiveChatIdKey, null) != chatId) return
        preferences.edit().remove(ActiveChatIdKey).apply()
    }

    fun isChatActive(context: Context, chatId: String?): Boolean {
        // Null or blank ids never count as active, and the comparison below ignores case.
        if (chatId.isNullOrBlank()) return false
        val activeChatId = context.applicationContext
            .getSharedPreferences(PreferencesName, Context.MODE_PRIVATE)
            .getString(ActiveChatIdKey, null)
        return activeChatId?.equals(chatId, ignoreCase = true) == true
    }
}
