/*
 * Opens the theme palette editor as a no-argument callback. invoke forwards the captured
 * appearance and dark flag to telegramThemeSettingsDialogOpenEditor, along with the three
 * MutableState holders themselves rather than their current values.
 */
package xyz.syvofen.qmax

import androidx.compose.runtime.MutableState
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalette

internal class ThemeSettingsEditorOpener(
    private val appearance: AppearanceSettings,
    private val isDark: Boolean,
    private val editorInitialPalette: MutableState<ChatPalette?>,
    private val editorSession: MutableState<Int>,
    private val editorOpen: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        telegramThemeSettingsDialogOpenEditor(
            appearance = appearance,
            isDark = isDark,
            editorInitialPalette = editorInitialPalette,
            editorSession = editorSession,
            editorOpen = editorOpen,
        )
    }
}
