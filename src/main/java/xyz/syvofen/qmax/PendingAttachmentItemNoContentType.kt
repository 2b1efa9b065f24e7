package xyz.syvofen.qmax

/**
 * Returns null for every item, so no pending attachment carries a content type of its own.
 */
internal object PendingAttachmentItemNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
