/*
 * Serializable contact entry; lastName defaults to null, so decoding input without that key still
 * succeeds.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PhoneContactDto(
    val phoneNumber: String,
    val firstName: String,
    val lastName: String? = null
)
