/*
 * Serializable request body wrapping only the code string being submitted.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SubmitMaxCodeRequest(
    val code: String,
)
