/*
 * Binds one chat so that invoking it starts selection with that chat's id.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.ChatDto

internal class ChatSelectionBeginAction(
    private val onBeginChatSelection: (String) -> Unit,
    private val chat: ChatDto
) : Function0<Unit> {
    override fun invoke() {
        onBeginChatSelection(chat.id)
    }
}
