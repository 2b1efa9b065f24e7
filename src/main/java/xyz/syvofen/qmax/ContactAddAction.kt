/*
 * Binds one contact to the add callback so it runs without arguments.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.ContactDto

internal class ContactAddAction(
    private val onAddContact: (ContactDto) -> Unit,
    private val contact: ContactDto
) : Function0<Unit> {
    override fun invoke() {
        onAddContact(contact)
    }
}
