/*
 * Draws the chat composer and runs voice recording for it. ChatComposer keeps the recorder, its
 * output file, a recording flag and a seconds counter in remembered states. startRecording fills
 * all four only after MediaRecorder has started, and stopRecording clears them before it either
 * hands the file to the upload callback or deletes it. The caller owns the list of pending
 * attachments: the picker adds to it, each chip removes its own entry, and a send removes exactly
 * the entries it sent. pendingAttachmentPreview gives the chips a name and type, and
 * messagePreviewText gives the reply or edit bar its one line.
 */
package xyz.syvofen.qmax

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxSurfaceVariant
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * The composer under the timeline: the reply or edit bar, the pending attachments, "Прикрепить",
 * the text field and send. With nothing to send the send button records a voice message instead:
 * the first tap starts MediaRecorder (after the RECORD_AUDIO permission), the second stops it and
 * uploads the file; "Отмена" drops it.
 */
@Composable
internal fun ChatComposer(state: QMaxUiState, vm: QMaxViewModel, pendingAttachments: MutableState<List<Uri>>) {
    val context = LocalContext.current
    // Each callback is built once per view model, so recompositions pass the same instance to the
    // children until vm changes.
    val updateComposer = remember(vm) { UpdateComposerRef(vm) }
    val clearReplyTarget = remember(vm) { ClearReplyTargetRef(vm) }
    val clearEditTarget = remember(vm) { ClearEditTargetRef(vm) }
    val onVoiceRecorded = remember(vm) { UploadVoiceRef(vm) }

    // These four states move together: startRecording sets all of them only after start()
    // succeeds, and stopRecording resets all of them before it touches the recorder.
    val recorder = remember { mutableStateOf<MediaRecorder?>(null) }
    val recordingFile = remember { mutableStateOf<File?>(null) }
    val isRecording = remember { mutableStateOf(false) }
    val recordingSeconds = remember { mutableStateOf(0) }
    // Leaving the chat stops a running recording without sending it.
    DisposableEffect(Unit) {
        RecordingDisposable(onVoiceRecorded, recorder, recordingFile, isRecording, recordingSeconds)
    }
    // The effect restarts whenever the flag flips. While it is true the loop adds one per second,
    // and when it turns false the running loop is cancelled and a new one exits at once. After 75
    // ticks the timer below shows 1:15.
    LaunchedEffect(isRecording.value) {
        while (isRecording.value) {
            delay(1_000)
            recordingSeconds.value += 1
        }
    }
    // On a grant the recording starts right away; on a refusal nothing happens and the mic button
    // stays.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startRecording(context, recorder, recordingFile, isRecording, recordingSeconds)
    }
    // An empty result, such as a cancelled picker, leaves the list alone. distinct() keeps the
    // first copy of a Uri that was picked again, so it shows as one chip.
    val attachLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) pendingAttachments.value = (pendingAttachments.value + uris).distinct()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(QMaxSurface)
            .navigationBarsPadding(),
    ) {
        state.replyTarget?.let { target ->
            ComposerTargetBar(
                icon = ComposableSingletonsMainActivityKt.replyTargetIcon,
                target = target,
                onClose = clearReplyTarget,
                closeIcon = ComposableSingletonsMainActivityKt.removeReplyIcon,
            )
        }
        // The reply bar and the edit bar depend on separate state fields, so each one shows
        // whenever its own target is set.
        state.editTarget?.let { target ->
            ComposerTargetBar(
                icon = { Box(Modifier.padding(9.dp)) { EditIcon() } },
                target = target,
                onClose = clearEditTarget,
                closeIcon = ComposableSingletonsMainActivityKt.cancelEditIcon,
            )
        }
        // This snapshot is the same list that the send button hands to sendComposer below, so
        // files picked during a send stay pending afterwards.
        val pending = pendingAttachments.value
        if (pending.isNotEmpty()) {
            // The list holds no duplicates, so this removes exactly one chip.
            val onRemove: (Uri) -> Unit = { uri -> pendingAttachments.value = pendingAttachments.value - uri }
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Keys come from each Uri's string form. LazyRow needs them unique, and the
                // distinct list gives that.
                items(
                    count = pending.size,
                    key = PendingAttachmentItemKey({ it.toString() }, pending),
                    contentType = PendingAttachmentItemContentType(PendingAttachmentItemNoContentType, pending),
                    itemContent = { index -> PendingAttachmentItemContent(pending, onRemove)(this, index) },
                )
            }
        }
        // This row appears only while recording, with a dot, the elapsed time and a cancel button.
        if (isRecording.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(QMaxBlue)
                )
                // Minutes and then seconds padded to two digits: 125 seconds gives 2:05.
                Text(
                    text = "%d:%02d".format(recordingSeconds.value / 60, recordingSeconds.value % 60),
                    color = QMaxText,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                )
                // With send = false the recorder is stopped and the file is deleted, so nothing is
                // uploaded.
                TextButton(
                    onClick = { stopRecording(onVoiceRecorded, recorder, recordingFile, isRecording, recordingSeconds, send = false) },
                    content = ComposableSingletonsMainActivityKt.cancelRecordingButtonText,
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Attaching is blocked while a message is being edited or a voice message is being
            // recorded.
            IconButton(
                onClick = { attachLauncher.launch("*/*") },
                enabled = state.editTarget == null && !isRecording.value,
                content = ComposableSingletonsMainActivityKt.attachIcon,
            )
            TextField(
                value = state.composerText,
                onValueChange = updateComposer,
                label = { Text("Сообщение") },
                modifier = Modifier.weight(1f),
                maxLines = 5,
            )
            // Text that is only whitespace does not count, so such text with no attachments still
            // shows the mic button.
            val canSend = state.composerText.isNotBlank() || pending.isNotEmpty()
            // During a recording the send button replaces the mic even with an empty field, so the
            // same tap stops the recording and sends it.
            if (canSend || isRecording.value) {
                IconButton(
                    onClick = {
                        if (isRecording.value) {
                            // Send also needs stop() to succeed and the file to exist. Otherwise
                            // stopRecording deletes the file.
                            stopRecording(onVoiceRecorded, recorder, recordingFile, isRecording, recordingSeconds, send = true)
                        } else {
                            // The lambda removes the whole snapshot as a set, so it clears exactly
                            // what was sent and nothing picked later.
                            vm.sendComposer(pending) { pendingAttachments.value = pendingAttachments.value - pending.toSet() }
                        }
                    },
                    enabled = !state.sendingMessage,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clip(CircleShape)
                        .background(QMaxBlue),
                    content = ComposableSingletonsMainActivityKt.sendIcon,
                )
            } else {
                // The permission is checked first, so a user who has already granted it gets no
                // prompt. Otherwise the answer arrives in permissionLauncher's callback above.
                IconButton(
                    onClick = {
                        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED
                        if (granted) {
                            startRecording(context, recorder, recordingFile, isRecording, recordingSeconds)
                        } else {
                            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    },
                    enabled = state.editTarget == null,
                ) {
                    Icon(Icons.Filled.Mic, "Записать голосовое сообщение", tint = QMaxMuted)
                }
            }
        }
    }
}

