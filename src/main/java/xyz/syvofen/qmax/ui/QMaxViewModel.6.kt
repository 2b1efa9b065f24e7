package xyz.syvofen.qmax.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.core.realtime.QMaxRealtimeClient

class QMaxViewModel : ViewModel() {

    internal lateinit var repository: QMaxRepository
    lateinit var state: MutableState<QMaxUiState>
        private set
    internal lateinit var realtime: QMaxRealtimeClient
    internal lateinit var messageHydrationInFlight: MutableSet<String>
    internal lateinit var lastMessageHydrationAt: MutableMap<String, Long>

    fun loadMessages(showLoading: Boolean = true, forceHydrate: Boolean = false) = launchLoading(showLoading) {
        val session = state.value.session ?: return@launchLoading
        val chat = state.value.selectedChat ?: return@launchLoading
        state.value = state.value.copy(selectedChat = chat.copy(), error = null)
        val messages = repository.messages(session, chat.id)
        state.value = state.value.copy(messages = messages, editingMessage = null, error = null)
        if (forceHydrate || messages.any { it.needsHydration() }) {
            hydrateMessages(chat.id, force = forceHydrate)
        }
    }

    private fun hydrateMessages(chatId: String, force: Boolean = false) {
        val session = state.value.session ?: return
        val now = System.currentTimeMillis()
        val last = lastMessageHydrationAt[chatId] ?: 0L
        // If the last run was at 1_000_000 ms, a call at 1_100_000 is skipped (100_000 < 120_000).
        // A chat never hydrated has last = 0 and always passes.
        if (!force && now - last < 120_000L) return
        // add returns false while a fetch for this chat is running, so concurrent calls never
        // start a second one.
        if (!messageHydrationInFlight.add(chatId)) return
        // Stamped before the fetch, so a failed attempt still holds back unforced retries for 120
        // s.
        lastMessageHydrationAt[chatId] = now
        viewModelScope.launch {
            try {
                val hydrated = withTimeout(120_000L) { repository.messages(session, chatId) }
                // The user may have switched chats during the fetch, so a result for another chat
                // is dropped.
                if (state.value.selectedChat?.id == chatId) {
                    state.value = state.value.copy(messages = hydrated)
                }
            } catch (error: CancellationException) {
                // Also catches the timeout from withTimeout. Rethrowing keeps cancellation from
                // being swallowed by the Throwable branch, so the coroutine just ends.
                throw error
            } catch (ignored: Throwable) {
                // Keep the normal cached message list visible; hydration is best-effort.
            } finally {
                // Cleared on success, failure or cancel, so later hydrations are not blocked
                // forever.
                messageHydrationInFlight.remove(chatId)
            }
        }
    }

    /**
     * Returns false only when the chat list cannot be fetched, and true even when no replacement
     * chat exists.
     */
    private suspend fun recoverMissingChat(session: QMaxSession, staleChat: ChatDto): Boolean {
        val freshChats = runCatching {
            withTimeout(45_000L) { repository.chats(session) }
        }.getOrElse { return false }.let(::normalizeChats)
        val replacement = findReplacementChat(staleChat, freshChats)
        if (replacement == null) {
            state.value = state.value.copy(
                chats = freshChats,
                editingMessage = null,
            )
            repository.cacheChats(session, freshChats)
            return true
        }

        val chat = replacement.copy(unreadCount = 0)
        rememberChatRead(chat)
        val chatsWithChatSelected = freshChats.map { sourceChat ->
            if (sourceChat.id == chat.id) sourceChat.copy(unreadCount = 0) else sourceChat
        }.let { chats -> normalizeChats(chats, selectedChatId = chat.id) }
        // Messages are emptied first, so the stale chat's messages never show under the
        // replacement.
        state.value = state.value.copy(
            chats = chatsWithChatSelected,
            selectedChat = chat,
            messages = emptyList(),
            typingText = null,
            editingMessage = null,
        )
        repository.cacheChats(session, chatsWithChatSelected)
        syncChatRead(chat.id)
        realtime.joinChat(chat.id)
        val messages = withTimeout(120_000L) { repository.messages(session, chat.id) }
        if (state.value.selectedChat?.id == chat.id) {
            state.value = state.value.copy(
                selectedChat = state.value.selectedChat?.copy(unreadCount = 0),
                chats = normalizeChats(state.value.chats, selectedChatId = chat.id),
                messages = messages,
            )
            persistCurrentChats()
        }
        return true
    }

    fun sendMessage() = sendComposer(emptyList())

    private companion object
}
