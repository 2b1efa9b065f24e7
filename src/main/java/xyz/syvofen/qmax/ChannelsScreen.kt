/*
 * Searches MAX channels and subscribes to them. Each edit of the text field goes to
 * viewModel.searchMaxChannels and into a saveable local query. The progress bar, error line and
 * list only render what the view model has put into state.channelSearchResults,
 * channelSearchLoading and channelSearchError. Tapping a row calls subscribeMaxChannel with that
 * result. ChannelRow draws the check from the result's isSubscribed flag, so the check appears
 * only once the view model publishes updated results.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.model.MaxChannelSearchResultDto
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * The Channels tab: every change of the search text searches MAX channels (the view model
 * debounces it); tapping a result subscribes to it.
 */
@Composable
internal fun ChannelsScreen(state: QMaxUiState, viewModel: QMaxViewModel) {
    // The text lives here rather than in the view model state, and rememberSaveable keeps it
    // across rotation; the list may still show results for an earlier query until the view model
    // answers.
    var query by rememberSaveable { mutableStateOf("") }
    val results = state.channelSearchResults
    Column(modifier = Modifier.fillMaxSize()) {
        TextField(
            value = query,
            onValueChange = {
                query = it
                viewModel.searchMaxChannels(it)
            },
            label = ComposableSingletonsMainActivityKt.searchFieldPlaceholderText,
            leadingIcon = ComposableSingletonsMainActivityKt.searchFieldIcon,
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
        )
        // Loading and error are independent, so both can show at once above the list.
        if (state.channelSearchLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        state.channelSearchError?.let { ErrorLine(it) }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed through mainListItemKey over results, which lets Compose keep a row's
            // state when the same channel moves within a new result list.
            items(
                count = results.size,
                key = ItemKeyLambda(::mainListItemKey, results),
                contentType = ItemContentTypeLambda(DefaultItemContentType, results),
            ) { index ->
                val result = results[index]
                // The lambda captures this row's result, so the tap subscribes the channel that
                // was drawn even if results change before it is handled.
                ChannelRow(result, onClick = { viewModel.subscribeMaxChannel(result) })
            }
        }
    }
}

/**
 * One found channel: avatar, title and description, with a check once subscribed.
 */
@Composable
private fun ChannelRow(result: MaxChannelSearchResultDto, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(QMaxSurface)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No avatarPath is given, so every channel shows the letter fallback of Avatar: the first
        // letter of the title, or an empty circle for a blank title.
        Avatar(result.title, 48.dp)
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
        ) {
            Text(
                text = result.title,
                color = QMaxText,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A null or blank description drops the second line, leaving the title alone in the
            // row.
            result.description?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, color = QMaxMuted, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
        // The click stays enabled after subscribing, so tapping a subscribed row calls
        // subscribeMaxChannel again.
        if (result.isSubscribed) {
            Icon(Icons.Filled.Check, null, tint = QMaxBlue)
        }
    }
}
