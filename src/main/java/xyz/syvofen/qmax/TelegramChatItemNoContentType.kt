package xyz.syvofen.qmax

/**
 * Returns null for every item, so no chat in this list carries a content type of its own.
 */
internal object TelegramChatItemNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
