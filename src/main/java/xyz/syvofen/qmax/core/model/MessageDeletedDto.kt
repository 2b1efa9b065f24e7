/*
 * Serializable pair of a chat id and a message id; both are required when decoding.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageDeletedDto(
    val chatId: String,
    val messageId: String,
)
