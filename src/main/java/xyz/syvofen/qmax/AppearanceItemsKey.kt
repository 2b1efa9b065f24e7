/*
 * Gives the key of the preset at a list index.
 */
package xyz.syvofen.qmax

internal class AppearanceItemsKey(
    private val key: (PalettePreset?) -> Any,
    private val items: List<PalettePreset>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
