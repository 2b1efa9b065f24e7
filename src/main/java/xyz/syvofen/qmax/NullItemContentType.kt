package xyz.syvofen.qmax

// Default content type for lazy list items: always null
object NullItemContentType : Function1<Any?, Any?> {
    /**
     * The item is ignored, so every item gets the same null type.
     */
    override fun invoke(item: Any?): Any? = null
}
