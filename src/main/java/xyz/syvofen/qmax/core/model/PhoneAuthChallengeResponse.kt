/*
 * Serializable challenge reply that pairs an id and token with a MaxBridgeStatusDto and an
 * expiresAt string kept unparsed.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PhoneAuthChallengeResponse(
    val challengeId: String,
    val challengeToken: String,
    val maxStatus: MaxBridgeStatusDto,
    val expiresAt: String
)
