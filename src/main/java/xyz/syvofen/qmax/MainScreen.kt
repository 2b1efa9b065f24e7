/*
 * Hosts the signed-in screen: a bottom bar of MainTab entries picks which tab screen fills the
 * body. The loading bar, error line and status notice are drawn above every tab, so they stay
 * visible whichever tab is open. The tab choice is local UI state, while all data comes from state
 * and actions go to the view model. mainListItemKey gives the lazy lists of these tabs their item
 * keys.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.MaxChannelSearchResultDto
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * The signed-in screen: the tab of MainTab picked in the bottom bar, with the loading bar and the
 * last error and notice above it.
 */
@Composable
internal fun MainScreen(
    state: QMaxUiState,
    viewModel: QMaxViewModel,
    appearance: AppearanceSettings,
    onAppearanceChange: (AppearanceSettings) -> Unit,
) {
    // rememberSaveable keeps the chosen tab across configuration changes; each new screen starts
    // on Chats.
    var tab by rememberSaveable { mutableStateOf(MainTab.Chats) }
    Scaffold(
        bottomBar = {
            NavigationBar {
                // The bar shows the tabs in MainTab's declaration order.
                MainTab.entries.forEach { item ->
                    NavigationBarItem(
                        selected = tab == item,
                        onClick = { tab = item },
                        icon = mainTabIcon(item),
                        label = { Text(mainTabTitle(item)) },
                    )
                }
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Loading, error and notice are stacked above the tab content, each only while its
            // state value is set.
            if (state.loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            state.error?.let { ErrorLine(it) }
            state.statusMessage?.let {
                Text(text = it, color = QMaxText, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
            }
            // The when covers every MainTab, so a new tab won't compile until it gets a screen
            // here, a title and an icon.
            when (tab) {
                MainTab.Chats -> ChatListScreen(state, viewModel)
                MainTab.Contacts -> ContactsScreen(state, viewModel)
                MainTab.Channels -> ChannelsScreen(state, viewModel)
                MainTab.Settings -> SettingsScreen(state, viewModel, appearance, onAppearanceChange)
            }
        }
    }
}

/**
 * Russian labels for the bottom bar, one per tab.
 */
private fun mainTabTitle(tab: MainTab): String = when (tab) {
    MainTab.Chats -> "Чаты"
    MainTab.Contacts -> "Контакты"
    MainTab.Channels -> "Каналы"
    MainTab.Settings -> "Настройки"
}

/**
 * Returns the icon composable itself, so NavigationBarItem can draw it.
 */
private fun mainTabIcon(tab: MainTab): @Composable () -> Unit = when (tab) {
    MainTab.Chats -> ComposableSingletonsMainActivityKt.chatIcon
    MainTab.Contacts -> ComposableSingletonsMainActivityKt.personIcon
    MainTab.Channels -> ComposableSingletonsMainActivityKt.campaignIcon
    MainTab.Settings -> ComposableSingletonsMainActivityKt.settingsIcon
}

/**
 * The lazy-list key of an item on the main screen's lists: a chat's or channel's id, a contact's
 * user id, a preset's title; anything else (an accent colour) is its own key.
 */
internal fun mainListItemKey(item: Any?): Any = when (item) {
    is ChatDto -> item.id
    is ContactDto -> item.userId
    is MaxChannelSearchResultDto -> item.externalId
    is PalettePreset -> item.title
    else -> item ?: ""
}

/** One line of error text under a bar or above a list. */
@Composable
internal fun ErrorLine(text: String) {
    // The red colour matches the error text on the login screen.
    Text(
        text = text,
        color = Color(0xFFD84343),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
    )
}
