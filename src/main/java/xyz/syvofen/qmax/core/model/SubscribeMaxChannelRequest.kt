/*
 * Serializable request that wraps a single required link string.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeMaxChannelRequest(
    val link: String,
)
