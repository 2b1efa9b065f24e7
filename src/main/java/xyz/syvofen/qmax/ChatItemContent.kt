/*
 * Renders the chat at a list index as a row, followed by a thin divider inset from the start. The
 * session, cached avatar paths and the chat's draft are read from the shared UI state on each
 * composition, so a state change recomposes the row with fresh values. Clicks open the chat, and
 * avatar caching is passed on to the view model.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxDivider

internal class ChatItemContent(
    private val items: List<ChatDto>,
    private val vm: QMaxViewModel,
    private val state: State<QMaxUiState>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, i: Int) {
        val chat = items[i]
        val session: QMaxSession? = state.value.session
        val cachedAvatarPaths: Map<String, String> = state.value.cachedAvatarPaths
        // Null when the drafts map has no entry for this chat's id.
        val draft = state.value.drafts[chat.id]
        val onCacheAvatar: (String) -> Unit = vm::cacheAvatar
        val onClick: () -> Unit = {
            vm.openChat(chat)
        }
        ChatRow(chat, session, cachedAvatarPaths, draft, onCacheAvatar, onClick)
        HorizontalDivider(Modifier.padding(start = 74.dp), 0.6f.dp, QMaxDivider)
    }
}
