package xyz.syvofen.qmax

/**
 * Returns null for every item, so no item in this list carries a content type of its own.
 */
internal object MaterialsVoiceListItemNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
