package xyz.syvofen.qmax.core

import java.io.File
import xyz.syvofen.qmax.core.model.AttachmentDto

/**
 * Pairs an attachment with its local file and MIME type.
 */
internal data class SharedAttachment(
    val attachment: AttachmentDto,
    val file: File,
    val mimeType: String
)
