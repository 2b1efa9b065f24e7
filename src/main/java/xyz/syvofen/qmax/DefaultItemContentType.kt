package xyz.syvofen.qmax

// Lazy items get no content type by default.
internal object DefaultItemContentType : (Any?) -> Nothing? {
    /**
     * A null content type puts every item in the same type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
