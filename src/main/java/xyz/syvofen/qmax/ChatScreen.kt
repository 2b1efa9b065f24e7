/*
 * Renders one open chat, plus the helpers for search navigation and the day-separated timeline.
 * ChatScreen draws nothing unless there is a selected chat and a session. Otherwise buildTimeline
 * turns state.messages into rows, an index of message positions serves scrolling to search
 * matches, and ChatScreenItem draws each row. Search state is kept locally and reset per chat id;
 * moveSearchPosition cycles through matches and closeChatSearch clears them. A lifecycle observer
 * marks the chat as foreground in ForegroundChatTracker while the screen is resumed.
 */
package xyz.syvofen.qmax

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.push.ForegroundChatTracker
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxChatBackground
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * The open chat (state.selectedChat): top bar with back, title and presence, search in the chat
 * and the menu ("Поиск", "Материалы", "Обновить"); the timeline with day separators; the composer.
 * The forward picker, the materials and the image preview open over it. While it is on screen and
 * resumed the chat counts as the foreground chat, so its pushes are not shown.
 */
@Composable
internal fun ChatScreen(state: QMaxUiState, viewModel: QMaxViewModel, appearance: AppearanceSettings) {
    // Either early return leaves the screen empty, so the caller must show it only with a selected
    // chat and a session.
    val chat = state.selectedChat ?: return
    val session = state.session ?: return
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // These states are keyed by chat.id, so opening another chat starts with search closed, an
    // empty query, position 0, no pending attachments and materials closed; menuOpen is not keyed
    // and carries over.
    val chatSearchMode = remember(chat.id) { mutableStateOf(false) }
    val chatSearchQuery = remember(chat.id) { mutableStateOf("") }
    val activeSearchPosition = remember(chat.id) { mutableStateOf(0) }
    val pendingAttachments = remember(chat.id) { mutableStateOf(emptyList<Uri>()) }
    var menuOpen by remember { mutableStateOf(false) }
    var showMaterials by remember(chat.id) { mutableStateOf(false) }
    // closeSearch and closeChat are remembered, so the same instances go to the buttons and to the
    // back handler.
    val closeSearch = remember(chat.id) { CloseChatSearchAction(chatSearchMode, chatSearchQuery, activeSearchPosition) }
    val closeChat = remember(viewModel) { CloseChatRef(viewModel) }

    // The observer is registered again whenever the chat or the lifecycle owner changes;
    // ForegroundChatDisposable is what the effect returns for its disposal.
    DisposableEffect(chat.id, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Resume marks this chat active and pause clears it, so a chat behind another app
                // or screen is not treated as on screen.
                Lifecycle.Event.ON_RESUME -> ForegroundChatTracker.setActiveChat(context, chat.id)
                Lifecycle.Event.ON_PAUSE -> ForegroundChatTracker.clearActiveChat(context, chat.id)
                else -> Unit
            }
        }
        // A newly added observer is brought up to the current lifecycle state, so an
        // already-resumed screen receives ON_RESUME and sets the active chat at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        ForegroundChatDisposable(lifecycleOwner, observer, context, chat)
    }

    // The timeline is rebuilt only when the messages list object changes.
    val timeline = remember(state.messages) { buildTimeline(state.messages) }
    // Maps each message row's key to its position and skips day rows, e.g. [Day, m1, m2] gives m1
    // to 1 and m2 to 2; the scroll below looks it up by message id.
    val timelineMessageIndexById = remember(timeline) {
        timeline.withIndex()
            .filter { it.value is TimelineItem.Message }
            .associate { it.value.key to it.index }
    }
    // messageById and imagePreviewSources are derived once per message list and passed to every
    // row.
    val messageById = remember(state.messages) { state.messages.associateBy { it.id } }
    val imagePreviewSources = remember(state.messages, session) { imageGallery(state.messages, session) }

    // The view model debounces the search and clears the results for a blank query.
    LaunchedEffect(chat.id, chatSearchQuery.value) {
        viewModel.searchChatMessages(chatSearchQuery.value)
    }
    // Results are ignored while search is closed, so highlights and match navigation vanish as
    // soon as search closes.
    val searchResults = if (chatSearchMode.value) state.chatSearchResults else emptyList()
    val searchMatchIds = remember(searchResults) { searchResults.map { it.id }.toSet() }
    // A position past the end gives an empty id, which matches no row, so nothing is scrolled.
    val activeSearchMessageId = searchResults.getOrNull(activeSearchPosition.value)?.id.orEmpty()
    // Every new result list resets the position to the first match.
    LaunchedEffect(state.chatSearchResults) { activeSearchPosition.value = 0 }
    // Runs on each change of the active match; a match that is not among the loaded rows is not
    // scrolled to.
    LaunchedEffect(activeSearchMessageId) {
        timelineMessageIndexById[activeSearchMessageId]?.let { listState.animateScrollToItem(it) }
    }
    // A new last message (or the first load) scrolls to the bottom, unless a search is shown.
    LaunchedEffect(chat.id, state.messages.lastOrNull()?.id) {
        // Skipped while search is open, so new messages do not pull the list away from a match.
        if (timeline.isNotEmpty() && !chatSearchMode.value) scrollToLastItem(listState, timeline)
    }

    val avatarUrl = chat.avatarUrl?.takeIf { it.isNotBlank() }
    // The avatar is requested again only when the URL changes.
    LaunchedEffect(avatarUrl) {
        avatarUrl?.let(viewModel::cacheAvatar)
    }

    // Back closes the topmost layer first, in this order: image preview, forward picker,
    // materials, search, and only then the chat.
    BackHandler {
        when {
            state.previewImageUrl != null -> viewModel.closeImage()
            state.forwardTarget != null -> viewModel.closeForwardPicker()
            showMaterials -> showMaterials = false
            chatSearchMode.value -> closeSearch()
            else -> closeChat()
        }
    }

    // All per-row data is gathered into one item builder handed to the list below.
    val itemContent = ChatScreenItem(
        items = timeline,
        session = session,
        vm = viewModel,
        imagePreviewSources = imagePreviewSources,
        messageById = messageById,
        pendingAttachments = pendingAttachments,
        timelineMessageIndexById = timelineMessageIndexById,
        coroutineScope = coroutineScope,
        listState = listState,
        searchMatchIds = searchMatchIds,
        activeSearchMessageId = activeSearchMessageId,
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(QMaxChatBackground),
    ) {
        Column(Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(QMaxSurface)
                    .statusBarsPadding()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (chatSearchMode.value) {
                    IconButton(onClick = closeSearch, content = ComposableSingletonsMainActivityKt.closeChatSearchIcon)
                    TextField(
                        value = chatSearchQuery.value,
                        onValueChange = { chatSearchQuery.value = it },
                        label = ComposableSingletonsMainActivityKt.chatSearchPlaceholder,
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                    )
                    IconButton(
                        onClick = { moveSearchPosition(activeSearchPosition, searchResults.size, -1) },
                        enabled = searchResults.size > 1,
                        content = ComposableSingletonsMainActivityKt.previousMatchIcon,
                    )
                    IconButton(
                        onClick = { moveSearchPosition(activeSearchPosition, searchResults.size, 1) },
                        enabled = searchResults.size > 1,
                        content = ComposableSingletonsMainActivityKt.nextMatchIcon,
                    )
                } else {
                    IconButton(onClick = closeChat, content = ComposableSingletonsMainActivityKt.chatBackIcon)
                    // The path is looked up directly by the absolute URL, since the effect above
                    // already asks the view model to cache it.
                    Avatar(chat.title, 40.dp, avatarUrl?.let { state.cachedAvatarPaths[absoluteAvatarUrl(session, it)] })
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                    ) {
                        Text(
                            text = chat.title,
                            color = QMaxText,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // A null or blank presence text leaves only the title.
                        state.chatPresenceText?.takeIf { it.isNotBlank() }?.let {
                            Text(it, color = QMaxMuted, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                        }
                    }
                    Box {
                        IconButton(onClick = { menuOpen = true }, content = ComposableSingletonsMainActivityKt.chatMenuIcon)
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            DropdownMenuItem(
                                text = ComposableSingletonsMainActivityKt.searchMenuText,
                                leadingIcon = ComposableSingletonsMainActivityKt.searchMenuIcon,
                                onClick = {
                                    menuOpen = false
                                    chatSearchMode.value = true
                                },
                            )
                            DropdownMenuItem(
                                text = ComposableSingletonsMainActivityKt.materialsMenuText,
                                leadingIcon = ComposableSingletonsMainActivityKt.videoIcon,
                                onClick = {
                                    menuOpen = false
                                    showMaterials = true
                                },
                            )
                            DropdownMenuItem(
                                text = ComposableSingletonsMainActivityKt.refreshMenuText,
                                leadingIcon = ComposableSingletonsMainActivityKt.refreshMenuIcon,
                                onClick = {
                                    menuOpen = false
                                    viewModel.loadMessages(showLoading = false)
                                },
                            )
                        }
                    }
                }
            }
            // The progress bar shows only for a search in progress, not for other loading.
            if (chatSearchMode.value && state.chatSearchLoading) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            // Any non-blank state error shows as a red line under the bar.
            state.error?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    color = Color(0xFFD84343),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(QMaxSurface)
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }
            Box(Modifier.weight(1f)) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    // Keys come from each row's own key, day labels included, so these keys must
                    // be unique across the timeline.
                    items(
                        count = timeline.size,
                        key = ItemKeyLambda({ (it as TimelineItem).key }, timeline),
                        contentType = ItemContentTypeLambda(NullItemContentType, timeline),
                        itemContent = itemContent,
                    )
                }
                // The button appears whenever the list is not at its end, and jumps to the last
                // row even during a search.
                if (listState.canScrollForward) {
                    SmallFloatingActionButton(
                        onClick = { coroutineScope.launch { scrollToLastItem(listState, timeline) } },
                        containerColor = QMaxSurface,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(12.dp),
                        content = ComposableSingletonsMainActivityKt.scrollDownIcon,
                    )
                }
            }
            // The composer shares pendingAttachments with the rows, so both see the same list of
            // files.
            ChatComposer(state, viewModel, pendingAttachments)
        }
        // The overlays draw in this order, so the image preview ends up topmost, matching the
        // order in which back closes them.
        if (showMaterials) {
            MaterialsScreen(state, session, viewModel) { showMaterials = false }
        }
        if (state.forwardTarget != null) {
            ForwardPicker(state, session, viewModel)
        }
        if (state.previewImageUrl != null) {
            ImagePreview(state, session, viewModel)
        }
    }
}

