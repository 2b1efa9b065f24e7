/*
 * Serializable request body carrying a single emoji string as the reaction to set.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SetReactionRequest(
    val emoji: String,
)
