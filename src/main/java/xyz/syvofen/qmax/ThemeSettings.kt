/*
 * Builds the Appearance section and the theme editor on top of an immutable AppearanceSettings.
 * Every control builds a copy and passes it to onAppearanceChange, and the screen redraws from the
 * appearance that comes back. AppearanceSection keeps three states for the editor: its starting
 * palette, a session counter and an open flag, all set when the editor is opened. While the editor
 * is open, it replaces the section entirely. The editor changes only the palette of the mode now
 * shown. It compares that palette with the one it opened with to decide whether leaving needs a
 * question.
 */
package xyz.syvofen.qmax

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalette
import xyz.syvofen.qmax.core.settings.ChatPalettes
import xyz.syvofen.qmax.core.settings.ThemeMode
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxIsDarkTheme
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * The colour themes of each mode, shown as thumbnails in the Appearance section.
 */
internal val ThemeLightPresets: List<PalettePreset> = listOf(
    PalettePreset("Классическая", ChatPalettes.Light),
    PalettePreset("Океан", ChatPalettes.OceanLight),
    PalettePreset("Мята", ChatPalettes.MintLight),
)

/**
 * Only the list for the mode now shown appears in the section's row; the dialog shows both lists
 * through ThemeBasePresets.
 */
internal val ThemeDarkPresets: List<PalettePreset> = listOf(
    PalettePreset("Тёмная", ChatPalettes.Dark),
    PalettePreset("Ночная", ChatPalettes.MidnightDark),
    PalettePreset("Лес", ChatPalettes.ForestDark),
)

/**
 * The base themes of the theme dialog: every preset, applied to the palette of the current mode.
 */
internal val ThemeBasePresets: List<PalettePreset> = ThemeLightPresets + ThemeDarkPresets

/**
 * Written as Long literals because a value with alpha FF is above the Int range. toInt keeps the
 * low 32 bits, the same ARGB bits an Int colour holds.
 */
internal val ThemeAccentColors: List<Int> = listOf(
    0xFF3390EC, 0xFF168ACD, 0xFF20A98A, 0xFF4DBB8B, 0xFF8774E1, 0xFFDB4F90, 0xFFE56555, 0xFFF2A03D,
).map { it.toInt() }

/**
 * The colours the theme editor offers for every role: the accents plus the bubble, background and
 * text colours of the built-in palettes.
 */
private val ThemeEditorColors: List<Int> = ThemeAccentColors + listOf(
    0xFFFFFFFF, 0xFFE7EEF3, 0xFFE7F7C8, 0xFFDCEEF6, 0xFFCFEFDF, 0xFF6C7883,
    0xFF17212B, 0xFF0E1621, 0xFF182533, 0xFF2B5278, 0xFF5B4C95, 0xFFF5F7FA,
).map { it.toInt() }

/**
 * The Appearance section: theme mode, the colour themes of the current mode, accent swatches,
 * chat font size and line spacing, and the theme dialog that leads to the theme editor. Every
 * change is applied at once through onAppearanceChange.
 */
