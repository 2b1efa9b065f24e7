/*
 * Builds the item-content lambda for a lazy chat timeline: each index is looked up in items and
 * rendered as a day separator or a message row. For a message row, the reply target is resolved
 * from messageById. Search highlighting comes from searchMatchIds and activeSearchMessageId. Each
 * callback comes from a factory wrapped in remember, so it is reused across recompositions while
 * its keys stay unchanged.
 */
package xyz.syvofen.qmax

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * The returned lambda runs once per lazy index, so index must be within items. The remember calls
 * sit inside it, so each item slot keeps its own cached callbacks.
 */
@Composable
internal fun ChatScreenItem(
    items: List<TimelineItem>,
    session: QMaxSession,
    vm: QMaxViewModel,
    imagePreviewSources: List<String>,
    messageById: Map<String, MessageDto>,
    pendingAttachments: MutableState<List<Uri>>,
    timelineMessageIndexById: Map<String, Int>,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    searchMatchIds: Set<String>,
    activeSearchMessageId: String,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (val item = items[index]) {
            is TimelineItem.Day -> DaySeparator(item.label)
            is TimelineItem.Message -> MessageRow(
                message           = item.message,
                session           = session,
                vm                = vm,
                imagePreviewSources = imagePreviewSources,
                replyTarget       = item.message.replyToMessageId?.let(messageById::get),
                onToggleReaction  = remember(vm) { onToggleReaction(vm) },
                onEditMessage     = remember(pendingAttachments, vm) { onEditMessage(vm, pendingAttachments) },
                onReplyToMessage  = remember(vm) { onReplyToMessage(vm) },
                onForwardMessage  = remember(vm) { onForwardMessage(vm) },
                onDelete          = remember(vm) { onMessageDelete(vm) },
                onJumpToMessage   = remember(timelineMessageIndexById, coroutineScope, listState) {
                    // The keys include listState and coroutineScope, so a new list state or scope
                    // rebuilds the jump callback instead of keeping one bound to the old objects.
                    onJumpToMessage(timelineMessageIndexById, coroutineScope, listState)
                },
                isSearchMatch     = item.message.id in searchMatchIds,
                isActiveSearchMatch = item.message.id == activeSearchMessageId,
            )
        }
    }