/**
 * The bar above the field naming the message that is answered or edited, with its close button.
 */
@Composable
private fun ComposerTargetBar(
    icon: @Composable () -> Unit,
    target: MessageDto,
    onClose: () -> Unit,
    closeIcon: @Composable () -> Unit,
) {
    // The icon, then the name and preview taking the remaining width, then the close button at the
    // end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp, top = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Column(Modifier.weight(1f)) {
            // The sender line is left out when the name is null or blank, so the bar can be a
            // single line.
            target.senderName?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = QMaxBlue, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Text(
                text = messagePreviewText(target),
                color = QMaxMuted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        IconButton(onClick = onClose, content = closeIcon)
    }
}

/**
 * A picked file waiting to be sent: its thumbnail (images), or an icon and its name, with a button
 * that takes it off the list.
 */
@Composable
internal fun PendingAttachmentChip(uri: Uri, onRemove: (Uri) -> Unit) {
    val resolver = LocalContext.current.contentResolver
    // The name and type lookup runs once per Uri during composition and is not repeated on
    // recomposition.
    val preview = remember(uri) { pendingAttachmentPreview(resolver, uri) }
    // The value starts as null and is tied to the Uri. Only image types are decoded, on the IO
    // dispatcher. A stream that cannot be opened, a failed decode or any exception all leave null,
    // so the chip falls back to an icon and the name.
    val thumbnail by produceState<ImageBitmap?>(null, uri) {
        if (preview.isImage) {
            value = withContext(Dispatchers.IO) {
                runCatching { resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it)?.asImageBitmap() } }.getOrNull()
            }
        }
    }
    Box(
        modifier = Modifier
            .size(76.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(QMaxSurfaceVariant),
    ) {
        val image = thumbnail
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = preview.fileName,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Without a thumbnail the chip shows one of two icons over the file name, cut to
                // 68 dp.
                if (preview.isMedia) {
                    Box(Modifier.padding(9.dp)) { ComposableSingletonsMainActivityKt.videoIcon() }
                } else {
                    ComposableSingletonsMainActivityKt.fileIcon()
                }
                Text(
                    text = preview.fileName,
                    color = QMaxText,
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.width(68.dp),
                )
            }
        }
        // The remove button sits as a small circle over the top-right corner of the tile.
        IconButton(
            onClick = { onRemove(uri) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .padding(2.dp)
                .clip(CircleShape)
                .background(QMaxMuted),
            content = ComposableSingletonsMainActivityKt.removeAttachmentIcon,
        )
    }
}

