package xyz.syvofen.qmax.core

import xyz.syvofen.qmax.core.model.ChatDto
import kotlin.comparisons.compareValues

internal class UnreadChatComparator(private val baseComparator: Comparator<ChatDto>) : Comparator<ChatDto> {
    override fun compare(o1: ChatDto, o2: ChatDto): Int {
        val baseResult = baseComparator.compare(o1, o2)
        if (baseResult != 0) return baseResult
        // Only whether any messages are unread matters; counts 3 and 7 compare equal.
        val o1Unread = o1.unreadCount > 0
        val o2Unread = o2.unreadCount > 0
        return compareValues(o2Unread, o1Unread) // true first
    }
}
