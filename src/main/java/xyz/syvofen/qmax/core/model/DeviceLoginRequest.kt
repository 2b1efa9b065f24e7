/*
 * Serializable payload pairing a pairing code with a device name, both required and non-null.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceLoginRequest(
    val pairingCode: String,
    val deviceName: String,
)
