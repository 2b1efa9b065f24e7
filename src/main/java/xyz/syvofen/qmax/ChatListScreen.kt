/*
 * Renders the chat list tab, its dialogs and the row composables it shares with search.
 * ChatListScreen reads QMaxUiState and sends every action to QMaxViewModel. A non-empty
 * selectedChatIds turns the top bar into a selection bar, and the search query filters state.chats
 * by title. The menus and the confirmation dialog call the view model's reload and bulk methods.
 * TelegramChatRow draws one chat, and ChatRow is its non-selectable form; both get the avatar file
 * through cachedAvatarPath. NewChatDialog writes its two fields into the view model and calls
 * createChat on confirm.
 */
package xyz.syvofen.qmax

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxOnAccent
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxSurfaceVariant
import xyz.syvofen.qmax.ui.theme.QMaxText
import xyz.syvofen.qmax.ui.theme.QMaxUnread

/**
 * The Chats tab: top bar with search and the menu ("Обновить чаты", "Выйти"), or the selection bar
 * while chats are selected; the MAX-session-expired banner, the connection issue line, the chat
 * list (filtered by the search text) and the new-chat button. Clearing history and deleting chats
 * ask for confirmation first.
 */
@Composable
internal fun ChatListScreen(state: QMaxUiState, viewModel: QMaxViewModel) {
    // currentState is a State whose value is replaced with each new state passed in; it is handed
    // to ChatItemContent for the search rows.
    val currentState = rememberUpdatedState(state)
    // The search bar starts open when a query is already set, so a non-empty filter is never
    // active with its field hidden.
    var searchOpen by rememberSaveable { mutableStateOf(state.searchQuery.isNotEmpty()) }
    // Both menus use remember, not rememberSaveable, so they close on a configuration change,
    // while newChatOpen below is saveable and reopens the dialog.
    var menuOpen by remember { mutableStateOf(false) }
    var selectionMenuOpen by remember { mutableStateOf(false) }
    // The action awaiting confirmation; null means no confirmation dialog is shown.
    var bulkAction by remember { mutableStateOf<ChatBulkUiAction?>(null) }
    var newChatOpen by rememberSaveable { mutableStateOf(false) }
    // Callbacks are remembered per viewModel, so rows receive the same lambda instances on every
    // recomposition.
    val onCacheAvatar = remember(viewModel) { CacheAvatarRef(viewModel) }
    val onBeginChatSelection = remember(viewModel) { { chatId: String -> viewModel.beginChatSelection(chatId) } }
    val onToggleChatSelection = remember(viewModel) { { chatId: String -> viewModel.toggleChatSelection(chatId) } }
    val onOpenChat = remember(viewModel) { { chat: ChatDto -> viewModel.openChat(chat) } }
    val selectedCount = state.selectedChatIds.size
    // Trimming applies only to filtering: a field holding "  max " filters by "max", while the
    // field still shows the raw text.
    val query = state.searchQuery.trim()
    // Recomputed only when chats or the trimmed query change. An empty query keeps every chat, and
    // matching is a case-insensitive substring test, so "max" matches "Max News".
    val chats = remember(state.chats, query) {
        state.chats.filter { query.isEmpty() || it.title.contains(query, ignoreCase = true) }
    }
    // The whole list selects and opens chats; a search shows the plain matching rows.
    val chatItem = TelegramChatListChatItem(
        items = chats,
        state = state,
        onCacheAvatar = onCacheAvatar,
        selectedCount = selectedCount,
        onBeginChatSelection = onBeginChatSelection,
        onToggleChatSelection = onToggleChatSelection,
        onOpenChat = onOpenChat,
    )
    // Both item builders are made on each composition; the list uses chatItem for an empty trimmed
    // query and searchItem otherwise.
    val searchItem = ChatItemContent(chats, viewModel, currentState)

    // While any chat is selected, back clears the selection instead of leaving; with none selected
    // the handler is disabled and back falls through.
    BackHandler(enabled = selectedCount > 0) { viewModel.clearChatSelection() }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(QMaxSurface)
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection takes priority over search: selecting while search is open hides the
                // field, but searchOpen stays true and the field returns once the selection is
                // cleared.
                when {
                    selectedCount > 0 -> {
                        IconButton(
                            onClick = { viewModel.clearChatSelection() },
                            content = ComposableSingletonsMainActivityKt.clearSelectionIcon,
                        )
                        // The selection bar shows only the count of selected chats.
                        Text(
                            text = selectedCount.toString(),
                            color = QMaxText,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 8.dp),
                        )
                        Box {
                            IconButton(
                                onClick = { selectionMenuOpen = true },
                                content = ComposableSingletonsMainActivityKt.selectedChatsMenuIcon,
                            )
                            // Menu items only record the chosen action and close the menu; the
                            // view model is called from the confirmation dialog.
                            DropdownMenu(expanded = selectionMenuOpen, onDismissRequest = { selectionMenuOpen = false }) {
                                DropdownMenuItem(
                                    text = ComposableSingletonsMainActivityKt.clearHistoryText,
                                    onClick = {
                                        selectionMenuOpen = false
                                        bulkAction = ChatBulkUiAction.ClearHistory
                                    },
                                )
                                DropdownMenuItem(
                                    text = ComposableSingletonsMainActivityKt.deleteChatText,
                                    onClick = {
                                        selectionMenuOpen = false
                                        bulkAction = ChatBulkUiAction.DeleteChats
                                    },
                                )
                            }
                        }
                    }
                    searchOpen -> {
                        // Closing search also empties the query; otherwise the list would stay
                        // filtered with no visible field.
                        IconButton(
                            onClick = {
                                searchOpen = false
                                viewModel.updateSearchQuery("")
                            },
                            content = ComposableSingletonsMainActivityKt.closeSearchIcon,
                        )
                        // The field shows state.searchQuery and sends each edit to the view model,
                        // so the typed text round-trips through the state.
                        TextField(
                            value = state.searchQuery,
                            onValueChange = { viewModel.updateSearchQuery(it) },
                            label = ComposableSingletonsMainActivityKt.searchFieldPlaceholderText,
                            trailingIcon = {
                                if (state.searchQuery.isNotEmpty()) {
                                    // Clearing empties the query but leaves the search bar open,
                                    // unlike the close button.
                                    IconButton(
                                        onClick = { viewModel.updateSearchQuery("") },
                                        content = ComposableSingletonsMainActivityKt.clearChatListSearchIcon,
                                    )
                                }
                            },
                            singleLine = true,
                            modifier = Modifier.weight(1f),
                        )
                    }
                    else -> {
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(40.dp),
                        ) {
                            ComposableSingletonsMainActivityKt.maxBadge()
                        }
                        // Without a session the title is empty.
                        Text(
                            text = state.session?.userName.orEmpty(),
                            color = QMaxText,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 8.dp),
                        )
                        IconButton(
                            onClick = { searchOpen = true },
                            content = ComposableSingletonsMainActivityKt.searchIcon,
                        )
                        Box {
                            IconButton(
                                onClick = { menuOpen = true },
                                content = ComposableSingletonsMainActivityKt.moreVertIcon,
                            )
                            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                                // Refresh closes the menu before calling loadChats, the same
                                // reload used by the connection-issue button.
                                DropdownMenuItem(
                                    text = ComposableSingletonsMainActivityKt.refreshChatsMenuLabel,
                                    leadingIcon = ComposableSingletonsMainActivityKt.refreshIcon,
                                    onClick = {
                                        menuOpen = false
                                        viewModel.loadChats()
                                    },
                                )
                                // Logout closes the menu and leaves everything else to
                                // viewModel.logout.
                                DropdownMenuItem(
                                    text = ComposableSingletonsMainActivityKt.exitMenuLabel,
                                    onClick = {
                                        menuOpen = false
                                        viewModel.logout()
                                    },
                                )
                            }
                        }
                    }
                }
            }
            // An unauthorized MAX bridge means the MAX session is over until a new code is given.
            if (state.maxStatus?.isAuthorized == false) {
                // Because the test compares with false, a null maxStatus or a null isAuthorized
                // shows no banner.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(QMaxSurface)
                        .padding(start = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ComposableSingletonsMainActivityKt.maxSessionAvatar()
                    ComposableSingletonsMainActivityKt.maxSessionExpiredNotice()
                }
            }
            if (state.chatListConnectionIssue) {
                // Shown while chatListConnectionIssue is set; the button retries with loadChats.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Нет соединения с сервером",
                        color = QMaxMuted,
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(onClick = { viewModel.loadChats() }) {
                        ComposableSingletonsMainActivityKt.refreshChatsLabel()
                    }
                }
            }
            if (state.chatListLoading) {
                // The bar shows while chatListLoading is set, above a list that keeps its current
                // rows.
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Both branches iterate the same filtered chats, but with different key and
                // content-type builders, so switching between an empty and a non-empty query
                // rebuilds the rows.
                if (query.isEmpty()) {
                    items(
                        count = chats.size,
                        key = TelegramChatItemKey(::mainListItemKey, chats),
                        contentType = TelegramChatItemContentType(TelegramChatItemNoContentType, chats),
                        itemContent = { index -> chatItem(this, index) },
                    )
                } else {
                    items(
                        count = chats.size,
                        key = ChatItemsKey(::mainListItemKey, chats),
                        contentType = ChatItemsContentType(ChatItemsNoContentType, chats),
                        itemContent = { index -> searchItem(this, index) },
                    )
                }
            }
        }
        // The new-chat button is shown only when no chat is selected.
        if (selectedCount == 0) {
            FloatingActionButton(
                onClick = { newChatOpen = true },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                content = ComposableSingletonsMainActivityKt.newChatButtonIcon,
            )
        }
    }

    // The dialog is composed outside the Box, over the whole screen.
    if (newChatOpen) {
        NewChatDialog(state, viewModel, onDismiss = { newChatOpen = false })
    }
    // The title follows the action, but both actions confirm with the same deleteLabel button.
    bulkAction?.let { action ->
        AlertDialog(
            onDismissRequest = { bulkAction = null },
            title = if (action == ChatBulkUiAction.ClearHistory) {
                ComposableSingletonsMainActivityKt.clearHistoryText
            } else {
                ComposableSingletonsMainActivityKt.deleteChatText
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        bulkAction = null
                        when (action) {
                            // bulkAction is cleared before the view model call, so the dialog
                            // closes at once whatever the call does.
                            ChatBulkUiAction.ClearHistory -> viewModel.clearSelectedChatHistories()
                            ChatBulkUiAction.DeleteChats -> viewModel.deleteSelectedChats()
                        }
                    },
                    content = ComposableSingletonsMainActivityKt.deleteLabel,
                )
            },
            dismissButton = {
                TextButton(onClick = { bulkAction = null }, content = ComposableSingletonsMainActivityKt.cancelButtonText)
            },
        )
    }
}

