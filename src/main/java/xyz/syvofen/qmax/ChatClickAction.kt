/*
 * Routes a tap on a chat: with one or more chats selected it toggles this chat's id, and with none
 * selected it opens the chat.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.ChatDto

internal class ChatClickAction(
    private val selectedCount: Int,
    private val onToggleChatSelection: (String) -> Unit,
    private val chat: ChatDto,
    private val onOpenChat: (ChatDto) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (selectedCount > 0) {
            onToggleChatSelection(chat.id)
            return
        }
        onOpenChat(chat)
    }
}
