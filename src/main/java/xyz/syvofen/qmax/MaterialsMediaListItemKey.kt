/*
 * Maps an index to the key function applied to the entry of items at that index.
 */
package xyz.syvofen.qmax

internal class MaterialsMediaListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
