package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.QMaxSession

internal class SearchMessagesBlock(
    private val model: QMaxViewModel,
    private val session: QMaxSession,
    private val chatId: String,
    private val trimmed: String,
) {
    /**
     * Passes trimmed on unchanged; nothing here checks for an empty query.
     */
    suspend fun run(): List<MessageDto> = model.repository.searchMessages(session, chatId, trimmed)
}
