/*
 * Shows the Settings tab as a list of the SettingsSection entries, or the one section that is
 * open. The open section lives in saveable state; the back arrow and the system back button both
 * clear it through the same lambda. Appearance is handed onBack and builds its own page, since it
 * can swap that page for the theme editor. The other sections are wrapped in SettingsSectionPage,
 * which adds the fixed header and a scrolling column. The MAX section wires the view model's
 * status, login and code entry to buttons and a text field.
 */
package xyz.syvofen.qmax

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxDivider
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * The Settings tab: the list of SettingsSection; a section opens in place, with a back arrow.
 */
@Composable
internal fun SettingsScreen(
    state: QMaxUiState,
    viewModel: QMaxViewModel,
    appearance: AppearanceSettings,
    onAppearanceChange: (AppearanceSettings) -> Unit,
) {
    // rememberSaveable keeps the open section across activity recreation, such as a rotation. An
    // enum value can be stored in the saved state.
    var section by rememberSaveable { mutableStateOf<SettingsSection?>(null) }
    // Copied into a local val because a delegated var cannot be smart cast; the when below needs a
    // non-null SettingsSection.
    val open = section
    if (open == null) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The list follows the declaration order of SettingsSection.entries. A tap only sets
            // section, and the next composition draws that page.
            SettingsSection.entries.forEach { item ->
                Text(
                    text = settingsSectionTitle(item),
                    color = QMaxText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(QMaxSurface)
                        .clickable { section = item }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                )
                HorizontalDivider(thickness = 0.6.dp, color = QMaxDivider)
            }
        }
        // Returning here means the BackHandler below is not registered while the list is shown, so
        // system back goes to outer handlers.
        return
    }
    // The same lambda serves the page's back arrow and the system back button, so both return to
    // the list.
    val back = { section = null }
    BackHandler(onBack = back)
    when (open) {
        // Appearance is not wrapped in SettingsSectionPage here; AppearanceSection draws that page
        // itself, or the theme editor instead of it.
        SettingsSection.Appearance -> AppearanceSection(appearance, onAppearanceChange, onBack = back)
        SettingsSection.MaxConnection -> SettingsSectionPage(open, back) { MaxConnectionSection(state, viewModel) }
        SettingsSection.Updates -> SettingsSectionPage(open, back) { UpdatesSection(viewModel) }
        SettingsSection.Data -> SettingsSectionPage(open, back) { DataSection(viewModel) }
    }
}

/**
 * An exhaustive when over the enum, so a new SettingsSection entry fails to compile until it has a
 * title here.
 */
internal fun settingsSectionTitle(section: SettingsSection): String = when (section) {
    SettingsSection.Appearance -> "Оформление"
    SettingsSection.MaxConnection -> "Подключение MAX"
    SettingsSection.Updates -> "Обновления"
    SettingsSection.Data -> "Данные"
}

/**
 * An open section: the back arrow and the title above the section's scrolling content.
 */
@Composable
internal fun SettingsSectionPage(
    section: SettingsSection,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The header row stays fixed while only the column below scrolls.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(QMaxSurface)
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack, content = ComposableSingletonsMainActivityKt.settingsBackIcon)
            Text(
                text = settingsSectionTitle(section),
                color = QMaxText,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
        // The content column fills the rest of the page, scrolls vertically and spaces its
        // children 12dp apart.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

/**
 * The MAX bridge: its status ("Обновить статус" asks again), "Новый код MAX" starts a MAX login and
 * the code from MAX is handed over with "Отдать код".
 */
@Composable
private fun MaxConnectionSection(state: QMaxUiState, viewModel: QMaxViewModel) {
    // remember(viewModel) keeps these three bindings as the same instances across recompositions;
    // they are only created again when the view model changes.
    val startMaxLogin = remember(viewModel) { StartMaxLoginBinding(viewModel) }
    val onMaxCodeChange = remember(viewModel) { MaxCodeBinding(viewModel) }
    val submitMaxCode = remember(viewModel) { SubmitMaxCodeBinding(viewModel) }
    // The status block appears only when maxStatus is non-null. Null parts are dropped before
    // joining with " · ": with title A, no status and stage C, the line reads "A · C".
    state.maxStatus?.let { status ->
        Text(
            text = listOfNotNull(status.title, status.status, status.loginStage).joinToString(" · "),
            color = QMaxText,
            fontWeight = FontWeight.SemiBold,
        )
        // The URL and the last error are each shown only when present.
        status.url?.let { Text(text = it, color = QMaxText) }
        status.lastError?.let { Text(text = it, color = Color(0xFFD84343)) }
    }
    // Asks the view model for the status again; the block above redraws when maxStatus changes in
    // the state.
    OutlinedButton(
        onClick = { viewModel.loadMaxStatus() },
        content = ComposableSingletonsMainActivityKt.refreshStatusButtonText,
    )
    Button(onClick = startMaxLogin) {
        ComposableSingletonsMainActivityKt.newMaxCodeTitle()
    }
    // The field shows state.maxCode, and each edit goes to the view model through onMaxCodeChange.
    // The number keyboard is only a hint and does not filter the text.
    OutlinedTextField(
        value = state.maxCode,
        onValueChange = onMaxCodeChange,
        label = ComposableSingletonsMainActivityKt.connectionCodeLabel,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth(),
    )
    // Sends the code held in the view model's state, not the text kept locally by the field.
    Button(onClick = submitMaxCode, content = ComposableSingletonsMainActivityKt.submitMaxCodeButtonText)
}

/**
 * "Проверить обновления" asks the update manifest; the result shows on the main screen's error line.
 */
@Composable
private fun UpdatesSection(viewModel: QMaxViewModel) {
    Button(onClick = { viewModel.checkArgusUpdate() }) {
        ComposableSingletonsMainActivityKt.checkUpdatesLabel()
    }
}

/**
 * The local data the app keeps: the cached chats and messages, files, avatars and drafts.
 */
@Composable
private fun DataSection(viewModel: QMaxViewModel) {
    // Calls clearLocalData at once, with no confirmation question.
    OutlinedButton(onClick = { viewModel.clearLocalData() }) {
        Text("Очистить локальные данные")
    }
}
