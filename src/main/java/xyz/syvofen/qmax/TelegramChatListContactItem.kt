/*
 * Renders one contact row of a lazy list by index. invoke takes the contact at that position and
 * passes the session and avatar cache from the shared UI state to ContactRow. It wraps each of the
 * add, remove and open callbacks in an action object bound to that contact.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.ui.QMaxUiState

internal class TelegramChatListContactItem(
    private val items: List<ContactDto>,
    private val state: QMaxUiState,
    private val onCacheAvatar: (String) -> Unit,
    private val onAddContact: (ContactDto) -> Unit,
    private val onRemoveContact: (ContactDto) -> Unit,
    private val onOpenContact: (ContactDto) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be a valid position in items, or the lookup throws.
        val contact = items[index]

        ContactRow(
            contact = contact,
            session = state.session,
            cachedAvatarPaths = state.cachedAvatarPaths,
            onCacheAvatar = onCacheAvatar,
            onAdd = remember(onAddContact, contact) {
                // remember, keyed on the callback and the contact, keeps the same action instance
                // across recompositions until either one changes; the two actions below work the
                // same way.
                ContactAddAction(
                    onAddContact = onAddContact,
                    contact = contact,
                )
            },
            onRemove = remember(onRemoveContact, contact) {
                ContactRemoveAction(
                    onRemoveContact = onRemoveContact,
                    contact = contact,
                )
            },
            onOpen = remember(onOpenContact, contact) {
                ContactOpenAction(
                    onOpenContact = onOpenContact,
                    contact = contact,
                )
            },
        )
    }
}
