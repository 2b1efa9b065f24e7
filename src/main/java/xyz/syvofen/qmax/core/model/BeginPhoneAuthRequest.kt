/*
 * Serializable request with a required phone number and device name, and an optional registration
 * code.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class BeginPhoneAuthRequest(
    val phoneNumber: String,
    val deviceName: String,
    val registrationCode: String? = null,
)
