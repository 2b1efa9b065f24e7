package xyz.syvofen.qmax.core

import xyz.syvofen.qmax.core.model.ChatDto
import kotlin.comparisons.compareValues

internal class LastMessageAtComparator(private val baseComparator: Comparator<ChatDto>) : Comparator<ChatDto> {
    override fun compare(o1: ChatDto, o2: ChatDto): Int {
        val baseResult = baseComparator.compare(o1, o2)
        if (baseResult != 0) return baseResult
        // Newest first by string comparison; a null becomes "", so it sorts last.
        return compareValues(o2.lastMessageAt ?: "", o1.lastMessageAt ?: "")
    }
}
