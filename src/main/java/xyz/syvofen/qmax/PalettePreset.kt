package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.settings.ChatPalette

/**
 * title names the preset on screen; ThemePresetSelected also reads it to tell the dark presets.
 */
internal data class PalettePreset(
    val title: String,
    val palette: ChatPalette,
    val emoji: String = "🎨",
)
