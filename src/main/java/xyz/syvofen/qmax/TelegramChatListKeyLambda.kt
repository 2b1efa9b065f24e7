/*
 * Maps a lazy-list index to a key by applying key to items[index].
 */
package xyz.syvofen.qmax

internal class TelegramChatListKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(
        index: Int,
    ): Any {
        return key(items[index])
    }
}
