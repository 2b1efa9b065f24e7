package xyz.syvofen.qmax

/**
 * Turns a per-item key function into an index-based one; the index must be within items.
 */
private class ItemKeyLambda(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(p1: Int) = key(items[p1])
}