@Composable
internal fun AppearanceSection(
    appearance: AppearanceSettings,
    onAppearanceChange: (AppearanceSettings) -> Unit,
    onBack: () -> Unit,
) {
    // Decides which of the two palettes in appearance is read and edited on this screen.
    val isDark = QMaxIsDarkTheme
    val palette = appearance.palette(isDark)
    // Plain remember rather than saveable, so an open editor and its starting palette are lost if
    // the activity is recreated.
    val editorInitialPalette = remember { mutableStateOf<ChatPalette?>(null) }
    val editorSession = remember { mutableStateOf(0) }
    val editorOpen = remember { mutableStateOf(false) }
    var themeDialogOpen by remember { mutableStateOf(false) }
    // Built again on every composition from the current appearance, mode and the three editor
    // states; it runs from the dialog's create button.
    val openEditor = ThemeSettingsEditorOpener(appearance, isDark, editorInitialPalette, editorSession, editorOpen)

    // Read into a local so the null check can smart cast before the palette is passed to
    // ThemeEditor.
    val initialPalette = editorInitialPalette.value
    // The editor needs both the open flag and a starting palette. Returning afterwards skips the
    // section page and the theme dialog. The editor's BackHandler is composed after the one in
    // SettingsScreen, so it takes system back first.
    if (editorOpen.value && initialPalette != null) {
        ThemeEditor(
            appearance = appearance,
            isDark = isDark,
            initialPalette = initialPalette,
            editorSession = editorSession.value,
            onAppearanceChange = onAppearanceChange,
            onClose = { editorOpen.value = false },
        )
        return
    }

    // The thumbnail row shows only the presets of the mode now displayed.
    val presets = if (isDark) ThemeDarkPresets else ThemeLightPresets
    val presetItem = AppearanceItemContent(presets, palette, onAppearanceChange, appearance, isDark)
    val accentItem = AccentItemContent(ThemeAccentColors, palette, onAppearanceChange, appearance, isDark)
    // Light and dark are presets of the palettes in use, so picking one only switches the mode.
    val modePresets = listOf(
        ThemeMode.Light to PalettePreset("Светлая", appearance.lightPalette),
        ThemeMode.Dark to PalettePreset("Тёмная", appearance.darkPalette),
    )

    SettingsSectionPage(SettingsSection.Appearance, onBack) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chosen when the mode is System; the colours then follow whichever palette isDark
            // picks.
            FilterChip(
                selected = appearance.mode == ThemeMode.System,
                onClick = { onAppearanceChange(appearance.copy(mode = ThemeMode.System)) },
                label = { Text("Как в системе") },
            )
            // Light and Dark are selected by comparing appearance.mode with each pair's mode; the
            // click itself is handled by ThemePresetSelected.
            modePresets.forEach { (mode, preset) ->
                FilterChip(
                    selected = appearance.mode == mode,
                    onClick = ThemePresetSelected(preset, onAppearanceChange, appearance),
                    label = { Text(preset.title) },
                )
            }
        }
        // A horizontal list of the current mode's preset thumbnails; each item is drawn by
        // presetItem.
        LazyRow {
            items(
                count = presets.size,
                key = AppearanceItemsKey(::mainListItemKey, presets),
                contentType = AppearanceItemsContentType(AppearanceItemsNoContentType, presets),
                itemContent = { index -> presetItem(this, index) },
            )
        }
        // The accent swatches, one per ThemeAccentColors entry.
        LazyRow {
            items(
                count = ThemeAccentColors.size,
                key = ItemKeyLambda(::mainListItemKey, ThemeAccentColors),
                contentType = ItemContentTypeLambda(NullItemContentType, ThemeAccentColors),
                itemContent = { index -> accentItem(this, index) },
            )
        }
        // The label shows the value rounded to a whole number.
        Text(text = "Размер шрифта: ${appearance.chatFontSizeSp.roundToInt()}", color = QMaxText)
        // steps = 11 over 12 to 24 gives 13 positions, one per whole sp. The handler also rounds,
        // so any value stored through it is whole.
        Slider(
            value = appearance.chatFontSizeSp,
            onValueChange = { onAppearanceChange(appearance.copy(chatFontSizeSp = it.roundToInt().toFloat())) },
            valueRange = 12f..24f,
            steps = 11,
        )
        Text(text = "Межстрочный интервал: ${appearance.chatLineSpacingSp.roundToInt()}", color = QMaxText)
        // The same scheme from 0 to 12: 11 steps give 13 positions, one per whole sp.
        Slider(
            value = appearance.chatLineSpacingSp,
            onValueChange = { onAppearanceChange(appearance.copy(chatLineSpacingSp = it.roundToInt().toFloat())) },
            valueRange = 0f..12f,
            steps = 11,
        )
        // Only opens the dialog; the editor is reached from the dialog's create button.
        OutlinedButton(onClick = { themeDialogOpen = true }) {
            ComposableSingletonsMainActivityKt.newColorThemeTitle()
        }
    }

    // The dialog lists the base presets of both modes, and a picked preset goes to the palette of
    // the mode now shown. Create closes the dialog and then opens the editor.
    if (themeDialogOpen) {
        // Built only while the dialog is open.
        val baseItem = PresetItemContent(ThemeBasePresets, palette, onAppearanceChange, appearance, isDark)
        AlertDialog(
            onDismissRequest = { themeDialogOpen = false },
            title = ComposableSingletonsMainActivityKt.newColorThemeTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    ComposableSingletonsMainActivityKt.newColorThemeDescription()
                    LazyRow {
                        items(
                            count = ThemeBasePresets.size,
                            key = ThemeSettingsKeyLambda(::mainListItemKey, ThemeBasePresets),
                            contentType = ThemeSettingsContentTypeLambda(ThemeSettingsNoContentType, ThemeBasePresets),
                            itemContent = { index -> baseItem(this, index) },
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        themeDialogOpen = false
                        openEditor()
                    },
                    content = ComposableSingletonsMainActivityKt.createThemeButtonText,
                )
            },
            dismissButton = {
                TextButton(onClick = { themeDialogOpen = false }, content = ComposableSingletonsMainActivityKt.themeCancelButtonText)
            },
        )
    }
}

