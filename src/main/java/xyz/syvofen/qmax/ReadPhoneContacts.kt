package xyz.syvofen.qmax

import android.content.ContentResolver
import android.provider.ContactsContract
import xyz.syvofen.qmax.core.model.PhoneContactDto

/**
 * Reads every phone number in the phone book with its contact's display name. The first word of the
 * name is the first name and the rest the last name; a contact without a name goes by its number.
 * A number listed twice is sent once.
 */
internal fun ContentResolver.readPhoneContacts(): List<PhoneContactDto> {
    val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
    )
    val contacts = mutableListOf<PhoneContactDto>()
    query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        while (cursor.moveToNext()) {
            val number = cursor.getString(numberIndex)?.trim().orEmpty()
            if (number.isBlank()) continue
            val name = (if (nameIndex >= 0) cursor.getString(nameIndex) else null)?.trim().orEmpty().ifBlank { number }
            contacts += PhoneContactDto(
                phoneNumber = number,
                firstName = name.substringBefore(' '),
                lastName = name.substringAfter(' ', "").trim().ifBlank { null },
            )
        }
    }
    return contacts.distinctBy { it.phoneNumber }
}
