/*
 * Holds one attachment's metadata as a kotlinx.serialization data class, with no logic beyond
 * storing fields.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentDto(
    val id: String,
    val fileName: String,
    val contentType: String,
    val fileSizeBytes: Long,
    val downloadPath: String,
    val kind: String,
    val sortOrder: Int,
)