/**
 * Opens the theme editor on the palette of the current mode; the session count starts the
 * editor's own state afresh.
 */
internal fun telegramThemeSettingsDialogOpenEditor(
    appearance: AppearanceSettings,
    isDark: Boolean,
    editorInitialPalette: MutableState<ChatPalette?>,
    editorSession: MutableState<Int>,
    editorOpen: MutableState<Boolean>,
) {
    // The editor starts from the palette now in use for this mode; this is also the palette that
    // "Сбросить" restores.
    editorInitialPalette.value = appearance.palette(isDark)
    // Each opening raises the counter, for example from 1 to 2. The editor's state keyed on it
    // (group, role, gradient selection, questions) then starts fresh instead of keeping the last
    // visit's choices.
    editorSession.value = editorSession.value + 1
    // The open flag is what AppearanceSection tests, together with a non-null starting palette, to
    // show the editor.
    editorOpen.value = true
}

/**
 * The theme editor: the groups of ThemeEditorGroup, the colour roles of each group and the colours
 * to pick; "Мои сообщения" also edits the outgoing gradient. Changes apply at once; leaving with
 * changes asks whether to keep them ("Сбросить" restores the palette the editor opened with).
 */
@Composable
private fun ThemeEditor(
    appearance: AppearanceSettings,
    isDark: Boolean,
    initialPalette: ChatPalette,
    editorSession: Int,
    onAppearanceChange: (AppearanceSettings) -> Unit,
    onClose: () -> Unit,
) {
    // Read afresh from appearance on every composition, so each change shows once
    // onAppearanceChange feeds it back.
    val palette = appearance.palette(isDark)
    // The defaults used by the group reset and the text-colour reset follow the mode.
    val defaultPalette = if (isDark) ChatPalettes.Dark else ChatPalettes.Light
    val gradient = palette.outgoingGradientColors
    // Opens on the Wallpaper group with its first role, ChatBackground, each time the session
    // changes.
    var group by remember(editorSession) { mutableStateOf(ThemeEditorGroup.Wallpaper) }
    var role by remember(editorSession) { mutableStateOf(PaletteColorRole.ChatBackground) }
    // -1 means no gradient colour is selected; an index in range makes the colour picks below
    // replace that gradient entry.
    var gradientIndex by remember(editorSession) { mutableStateOf(-1) }
    // Not keyed by the session, unlike the states around it.
    var menuOpen by remember { mutableStateOf(false) }
    var saveQuestion by remember(editorSession) { mutableStateOf(false) }
    var applyQuestion by remember(editorSession) { mutableStateOf(false) }
    // True as soon as the live palette differs from the one the editor opened with, even if the
    // change was later undone by hand.
    val changed = palette != initialPalette
    // Every edit is written straight into the appearance through withPalette for the current mode;
    // nothing is held back until save.
    val applyPalette = { updated: ChatPalette -> onAppearanceChange(appearance.withPalette(isDark, updated)) }
    // Leaving without changes closes at once; with changes it raises the save question instead.
    val back = {
        if (changed) {
            saveQuestion = true
        } else {
            onClose()
        }
    }
    // The editor's own BackHandler, so system back behaves like the arrow.
    BackHandler(onBack = back)

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(QMaxSurface)
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = back, content = ComposableSingletonsMainActivityKt.themeEditorBackIcon)
            Spacer(modifier = Modifier.weight(1f))
            Box {
                IconButton(onClick = { menuOpen = true }, content = ComposableSingletonsMainActivityKt.themeEditorMenuIcon)
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // Offered only in the Outgoing group while a valid gradient index is selected.
                    // With [a, b, c] and index 1, the gradient becomes [a, c] and the selection is
                    // cleared, so it does not land on the shifted colour.
                    if (group == ThemeEditorGroup.Outgoing && gradientIndex in gradient.indices) {
                        DropdownMenuItem(
                            text = ComposableSingletonsMainActivityKt.deleteSelectedColorText,
                            onClick = {
                                menuOpen = false
                                applyPalette(palette.copy(outgoingGradientColors = gradient.filterIndexed { i, _ -> i != gradientIndex }))
                                gradientIndex = -1
                            },
                        )
                    }
                    // Resets every role of the current group to the mode's defaults, and clears
                    // the gradient selection.
                    DropdownMenuItem(
                        text = ComposableSingletonsMainActivityKt.resetGroupText,
                        onClick = {
                            menuOpen = false
                            applyPalette(palette.resetGroup(group, defaultPalette))
                            gradientIndex = -1
                        },
                    )
                }
            }
            // Changes are already applied, so saving only closes. When something changed, it first
            // asks through applyQuestion.
            TextButton(
                onClick = {
                    if (changed) {
                        applyQuestion = true
                    } else {
                        onClose()
                    }
                },
                content = ComposableSingletonsMainActivityKt.saveThemeButtonText,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Switching group selects the group's first role and clears the gradient
                // selection.
                ThemeEditorGroup.entries.forEach { item ->
                    FilterChip(
                        selected = group == item,
                        onClick = {
                            group = item
                            role = item.roles.first()
                            gradientIndex = -1
                        },
                        label = { Text(item.title) },
                    )
                }
            }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Choosing a role also clears the gradient selection, so later picks go to that
                // role.
                group.roles.forEach { item ->
                    FilterChip(
                        selected = role == item,
                        onClick = {
                            role = item
                            gradientIndex = -1
                        },
                        label = { Text(item.title) },
                    )
                }
            }
            Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                // Each swatch gets its own click action, chosen from the editor's state at
                // composition time.
                ThemeEditorColors.forEach { color ->
                    // The accent goes through the piece that applies a palette's first colour; a
                    // chosen gradient colour is replaced instead of the role's colour.
                    val onClick: () -> Unit = when {
                        // A selected gradient colour takes precedence over the role. With [a, b]
                        // and index 0, picking c gives [c, b].
                        gradientIndex in gradient.indices -> {
                            { applyPalette(palette.copy(outgoingGradientColors = gradient.mapIndexed { i, c -> if (i == gradientIndex) color else c })) }
                        }
                        role == PaletteColorRole.Accent -> ThemePaletteColorSelected(onAppearanceChange, appearance, isDark, palette, color)
                        else -> {
                            { applyPalette(palette.withColor(role, color)) }
                        }
                    }
                    // The check mark compares with the role's colour, even while the click would
                    // replace a gradient entry.
                    ThemeAccentSwatch(color = color, selected = palette.color(role) == color, onClick = onClick)
                }
            }
            // Only the Outgoing group shows the gradient row and the text reset.
            if (group == ThemeEditorGroup.Outgoing) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Tapping the selected swatch again sets the index back to -1; tapping another
                    // selects it.
                    gradient.forEachIndexed { index, color ->
                        ThemeAccentSwatch(
                            color = color,
                            selected = index == gradientIndex,
                            onClick = { gradientIndex = if (index == gradientIndex) -1 else index },
                        )
                    }
                    // The store keeps at most four gradient colours.
                    if (gradient.size < 4) {
                        // The current outgoing bubble colour is appended. An empty gradient first
                        // becomes [bubble], so it grows straight to two entries; [a] becomes [a,
                        // bubble].
                        IconButton(
                            onClick = {
                                applyPalette(palette.copy(outgoingGradientColors = gradient.ifEmpty { listOf(palette.outgoingBubble) } + palette.outgoingBubble))
                            },
                            content = ComposableSingletonsMainActivityKt.addColorIcon,
                        )
                    }
                    // Rotation needs at least two colours. It moves the last colour to the front:
                    // [a, b, c] becomes [c, a, b].
                    if (gradient.size > 1) {
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(QMaxBlue)
                                .clickable { applyPalette(palette.copy(outgoingGradientColors = gradient.takeLast(1) + gradient.dropLast(1))) },
                        ) {
                            ComposableSingletonsMainActivityKt.rotateColorsIcon()
                        }
                    }
                }
                // Only the message text colour goes back to the mode's default; the bubble colours
                // and gradient stay.
                TextButton(
                    onClick = { applyPalette(palette.copy(messageText = defaultPalette.messageText)) },
                    content = ComposableSingletonsMainActivityKt.resetTextButtonText,
                )
            }
        }
    }

    // "Save" keeps the applied palette and closes. "Сбросить" writes initialPalette back and then
    // closes. Dismissing leaves the editor open.
    if (saveQuestion) {
        AlertDialog(
            onDismissRequest = { saveQuestion = false },
            title = ComposableSingletonsMainActivityKt.saveChangesQuestion,
            confirmButton = {
                TextButton(
                    onClick = {
                        saveQuestion = false
                        onClose()
                    },
                    content = ComposableSingletonsMainActivityKt.saveButtonText,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        saveQuestion = false
                        applyPalette(initialPalette)
                        onClose()
                    },
                    content = ComposableSingletonsMainActivityKt.resetButtonText,
                )
            },
        )
    }
    // Asked by the save button: confirming closes with the changes kept, and cancel returns to the
    // editor.
    if (applyQuestion) {
        AlertDialog(
            onDismissRequest = { applyQuestion = false },
            title = ComposableSingletonsMainActivityKt.applyNewColorsQuestion,
            confirmButton = {
                TextButton(
                    onClick = {
                        applyQuestion = false
                        onClose()
                    },
                    content = ComposableSingletonsMainActivityKt.saveButtonText,
                )
            },
            dismissButton = {
                TextButton(onClick = { applyQuestion = false }, content = ComposableSingletonsMainActivityKt.themeCancelButtonText)
            },
        )
    }
}

