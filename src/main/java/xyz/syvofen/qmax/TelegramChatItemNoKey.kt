package xyz.syvofen.qmax

/**
 * Returns null for every item, so no chat in this list carries a key of its own.
 */
internal object TelegramChatItemNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
