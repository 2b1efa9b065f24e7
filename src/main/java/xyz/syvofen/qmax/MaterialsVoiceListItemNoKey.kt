package xyz.syvofen.qmax

/**
 * Returns null for every item, so no item in this list carries a key of its own.
 */
internal object MaterialsVoiceListItemNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
