package xyz.syvofen.qmax.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.MaxChannelSearchResultDto
import xyz.syvofen.qmax.core.realtime.QMaxRealtimeClient

class QMaxViewModel : ViewModel() {
    var state: MutableState<QMaxUiState> = mutableStateOf(QMaxUiState())
        private set
    private val repository = QMaxRepository()
    private val realtime = QMaxRealtimeClient()
    private var autoLoginAttempted = false

    fun subscribeMaxChannel(result: MaxChannelSearchResultDto) {
        launchLoading(showLoading = false) {
            val session = requireSession()
            // Prefer the chat URL; fall back to the external id when it is missing or blank
            val externalId = result.chatUrl?.takeIf { it.isNotBlank() } ?: result.externalId
            val chat = repository.subscribeMaxChannel(session, externalId)
            // Drop any chat with the same id before appending, so subscribing again replaces that
            // entry instead of duplicating it.
            val mergedChats = normalizeChats((this@QMaxViewModel.state.value.chats.filterNot { it.id == chat.id }) + chat)
            // State is re-read after the suspending subscribe call, so changes made meanwhile are
            // kept.
            state.value = this@QMaxViewModel.state.value.copy(
                chats = mergedChats,
                channelSearchResults = this@QMaxViewModel.state.value.channelSearchResults.map {
                    // A result counts as the subscribed channel if either its external id or its
                    // chat URL matches.
                    if (it.externalId == result.externalId || it.chatUrl == result.chatUrl) {
                        it.copy(subscribed = true)
                    } else {
                        it
                    }
                },
                channelSearchError = null
            )
            loadChats()
        }
    }

    fun beginChatSelection(chatId: String) {
        if (chatId.isBlank()) {
            return
        }
        // Selection only grows here; adding an id already in the set changes nothing, unlike
        // toggle.
        state.value = state.value.copy(selectedChatIds = state.value.selectedChatIds + chatId)
    }

    fun toggleChatSelection(chatId: String) {
        if (chatId.isBlank()) {
            return
        }
        val selected = state.value.selectedChatIds
        val nextSelected = if (selected.contains(chatId)) {
            selected - chatId
        } else {
            selected + chatId
        }
        state.value = state.value.copy(selectedChatIds = nextSelected)
    }

    fun clearChatSelection() {
        state.value = state.value.copy(selectedChatIds = emptySet())
    }

    fun updateNewChatExternalId(value: String) {
        state.value = state.value.copy(newChatExternalId = value)
    }

    fun updateNewChatTitle(value: String) {
        state.value = state.value.copy(newChatTitle = value)
    }

    fun updateMaxCode(value: String) {
        state.value = state.value.copy(maxCode = value)
    }

    fun login() {
        launchLoading {
            val response = repository.beginPhoneAuth(
                serverUrl = state.value.serverUrl,
                phoneNumber = state.value.phoneNumber,
                pairingCode = state.value.pairingCode
            )
            state.value = state.value.copy(
                phoneAuthChallenge = response,
                phoneAuthStatus = response.maxStatus
            )
        }
    }

    fun completePhoneLogin() {
        launchLoading {
            val current = state.value
            // With no pending challenge or a blank code, nothing is sent and the state is left as
            // it was.
            val challenge = current.phoneAuthChallenge ?: return@launchLoading
            val code = current.maxCode.trim()
            if (code.isBlank()) {
                return@launchLoading
            }
            repository.completePhoneAuth(
                serverUrl = current.serverUrl,
                challengeId = challenge.challengeId,
                challengeToken = challenge.challengeToken,
                maxPhoneCode = code
            )
            // Reached only if completePhoneAuth returns; if it throws, the challenge and code stay
            // so the user can retry.
            state.value = state.value.copy(phoneAuthChallenge = null, maxCode = "")
        }
    }

    /**
     * The Job is returned so callers can wait for logout to finish.
     */
    fun logout(): Job = viewModelScope.launch {
        autoLoginAttempted = true
        repository.logout()
        realtime.disconnect()
        // Reset everything except the server URL
        state.value = QMaxUiState(state.value.serverUrl, "")
    }

    fun loadChats() {
        refreshChats()
    }

}
