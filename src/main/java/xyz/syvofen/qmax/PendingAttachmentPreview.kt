/*
 * File name, content type and flags; isMedia is true for an image or a video.
 */
package xyz.syvofen.qmax

internal data class PendingAttachmentPreview(
    val fileName: String,
    val contentType: String,
    val isImage: Boolean,
    val isVideo: Boolean,
) {
    val isMedia: Boolean get() = isImage || isVideo
}
