package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.settings.ChatPalette

/**
 * title is stored as presetId when applied, so presets with duplicate titles share an id.
 */
internal data class PalettePreset(
    val title: String,
    val palette: ChatPalette,
    val emoji: String = "🎨",
)
