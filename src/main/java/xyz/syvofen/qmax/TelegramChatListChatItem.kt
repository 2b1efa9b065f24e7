/*
 * Renders one chat row of a lazy list by index. invoke looks up the chat, reads the session,
 * avatar cache, draft and selection from the shared UI state, and passes TelegramChatRow
 * remembered action objects. The class is itself the (LazyItemScope, Int) composable item content,
 * so one instance serves every index.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.ui.QMaxUiState

internal class TelegramChatListChatItem(
    private val items: List<ChatDto>,
    private val state: QMaxUiState,
    private val onCacheAvatar: (String) -> Unit,
    private val selectedCount: Int,
    private val onBeginChatSelection: (String) -> Unit,
    private val onToggleChatSelection: (String) -> Unit,
    private val onOpenChat: (ChatDto) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be a valid position in items, or the lookup throws.
        val chat = items[index]

        TelegramChatRow(
            chat = chat,
            session = state.session,
            cachedAvatarPaths = state.cachedAvatarPaths,
            draft = state.drafts[chat.id],
            onCacheAvatar = onCacheAvatar,
            selected = state.selectedChatIds.contains(chat.id),
            selectionMode = selectedCount > 0,
            onLongPress = remember(onBeginChatSelection, chat) {
                ChatSelectionBeginAction(
                    onBeginChatSelection = onBeginChatSelection,
                    chat = chat,
                )
            },
            onClick =  remember(selectedCount, onToggleChatSelection, chat, onOpenChat) {
                // Keying on selectedCount rebuilds the click action whenever the count changes
                // (for example from 0 to 1), so the action never keeps an old count.
                ChatClickAction(
                    selectedCount = selectedCount,
                    onToggleChatSelection = onToggleChatSelection,
                    chat = chat,
                    onOpenChat = onOpenChat,
                )
            },
        )
    }
}
