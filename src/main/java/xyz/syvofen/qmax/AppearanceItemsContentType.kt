/*
 * Gives the content type of the preset at a list index.
 */
package xyz.syvofen.qmax

internal class AppearanceItemsContentType(
    private val contentType: (PalettePreset) -> Any?,
    private val items: List<PalettePreset>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