/**
 * Name and type of a picked content Uri as the content resolver reports them.
 */
private fun pendingAttachmentPreview(resolver: ContentResolver, uri: Uri): PendingAttachmentPreview {
    // A query that throws, returns no cursor or has no rows gives null here, and the fallbacks
    // below take over.
    val displayName = runCatching {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull()
    val fileName = displayName?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment ?: uri.toString()
    // An unknown type becomes application/octet-stream, which matches neither the image prefix nor
    // the video prefix.
    val contentType = resolver.getType(uri) ?: "application/octet-stream"
    return PendingAttachmentPreview(
        fileName = fileName,
        contentType = contentType,
        isImage = contentType.startsWith("image/"),
        isVideo = contentType.startsWith("video/"),
    )
}

private fun startRecording(
    context: Context,
    recorder: MutableState<MediaRecorder?>,
    recordingFile: MutableState<File?>,
    isRecording: MutableState<Boolean>,
    recordingSeconds: MutableState<Int>,
) {
    // A second start while a recorder is held does nothing, so the running recording keeps its
    // file.
    if (recorder.value != null) return
    // The temporary .m4a file goes in the app's cache directory. On a send, onVoiceRecorded is the
    // one that deletes it.
    val file = File.createTempFile("voice-", ".m4a", context.cacheDir)
    // The constructor that takes a Context is available from Android 12 (API 31); older versions
    // use the deprecated one with no arguments.
    val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        MediaRecorder(context)
    } else {
        @Suppress("DEPRECATION")
        MediaRecorder()
    }
    // MediaRecorder needs this order: source, format, encoder, output file, prepare, then start.
    // Any other order throws IllegalStateException, which lands in the catch.
    try {
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder.setOutputFile(file.absolutePath)
        mediaRecorder.prepare()
        mediaRecorder.start()
    } catch (error: Exception) {
        // No microphone or no permission after all: nothing is recorded.
        mediaRecorder.release()
        file.delete()
        return
    }
    // The state is published only after success. Setting isRecording last restarts the timer
    // effect with the counter already at zero.
    recorder.value = mediaRecorder
    recordingFile.value = file
    recordingSeconds.value = 0
    isRecording.value = true
}

/**
 * Stops and frees the recorder. With send the recorded file goes to onVoiceRecorded (which
 * uploads and then deletes it); otherwise, or when the recorder could not stop cleanly, the file is
 * deleted here.
 */
internal fun stopRecording(
    onVoiceRecorded: (File) -> Unit,
    recorder: MutableState<MediaRecorder?>,
    recordingFile: MutableState<File?>,
    isRecording: MutableState<Boolean>,
    recordingSeconds: MutableState<Int>,
    send: Boolean,
) {
    // The state is read and then cleared first, so the UI goes idle at once, and a repeated call
    // finds no recorder and no file and does nothing.
    val active = recorder.value
    val file = recordingFile.value
    recorder.value = null
    recordingFile.value = null
    isRecording.value = false
    recordingSeconds.value = 0
    // A file without a recorder is deleted, so nothing is left in the cache.
    if (active == null) {
        file?.delete()
        return
    }
    // stop() throws when nothing usable was recorded, e.g. right after start.
    val stopped = runCatching { active.stop() }.isSuccess
    // The recorder is released whether or not stop() succeeded.
    active.release()
    if (send && stopped && file != null && file.exists()) {
        onVoiceRecorded(file)
    } else {
        file?.delete()
    }
}

/**
 * One line standing for a message: its text, or the name of its first attachment.
 */
internal fun messagePreviewText(message: MessageDto): String =
    message.text?.takeIf { it.isNotBlank() }
        ?: message.attachments.firstOrNull()?.fileName
        ?: ""
