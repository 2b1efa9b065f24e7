/*
 * Shows the chats a message can be forwarded to and lets the user pick several of them. The
 * filtered chat list feeds the lazy column's count, keys, content types and rows. A set of chosen
 * chat ids is kept locally and changed by row taps. The floating button sends the chosen chats to
 * vm.forwardTo. The title of each row is drawn by ForwardChatRow, and its avatar is looked up in
 * state.cachedAvatarPaths and fetched through the view model when missing.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxBackground
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * Picks the chats that state.forwardTarget goes to. The chats are filtered by the search text
 * (state.searchQuery, as on the chat list); taps toggle a chat and the button forwards to every
 * chosen one. "Отмена" or back closes the picker.
 */
@Composable
internal fun ForwardPicker(state: QMaxUiState, session: QMaxSession, vm: QMaxViewModel) {
    // The chosen set is reset to empty whenever a different message becomes the forward target, so
    // choices never carry over from one forward to the next.
    val selectedChatIds = remember(state.forwardTarget?.id) { mutableStateOf(emptySet<String>()) }
    val onSearchQueryChange = remember(vm) { SearchQueryUpdater(vm) }
    // Only the trimmed query is used for matching, while the field itself still shows the raw
    // text; for example "  ann " matches a chat titled "Joanna" because the match ignores case.
    val query = state.searchQuery.trim()
    val chats = remember(state.chats, query) {
        // An empty query keeps every chat, so clearing the search shows the full list again.
        state.chats.filter { query.isEmpty() || it.title.contains(query, ignoreCase = true) }
    }
    // The callback is remembered per view model, so rows get the same lambda across recompositions
    // and their effects don't restart for nothing.
    val cacheAvatar = remember(vm) { CacheAvatarRef(vm) }
    val onCacheAvatar = remember(cacheAvatar) {
        { chat: ChatDto ->
            val avatarUrl = chat.avatarUrl
            // Chats with a null or blank avatar URL never trigger caching; the URL is passed on as
            // stored, not made absolute.
            if (!avatarUrl.isNullOrBlank()) cacheAvatar(avatarUrl)
        }
    }
    // The same filtered list goes to the count, keys, content types and this row content, so index
    // i names the same chat in all four.
    val itemContent = ForwardChatItem(
        items = chats,
        selectedChatId = state.selectedChat?.id,
        session = session,
        cachedAvatarPaths = state.cachedAvatarPaths,
        onCacheAvatar = onCacheAvatar,
        selectedChatIds = selectedChatIds,
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(QMaxBackground)
            .statusBarsPadding(),
    ) {
        Column(Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel only asks the view model to close the picker; the local chosen set is
                // dropped with the composable.
                TextButton(onClick = vm::closeForwardPicker, content = ComposableSingletonsMainActivityKt.forwardCancelButtonText)
                Box(Modifier.padding(start = 8.dp)) { ComposableSingletonsMainActivityKt.forwardTitle() }
            }
            TextField(
                value = state.searchQuery,
                onValueChange = onSearchQueryChange,
                label = ComposableSingletonsMainActivityKt.forwardToLabel,
                trailingIcon = {
                    if (state.searchQuery.isNotEmpty()) {
                        // Clearing goes through the same updater as typing, so the shared search
                        // text is emptied too.
                        IconButton(onClick = { onSearchQueryChange("") }, content = ComposableSingletonsMainActivityKt.clearSearchIcon)
                    }
                },
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            )
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(
                    count = chats.size,
                    key = ForwardItemKey({ (it as ChatDto).id }, chats),
                    contentType = ForwardItemContentType(ForwardNoContentType, chats),
                    itemContent = itemContent,
                )
            }
        }
        // The send button only appears once at least one chat is chosen.
        if (selectedChatIds.value.isNotEmpty()) {
            // The targets are taken from the full state.chats, not the filtered list, so chats
            // chosen earlier but hidden by the current search are still forwarded, in the order of
            // state.chats.
            FloatingActionButton(
                onClick = { vm.forwardTo(state.chats.filter { it.id in selectedChatIds.value }) },
                containerColor = QMaxBlue,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                content = ComposableSingletonsMainActivityKt.forwardSendIcon,
            )
        }
    }
}

/**
 * One chat in the forward picker: avatar with a check while it is chosen, and the title (in the
 * accent colour for the chat the message comes from).
 */
@Composable
internal fun ForwardChatRow(
    chat: ChatDto,
    isCurrentChat: Boolean,
    forwarding: Boolean,
    session: QMaxSession,
    cachedAvatarPaths: Map<String, String?>,
    onCacheAvatar: (ChatDto) -> Unit,
    onClick: () -> Unit,
) {
    // The cache key is null for a missing or blank URL; otherwise relative paths get the server
    // prefix, e.g. server "srv/" and "/a.png" give "srv/a.png".
    val avatarKey = chat.avatarUrl?.takeIf { it.isNotBlank() }?.let { absoluteAvatarUrl(session, it) }
    // Keyed on the absolute URL, so caching is asked for again only when the chat's avatar
    // changes.
    LaunchedEffect(avatarKey) {
        if (avatarKey != null) onCacheAvatar(chat)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            // The avatar path stays null until the view model has cached the file under this key,
            // and Avatar gets only the title until then.
            Avatar(chat.title, 40.dp, avatarKey?.let { cachedAvatarPaths[it] })
            // The check badge marks a chosen chat, drawn over the avatar's bottom-right corner.
            if (forwarding) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(QMaxBlue),
                    contentAlignment = Alignment.Center,
                ) {
                    ComposableSingletonsMainActivityKt.forwardSelectedCheck()
                }
            }
        }
        Text(
            text = chat.title,
            color = if (isCurrentChat) QMaxBlue else QMaxText,
            fontWeight = if (forwarding) FontWeight.SemiBold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 12.dp),
        )
    }
}

/**
 * The key the view model files a cached avatar under (repository.absoluteUrl): relative paths are
 * resolved against the session's server.
 */
internal fun absoluteAvatarUrl(session: QMaxSession, avatarUrl: String): String =
    if (avatarUrl.startsWith("http")) avatarUrl else "${session.serverUrl.trimEnd('/')}$avatarUrl"