/**
 * The first role in each list is the one a group chip selects. Outgoing also holds the incoming
 * bubble and text colours.
 */
private val ThemeEditorGroup.roles: List<PaletteColorRole>
    get() = when (this) {
        ThemeEditorGroup.Wallpaper -> listOf(PaletteColorRole.ChatBackground, PaletteColorRole.Pattern)
        ThemeEditorGroup.Accent -> listOf(PaletteColorRole.Accent)
        ThemeEditorGroup.Outgoing -> listOf(
            PaletteColorRole.OutgoingBubble,
            PaletteColorRole.IncomingBubble,
            PaletteColorRole.MessageText,
        )
    }

/**
 * An exhaustive when over every role, so a new PaletteColorRole must be mapped here and in
 * withColor.
 */
private fun ChatPalette.color(role: PaletteColorRole): Int = when (role) {
    PaletteColorRole.Accent -> accent
    PaletteColorRole.ChatBackground -> chatBackground
    PaletteColorRole.IncomingBubble -> incomingBubble
    PaletteColorRole.OutgoingBubble -> outgoingBubble
    PaletteColorRole.MessageText -> messageText
    PaletteColorRole.Pattern -> patternColor
}

/**
 * Returns a copy with just the one role's colour replaced.
 */
private fun ChatPalette.withColor(role: PaletteColorRole, color: Int): ChatPalette = when (role) {
    PaletteColorRole.Accent -> copy(accent = color)
    PaletteColorRole.ChatBackground -> copy(chatBackground = color)
    PaletteColorRole.IncomingBubble -> copy(incomingBubble = color)
    PaletteColorRole.OutgoingBubble -> copy(outgoingBubble = color)
    PaletteColorRole.MessageText -> copy(messageText = color)
    PaletteColorRole.Pattern -> copy(patternColor = color)
}

