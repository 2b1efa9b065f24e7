package xyz.syvofen.qmax

/**
 * Maps a lazy list index to the key computed for that item.
 */
internal class PendingAttachmentItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
