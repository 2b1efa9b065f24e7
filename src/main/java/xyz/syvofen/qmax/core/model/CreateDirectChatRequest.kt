/*
 * Serializable payload with external chat id and title; avatar URL may be omitted, defaulting to
 * null.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateDirectChatRequest(
    val externalChatId: String,
    val title: String,
    val avatarUrl: String? = null,
)
