/*
 * Serializable payload holding a single required, non-null text field and nothing else.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class EditMessageRequest(
    val text: String,
)