/**
 * The new-chat dialog: a MAX dialog id or name and a title; "Создать" creates the chat, which then
 * opens.
 */
@Composable
private fun NewChatDialog(state: QMaxUiState, viewModel: QMaxViewModel, onDismiss: () -> Unit) {
    // The fields write straight into the view model through these bindings, and the dialog keeps
    // no text of its own; dismissing does not clear them here, so reopening shows the last values.
    val onExternalIdChange = remember(viewModel) { NewChatExternalIdBinding(viewModel) }
    val onTitleChange = remember(viewModel) { NewChatTitleBinding(viewModel) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsMainActivityKt.newChatText,
        text = {
            Column {
                // Shows state.newChatExternalId, so the text is whatever the view model holds.
                OutlinedTextField(
                    value = state.newChatExternalId,
                    onValueChange = onExternalIdChange,
                    label = ComposableSingletonsMainActivityKt.dialogIdOrNameText,
                    singleLine = true,
                )
                // Shows state.newChatTitle, stored the same way as the id.
                OutlinedTextField(
                    value = state.newChatTitle,
                    onValueChange = onTitleChange,
                    label = ComposableSingletonsMainActivityKt.nameText,
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    viewModel.createChat()
                    onDismiss()
                },
                content = ComposableSingletonsMainActivityKt.createButtonText,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsMainActivityKt.newChatCancelButtonText)
        },
    )
}

