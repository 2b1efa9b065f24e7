package xyz.syvofen.qmax.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.realtime.QMaxRealtimeClient

class QMaxViewModel(private val repository: QMaxRepository) : ViewModel() {
    var state = mutableStateOf(QMaxUiState())
        private set
    private val realtime = QMaxRealtimeClient()
    private var autoLoginAttempted = false
    private var autoLoginJob: Job? = null
    private var messagePollJob: Job? = null
    private var maxStatusPollJob: Job? = null
    private var presencePollJob: Job? = null
    private var channelSearchJob: Job? = null
    private var chatSearchJob: Job? = null
    private var chatRefreshJob: Job? = null
    private var chatListRefreshJob: Job? = null
    private var pushRegistrationJob: Job? = null
    private var realtimeConnectJob: Job? = null
    private var pushRegisteredForToken: String? = null
    private var pushRegistrationInFlightForToken: String? = null
    private var pendingOpenChatId: String? = null
    private var chatRefreshGeneration = 0L
    private val locallyReadChatFingerprints = mutableMapOf<String, String>()
    private val imageCacheInFlight = mutableSetOf<String>()
    private val avatarCacheInFlight = mutableSetOf<String>()
    private val messageHydrationInFlight = mutableSetOf<String>()
    private val lastMessageHydrationAt = mutableMapOf<String, Long>()

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished sessionChanged when a newer session arrives.
            repository.session.collectLatest { session ->
                sessionChanged(session)
            }
        }
        viewModelScope.launch {
            repository.drafts.collectLatest { drafts ->
                draftsChanged(drafts)
            }
        }
    }

    fun updateServerUrl(value: String) {
        state.value = state.value.copy(serverUrl = value)
    }

    fun updatePairingCode(value: String) {
        state.value = state.value.copy(pairingCode = value)
    }

    fun updatePhoneNumber(value: String) {
        state.value = state.value.copy(phoneNumber = value)
    }

    fun updateComposer(value: String) {
        state.value = state.value.copy(composerText = value)
        // Drafts are saved only while composing a new message, never while editing one. With no
        // selected chat nothing is saved.
        if (state.value.editTarget == null) {
            state.value.selectedChat?.id?.let { chatId ->
                viewModelScope.launch {
                    repository.saveDraft(chatId, value)
                }
            }
        }
    }

    fun updateSearchQuery(value: String) {
        state.value = state.value.copy(searchQuery = value)
    }

    fun searchMaxChannels(query: String) {
        // Only the latest query may publish results. Cancelling here also restarts the 350 ms
        // debounce on every keystroke.
        channelSearchJob?.cancel()
        val trimmed = query.trim()
        // A blank or whitespace-only query clears results at once, without a server call.
        if (trimmed.isBlank()) {
            state.value = state.value.copy(channels = emptyList(), searchLoading = false, searchError = null)
            return
        }
        state.value = state.value.copy(searchLoading = true, searchError = null)
        channelSearchJob =
            viewModelScope.launch {
                // Debounce typing before querying the server.
                delay(350L)
                // The session is read after the debounce, so the search uses the session current
                // at that moment. With no session the previous channels stay and only the spinner
                // stops.
                val session = state.value.session
                if (session == null) {
                    state.value = state.value.copy(searchLoading = false)
                    return@launch
                }
                // runCatching also catches the cancellation thrown when a newer query or blank
                // input cancels this job. Rethrowing it keeps a superseded search from writing an
                // error over the newer state.
                runCatching {
                    repository.searchMaxChannels(session, trimmed)
                }.onSuccess { channels ->
                    state.value = state.value.copy(channels = channels, searchLoading = false, searchError = null)
                }.onFailure { error ->
                    if (error is CancellationException) throw error
                    state.value =
                        state.value.copy(
                            channels = emptyList(),
                            searchLoading = false,
                            searchError = error.message ?: "Ошибка поиска каналов",
                        )
                }
            }
    }

    private companion object {
        /**
         * 2 × 60,000 ms = 120,000 ms, that is two minutes.
         */
        const val MessageHydrationIntervalMs = 2 * 60_000L
        const val MaxStatusPollIntervalMs = 60_000L
        const val LogTag = "QMAX"
        const val ChatListTimeoutMs = 45_000L
        const val MessageSyncTimeoutMs = 120_000L
        const val AutoLoginDelayMs = 1_000L
        const val PushRegistrationAttempts = 6
        const val InitialPushRegistrationRetryMs = 15_000L
        const val MaxPushRegistrationRetryMs = 120_000L
    }
}
