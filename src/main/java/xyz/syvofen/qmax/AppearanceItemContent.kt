/*
 * Renders the palette preset at a list index as a thumbnail. It is selected when its palette
 * equals the current one, and a click reports the appearance with that palette applied for the
 * current dark or light mode.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalette

internal class AppearanceItemContent(
    private val items: List<PalettePreset>,
    private val palette: ChatPalette,
    private val onAppearanceChange: (AppearanceSettings) -> Unit,
    private val appearance: AppearanceSettings,
    private val isDark: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, i: Int) {
        val preset = items[i]
        // Selection is by equality, so presets with equal palettes all show as selected.
        val selected = palette == preset.palette
        val onClick = {
            onAppearanceChange(appearance.withPalette(isDark, preset.palette))
        }
        TelegramThemeThumbnail(preset, selected, onClick)
    }
}
