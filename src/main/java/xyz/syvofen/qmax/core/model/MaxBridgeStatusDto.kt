/*
 * Holds a serializable snapshot of a bridge's authorization and page state, with its update time
 * kept as a string.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless mode, isAuthorized, status and updatedAt are present, while the four
 * nullable fields default to null when omitted.
 */
@Serializable
data class MaxBridgeStatusDto(
  val mode: String,
  val isAuthorized: Boolean,
  val loginStage: String? = null,
  val status: String,
  val url: String? = null,
  val title: String? = null,
  val lastError: String? = null,
  val updatedAt: String,
)
