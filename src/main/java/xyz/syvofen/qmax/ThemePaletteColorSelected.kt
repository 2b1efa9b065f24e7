package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalette

internal class ThemePaletteColorSelected(
    private val onAppearanceChange: (AppearanceSettings) -> Unit,
    private val appearance: AppearanceSettings,
    private val isDark: Boolean,
    private val palette: ChatPalette,
    private val color: Int,
) : () -> Unit {

    /**
     * color becomes the palette's accent. The result is applied with the current isDark flag.
     */
    override fun invoke() {
        onAppearanceChange(
            appearance.withPalette(
                isDark = isDark,
                palette = palette.copy(accent = color),
            ),
        )
    }
}
