package xyz.syvofen.qmax.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.QMaxSession

class QMaxViewModel(
    private val repository: QMaxRepository
) : ViewModel() {
    val state: MutableState<QMaxUiState> = mutableStateOf(QMaxUiState())

    private var chatRefreshGeneration = 0L
    private var chatRefreshJob: Job? = null

    private companion object

    fun loadContacts() {
        // Without a session there is nothing to load.
        val session = state.value.session ?: return
        viewModelScope.launch {
            state.value = state.value.copy(isLoading = true, errorMessage = null)
            runCatching {
                repository.contacts(session)
            }.onSuccess { contacts ->
                // Ignore the result if the user switched sessions meanwhile
                val current = state.value.session
                // A session counts as the same only when both server URL and user name match.
                if (current?.serverUrl == session.serverUrl && current?.userName == session.userName) {
                    state.value = state.value.copy(
                        contacts = contacts,
                        isLoading = false,
                        errorMessage = null
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) {
                    throw error
                }
                val current = state.value.session
                if (current?.serverUrl == session.serverUrl && current?.userName == session.userName) {
                    state.value = state.value.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "Не удалось загрузить контакты"
                    )
                }
            }
        }
    }

    private suspend fun restoreCachedChats(session: QMaxSession) {
        // A cache read failure is treated like an empty cache, and the state is left unchanged.
        val cached = runCatching {
            repository.cachedChats(session)
        }.getOrNull()?.takeIf { it.isNotEmpty() } ?: return

        val current = state.value.session
        if (current?.serverUrl == session.serverUrl && current?.userName == session.userName) {
            val normalized = normalizeChats(cached)
            state.value = state.value.copy(
                chats = normalized,
                restoringSession = false,
                chatRefreshInitialized = false,
                statusMessage = null
            )
            openPendingChatIfAvailable(normalized)
        }
    }

    /**
     * A loading refresh cancels any running job. A background refresh is skipped while another job
     * is still active.
     */
    private fun refreshChats(showLoading: Boolean = true) {
        val job = chatRefreshJob
        if (showLoading) {
            job?.cancel()
        } else if (job != null && job.isActive) {
            // A background refresh is already running
            return
        }
        // Each launch takes a new generation number, and only the newest launch may write its
        // result. A cancelled or superseded run cannot overwrite fresher chats.
        val generation = ++chatRefreshGeneration
        chatRefreshJob = viewModelScope.launch {
            val session = state.value.session ?: return@launch
            if (showLoading) {
                state.value = state.value.copy(isLoading = true, errorMessage = null)
            }
            runCatching {
                repository.chats(session)
            }.onSuccess { chats ->
                if (generation == chatRefreshGeneration) {
                    val normalized = normalizeChats(chats)
                    state.value = state.value.copy(chats = normalized, isLoading = false)
                    openPendingChatIfAvailable(normalized)
                }
            }.onFailure { error ->
                if (error is CancellationException) {
                    // Cancellation is rethrown so a cancelled refresh ends quietly instead of
                    // showing an error.
                    throw error
                }
                if (generation == chatRefreshGeneration) {
                    // The error message stays null when the exception has no message.
                    state.value = state.value.copy(isLoading = false, errorMessage = error.message)
                }
            }
        }
    }

    fun createChat() {
        launchLoading {
            val session = requireSession()
            val current = state.value
            // Either field fills in for the other. If both are blank, nothing is created.
            val externalId = current.newChatExternalId.ifBlank { current.newChatTitle }
            val title = current.newChatTitle.ifBlank { externalId }
            if (externalId.isBlank()) {
                return@launchLoading
            }
            val chat = repository.createChat(session, externalId, title)
            state.value = state.value.copy(newChatExternalId = "", newChatTitle = "")
            openChat(chat)
            loadChats()
        }
    }

    fun openContact(contact: ContactDto) {
        launchLoading(showLoading = false) {
            val session = requireSession()
            // An existing chat with the contact's external id is reused, so tapping a contact
            // twice does not create a duplicate.
            val existing = state.value.chats.firstOrNull { it.externalId == contact.externalChatId }
            val chat = existing ?: repository.createChat(
                session,
                contact.externalChatId,
                contact.displayName,
                contact.avatarUrl
            )
            if (existing == null) {
                // The new chat is added locally so it is listed before the full reload finishes.
                state.value = state.value.copy(chats = normalizeChats(state.value.chats + chat))
            }
            openChat(chat)
            loadChats()
        }
    }

    fun reportContactsPermissionDenied() {
        state.value = state.value.copy(
            isLoading = false,
            errorMessage = "Разрешите QMAX доступ к контактам телефона и обновите список"
        )
    }
}
