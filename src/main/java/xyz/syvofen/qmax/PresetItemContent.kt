/*
 * Draws one base-theme tile in a lazy list. The preset at index i is selected only when the whole
 * current palette equals the preset's palette. A click stores the updated palette for the current
 * mode through withPalette.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalette

internal class PresetItemContent(
    private val items: List<PalettePreset>,
    private val palette: ChatPalette,
    private val onAppearanceChange: (AppearanceSettings) -> Unit,
    private val appearance: AppearanceSettings,
    private val isDark: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val preset = items[i]
        // Compares whole palettes, not just the accent as the accent swatches do.
        val selected = palette == preset.palette
        // Clicking copies all six preset colours into the palette of the current mode.
        BaseThemeTile(
            preset = preset,
            selected = selected,
            onClick = {
                onAppearanceChange(
                    appearance.withPalette(isDark, palette.copy(
                        accent = preset.palette.accent,
                        chatBackground = preset.palette.chatBackground,
                        incomingBubble = preset.palette.incomingBubble,
                        outgoingBubble = preset.palette.outgoingBubble,
                        messageText = preset.palette.messageText,
                        patternColor = preset.palette.patternColor,
                    )),
                )
            },
        )
    }
}
