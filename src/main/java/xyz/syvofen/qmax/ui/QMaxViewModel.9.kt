package xyz.syvofen.qmax.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.QMaxSession

class QMaxViewModel(private val repository: QMaxRepository) : ViewModel() {

    val state: MutableState<QMaxUiState> = mutableStateOf(QMaxUiState())

    fun openAttachment(attachment: AttachmentDto) {
        launchLoading(showLoading = false) {
            repository.openAttachment(requireSession(), attachment)
        }
    }

    fun shareMessage(message: MessageDto) {
        launchLoading(showLoading = false) {
            repository.shareMessage(requireSession(), message)
        }
    }

    fun shareAttachment(attachment: AttachmentDto) {
        launchLoading(showLoading = false) {
            repository.shareAttachment(requireSession(), attachment)
        }
    }

    fun replyTo(message: MessageDto) {
        // Starting a reply drops any edit in progress.
        state.value = state.value.copy(replyTarget = message, editTarget = null)
    }

    fun clearReplyTarget() {
        state.value = state.value.copy(replyTarget = null)
    }

    fun openEditMessage(message: MessageDto) {
        // Only outgoing messages with non-blank text can be edited. Reply and edit are exclusive,
        // so the reply target is dropped.
        if (message.direction.equals("Outgoing", ignoreCase = true) && !message.text.isNullOrBlank()) {
            state.value = state.value.copy(replyTarget = null, editTarget = message, editText = message.text)
        }
    }

    fun clearEditTarget() {
        // Read before clearing so the async draft restore can tell whether the chat changed.
        val chatId = state.value.selectedChat?.id
        state.value = state.value.copy(editTarget = null, editText = "")
        if (chatId != null) {
            // Restore the saved draft unless the chat changed or another edit started meanwhile.
            viewModelScope.launch {
                val payload = repository.draft(chatId)
                if (state.value.selectedChat?.id == chatId && state.value.editTarget == null) {
                    state.value = state.value.copy(editText = payload)
                }
            }
        }
    }

    fun deleteMessage(message: MessageDto) = launchLoading(showLoading = false) {
        repository.deleteMessage(requireSession(), message.chatId, message.id)
        val currentState = state.value
        // A deleted message must not linger as the reply, edit or forward target.
        state.value = currentState.copy(
            messages = currentState.messages.filterNot { it.id == message.id },
            replyTarget = if (currentState.replyTarget?.id == message.id) null else currentState.replyTarget,
            editTarget = if (currentState.editTarget?.id == message.id) null else currentState.editTarget,
            forwardTarget = if (currentState.forwardTarget?.id == message.id) null else currentState.forwardTarget,
        )
        loadChats()
    }

    fun toggleReaction(message: MessageDto, emoji: String) = launchLoading(showLoading = false) {
        val active = message.reactions.firstOrNull { it.reactedByMe }
        val updated = if (active?.emoji == emoji) {
            repository.clearReaction(requireSession(), message.chatId, message.id)
        } else {
            repository.setReaction(requireSession(), message.chatId, message.id, emoji)
        }
        val currentState = state.value
        // The result is applied only if that chat is still open, since the message list otherwise
        // belongs to another chat.
        if (currentState.selectedChat?.id == updated.chatId) {
            // Replacing by id and re-sorting by sentAt keeps the list in send order, even if the
            // message was missing.
            val messages = (currentState.messages.filterNot { it.id == updated.id } + updated)
                .sortedBy { it.sentAt }
            state.value = currentState.copy(
                messages = messages,
                replyTarget = currentState.replyTarget?.let { if (it.id == updated.id) updated else it },
                editTarget = currentState.editTarget?.let { if (it.id == updated.id) updated else it },
                forwardTarget = currentState.forwardTarget?.let { if (it.id == updated.id) updated else it },
            )
        }
    }

    fun openForwardPicker(message: MessageDto) {
        state.value = state.value.copy(forwardTarget = message)
    }

    fun closeForwardPicker() {
        state.value = state.value.copy(forwardTarget = null)
    }

}
