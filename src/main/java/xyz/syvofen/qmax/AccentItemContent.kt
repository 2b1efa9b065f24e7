/*
 * Draws one accent swatch in a lazy list. The colour at index i is shown as selected when it
 * equals the palette's current accent. A click reports the appearance with message colours
 * normalized for the current mode.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalette

internal class AccentItemContent(
    private val items: List<Int>,
    private val palette: ChatPalette,
    private val onAppearanceChange: (AppearanceSettings) -> Unit,
    private val appearance: AppearanceSettings,
    private val isDark: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val color = items[i]
        // Compares raw colour ints, so any duplicate int in items also shows as selected.
        val selected = palette.accent == color
        // Clicking normalizes with a palette copy carrying the new accent, since palette still
        // holds the old one.
        ThemeAccentSwatch(
            color = color,
            selected = selected,
            onClick = {
                onAppearanceChange(
                    appearance.normalizeMessageColors(isDark, palette.copy(accent = color)),
                )
            },
        )
    }
}
