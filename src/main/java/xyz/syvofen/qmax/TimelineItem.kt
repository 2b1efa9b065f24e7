package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.MessageDto

internal sealed interface TimelineItem {
    val key: String

    data class Day(override val key: String, val label: String) : TimelineItem
    data class Message(val message: MessageDto) : TimelineItem {
        /**
         * The key is the message's own id, so equal ids give equal keys.
         */
        override val key: String = message.id
    }
}
