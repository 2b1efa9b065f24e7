/*
 * Serializable authentication result bundling both tokens, an expiry string and the user.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: String,
    val user: UserDto,
)
