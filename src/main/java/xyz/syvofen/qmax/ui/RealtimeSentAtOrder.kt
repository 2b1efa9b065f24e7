package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.MessageDto

/**
 * Oldest first by sentAt. compareValues puts a null sentAt before any value.
 */
private class RealtimeSentAtOrder : Comparator<MessageDto> {
    override fun compare(
        a: MessageDto,
        b: MessageDto,
    ): Int = compareValues(a.sentAt, b.sentAt)
}
