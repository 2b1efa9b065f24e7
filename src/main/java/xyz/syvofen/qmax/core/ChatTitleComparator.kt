package xyz.syvofen.qmax.core

import xyz.syvofen.qmax.core.model.ChatDto
import kotlin.comparisons.compareValues

internal class ChatTitleComparator(private val baseComparator: Comparator<ChatDto>) : Comparator<ChatDto> {
    override fun compare(o1: ChatDto, o2: ChatDto): Int {
        val baseResult = baseComparator.compare(o1, o2)
        if (baseResult != 0) return baseResult
        // Ties are broken by lowercased title, so "Bob" and "bob" compare equal.
        return compareValues(o1.title.lowercase(), o2.title.lowercase())
    }
}
