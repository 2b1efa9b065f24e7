package xyz.syvofen.qmax.ui

import java.util.Comparator

import kotlin.comparisons.compareValues

import xyz.syvofen.qmax.core.model.MessageDto

class UpsertMessageSentAtComparator<T> : Comparator<MessageDto> {
    /**
     * Orders oldest first by sentAt; equal times compare as 0.
     */
    override fun compare(a: MessageDto, b: MessageDto): Int = compareValues(a.sentAt, b.sentAt)
}
