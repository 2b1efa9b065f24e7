/*
 * Content-type function returning null for every item, so all items share one type.
 */
package xyz.syvofen.qmax

internal object ForwardNoContentType : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
