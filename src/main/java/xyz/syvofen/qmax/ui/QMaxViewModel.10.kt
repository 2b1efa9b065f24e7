package xyz.syvofen.qmax.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.QMaxSession

class QMaxViewModel(
    private val repository: QMaxRepository
) : ViewModel() {
    val state: MutableState<QMaxUiState> = mutableStateOf(QMaxUiState())
    private var chatSearchJob: Job? = null
    private val imageCacheInFlight = mutableSetOf<String>()
    private val avatarCacheInFlight = mutableSetOf<String>()

    fun forwardTo(targetChats: List<ChatDto>) {
        launchLoading(false) {
            val session = requireSession()
            val forwardedMessage = state.value.forwardTarget ?: return@launchLoading
            // Forwards once per chat id even if the same chat is picked twice.
            val uniqueTargets = targetChats.distinctBy(ChatDto::id)
            if (uniqueTargets.isEmpty()) return@launchLoading
            val forwarded = uniqueTargets.map { target ->
                repository.forwardMessage(
                    session = session,
                    sourceChatId = forwardedMessage.chatId,
                    messageId = forwardedMessage.id,
                    targetChatId = target.id
                )
            }
            val selectedChatId = state.value.selectedChat?.id
            val visibleForwarded = forwarded.filter { item -> item.chatId == selectedChatId }
            state.value = state.value.copy(
                forwardTarget = null,
                messages = if (visibleForwarded.isEmpty()) {
                    state.value.messages
                } else {
                    (state.value.messages.filterNot { message -> visibleForwarded.any { it.id == message.id } } + visibleForwarded)
                        .sortedBy { it.createdAt }
                }
            )
            loadChats()
        }
    }

    fun searchChatMessages(query: String) {
        // Cancelled even for a blank query so a pending search cannot overwrite the cleared
        // results.
        chatSearchJob?.cancel()
        val normalizedQuery = query.trim()
        val session = state.value.session
        val chat = state.value.selectedChat
        if (normalizedQuery.isBlank() || session == null || chat == null) {
            state.value = state.value.copy(messageSearchResults = emptyList(), searchingChatMessages = false)
            return
        }
        val chatId = chat.id
        chatSearchJob = viewModelScope.launch {
            // Debounce typing before hitting the server.
            delay(250)
            state.value = state.value.copy(searchingChatMessages = true)
            try {
                val results = withTimeout(45_000) { searchResults(session, chatId, normalizedQuery) }
                // The user may have switched chats during the delay or request; results for the
                // old chat are dropped.
                if (state.value.selectedChat?.id == chatId) {
                    state.value = state.value.copy(messageSearchResults = results, searchingChatMessages = false, error = null)
                }
            } catch (e: TimeoutCancellationException) {
                // A timeout keeps the previous results and only stops the spinner.
                if (state.value.selectedChat?.id == chatId) {
                    state.value = state.value.copy(searchingChatMessages = false)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (state.value.selectedChat?.id == chatId) {
                    state.value = state.value.copy(searchingChatMessages = false)
                }
            }
        }
    }

    fun cacheImage(attachment: AttachmentDto) {
        val session = state.value.session ?: return
        val key = attachment.id
        // add() returns false while the same attachment is already downloading, so repeated calls
        // start only one download.
        if (state.value.cachedImagePaths.containsKey(key) || !imageCacheInFlight.add(key)) return
        viewModelScope.launch {
            try {
                val file = repository.cachedAttachmentFile(session, attachment)
                // The session may have been replaced by another server or user while downloading;
                // the path is then not recorded.
                if (state.value.session?.serverUrl == session.serverUrl && state.value.session?.userName == session.userName) {
                    state.value = state.value.copy(cachedImagePaths = state.value.cachedImagePaths + (key to file.absolutePath))
                }
            } catch (_: Throwable) {
                // Failures are ignored so a later request can retry.
            } finally {
                // Cleared in finally so a failed or cancelled download can be requested again.
                imageCacheInFlight.remove(key)
            }
        }
    }

    fun cacheAvatar(avatarUrl: String) {
        val session = state.value.session ?: return
        // Keying by the absolute URL makes relative and absolute forms of the same avatar share
        // one cache entry.
        val key = repository.absoluteUrl(session, avatarUrl)
        if (state.value.cachedAvatarPaths.containsKey(key) || !avatarCacheInFlight.add(key)) return
        viewModelScope.launch {
            try {
                val file = repository.cachedAvatarFile(session, key)
                if (state.value.session?.serverUrl == session.serverUrl && state.value.session?.userName == session.userName) {
                    state.value = state.value.copy(cachedAvatarPaths = state.value.cachedAvatarPaths + (key to file.absolutePath))
                }
            } catch (_: Throwable) {
                // Failures are ignored so a later request can retry.
            } finally {
                avatarCacheInFlight.remove(key)
            }
        }
    }

    private fun requireSession(): QMaxSession =
        state.value.session ?: error("No QMAX session")
}
