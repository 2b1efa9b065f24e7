/*
 * Serializable request that carries the list of chat ids for one bulk action.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatBulkActionRequest(
    val chatIds: List<String>,
)
