/*
 * Holds one contact's ids, display name and optional details as a kotlinx-serializable value.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be left out when decoding.
 */
@Serializable
data class ContactDto(
    val userId: String,
    val externalChatId: String,
    val displayName: String,
    val avatarUrl: String? = null,
    val phoneNumber: String? = null,
    val status: String? = null,
    val isSavedContact: Boolean = false
)
