package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is absent; defaulted fields like reactions may be
 * omitted.
 */
@Serializable
data class MessageDto(
    val id: String,
    val chatId: String,
    val externalId: String? = null,
    val senderName: String? = null,
    val direction: String,
    val text: String? = null,
    val sentAt: String,
    val editedAt: String? = null,
    val deletedAt: String? = null,
    val replyToMessageId: String? = null,
    val forwardedFrom: String? = null,
    val deliveryState: String,
    val error: String? = null,
    val reactions: List<ReactionDto> = emptyList(),
    val attachments: List<AttachmentDto> = emptyList(),
) {
    /**
     * A message that is not deleted but holds neither text nor attachments has not been filled in
     * from MAX yet; a sync load of its chat fetches the content.
     */
    fun needsHydration(): Boolean = deletedAt == null && text.isNullOrBlank() && attachments.isEmpty()
}
