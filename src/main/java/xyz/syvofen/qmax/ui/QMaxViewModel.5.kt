package xyz.syvofen.qmax.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.realtime.QMaxRealtimeClient

class QMaxViewModel(
    private val repository: QMaxRepository,
    private val realtime: QMaxRealtimeClient
) : ViewModel() {
    fun openChat(chat: ChatDto) {
        // Save the draft before the state reset below sets draft to "", or the typed text is lost.
        saveCurrentDraft()
        chatSearchJob?.cancel()
        rememberChatRead(chat.copy(unreadCount = 0))
        val readChats = state.value.chats.map { current -> if (current.id == chat.id) current.copy(unreadCount = 0) else current }
        val normalizedReadChats = normalizeChats(readChats, selectedChatId = chat.id)
        state.value = state.value.copy(chats = normalizedReadChats, selectedChat = chat.copy(unreadCount = 0), messages = emptyList(), pendingAttachments = emptyList(), hasOlderMessages = false, replyToMessage = null, editingMessage = null, chatPresence = null, typingStatus = null, draft = "")
        persistCurrentChats()
        syncChatRead(chat.id)
        messagePollJob?.cancel()
        viewModelScope.launch {
            val savedDraft = repository.draft(chat.id)
            // Drafts load asynchronously, so apply one only if the same chat is still selected;
            // otherwise a slow load would overwrite the next chat's draft.
            if (state.value.selectedChat?.id == chat.id) {
                state.value = state.value.copy(draft = savedDraft)
            }
            realtime.joinChat(chat.id)
        }
        loadMessages(showLoading = false, forceHydrate = true)
        presencePollJob?.cancel()
        // Poll presence while this chat stays selected.
        presencePollJob = viewModelScope.launch {
            // The loop ends by itself once another chat is selected or the chat is closed, even
            // without cancel.
            while (state.value.selectedChat?.id == chat.id) {
                refreshPresence(chat.id)
                delay(2_000)
            }
        }
        messagePollJob = viewModelScope.launch {
            // Wait first, because loadMessages just above already fetched; polls are skipped while
            // a message is sending.
            delay(30_000)
            while (true) {
                if (!state.value.sendingMessage) loadMessages(showLoading = false)
                delay(30_000)
            }
        }
    }
    fun openChatById(chatId: String) {
        val cachedChat = state.value.chats.firstOrNull { it.id.equals(chatId, ignoreCase = true) }
        if (cachedChat != null) {
            pendingOpenChatId = null
            // Skip reopening an already selected chat, since openChat clears its messages and
            // draft.
            if (state.value.selectedChat?.id != cachedChat.id) openChat(cachedChat)
            return
        }
        // Kept so the chat can be opened once it shows up; loading chats needs a session.
        pendingOpenChatId = chatId
        if (state.value.session != null) loadChats()
    }
    fun closeChat() {
        val closedChat = state.value.selectedChat
        val closedChatId = closedChat?.id
        saveCurrentDraft()
        messagePollJob?.cancel()
        presencePollJob?.cancel()
        viewModelScope.launch { realtime.joinChat(null) }
        chatSearchJob?.cancel()
        // A missing or blank id marks nothing as read.
        val nextChats = if (closedChatId.isNullOrBlank()) state.value.chats else {
            closedChat?.let(::rememberChatRead)
            normalizeChats(state.value.chats.map { chat -> if (chat.id == closedChatId) chat.copy(unreadCount = 0) else chat }, closedChatId)
        }
        state.value = state.value.copy(chats = nextChats, selectedChat = null, messages = emptyList(), pendingAttachments = emptyList(), hasOlderMessages = false, replyToMessage = null, editingMessage = null, chatPresence = null, typingStatus = null, draft = "")
        persistCurrentChats()
        closedChatId?.let(::syncChatRead)
    }
    fun clearSelectedChatHistories() {
        launchLoading(false) {
            val session = requireSession()
            val selectedIds = state.value.selectedChatIds
            if (selectedIds.isEmpty()) return@launchLoading
            // The list is cleared locally before the repository call, so the UI updates even if
            // the call fails.
            state.value = state.value.copy(
                chats = normalizeChats(state.value.chats.map { chat -> if (chat.id in selectedIds) chat.copy(lastMessage = null, lastMessageAt = null, unreadCount = 0) else chat }),
                selectedChat = state.value.selectedChat?.let { chat -> if (chat.id in selectedIds) chat.copy(lastMessage = null, lastMessageAt = null, unreadCount = 0) else chat },
                messages = if (state.value.selectedChat?.id in selectedIds) emptyList() else state.value.messages,
                selectedChatIds = emptySet()
            )
            persistCurrentChats()
            repository.clearChatHistories(session, selectedIds)
            refreshChats(showLoading = false)
        }
    }
    fun deleteSelectedChats() {
        launchLoading(false) {
            val session = requireSession()
            val ids = state.value.selectedChatIds
            if (ids.isEmpty()) return@launchLoading
            repository.deleteChats(session, ids)
            // Chats are removed locally only after deleteChats returns without throwing.
            state.value = state.value.copy(chats = state.value.chats.filterNot { it.id in ids }, selectedChatIds = emptySet())
        }
    }

    lateinit var state: MutableState<QMaxUiState>
        private set
    private var pendingOpenChatId: String? = null
    private var presencePollJob: Job? = null
    private var messagePollJob: Job? = null
    private var chatSearchJob: Job? = null
}
