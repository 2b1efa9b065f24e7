/*
 * Draws one chat message as a bubble, pushed to the right when outgoing and to the left otherwise.
 * From top to bottom it stacks the forwarded-from line, the quoted reply, the attachments in
 * sortOrder, the text, the error, the time and the reaction chips. Long presses on the bubble, an
 * image, a voice clip or a file all call the same openMenu, which flips the row's menuOpen state.
 * The menu's delete item only raises confirmDelete, and onDelete runs from the dialog that flag
 * shows. The factory functions below wrap the view model or the list state into the callbacks the
 * row receives, and the private helpers format the time, file sizes and clipboard text.
 */
package xyz.syvofen.qmax

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.net.Uri
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxChatTextStyle
import xyz.syvofen.qmax.ui.theme.QMaxIncoming
import xyz.syvofen.qmax.ui.theme.QMaxMessageText
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxOnAccent
import xyz.syvofen.qmax.ui.theme.QMaxOutgoing
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxSurfaceVariant
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * Emojis offered at the top of a message's long-press menu.
 */
private val QuickReactions = listOf("👍", "❤️", "😂", "😮", "😢", "🙏")

/**
 * One message of the timeline: the bubble with the message it answers (tap jumps there), its
 * attachments, text, time and reactions. A long press opens the menu: reactions, "Ответить",
 * "Редактировать" (own messages with text), "Переслать", "Поделиться", "Копировать" and "Удалить",
 * which asks "Удалить сообщение?" first.
 *
 * onToggleReaction toggles a reaction, onEditMessage opens the message for editing (dropping the
 * pending attachments), onReplyToMessage replies to it, onForwardMessage forwards it, onDelete
 * deletes it and onJumpToMessage scrolls to the message a reply refers to.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MessageRow(
    message: MessageDto,
    session: QMaxSession,
    vm: QMaxViewModel,
    imagePreviewSources: List<String>,
    replyTarget: MessageDto?,
    onToggleReaction: (MessageDto, String) -> Unit,
    onEditMessage: (MessageDto) -> Unit,
    onReplyToMessage: (MessageDto) -> Unit,
    onForwardMessage: (MessageDto) -> Unit,
    onDelete: (MessageDto) -> Unit,
    onJumpToMessage: (MessageDto) -> Unit,
    isSearchMatch: Boolean,
    isActiveSearchMatch: Boolean,
) {
    // Read here, during composition, because a CompositionLocal cannot be read inside the click
    // lambda of the copy item that uses it.
    val context = LocalContext.current
    // isOutgoing matches direction against "Outgoing" ignoring case, so any other value, an empty
    // one included, lays the row out as incoming.
    val outgoing = message.isOutgoing()
    // Keyed by message.id, so if this slot is reused for another message the open menu does not
    // carry over to it.
    var menuOpen by remember(message.id) { mutableStateOf(false) }
    // Keyed the same way, so a pending delete question never moves to a different message.
    var confirmDelete by remember(message.id) { mutableStateOf(false) }
    // Any change to the view-model state recomposes this row, but only cachedImagePaths is used: a
    // map from attachment id to a local file path, which reaches MessageImage once the image is
    // cached.
    val cachedImagePaths = vm.state.collectAsState().value.cachedImagePaths
    // One lambda shared by the bubble and every attachment's long press, so each of them opens
    // this row's single menu.
    val openMenu = { menuOpen = true }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = if (outgoing) Arrangement.End else Arrangement.Start,
    ) {
        // The Box gives the DropdownMenu below the bubble as its anchor.
        Box {
            // The bubble is at most 300dp wide. It is clipped before the background so the 14dp
            // corners show. The padding comes after combinedClickable, so the whole bubble,
            // padding included, reacts to the long press.
            Column(
                modifier = Modifier
                    .widthIn(max = 300.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(if (outgoing) QMaxOutgoing else QMaxIncoming)
                    .then(
                        when {
                            // when takes the first true branch, so the active search hit gets the
                            // 2dp accent frame even though it is also a match; other hits get the
                            // 1dp muted frame.
                            isActiveSearchMatch -> Modifier.border(2.dp, QMaxBlue, RoundedCornerShape(14.dp))
                            isSearchMatch -> Modifier.border(1.dp, QMaxMuted, RoundedCornerShape(14.dp))
                            else -> Modifier
                        }
                    )
                    .combinedClickable(onClick = {}, onLongClick = openMenu)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
            ) {
                // A blank forwardedFrom is treated like null and shows nothing; otherwise it is
                // cut to one line.
                message.forwardedFrom?.takeIf { it.isNotBlank() }?.let {
                    Text(it, color = QMaxBlue, style = MaterialTheme.typography.labelMedium, maxLines = 1)
                }
                // The caller resolves the message being answered; null means no quote block at
                // all.
                if (replyTarget != null) {
                    // The whole quote is clickable and hands the quoted message, not this one, to
                    // onJumpToMessage.
                    Row(
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(QMaxSurfaceVariant.copy(alpha = 0.6f))
                            .clickable { onJumpToMessage(replyTarget) },
                    ) {
                        // A 3dp by 36dp stripe in the accent colour at the quote's left edge.
                        Box(
                            Modifier
                                .width(3.dp)
                                .height(36.dp)
                                .background(QMaxBlue)
                        )
                        Column(Modifier.padding(horizontal = 6.dp, vertical = 2.dp)) {
                            // The sender line is skipped when the name is null or blank, leaving
                            // only the preview line.
                            replyTarget.senderName?.takeIf { it.isNotBlank() }?.let {
                                Text(it, color = QMaxBlue, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium, maxLines = 1)
                            }
                            // The quoted message's preview is limited to one line and ellipsised.
                            Text(
                                text = messagePreviewText(replyTarget),
                                color = QMaxMessageText,
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
                // Sorting by sortOrder fixes the display order whatever order the list arrives in.
                // sortedBy is stable, so attachments with equal sortOrder keep their list order.
                message.attachments.sortedBy { it.sortOrder }.forEach { attachment ->
                    when {
                        // The image test comes first, so an attachment that is both an image and a
                        // voice clip renders as an image. A tap opens the viewer with this
                        // attachment's URL and the imagePreviewSources list.
                        attachment.isImage() -> MessageImage(
                            attachment = attachment,
                            path = cachedImagePaths[attachment.id],
                            onClick = { vm.openImage(attachmentUrl(session, attachment), imagePreviewSources) },
                            onLongClick = openMenu,
                            onCache = { vm.cacheImage(attachment) },
                        )
                        // A voice clip that is also a video fails this test and falls through to
                        // FileAttachment. The player gets the built URL and the session's access
                        // token.
                        attachment.isVoice() && !attachment.isVideo() -> VoiceAttachment(
                            attachment,
                            attachmentUrl(session, attachment),
                            session.accessToken,
                            openMenu,
                        )
                        else -> FileAttachment(attachment, vm, openMenu)
                    }
                }
                // Blank text is skipped, so an attachment-only message has no empty text line.
                message.text?.takeIf { it.isNotBlank() }?.let {
                    Text(it, style = QMaxChatTextStyle, color = QMaxMessageText)
                }
                // The error line uses its own fixed colour and the small label style, under the
                // text.
                message.error?.takeIf { it.isNotBlank() }?.let {
                    Text(it, color = Color(0xFFD84343), style = MaterialTheme.typography.labelSmall)
                }
                // When sentAt cannot be parsed, messageTime returns an empty string, so the line
                // stays blank rather than failing.
                Text(
                    text = messageTime(message.sentAt),
                    color = QMaxMuted,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.align(Alignment.End),
                )
                // Chips the user reacted with are drawn with inverted colours. Tapping a chip
                // toggles that same emoji through onToggleReaction, the same path the menu's quick
                // reactions take.
                if (message.reactions.isNotEmpty()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(top = 2.dp)) {
                        message.reactions.forEach { reaction ->
                            Text(
                                text = "${reaction.emoji} ${reaction.count}",
                                color = if (reaction.reactedByMe) QMaxOnAccent else QMaxText,
                                style = MaterialTheme.typography.labelMedium,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(if (reaction.reactedByMe) QMaxBlue else QMaxSurface)
                                    .clickable { onToggleReaction(message, reaction.emoji) }
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                            )
                        }
                    }
                }
            }
            // Dismissing by tapping outside or pressing back only closes the menu.
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                Row(Modifier.padding(horizontal = 8.dp)) {
                    // The quick reactions sit in a row above the items. Each one closes the menu
                    // and then toggles its emoji on this message.
                    QuickReactions.forEach { emoji ->
                        Text(
                            text = emoji,
                            modifier = Modifier
                                .clickable {
                                    menuOpen = false
                                    onToggleReaction(message, emoji)
                                }
                                .padding(6.dp),
                        )
                    }
                }
                DropdownMenuItem(
                    text = { ReplyLabel() },
                    leadingIcon = { ReplyIcon() },
                    onClick = {
                        menuOpen = false
                        onReplyToMessage(message)
                    },
                )
                // Editing is offered only for outgoing messages whose text is not null or blank,
                // so an outgoing photo without a caption has no edit item.
                if (outgoing && !message.text.isNullOrBlank()) {
                    DropdownMenuItem(
                        text = { EditLabel() },
                        leadingIcon = { EditIcon() },
                        onClick = {
                            menuOpen = false
                            onEditMessage(message)
                        },
                    )
                }
                DropdownMenuItem(
                    text = { ForwardLabel() },
                    leadingIcon = { ForwardIcon() },
                    onClick = {
                        menuOpen = false
                        onForwardMessage(message)
                    },
                )
                // Sharing does not go through a callback; it calls vm.shareMessage directly.
                DropdownMenuItem(
                    text = { ShareLabel() },
                    leadingIcon = { ShareIcon() },
                    onClick = {
                        menuOpen = false
                        vm.shareMessage(message)
                    },
                )
                // Shown only when there is text to copy.
                if (!message.text.isNullOrBlank()) {
                    DropdownMenuItem(
                        text = { CopyLabel() },
                        leadingIcon = { CopyIcon() },
                        onClick = {
                            menuOpen = false
                            copyToClipboard(context, message.text)
                        },
                    )
                }
                // This item does not delete. It closes the menu and raises confirmDelete, which
                // shows the dialog below.
                DropdownMenuItem(
                    text = { DeleteMessageLabel() },
                    leadingIcon = { DeleteIcon() },
                    onClick = {
                        menuOpen = false
                        confirmDelete = true
                    },
                )
            }
        }
    }
    // Dismissing or cancelling only clears the flag. Confirming clears it and then calls onDelete
    // with this message.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { DeleteMessageQuestion() },
            text = { DeleteMessageInfo() },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmDelete = false
                        onDelete(message)
                    },
                ) { DeleteButtonLabel() }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { CancelButtonLabel() }
            },
        )
    }
}

/**
 * An image of a message, from the disk cache once cacheImage has it there; the box keeps the
 * image's own proportions (decodeImageAspectRatio) while it loads.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessageImage(
    attachment: AttachmentDto,
    path: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onCache: () -> Unit,
) {
    // Keyed by attachment.id, so onCache runs once each time the image enters composition, not on
    // every recomposition. In a lazy list, scrolling the row out of view and back runs it again.
    LaunchedEffect(attachment.id) { onCache() }
    // Stays null while there is no local path; the file name is then shown in its place.
    val bitmap = rememberImageBitmap(path)
    // produceState restarts whenever path changes. It starts at null and stays null while path is
    // null.
    val aspectRatio by produceState<Float?>(null, path) {
        value = path?.let { decodeImageAspectRatio(it) }
    }
    // The box is 240dp wide and its height follows the aspect ratio (width divided by height). A
    // ratio of 1.5 gives 240 by 160dp; until the ratio is known, 1f gives a 240dp square.
    Box(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .width(240.dp)
            .aspectRatio(aspectRatio ?: 1f)
            .clip(RoundedCornerShape(10.dp))
            .background(QMaxSurfaceVariant)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        contentAlignment = Alignment.Center,
    ) {
        if (bitmap != null) {
            // Crop fills the box even if the bitmap's proportions differ slightly from the decoded
            // ratio.
            Image(
                bitmap = bitmap,
                contentDescription = attachment.fileName,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize(),
            )
        } else {
            // Placeholder until the bitmap loads: the file name in up to two lines.
            Text(attachment.fileName, color = QMaxMuted, style = MaterialTheme.typography.labelSmall, maxLines = 2)
        }
    }
}

/**
 * A file attachment: tapping opens it through the disk cache in another app, the button shares
 * it. onLongPress is the long press on the row (the message menu in a chat, nothing in the
 * materials).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FileAttachment(
    attachment: AttachmentDto,
    vm: QMaxViewModel,
    onLongPress: () -> Unit,
) {
    // Tapping anywhere on the row calls vm.openAttachment; the long press is whatever the caller
    // passes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = { vm.openAttachment(attachment) }, onLongClick = onLongPress)
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ComposableSingletonsMainActivityKt.fileIcon()
        // weight(1f) gives the name and size the width left after the icon and share button, so a
        // long name is ellipsised and never pushes the button off the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = attachment.fileName,
                color = QMaxText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Sizes of zero or below give an empty string, so only an empty second line appears.
            Text(
                text = fileSizeText(attachment.fileSizeBytes),
                color = QMaxMuted,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The semantics modifier gives the share button the description "Поделиться" for
        // accessibility services.
        IconButton(
            onClick = { vm.shareAttachment(attachment) },
            modifier = Modifier.semantics { contentDescription = "Поделиться" },
        ) {
            ShareIcon()
        }
    }
}

/**
 * The label between the messages of two days.
 */
