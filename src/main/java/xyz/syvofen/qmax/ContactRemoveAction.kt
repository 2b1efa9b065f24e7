/*
 * Binds one contact to the remove callback so it runs without arguments.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.ContactDto

internal class ContactRemoveAction(
    private val onRemoveContact: (ContactDto) -> Unit,
    private val contact: ContactDto
) : Function0<Unit> {
    override fun invoke() {
        onRemoveContact(contact)
    }
}
