/*
 * Holds one immutable snapshot of what the chat screens show: server and pairing settings, the
 * phone-auth step, the session, chat and contact lists, the open chat's messages, search results,
 * composer text and drafts, reply, edit and forward targets, loading and error flags, and image
 * preview and cache paths. Because it is a data class, a changed state is made with copy(), and
 * equal field values make two states compare equal.
 */
package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.MaxBridgeStatusDto
import xyz.syvofen.qmax.core.model.MaxChannelSearchResultDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.PhoneAuthChallengeResponse
import xyz.syvofen.qmax.core.model.QMaxSession

/**
 * Every field has a default, so QMaxUiState() starts with no session, empty lists and every
 * loading flag false. Nothing here ties previewImageIndex to previewImageGallery's size,
 * selectedChat to chats, or keeps replyTarget, editTarget and forwardTarget exclusive, so that
 * consistency must come from whatever builds each state.
 */
data class QMaxUiState(
    val serverUrl: String = "https://server.example",
    val pairingCode: String = "qmax-PAIRING_CODE_PLACEHOLDER",
    val phoneNumber: String = "",
    val phoneAuthChallenge: PhoneAuthChallengeResponse? = null,
    val session: QMaxSession? = null,
    val chats: List<ChatDto> = emptyList(),
    val contacts: List<ContactDto> = emptyList(),
    val contactsLoading: Boolean = false,
    val contactsError: String? = null,
    val selectedChat: ChatDto? = null,
    val messages: List<MessageDto> = emptyList(),
    val chatSearchResults: List<MessageDto> = emptyList(),
    val chatSearchLoading: Boolean = false,
    val channelSearchResults: List<MaxChannelSearchResultDto> = emptyList(),
    val channelSearchLoading: Boolean = false,
    val channelSearchError: String? = null,
    val chatPresenceText: String? = null,
    val replyTarget: MessageDto? = null,
    val editTarget: MessageDto? = null,
    val forwardTarget: MessageDto? = null,
    val drafts: Map<String, String> = emptyMap(),
    val searchQuery: String = "",
    val selectedChatIds: Set<String> = emptySet(),
    val composerText: String = "",
    val newChatExternalId: String = "",
    val newChatTitle: String = "",
    val maxStatus: MaxBridgeStatusDto? = null,
    val maxCode: String = "",
    val updateMessage: String? = null,
    val loading: Boolean = false,
    val sendingMessage: Boolean = false,
    val chatListLoading: Boolean = false,
    val chatListConnectionIssue: Boolean = false,
    val error: String? = null,
    val statusMessage: String? = null,
    val previewImageUrl: String? = null,
    val previewImageGallery: List<String> = emptyList(),
    val previewImageIndex: Int = 0,
    val cachedImagePaths: Map<String, String> = emptyMap(),
    val cachedAvatarPaths: Map<String, String> = emptyMap(),
)
