/*
 * Lists every attachment of the open chat, split into media, files and voice tabs. Attachments are
 * flattened from the messages, each message's own ordered by sortOrder. They are then split into
 * three lists that don't overlap: image or video goes to media, audio to voice, and the rest to
 * files. Media is laid out in rows of three cells. An image cell opens the full-screen preview
 * with the same gallery that imageGallery builds for the preview. Everything else opens through
 * the view model.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxBackground
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxSurfaceVariant
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * The chat's attachments in the tabs of MaterialsTab: media in rows of three, files and voice
 * messages. Each opens as it does in the chat; "Закрыть" goes back to the chat.
 */
@Composable
internal fun MaterialsScreen(state: QMaxUiState, session: QMaxSession, vm: QMaxViewModel, onClose: () -> Unit) {
    // The chosen tab survives configuration changes and starts on Media.
    var tab by rememberSaveable { mutableStateOf(MaterialsTab.Media) }
    // Each attachment is kept with its message, and the list is rebuilt only when the messages
    // change.
    val attachments = remember(state.messages) {
        state.messages.flatMap { message ->
            message.attachments.sortedBy { it.sortOrder }.map { ChatAttachmentItem(message, it) }
        }
    }
    val media = remember(attachments) { attachments.filter { it.attachment.isImage() || it.attachment.isVideo() } }
    // Voice excludes images and videos first, so an attachment matching both an image and an audio
    // check stays in media.
    val voice = remember(attachments) { attachments.filter { !it.attachment.isImage() && !it.attachment.isVideo() && it.attachment.isVoice() } }
    // Files are all attachments in neither list, so each attachment lands in exactly one tab.
    val files = remember(attachments) { attachments.filter { it !in media && it !in voice } }
    // The gallery is built the way the preview builds its own, so the cell's URL can be found in
    // it and navigated from.
    val gallery = remember(state.messages, session) { imageGallery(state.messages, session) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(QMaxBackground)
            .statusBarsPadding(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.weight(1f)) { MaterialsLabel() }
            TextButton(onClick = onClose) { CloseButtonLabel() }
        }
        // The selected index is the enum ordinal, so the tab row relies on MaterialsTab's
        // declaration order.
        TabRow(selectedTabIndex = tab.ordinal) {
            MaterialsTab.entries.forEach { entry ->
                Tab(
                    selected = tab == entry,
                    onClick = { tab = entry },
                    text = { Text(entry.title) },
                )
            }
        }
        when (tab) {
            MaterialsTab.Media -> {
                // Rows of up to three cells, e.g. 7 media items give rows of 3, 3 and 1.
                val rows = remember(media) { media.chunked(3) }
                val mediaKey = remember(rows) {
                    // A row's key joins its attachment ids, e.g. "a, b, c", so a row gets a new
                    // key whenever its contents shift.
                    MaterialsMediaListItemKey({ row -> (row as List<*>).joinToString { (it as ChatAttachmentItem).attachment.id } }, rows)
                }
                LazyColumn(modifier = Modifier.fillMaxSize().padding(3.dp)) {
                    items(
                        count = rows.size,
                        key = mediaKey,
                        contentType = MaterialsMediaListItemContentType(MaterialsMediaListDefaultContentType, rows),
                    ) { index ->
                        MaterialsMediaListRow(rows, session, state.cachedImagePaths, gallery, vm, index)
                    }
                }
            }
            MaterialsTab.Files -> {
                // Files are keyed by attachment id, which must be unique among them for the lazy
                // list.
                val fileKey = remember(files) { MaterialsFileListItemKey({ (it as ChatAttachmentItem).attachment.id }, files) }
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(
                        count = files.size,
                        key = fileKey,
                        contentType = MaterialsFileListItemContentType(MaterialsFileListDefaultContentType, files),
                    ) { index ->
                        MaterialsFileListItem(files, vm, index)
                    }
                }
            }
            MaterialsTab.Voice -> {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(
                        count = voice.size,
                        key = MaterialsVoiceListItemKey({ (it as ChatAttachmentItem).attachment.id }, voice),
                        contentType = MaterialsVoiceListItemContentType(MaterialsVoiceListItemNoContentType, voice),
                        itemContent = { index -> MaterialsVoiceListItemContent(voice, session)(this, index) },
                    )
                }
            }
        }
    }
}

/**
 * One square cell of the media grid: an image opens in the preview with the chat's images as the
 * gallery, a video opens through the disk cache in another app.
 */
@Composable
internal fun MaterialsMediaCell(
    item: ChatAttachmentItem,
    session: QMaxSession,
    cachedImagePaths: Map<String, String>,
    imageGallery: List<String>,
    vm: QMaxViewModel,
    modifier: Modifier = Modifier,
) {
    // Only images are cached and decoded; videos always show the icon and name.
    val attachment = item.attachment
    val isImage = attachment.isImage()
    if (isImage) {
        // Caching is asked for once per image id when the cell enters composition.
        LaunchedEffect(attachment.id) { vm.cacheImage(attachment) }
    }
    // A null path for videos keeps the bitmap null, which selects the video branch below.
    val bitmap = rememberImageBitmap(if (isImage) cachedImagePaths[attachment.id] else null)
    Box(
        modifier = modifier
            .background(QMaxSurfaceVariant)
            .clickable {
                // Images open in the preview with this chat's gallery; anything else goes to
                // openAttachment.
                if (isImage) vm.openImage(attachmentUrl(session, attachment), imageGallery) else vm.openAttachment(attachment)
            },
        contentAlignment = Alignment.Center,
    ) {
        // The bitmap fills the square and is cropped to it.
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = attachment.fileName,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        } else if (!isImage) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                ComposableSingletonsMainActivityKt.videoIcon()
                Spacer(Modifier.padding(2.dp))
                Text(
                    text = attachment.fileName,
                    color = QMaxText,
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1,
                )
            }
        } else {
            // An image that is still loading, or whose file can't be decoded, shows its file name
            // in muted text.
            Text(text = attachment.fileName, color = QMaxMuted, style = MaterialTheme.typography.labelSmall, maxLines = 2)
        }
    }
}
