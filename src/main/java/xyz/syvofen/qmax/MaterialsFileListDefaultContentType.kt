package xyz.syvofen.qmax

// Default content type for list items: none
internal object MaterialsFileListDefaultContentType : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every item maps to the same null.
     */
    override fun invoke(value: Any?): Nothing? = null
}
