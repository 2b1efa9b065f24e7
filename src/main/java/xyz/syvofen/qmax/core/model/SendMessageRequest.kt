/*
 * Serializable request body with the message text; replyToMessageId defaults to null when no reply
 * target is given.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequest(
    val text: String,
    val replyToMessageId: String? = null,
)