/**
 * Leaves the search mode of the chat: the field empties (which clears the results) and the
 * position goes back to the first match.
 */
internal fun closeChatSearch(
    chatSearchMode: MutableState<Boolean>,
    chatSearchQuery: MutableState<String>,
    activeSearchPosition: MutableState<Int>,
) {
    // Emptying the query also changes the search effect's key, so the view model is called with a
    // blank query.
    chatSearchMode.value = false
    chatSearchQuery.value = ""
    activeSearchPosition.value = 0
}

/**
 * Up and down between the search results, going round at both ends.
 */
private fun moveSearchPosition(position: MutableState<Int>, total: Int, delta: Int) {
    // With no results the position stays as it is.
    if (total == 0) return
    // mod keeps the result non-negative: position 0, total 3, delta -1 gives 2, and 2 with delta 1
    // gives 0.
    position.value = (position.value + delta).mod(total)
}

/**
 * Formats a day as its number, the full Russian month name and the four-digit year.
 */
private val DayFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag("ru"))

/**
 * The messages in order with a day label before the first message of each day.
 */
private fun buildTimeline(messages: List<MessageDto>): List<TimelineItem> {
    val items = mutableListOf<TimelineItem>()
    var lastDay: java.time.LocalDate? = null
    // A message whose time cannot be parsed gets no label and does not change lastDay, so it stays
    // under the previous label.
    messages.forEach { message ->
        val day = messageDateTime(message.sentAt)?.toLocalDate()
        // A label is added only when the day differs from the last dated message, e.g. three
        // messages on one day followed by one on the next give two labels.
        if (day != null && day != lastDay) {
            items += TimelineItem.Day(key = "day-$day", label = day.format(DayFormatter))
            lastDay = day
        }
        items += TimelineItem.Message(message)
    }
    return items
}
