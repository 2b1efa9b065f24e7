package xyz.syvofen.qmax

// Maps a lazy list index to the content type of the item at that position
/**
 * Index-based content type lambda; a null result means no content type.
 */
class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Same bounds rule as the key lookup; the returned type may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
