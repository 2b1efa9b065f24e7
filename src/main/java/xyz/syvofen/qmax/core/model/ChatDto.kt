package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

/**
 * Only id and title are required when decoding; a chat without the other keys is unpinned, has
 * nothing unread and no last message.
 */
@Serializable
data class ChatDto(
    val id: String,
    val externalId: String? = null,
    val title: String,
    val avatarUrl: String? = null,
    val chatType: String? = null,
    val isBot: Boolean = false,
    val isPinned: Boolean = false,
    val unreadCount: Int = 0,
    val lastMessagePreview: String? = null,
    val lastMessageAt: String? = null,
)
