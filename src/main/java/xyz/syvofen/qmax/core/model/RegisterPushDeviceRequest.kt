/*
 * Serializable push-device registration that carries a Firebase token, with platform defaulting to
 * "android" when omitted.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushDeviceRequest(
    val firebaseToken: String,
    val platform: String = "android",
)