@Composable
internal fun DaySeparator(label: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label sits centred on a rounded chip whose surface colour is 80% opaque.
        Text(
            text = label,
            color = QMaxText,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(QMaxSurface.copy(alpha = 0.8f))
                .padding(horizontal = 10.dp, vertical = 3.dp),
        )
    }
}

/**
 * The reaction toggle handed to every MessageRow.
 */
internal fun onToggleReaction(vm: QMaxViewModel): (MessageDto, String) -> Unit = ToggleReactionRef(vm)

/**
 * The edit action handed to every MessageRow: the pending attachments are dropped first, since an
 * edit sends text only.
 */
internal fun onEditMessage(vm: QMaxViewModel, pendingAttachments: MutableState<List<Uri>>): (MessageDto) -> Unit =
    OpenEditMessageHandler(vm, pendingAttachments)

/**
 * "Ответить" of the message menu.
 */
internal fun onReplyToMessage(vm: QMaxViewModel): (MessageDto) -> Unit = ReplyToRef(vm)

/**
 * "Переслать" of the message menu: opens the forward picker.
 */
internal fun onForwardMessage(vm: QMaxViewModel): (MessageDto) -> Unit = OpenForwardPickerRef(vm)

/**
 * "Удалить" of the message menu, after the question.
 */
