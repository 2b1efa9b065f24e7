package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.syvofen.qmax.core.model.MessageDto

// Scrolls the timeline to the message a reply refers to, if it is loaded
internal class ReplyScrollHandler(
    private val timelineMessageIndexById: Map<String, Int>,
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : Function1<MessageDto, Unit> {
    override fun invoke(reply: MessageDto) {
        // A reply whose id has no timeline index is ignored without scrolling.
        val index = timelineMessageIndexById[reply.id] ?: return
        // Scrolling suspends, so it runs in a coroutine on scope, since invoke itself cannot
        // suspend.
        scope.launch { listState.animateScrollToItem(index) }
    }
}
