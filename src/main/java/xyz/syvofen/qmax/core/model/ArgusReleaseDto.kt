package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

/**
 * A release record.
 */
@Serializable
data class ArgusReleaseDto(
    val id: String,
    val version: String,
    val channel: String,
    val platform: String,
    val packageKind: String,
    val downloadPath: String,
    val originalFileName: String,
    val contentType: String,
    val packageSizeBytes: Long,
    val sha256: String,
    val publishedAt: String,
    val notes: String? = null,
)
