/*
 * Maps a lazy-list index to a content type by applying contentType to items[index].
 */
package xyz.syvofen.qmax

internal class ThemeSettingsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(
        index: Int,
    ): Any? {
        return contentType(items[index])
    }
}
