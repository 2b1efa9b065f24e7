/*
 * Describes a manifest: identifying slug and name, optional text and links, and one required
 * release.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

/**
 * Null-defaulted fields may be missing from input, but decoding fails when release is absent.
 */
@Serializable
data class ArgusManifestDto(
    val slug: String,
    val name: String,
    val summary: String? = null,
    val description: String? = null,
    val repositoryUrl: String? = null,
    val homepageUrl: String? = null,
    val release: ArgusReleaseDto,
)
