package xyz.syvofen.qmax.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.MaxBridgeStatusDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.core.realtime.QMaxRealtimeClient

class QMaxViewModel(
    private val repository: QMaxRepository,
    private val realtime: QMaxRealtimeClient
) : ViewModel() {
    val state: MutableState<QMaxUiState> = mutableStateOf(QMaxUiState())
    private var maxStatusPollJob: Job? = null
    private var realtimeConnectJob: Job? = null
    private var chatListRefreshJob: Job? = null
    private companion object {
        const val maxStatusPollMillis: Long = 60_000L
        const val chatListRefreshDebounceMillis: Long = 250L
    }
    private fun startMaxStatusPolling(session: QMaxSession) {
        maxStatusPollJob?.cancel()
        maxStatusPollJob = viewModelScope.launch {
            while (true) {
                // Failures are only logged so polling continues every 60 s; cancelling the job
                // still stops the loop at the delay, which sits outside runCatching.
                runCatching {
                    refreshMaxStatus(session)
                }.onFailure { error ->
                    Log.w("QMAX", "MAX status refresh failed", error)
                }
                delay(maxStatusPollMillis)
            }
        }
    }

    private suspend fun refreshMaxStatus(session: QMaxSession) {
        applyMaxStatus(repository.maxStatus(session))
    }

    private fun applyMaxStatus(status: MaxBridgeStatusDto) {
        state.value = state.value.copy(
            maxStatus = status
        )
    }

    private fun connectRealtime(session: QMaxSession) {
        realtimeConnectJob?.cancel()
        realtimeConnectJob = viewModelScope.launch {
            runCatching {
                realtime.connect(
                    session = session,
                    onConnected = ::onRealtimeConnected,
                    onMessageCreated = ::handleRealtimeMessage,
                    onMessageEdited = ::handleRealtimeMessageEdited,
                    onMessageDeleted = ::handleRealtimeMessageDeleted,
                    onError = ::onRealtimeStatus
                )
                // Joins whichever chat is selected once connect returns; the id is null when none
                // is selected.
                realtime.joinChat(state.value.selectedChat?.id)
            }
        }
    }

    private fun scheduleChatListRefresh() {
        chatListRefreshJob?.cancel()
        chatListRefreshJob = viewModelScope.launch {
            // Debounce: calls arriving within 250 ms cancel the pending job, so a burst ends in
            // one refresh.
            delay(chatListRefreshDebounceMillis)
            refreshChats(showLoading = false)
        }
    }

    private fun handleRealtimeMessage(message: MessageDto) {
        viewModelScope.launch {
            val current = state.value
            current.session?.let { currentSession ->
                repository.cacheRealtimeMessage(currentSession, message)
            }
            if (current.selectedChat?.id == message.chatId) {
                // A message already shown is not appended twice; only the chat list is refreshed.
                if (current.messages.any { it.id == message.id }) {
                    refreshChats(false)
                    return@launch
                }
                val updatedChats = current.chats.map { chat ->
                    if (chat.id == message.chatId) {
                        chat.copy(
                            lastMessagePreview = message.text ?: chat.lastMessagePreview,
                            lastMessageAt = message.sentAt,
                            unreadCount = 0
                        )
                    } else {
                        chat
                    }
                }
                state.value = current.copy(
                    chats = normalizeChats(updatedChats, message.chatId),
                    messages = (current.messages + message).sortedBy { it.sentAt }
                )
                syncChatRead(message.chatId)
            }
            // Also runs for messages from chats that are not open.
            refreshChats(false)
        }
    }

}