/**
 * A chat row that only opens the chat (the search results).
 */
@Composable
internal fun ChatRow(
    chat: ChatDto,
    session: QMaxSession?,
    cachedAvatarPaths: Map<String, String>,
    draft: String?,
    onCacheAvatar: (String) -> Unit,
    onClick: () -> Unit,
) {
    // With selected and selectionMode false and an empty long press, search results can be opened
    // but never selected.
    TelegramChatRow(
        chat = chat,
        session = session,
        cachedAvatarPaths = cachedAvatarPaths,
        draft = draft,
        onCacheAvatar = onCacheAvatar,
        selected = false,
        selectionMode = false,
        onLongPress = {},
        onClick = onClick,
    )
}

/**
 * One chat of the list: avatar (with a check while selected), title, the draft or the last message,
 * and the unread count. The avatar is cached once the row shows.
 */
@Composable
internal fun TelegramChatRow(
    chat: ChatDto,
    session: QMaxSession?,
    cachedAvatarPaths: Map<String, String>,
    draft: String?,
    onCacheAvatar: (String) -> Unit,
    selected: Boolean,
    selectionMode: Boolean,
    onLongPress: () -> Unit,
    onClick: () -> Unit,
) {
    // The cache request starts as soon as the row is composed. The path stays null until
    // cachedAvatarPaths has the absolute URL, so the row shows the letter fallback meanwhile.
    val avatarPath = cachedAvatarPath(session, chat.avatarUrl, cachedAvatarPaths, onCacheAvatar)
    // Tap and long press are separate callbacks supplied by the caller; a selected row uses the
    // variant surface colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) QMaxSurfaceVariant else QMaxSurface)
            .combinedClickable(onClick = onClick, onLongClick = onLongPress)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            Avatar(chat.title, 54.dp, avatarPath)
            // The check badge needs both flags; selected alone only changes the background.
            if (selectionMode && selected) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(QMaxBlue),
                    contentAlignment = Alignment.Center,
                ) {
                    ComposableSingletonsMainActivityKt.selectionCheckIcon()
                }
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
        ) {
            Text(
                text = chat.title,
                color = QMaxText,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A non-blank draft replaces the last-message preview and is prefixed in red; a null
            // or blank draft counts as none.
            if (!draft.isNullOrBlank()) {
                Text(
                    text = "Черновик: $draft",
                    color = Color(0xFFD84343),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            } else {
                // A null preview shows an empty line, so every row keeps its two lines.
                Text(
                    text = chat.lastMessagePreview.orEmpty(),
                    color = QMaxMuted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Zero or negative counts show no badge.
        if (chat.unreadCount > 0) {
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clip(CircleShape)
                    .background(QMaxUnread)
                    .padding(horizontal = 7.dp, vertical = 2.dp),
            ) {
                Text(
                    text = chat.unreadCount.toString(),
                    color = QMaxOnAccent,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}
