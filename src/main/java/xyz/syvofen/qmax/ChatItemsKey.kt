/*
 * Gives the key of the chat at a list index.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.ChatDto

internal class ChatItemsKey(
    private val key: (ChatDto?) -> Any,
    private val items: List<ChatDto>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
