/*
 * Serializable request whose single phone number field may be omitted, defaulting to null.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class BeginMaxLoginRequest(
    val phoneNumber: String? = null,
)
