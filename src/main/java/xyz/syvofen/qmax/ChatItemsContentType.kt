/*
 * Gives the content type of the chat at a list index.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.ChatDto

internal class ChatItemsContentType(
    private val contentType: (ChatDto) -> Any?,
    private val items: List<ChatDto>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
