package xyz.syvofen.qmax.core.settings

import android.graphics.Color

data class AppearanceSettings(
    val mode: ThemeMode = ThemeMode.System,
    val lightPalette: ChatPalette = ChatPalettes.Light,
    val darkPalette: ChatPalette = ChatPalettes.Dark,
    val chatFontSizeSp: Float = 16f,
    val chatLineSpacingSp: Float = 6f,
) {
    /** The dark palette when isDark is true, otherwise the light one. */
    fun palette(isDark: Boolean): ChatPalette = if (isDark) darkPalette else lightPalette

    /**
     * Only the palette for the given mode is replaced; the other mode's palette stays.
     */
    fun withPalette(isDark: Boolean, palette: ChatPalette): AppearanceSettings = if (isDark) {
        copy(darkPalette = palette)
    } else {
        copy(lightPalette = palette)
    }

    /**
     * Applies palette to that mode like withPalette, with the message text set to the built-in
     * text colour that reads on its incoming bubbles: dark text on a light bubble, light on a dark.
     */
    fun normalizeMessageColors(isDark: Boolean, palette: ChatPalette): AppearanceSettings {
        val lightBubbles = Color.luminance(palette.incomingBubble) > 0.5f
        val text = if (lightBubbles) ChatPalettes.Light.messageText else ChatPalettes.Dark.messageText
        return withPalette(isDark, palette.copy(messageText = text))
    }

    /**
     * Resets just that mode to its built-in default.
     */
    fun resetPalette(isDark: Boolean): AppearanceSettings = withPalette(
        isDark,
        if (isDark) ChatPalettes.Dark else ChatPalettes.Light,
    )
}
