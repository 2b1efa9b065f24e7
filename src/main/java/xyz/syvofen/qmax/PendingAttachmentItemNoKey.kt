package xyz.syvofen.qmax

/**
 * Returns null for every item, so no pending attachment carries a key of its own.
 */
internal object PendingAttachmentItemNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
