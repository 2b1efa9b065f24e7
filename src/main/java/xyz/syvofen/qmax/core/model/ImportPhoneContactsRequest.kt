/*
 * Serializable request body carrying a batch of phone contacts to import.
 */
package xyz.syvofen.qmax.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ImportPhoneContactsRequest(
    val contacts: List<PhoneContactDto>
)
