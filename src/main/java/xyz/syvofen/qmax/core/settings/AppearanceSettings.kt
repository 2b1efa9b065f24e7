package xyz.syvofen.qmax.core.settings

data class AppearanceSettings(
    val mode: ThemeMode = ThemeMode.System,
    val lightPalette: ChatPalette = ChatPalettes.light,
    val darkPalette: ChatPalette = ChatPalettes.dark,
    val chatFontSizeSp: Float = 16f,
    val chatLineSpacingSp: Float = 6f,
) {
    /** isDark 为 true 时取深色调色板，否则取浅色调色板。 */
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
     * Resets just that mode to its built-in default.
     */
    fun resetPalette(isDark: Boolean): AppearanceSettings = withPalette(
        isDark,
        if (isDark) ChatPalettes.dark else ChatPalettes.light,
    )
}
