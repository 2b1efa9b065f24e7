/*
 * Serializable request body naming the chat that a message is forwarded to.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ForwardMessageRequest(
    val targetChatId: String
)
