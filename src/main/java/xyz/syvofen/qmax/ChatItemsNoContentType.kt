/*
 * Content-type function that returns null for every chat.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.ChatDto

internal object ChatItemsNoContentType : (ChatDto) -> Any? {
    override fun invoke(item: ChatDto): Any? = null
}
