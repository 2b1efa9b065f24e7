package xyz.syvofen.qmax.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.MessageDto

class QMaxViewModel(
    internal val repository: QMaxRepository,
): ViewModel() {
    val state: MutableState<QMaxUiState> = mutableStateOf(QMaxUiState())

    /**
     * Sends the composer text and attachments, either as an edit of the edit target or as a new
     * message. A text-only message is shown as pending first and replaced by the sent one, or by
     * a failed copy when sending throws.
     */
    fun sendComposer(attachmentUris: List<Uri>, onSuccess: () -> Unit) {
        this.launchLoading(false) {
            val resolved = this@QMaxViewModel.requireSession()
            val selectedChat = this@QMaxViewModel.state.value.selectedChat
            if (selectedChat == null) {
                return@launchLoading
            }
            val text = this@QMaxViewModel.state.value.composerText.trim()
            // The text is trimmed, so whitespace alone with no attachments sends nothing.
            if (text.isBlank() && attachmentUris.isEmpty()) {
                return@launchLoading
            }
            this@QMaxViewModel.state.value = this@QMaxViewModel.state.value.copy(isSending = true, error = null)
            try {
                val editTarget = this@QMaxViewModel.state.value.editTarget
                if (editTarget != null) {
                    // An edit with blank text is ignored.
                    if (text.isNotBlank()) {
                        val edited = this@QMaxViewModel.repository.editMessage(resolved, selectedChat.id, editTarget.id, text)
                        this@QMaxViewModel.repository.clearDraft(selectedChat.id)
                        val currentState = this@QMaxViewModel.state.value
                        // The chat may have been switched while the edit was suspended, so the
                        // screen is updated only if the same chat is still selected. The
                        // repository draft is cleared either way.
                        if (currentState.selectedChat?.id == selectedChat.id) {
                            this@QMaxViewModel.state.value = currentState.copy(messages = this@QMaxViewModel.upsertMessage(currentState.messages, edited), composerText = "", replyTarget = null, editTarget = null)
                        }
                        // Not reached for a blank edit, so the composer and edit target stay as
                        // they were.
                        onSuccess()
                        this@QMaxViewModel.loadChats()
                    }
                } else {
                    val replyMessageId = this@QMaxViewModel.state.value.replyTarget?.id
                    if (attachmentUris.isEmpty()) {
                        val pendingTextMessage = this@QMaxViewModel.pendingTextMessage(selectedChat.id, text, replyMessageId)
                        this@QMaxViewModel.repository.cacheRealtimeMessage(resolved, pendingTextMessage)
                        this@QMaxViewModel.repository.clearDraft(selectedChat.id)
                        var currentState = this@QMaxViewModel.state.value
                        if (currentState.selectedChat?.id == selectedChat.id) {
                            this@QMaxViewModel.state.value = currentState.copy(messages = this@QMaxViewModel.upsertMessage(currentState.messages, pendingTextMessage), composerText = "", replyTarget = null)
                        }
                        // This runs before the network send, so the caller hears of success even
                        // when the send later fails.
                        onSuccess()
                        try {
                            val sent = this@QMaxViewModel.repository.sendMessage(resolved, selectedChat.id, text, replyMessageId)
                            // The sent message has its own id, so the pending copy is dropped from
                            // the cache first, which keeps it from showing twice.
                            this@QMaxViewModel.repository.deleteCachedMessage(resolved, selectedChat.id, pendingTextMessage.id)
                            this@QMaxViewModel.repository.cacheRealtimeMessage(resolved, sent)
                            currentState = this@QMaxViewModel.state.value
                            if (currentState.selectedChat?.id == selectedChat.id) {
                                // Swaps the pending message for the sent one by the pending id, so
                                // its place in the list is kept.
                                this@QMaxViewModel.state.value = currentState.copy(messages = this@QMaxViewModel.replaceMessage(currentState.messages, pendingTextMessage.id, sent))
                            }
                            this@QMaxViewModel.loadChats()
                        } catch (e: Throwable) {
                            // Keep the pending message, marked as failed, then rethrow.
                            val failed = pendingTextMessage.copy(status = "Failed", error = e.message ?: "Ошибка отправки")
                            this@QMaxViewModel.repository.cacheRealtimeMessage(resolved, failed)
                            currentState = this@QMaxViewModel.state.value
                            if (currentState.selectedChat?.id == selectedChat.id) {
                                this@QMaxViewModel.state.value = currentState.copy(messages = this@QMaxViewModel.replaceMessage(currentState.messages, pendingTextMessage.id, failed))
                            }
                            // The failed copy is cached and shown before the error goes on to the
                            // caller.
                            throw e
                        }
                    } else {
                        val uploaded = mutableListOf<MessageDto>()
                        for (indexedValue in attachmentUris.withIndex()) {
                            val index = indexedValue.component1()
                            val uri = indexedValue.component2()
                            // Only the first attachment carries the text as its caption.
                            val caption = if (index == 0 && text.isNotBlank()) text else null
                            // Uploads run one at a time. If one throws, the earlier ones are
                            // already sent, the draft is kept, and none of them are added to the
                            // list.
                            uploaded.add(this@QMaxViewModel.repository.upload(resolved, selectedChat.id, uri, caption, replyMessageId))
                        }
                        this@QMaxViewModel.repository.clearDraft(selectedChat.id)
                        val currentState = this@QMaxViewModel.state.value
                        if (currentState.selectedChat?.id == selectedChat.id) {
                            var messages = currentState.messages
                            for (uploadedMessage in uploaded) {
                                messages = this@QMaxViewModel.upsertMessage(messages, uploadedMessage)
                            }
                            this@QMaxViewModel.state.value = currentState.copy(messages = messages, composerText = "", replyTarget = null)
                        }
                        onSuccess()
                        this@QMaxViewModel.loadChats()
                    }
                }
            } finally {
                // This also runs on a throw. The early returns above come before isSending is set,
                // so they need no reset.
                this@QMaxViewModel.state.value = this@QMaxViewModel.state.value.copy(isSending = false)
            }
        }
    }

}
