/*
 * Serializable request body marking a chat read; a missing read field decodes as true.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkChatReadRequest(
    val read: Boolean = true
)
