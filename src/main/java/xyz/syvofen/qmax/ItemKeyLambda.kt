package xyz.syvofen.qmax

// Maps a lazy list index to the key of the item at that position
/**
 * Turns a per-item key function into an index-based one; the index must be within items.
 */
class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    /**
     * index must be within items, otherwise the list lookup throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
