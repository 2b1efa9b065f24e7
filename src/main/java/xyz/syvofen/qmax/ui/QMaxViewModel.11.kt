package xyz.syvofen.qmax.ui

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.QMaxSession

class QMaxViewModel(
    private val repository: QMaxRepository
) : ViewModel() {
    private val state = mutableStateOf(QMaxUiState())
    private var pendingOpenChatId: String? = null

    private fun saveCurrentDraft() {
        val current = state.value
        // No draft is saved while a message is being edited.
        if (current.editTarget != null) return
        val chat = current.selectedChat ?: return
        val chatId = chat.id ?: return
        viewModelScope.launch {
            repository.saveDraft(chatId, current.composerText)
        }
    }

    internal fun openPendingChatIfAvailable(chats: List<ChatDto>) {
        val targetId = pendingOpenChatId ?: return
        val chat = chats.firstOrNull { candidate -> candidate.id.equals(targetId, ignoreCase = true) }
            ?: return
        // Cleared before opening so a later chat list does not reopen the same chat.
        pendingOpenChatId = null
        if (state.value.selectedChat?.id != chat.id) {
            openChat(chat)
        }
    }

    private fun findReplacementChat(staleChat: ChatDto, freshChats: List<ChatDto>): ChatDto? {
        staleChat.externalId
            ?.takeIf { externalId -> externalId.isNotBlank() }
            ?.let { externalId ->
            freshChats.firstOrNull { candidate -> candidate.externalId == externalId }?.let { return it }
        }

        val sameTitle = freshChats.filter { candidate ->
            candidate.title.equals(staleChat.title, ignoreCase = true)
        }
        // A title match is accepted only when unique; ties fall through to the avatar checks.
        if (sameTitle.size == 1) return sameTitle.first()

        val staleAvatar = staleChat.avatarUrl.orEmpty()
        // Without an avatar, several same-title chats cannot be told apart, so none is picked.
        if (staleAvatar.isBlank()) return null

        sameTitle.firstOrNull { candidate -> candidate.avatarUrl.orEmpty() == staleAvatar }?.let { return it }

        val staleFingerprint = avatarFingerprint(staleAvatar)
        return sameTitle.firstOrNull { candidate ->
            avatarFingerprint(candidate.avatarUrl.orEmpty()) == staleFingerprint
        }
    }

    // Uses the "r" query parameter of an avatar URL when present, otherwise the whole URL.
    private fun avatarFingerprint(value: String): String {
        if (value.isBlank()) return ""
        val uriVersion = runCatching { Uri.parse(value).getQueryParameter("r") }.getOrNull()
        if (!uriVersion.isNullOrBlank()) return uriVersion

        return value
    }

    private suspend fun refreshPresence(chatId: String) {
        val activeSession = state.value.session ?: return
        val presence = runCatching {
            repository.chatPresence(activeSession, chatId)
        }.getOrNull() ?: return
        // The selected chat may have changed while the request ran; a late result for another chat
        // is dropped.
        if (state.value.selectedChat?.id != chatId) return
        state.value = state.value.copy(
            typingText = if (presence.isTyping) presence.statusText?.takeIf { it.isNotBlank() } ?: "печатает..." else null
        )
    }

    private var pushRegisteredForToken: String? = null
    private var pushRegistrationJob: Job? = null
    private var pushRegistrationInFlightForToken: String? = null

    private fun registerPushDevice(session: QMaxSession) {
        // Only the first 12 characters of the token go into the key, so two tokens with the same
        // prefix on one server count as already registered.
        val key = "${session.serverUrl}:${session.accessToken.take(12)}"
        if (pushRegisteredForToken == key) return
        if (pushRegistrationJob?.isActive == true && pushRegistrationInFlightForToken == key) return

        pushRegistrationJob?.cancel()
        pushRegistrationInFlightForToken = key
        pushRegistrationJob = viewModelScope.launch {
            try {
                var attempt = 1
                var delayMs = 0L
                // Up to six attempts with a doubling delay starting at 15 s, capped at 2 min.
                while (attempt < 7) {
                    if (delayMs > 0) delay(delayMs)
                    val ok = try {
                        repository.registerCurrentPushDevice(session)
                    } catch (error: CancellationException) {
                        // Rethrown so that cancel() on an earlier job ends its retry loop instead
                        // of being logged and counted as a failed attempt.
                        throw error
                    } catch (error: Throwable) {
                        Log.w("QMAX", "push registration failed, attempt=$attempt", error)
                        false
                    }
                    if (ok) {
                        pushRegisteredForToken = key
                        Log.i("QMAX", "push registration completed")
                        return@launch
                    }
                    Log.w("QMAX", "push registration was not completed, attempt=$attempt")
                    // Delays before attempts 2 to 6 run 15 s, 30 s, 60 s, 120 s, 120 s.
                    delayMs = if (delayMs == 0L) 15_000L else (delayMs * 2).coerceAtMost(120_000L)
                    attempt++
                }
            } finally {
                // Cleared only when still this key, because a newer call may already have
                // cancelled this job and marked its own key in flight.
                if (pushRegistrationInFlightForToken == key) pushRegistrationInFlightForToken = null
            }
        }
    }

    private companion object
}
