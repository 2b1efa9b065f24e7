/*
 * Builds per-index content for the lazy list of chats shown when picking forward targets. Each row
 * shows whether it is the current chat and whether it is in the selection set, and tapping the row
 * toggles that membership. The selection lives in a MutableState owned by the caller, so every row
 * reading it recomposes after a change. Each row is followed by a divider inset 56 dp.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.theme.QMaxDivider

/**
 * The click handler is remembered on forwarding and chat, so after a toggle flips forwarding a new
 * handler is built that performs the opposite action.
 */
@Composable
internal fun ForwardChatItem(
    items: List<ChatDto>,
    selectedChatId: String?,
    session: QMaxSession,
    cachedAvatarPaths: Map<String, String?>,
    onCacheAvatar: (ChatDto) -> Unit,
    selectedChatIds: MutableState<Set<String>>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val chat = items[index]
        val forwarding    = chat.id in selectedChatIds.value   // selected for forwarding
        val isCurrentChat = chat.id == selectedChatId          // current chat

        ForwardChatRow(
            chat               = chat,
            isCurrentChat      = isCurrentChat,
            forwarding         = forwarding,
            session            = session,
            cachedAvatarPaths  = cachedAvatarPaths,
            onCacheAvatar      = onCacheAvatar,
            onClick            = remember(forwarding, chat) {
                {
                    // A new set is assigned rather than mutated so the state write is observed;
                    // for example, tapping b with {a} gives {a, b}, and tapping a next gives {b}.
                    selectedChatIds.value = if (forwarding)
                        selectedChatIds.value - chat.id
                    else
                        selectedChatIds.value + chat.id
                }
            },
        )
        HorizontalDivider(
            modifier  = Modifier.padding(start = 56.dp),
            thickness = 0.6.dp,
            color     = QMaxDivider,
        )
    }
