package xyz.syvofen.qmax

// Default content type: every item gets null.
object TelegramChatListNoContentType :
    (Any?) -> Nothing? {

    /**
     * Ignores the item; the Nothing? return type permits only null.
     */
    override fun invoke(
        item: Any?,
    ): Nothing? {
        return null
    }
}