internal fun onMessageDelete(vm: QMaxViewModel): (MessageDto) -> Unit = DeleteMessageRef(vm)

/**
 * Scrolls the timeline to the message a reply refers to.
 */
internal fun onJumpToMessage(
    timelineMessageIndexById: Map<String, Int>,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
): (MessageDto) -> Unit = ReplyScrollHandler(timelineMessageIndexById, coroutineScope, listState)

/**
 * Case is ignored, so "outgoing" and "OUTGOING" also count as outgoing.
 */
internal fun MessageDto.isOutgoing(): Boolean = direction.equals("Outgoing", ignoreCase = true)

/**
 * The server's time stamp as a local date-time; null when it can't be read.
 */
internal fun messageDateTime(sentAt: String): LocalDateTime? =
    runCatching { OffsetDateTime.parse(sentAt).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() }
        .recoverCatching { Instant.parse(sentAt).atZone(ZoneId.systemDefault()).toLocalDateTime() }
        .recoverCatching { LocalDateTime.parse(sentAt) }
        .getOrNull()

/**
 * A 24-hour clock pattern: hours and minutes only, no date.
 */
private val TimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * messageDateTime tries an offset time stamp first, then an instant, then a local date-time
 * without zone. The first two are converted to the device's zone. If all three fail, the result is
 * an empty string.
 */
private fun messageTime(sentAt: String): String = messageDateTime(sentAt)?.format(TimeFormatter).orEmpty()

/**
 * Sizes are in binary units of 1024. Locale.ROOT keeps a dot as the decimal separator on every
 * device.
 */
private fun fileSizeText(bytes: Long): String = when {
    // Zero or a negative size shows nothing.
    bytes <= 0L -> ""
    // Under 1024 the bytes are shown whole, so 512 reads "512 B".
    bytes < 1024L -> "$bytes B"
    // 1536 bytes reads "1.5 KB". Just under 1024 × 1024, 1048575 / 1024 is 1023.999, which rounds
    // to "1024.0 KB" rather than switching to MB.
    bytes < 1024L * 1024L -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
    else -> String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
}

/**
 * A null text is copied as an empty string, under the clip label "QMAX".
 */
private fun copyToClipboard(context: Context, text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("QMAX", text.orEmpty()))
}
