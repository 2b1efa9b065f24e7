/*
 * Serializable payload of challenge id, challenge token and code; none has a default, so all three
 * are required.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class CompletePhoneAuthRequest(
    val challengeId: String,
    val challengeToken: String,
    val code: String
)
