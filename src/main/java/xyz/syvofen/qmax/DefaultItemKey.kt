package xyz.syvofen.qmax

// Lazy items get no explicit key by default.
internal object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * A null key makes lazy lists key items by position.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
