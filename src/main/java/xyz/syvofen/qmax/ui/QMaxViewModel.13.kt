package xyz.syvofen.qmax.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.MessageDeletedDto
import xyz.syvofen.qmax.core.model.MessageDto

class QMaxViewModel : ViewModel() {
    private val repository: QMaxRepository
    private var state: MutableState<QMaxUiState>
    private val locallyReadChatFingerprints: MutableMap<String, String>

    private companion object

    internal fun handleRealtimeMessageUpdated(message: MessageDto) {
        viewModelScope.launch {
            val current = getState().value
            val session = current.session
            if (session != null) {
                repository.cacheRealtimeMessage(session, message)
            }
            if (current.selectedChat?.id == message.chatId) {
                val messages = current.messages
                    .filterNot { it.id == message.id }
                    .plus(message)
                    .sortedBy { it.sentAt }
                val replyTarget = current.replyTarget?.let { target ->
                    if (target.id == message.id) message else target
                }
                val editTarget = current.editTarget?.let { target ->
                    if (target.id == message.id) message else target
                }
                val forwardTarget = current.forwardTarget?.let { target ->
                    if (target.id == message.id) message else target
                }
                getState().value = current.copy(
                    messages = messages,
                    replyTarget = replyTarget,
                    editTarget = editTarget,
                    forwardTarget = forwardTarget
                )
            }
            refreshChats(showLoading = false)
        }
    }

    internal fun handleRealtimeMessageDeleted(deleted: MessageDeletedDto) {
        viewModelScope.launch {
            val current = getState().value
            current.session?.let { repository.deleteCachedMessage(it, deleted.chatId, deleted.messageId) }
            if (current.selectedChat?.id == deleted.chatId) {
                getState().value = current.copy(
                    messages = current.messages.filterNot { it.id == deleted.messageId },
                    replyTarget = current.replyTarget?.takeUnless { it.id == deleted.messageId },
                    editTarget = current.editTarget?.takeUnless { it.id == deleted.messageId },
                    forwardTarget = current.forwardTarget?.takeUnless { it.id == deleted.messageId }
                )
            }
            refreshChats(showLoading = false)
        }
    }

    private fun launchLoading(showLoading: Boolean = true, block: suspend () -> Unit) {
        viewModelScope.launch {
            if (showLoading) {
                getState().value = getState().value.copy(isLoading = true, error = null, info = null)
            }
            block()
            if (showLoading) {
                getState().value = getState().value.copy(isLoading = false)
            }
        }
    }

    private fun upsertMessage(messages: List<MessageDto>, message: MessageDto): List<MessageDto> =
        messages.filterNot { it.id == message.id }.plus(message).sortedBy { it.sentAt }

    private fun replaceMessage(messages: List<MessageDto>, oldMessageId: String, message: MessageDto): List<MessageDto> =
        messages.filterNot { it.id == oldMessageId || it.id == message.id }.plus(message).sortedBy { it.sentAt }

    private fun pendingTextMessage(chatId: String, text: String, replyToMessageId: String?): MessageDto =
        MessageDto(
            id = "local-${UUID.randomUUID()}",
            chatId = chatId,
            senderName = "You",
            direction = "Outgoing",
            text = text,
            sentAt = OffsetDateTime.now().toString(),
            replyToMessageId = replyToMessageId,
            deliveryStatus = "Sending"
        )

    // Clears the unread count of chats that were already read locally and have not changed since.
    private fun normalizeChats(
        chats: List<ChatDto>,
        selectedChatId: String? = state.value.selectedChat?.id
    ): List<ChatDto> =
        orderedChats(chats.map { chat ->
            val fingerprint = chatReadFingerprint(chat)
            val openedLocally = selectedChatId != null && chat.id == selectedChatId
            if (openedLocally) {
                locallyReadChatFingerprints[chat.id] = fingerprint
            }
            val staleUnread = openedLocally || locallyReadChatFingerprints[chat.id] == fingerprint
            if (!staleUnread || chat.unreadCount == 0) chat else chat.copy(unreadCount = 0)
        })

    private fun rememberChatRead(chat: ChatDto) {
        locallyReadChatFingerprints[chat.id] = chatReadFingerprint(chat)
    }

    private fun chatReadFingerprint(chat: ChatDto): String =
        "${chat.lastMessageAt.orEmpty()}\n${chat.lastMessagePreview.orEmpty()}"

    private fun persistCurrentChats() {
        val session = state.value.session ?: return
        val chats = state.value.chats
        viewModelScope.launch {
            runCatching { repository.cacheChats(session, chats) }
        }
    }

    private fun syncChatRead(chatId: String) {
        val session = state.value.session ?: return
        viewModelScope.launch {
            runCatching { repository.markChatRead(session, chatId) }
            runCatching { repository.cacheChats(session, getState().value.chats) }
        }
    }
}
