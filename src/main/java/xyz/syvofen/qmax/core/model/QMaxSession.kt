/*
 * Plain value without @Serializable that holds a server URL, access and refresh tokens, and a user
 * name.
 */
package xyz.syvofen.qmax.core.model

data class QMaxSession(
    val serverUrl: String,
    val accessToken: String,
    val refreshToken: String,
    val userName: String,
)
