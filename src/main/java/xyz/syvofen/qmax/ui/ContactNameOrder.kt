package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.ContactDto

/**
 * Case-insensitive name order: "alice" and "Alice" compare equal, so stable sorts keep their input
 * order.
 */
internal class ContactNameOrder : Comparator<ContactDto> {
    override fun compare(first: ContactDto, second: ContactDto): Int {
        return compareValues(
            first.displayName.lowercase(),
            second.displayName.lowercase(),
        )
    }
}
