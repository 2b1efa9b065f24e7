/*
 * Serializable user record: the id and display name are required, while phone number and avatar
 * path default to null when omitted.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UserDto(
    val id: String,
    val displayName: String,
    val phoneNumber: String? = null,
    val avatarPath: String? = null,
)
