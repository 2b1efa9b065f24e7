/*
 * Serializable record of a channel's id, title and optional details; fields after title have
 * defaults, so decoded input may omit them.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class MaxChannelSearchResultDto(
    val externalId: String,
    val title: String,
    val avatarUrl: String? = null,
    val chatUrl: String? = null,
    val isSubscribed: Boolean = false,
    val description: String? = null,
)
