/*
 * Serializable reaction summary: an emoji, its count, and whether the current user reacted, which
 * defaults to false.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ReactionDto(
    val emoji: String,
    val count: Int,
    val reactedByMe: Boolean = false,
)
