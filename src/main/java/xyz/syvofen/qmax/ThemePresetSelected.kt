/*
 * Applies a palette preset: the preset's title chooses dark or light theme mode, and withPalette
 * stores the preset's palette for that same side.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ThemeMode

internal class ThemePresetSelected(
    private val preset: PalettePreset,
    private val onAppearanceChange: (AppearanceSettings) -> Unit,
    private val appearance: AppearanceSettings,
) : () -> Unit {

    override fun invoke() {
        // Dark presets also switch the theme mode to dark.
        val presetDark =
            preset.title == "Тёмная" ||
                    preset.title == "Ночная"

        // Theme mode and the isDark flag both come from one check, so they always agree; any other
        // title gives Light.
        onAppearanceChange(
            appearance.copy(
                mode = if (presetDark) {
                    ThemeMode.Dark
                } else {
                    ThemeMode.Light
                },
            ).withPalette(
                isDark = presetDark,
                palette = preset.palette,
            ),
        )
    }
}
