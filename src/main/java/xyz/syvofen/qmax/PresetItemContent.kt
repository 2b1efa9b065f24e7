package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalette

/**
 * Renders one preset tile, picking the preset by index; i must be within items.
 */
private class PresetItemContent(
    private val items: List<PalettePreset>,
    private val palette: ChatPalette,
    private val onAppearanceChange: (AppearanceSettings) -> Unit,
    private val appearance: AppearanceSettings,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val preset = items[i]
        // Whole-palette equality, so a preset shows selected only while all six colours still
        // match it.
        val selected = palette == preset.palette
        // Clicking copies all six preset colours, stores the title as presetId and clears
        // followDefault.
        BaseThemeTile(
            preset = preset,
            selected = selected,
            onClick = {
                onAppearanceChange(
                    appearance.copy(
                        presetId = preset.title,
                        accent = preset.palette.accent,
                        backgroundColor = preset.palette.background,
                        incomingColor = preset.palette.incoming,
                        outgoingColor = preset.palette.outgoing,
                        textColor = preset.palette.text,
                        patternColor = preset.palette.pattern,
                        followDefault = false,
                    ),
                )
            },
        )
    }
}