/**
 * The group's colours as in defaults; the outgoing group also drops its gradient.
 */
private fun ChatPalette.resetGroup(group: ThemeEditorGroup, defaults: ChatPalette): ChatPalette {
    // Folds over the group's roles, replacing each colour with the default's. Resetting Outgoing
    // therefore also resets the incoming bubble and text, and then the gradient.
    val reset = group.roles.fold(this) { palette, role -> palette.withColor(role, defaults.color(role)) }
    return if (group == ThemeEditorGroup.Outgoing) reset.copy(outgoingGradientColors = defaults.outgoingGradientColors) else reset
}

/**
 * A round colour swatch, checked while selected.
 */
@Composable
internal fun ThemeAccentSwatch(color: Int, selected: Boolean, onClick: () -> Unit) {
    // A 40dp circle inside 4dp of padding, so each swatch takes 48dp.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(Color(color))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            ComposableSingletonsMainActivityKt.checkIcon()
        }
    }
}

/**
 * A colour theme as a small chat: its background with an incoming and an outgoing bubble, and the
 * title below; framed in the accent while selected.
 */
@Composable
internal fun TelegramThemeThumbnail(preset: PalettePreset, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    Column(
        modifier = Modifier
            .padding(4.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An 84 by 64dp preview. The accent frame is drawn only when selected, and the 8dp padding
        // keeps the bubbles off the edges.
        Box(
            modifier = Modifier
                .size(width = 84.dp, height = 64.dp)
                .then(if (selected) Modifier.border(2.dp, Color(preset.palette.accent), shape) else Modifier)
                .clip(shape)
                .background(Color(preset.palette.chatBackground))
                .padding(8.dp),
        ) {
            // The incoming bubble sits at the top left and the outgoing one at the bottom right,
            // each 44 by 14dp.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(width = 44.dp, height = 14.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(Color(preset.palette.incomingBubble)),
            )
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(width = 44.dp, height = 14.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(Color(preset.palette.outgoingBubble)),
            )
        }
        Text(text = preset.title, color = QMaxText, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * A base theme: its emoji on the theme's background, and the title; framed while selected.
 */
@Composable
internal fun BaseThemeTile(preset: PalettePreset, selected: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(4.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 56dp circle filled with the preset's background; when selected it gets an accent ring,
        // and the title turns semibold.
        Box(
            modifier = Modifier
                .size(56.dp)
                .then(if (selected) Modifier.border(2.dp, Color(preset.palette.accent), CircleShape) else Modifier)
                .clip(CircleShape)
                .background(Color(preset.palette.chatBackground)),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = preset.emoji)
        }
        Text(
            text = preset.title,
            color = QMaxText,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
