package xyz.syvofen.qmax.core

import xyz.syvofen.qmax.core.model.ChatDto
import kotlin.comparisons.compareValues

internal class ChatPinnedDescendingComparator : Comparator<ChatDto> {
    /**
     * Arguments are swapped, so pinned chats (true) come before unpinned ones.
     */
    override fun compare(o1: ChatDto, o2: ChatDto): Int = compareValues(o2.isPinned, o1.isPinned)
}
