/*
 * Serializable chat presence state; every field has a default, so absent keys decode as false or
 * null.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatPresenceDto(
    val isTyping: Boolean = false,
    val statusText: String? = null,
    val updatedAt: String? = null
)
