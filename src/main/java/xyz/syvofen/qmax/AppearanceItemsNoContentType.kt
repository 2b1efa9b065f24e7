/*
 * Content-type function that returns null for every preset.
 */
package xyz.syvofen.qmax

internal object AppearanceItemsNoContentType : (PalettePreset) -> Any? {
    override fun invoke(item: PalettePreset): Any? = null
}
