/*
 * Shows one chat image full screen and lets the user step through all images of the chat. The
 * previewed URL is matched back to its attachment. That attachment is cached through the view
 * model, and its file is then decoded off the main thread into a bitmap. Zoom and pan live in
 * local states that are shared by the drag handler, the double tap, the reset button and
 * imagePreviewMove. imagePreviewMove clears them before each step so that every image starts
 * unscaled. The attachment helpers build the server URLs and sort attachments into image, video
 * and voice kinds.
 */
package xyz.syvofen.qmax

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Full-screen preview of state.previewImageUrl over the chat. The chat's images are the gallery:
 * the arrows and a horizontal drag move through it with wrap-around, a double tap zooms and
 * "Сбросить" undoes the zoom. "Открыть" and share act on the shown image.
 */
@Composable
internal fun ImagePreview(state: QMaxUiState, session: QMaxSession, vm: QMaxViewModel) {
    // Nothing is drawn while no preview URL is set.
    val url = state.previewImageUrl ?: return
    // The attachment is found again from the URL, so it is null when the current messages no
    // longer hold it; then nothing is cached, shown or offered to open.
    val attachment = remember(url, state.messages) { imageAttachmentForUrl(state.messages, session, url) }
    LaunchedEffect(attachment) {
        attachment?.let(vm::cacheImage)
    }
    // The decoded file path is looked up by attachment id and is null until cacheImage has stored
    // it.
    val path = attachment?.let { state.cachedImagePaths[it.id] }
    val bitmap = rememberImageBitmap(path)
    // The aspect ratio is read from the file once per path; until then the bitmap's own size is
    // used as the fallback.
    val aspectRatio by produceState<Float?>(null, path) {
        value = path?.let { decodeImageAspectRatio(it) }
    }
    // The gallery size decides whether the arrows show and is a key of the drag handler.
    val total = state.previewImageGallery.size
    val horizontalDrag = remember { mutableStateOf(0f) }
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Steps of -1 and +1 are passed to the view model, which moves through the gallery.
    val onPrevious = { vm.moveImagePreview(-1) }
    val onNext = { vm.moveImagePreview(1) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(total, ImagePreviewDragHandler(horizontalDrag, onPrevious, onNext, scale, offset, total))
            .pointerInput(Unit) {
                // The 1.02 threshold toggles the zoom: scale 1 becomes 2 and anything above 1.02
                // becomes 1. The offset is left as it is.
                detectTapGestures(onDoubleTap = { scale.value = if (scale.value > 1.02f) 1f else 2f })
            },
    ) {
        // Nothing is drawn while the file is still loading or can't be decoded.
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = attachment?.fileName,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio ?: (bitmap.width.toFloat() / bitmap.height.coerceAtLeast(1)))
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        translationX = offset.value.x,
                        translationY = offset.value.y,
                    ),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = vm::closeImage, content = ComposableSingletonsMainActivityKt.imagePreviewBackIcon)
            Spacer(Modifier.weight(1f))
            // Reset only appears while the image is scaled or panned.
            if (scale.value != 1f || offset.value != Offset.Zero) {
                TextButton(
                    onClick = {
                        scale.value = 1f
                        offset.value = Offset.Zero
                    },
                    content = ComposableSingletonsMainActivityKt.resetZoomButtonText,
                )
            }
            // Open and share need the attachment, so they are hidden when the URL matched none.
            if (attachment != null) {
                TextButton(onClick = { vm.openAttachment(attachment) }, content = ComposableSingletonsMainActivityKt.openButtonText)
                IconButton(onClick = { vm.shareAttachment(attachment) }, content = ComposableSingletonsMainActivityKt.imagePreviewShareIcon)
            }
        }
        // Arrows only show with two or more images in the gallery.
        if (total > 1) {
            IconButton(
                onClick = { imagePreviewMove(onPrevious, onNext, scale, offset, -1) },
                modifier = Modifier.align(Alignment.CenterStart),
                content = ComposableSingletonsMainActivityKt.previousPhotoIcon,
            )
            IconButton(
                onClick = { imagePreviewMove(onPrevious, onNext, scale, offset, 1) },
                modifier = Modifier.align(Alignment.CenterEnd),
                content = ComposableSingletonsMainActivityKt.nextPhotoIcon,
            )
        }
    }
}

/**
 * Steps the preview one image back (delta < 0) or forward (delta > 0) and drops any zoom, so the
 * next image starts unscaled.
 */
internal fun imagePreviewMove(
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
    delta: Int,
) {
    // Zoom and pan are cleared before the move, so the next image never inherits the previous
    // one's transform.
    scale.value = 1f
    offset.value = Offset.Zero
    // Any delta that isn't negative, zero included, steps forward.
    if (delta < 0) onPrevious() else onNext()
}

/**
 * Address of an attachment on the server, the same form the view model's gallery and the voice
 * player use.
 */
internal fun attachmentUrl(session: QMaxSession, attachment: AttachmentDto): String =
    session.serverUrl.trimEnd('/') + attachment.downloadPath

/**
 * Either the MIME type or the kind marks an image, both compared without case.
 */
internal fun AttachmentDto.isImage(): Boolean = contentType.startsWith("image/", ignoreCase = true) ||
    kind.equals("image", ignoreCase = true) || kind.equals("photo", ignoreCase = true)

/**
 * Either a video MIME type or the kind "video" marks a video.
 */
internal fun AttachmentDto.isVideo(): Boolean = contentType.startsWith("video/", ignoreCase = true) ||
    kind.equals("video", ignoreCase = true)

/**
 * Any audio MIME type counts as voice, as do the kinds "voice" and "audio".
 */
internal fun AttachmentDto.isVoice(): Boolean = contentType.startsWith("audio/", ignoreCase = true) ||
    kind.equals("voice", ignoreCase = true) || kind.equals("audio", ignoreCase = true)

/**
 * Addresses of every image in the messages, oldest first: the gallery of the preview.
 */
internal fun imageGallery(messages: List<MessageDto>, session: QMaxSession): List<String> =
    messages.flatMap { message -> message.attachments.sortedBy { it.sortOrder } }
        .filter { it.isImage() }
        .map { attachmentUrl(session, it) }

/**
 * The search is lazy and returns the first attachment, in message order, whose built URL equals
 * the given one, whatever its kind.
 */
private fun imageAttachmentForUrl(messages: List<MessageDto>, session: QMaxSession, url: String): AttachmentDto? =
    messages.asSequence()
        .flatMap { it.attachments.asSequence() }
        .firstOrNull { attachmentUrl(session, it) == url }

/**
 * The image file at path decoded off the main thread; null while loading, without a path or when
 * the file can't be read.
 */
@Composable
internal fun rememberImageBitmap(path: String?): ImageBitmap? {
    // The producer restarts when the path changes, but the state object is kept, so the previous
    // bitmap stays until the new decode finishes.
    val bitmap by produceState<ImageBitmap?>(null, path) {
        value = path?.let {
            // The decode runs on the IO dispatcher; a file that BitmapFactory can't read gives
            // null rather than an exception.
            withContext(Dispatchers.IO) { BitmapFactory.decodeFile(it)?.asImageBitmap() }
        }
    }
    return bitmap
}
