/*
 * Binds one contact to the open callback so it runs without arguments.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.ContactDto

internal class ContactOpenAction(
    private val onOpenContact: (ContactDto) -> Unit,
    private val contact: ContactDto
) : Function0<Unit> {
    override fun invoke() {
        onOpenContact(contact)
    }
}
