/*
 * Drives the appearance screen through its controls and checks each choice against what
 * appearanceStore persists, then checks the store's own limits with a direct save. Each test
 * starts from default AppearanceSettings, so the expected palettes are ChatPalettes defaults with
 * a single change. Every UI step is followed by waitStored, which polls the store until a
 * predicate holds, so assertions never race the save that the click starts.
 */
package xyz.syvofen.qmax

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalettes
import xyz.syvofen.qmax.core.settings.ThemeMode

/** Appearance: mode, presets, accent, font, the theme editor; applied at once and stored. */
class AppearanceTest : AppTest() {
    /**
     * Runs before each test so that mode, palettes and font saved by an earlier test cannot carry
     * over; checks such as lightPalette still equalling ChatPalettes.Light depend on this.
     */
    @Before
    fun resetAppearance() = runBlocking { container.appearanceStore.save(AppearanceSettings()) }

    /**
     * Takes one value from the settings flow, blocking the test thread until it arrives.
     */
    private fun stored(): AppearanceSettings = runBlocking { container.appearanceStore.settings.first() }

    /** Waits until the store holds it and the screen has taken it up. */
    private fun waitStored(check: (AppearanceSettings) -> Boolean) {
        // Idling compose before each read lets pending UI work, including the save a click
        // started, run first; waitUntil fails after 15 seconds if the check never passes.
        compose.waitUntil(15_000) { compose.waitForIdle(); check(stored()) }
        // One more idle after the store matches lets the screen recompose with the new settings
        // before the caller looks at it.
        compose.waitForIdle()
    }

    /** The colour swatches: clickable, with neither text nor a description. */
    private val swatch = hasClickAction() and SemanticsMatcher("no label") {
        // Dropping nodes that have text or a content description leaves out the labelled rows and
        // buttons, so only the unlabelled colour circles match; indexes into this match follow
        // tree order.
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }

    /**
     * Waiting for "Классическая" confirms that the appearance screen's content has loaded before a
     * test acts on it.
     */
    private fun openAppearance() {
        signIn()
        click("Настройки")
        click("Оформление")
        waitFor("Классическая")
    }

    /**
     * Scrolls first because the entry can lie below the visible part of the screen.
     */
    private fun openThemeDialog() = compose.onNodeWithText("Новая цветовая тема").performScrollTo().performClick()

    /** A dialog's button: the dialog's window comes last, so does its node. */
    private fun dialogButton(text: String) = compose.onAllNodesWithText(text).onLast().performClick()

    @Test
    fun modePresetAccentAndFontApplyAtOnceAndSurviveARestart() {
        openAppearance()
        click("Тёмная")
        // "Ночная" only appears once dark mode is chosen, so this wait shows the mode switch took
        // effect.
        waitFor("Ночная")
        waitStored { it.mode == ThemeMode.Dark }
        click("Ночная")
        waitStored { it.darkPalette == ChatPalettes.MidnightDark }
        // Dark mode is active, so the first swatch changes the accent of darkPalette, not
        // lightPalette.
        compose.onAllNodes(swatch).onFirst().performClick()
        waitStored { it.darkPalette.accent == 0xFF3390EC.toInt() }
        // Sets the font size through the first node that exposes SetProgress, calling its action
        // with 20 directly instead of dragging.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        waitFor("Размер шрифта: 20")
        waitStored { it.chatFontSizeSp == 20f }
        val saved = stored()
        assertEquals(ThemeMode.Dark, saved.mode)
        assertEquals(ChatPalettes.MidnightDark.copy(accent = 0xFF3390EC.toInt()), saved.darkPalette)
        // The light palette must be untouched, because every change was made in dark mode.
        assertEquals(ChatPalettes.Light, saved.lightPalette)
        // Recreating the activity rebuilds the screen from stored settings, so seeing the preset
        // and the size again shows they were reloaded.
        compose.activityRule.scenario.recreate()
        waitFor("Ночная")
        waitFor("Размер шрифта: 20")
    }

    @Test
    fun themeEditorAsksBeforeLeavingAndResetRestoresThePalette() {
        openAppearance()
        openThemeDialog()
        dialogButton("Создать тему")
        waitFor("Фон чата")
        // Unchanged: back leaves without a question.
        compose.onNodeWithContentDescription("Назад").performClick()
        waitFor("Классическая")
        openThemeDialog()
        dialogButton("Создать тему")
        // Picks the incoming-bubble target, so the first swatch sets incomingBubble; waitStored
        // shows the editor writes the colour to the store at once.
        click("Мои сообщения")
        click("Входящие сообщения")
        compose.onAllNodes(swatch)[0].performClick()
        waitStored { it.lightPalette.incomingBubble == 0xFF3390EC.toInt() }
        compose.onNodeWithContentDescription("Назад").performClick()
        // After a change, back asks before leaving; "Сбросить" discards the edit and the stored
        // palette returns to ChatPalettes.Light.
        waitFor("Сохранить изменения?")
        dialogButton("Сбросить")
        waitStored { it.lightPalette == ChatPalettes.Light }
        waitFor("Классическая")
        openThemeDialog()
        dialogButton("Создать тему")
        click("Цвет акцентов")
        // Index 2, the third swatch, is picked here while the accent target is selected.
        compose.onAllNodes(swatch)[2].performClick()
        waitStored { it.lightPalette.accent == 0xFF20A98A.toInt() }
        // Saving also needs confirmation; afterwards the accent is the only difference from the
        // default light palette.
        click("Сохранить")
        waitFor("Применить выбранные вами новые цвета?")
        dialogButton("Сохранить")
        waitFor("Классическая")
        assertEquals(ChatPalettes.Light.copy(accent = 0xFF20A98A.toInt()), stored().lightPalette)
    }

    @Test
    fun storeClampsSizesAndKeepsFourGradientColours() = runBlocking {
        // Five colours, among them fully and half transparent ones, so the assertion shows the
        // store keeps the first four as given rather than picking by alpha.
        val gradient = listOf(0xFF2196F3, 0x00123456, 0xFFFFFFFF, 0x80000000, 0xFF000000).map { it.toInt() }
        container.appearanceStore.save(
            AppearanceSettings(
                mode = ThemeMode.Light,
                lightPalette = ChatPalettes.Light.copy(outgoingGradientColors = gradient),
                chatFontSizeSp = 40f,
                chatLineSpacingSp = -3f,
            ),
        )
        // Read back through the flow: 40 comes back as 24 and -3 as 0, so the stored sizes are
        // limited to a range.
        val read = container.appearanceStore.settings.first()
        assertEquals(gradient.take(4), read.lightPalette.outgoingGradientColors)
        assertEquals(24f, read.chatFontSizeSp)
        assertEquals(0f, read.chatLineSpacingSp)
        assertEquals(ThemeMode.Light, read.mode)
    }
}
