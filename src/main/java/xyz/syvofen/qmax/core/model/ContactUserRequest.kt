/*
 * Wraps one required user id in a kotlinx-serializable value.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactUserRequest(val userId: String)
