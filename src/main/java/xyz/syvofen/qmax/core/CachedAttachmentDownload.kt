package xyz.syvofen.qmax.core

import java.io.File
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.QMaxSession

/**
 * Uses the session's access token and the attachment's fileSizeBytes.
 */
internal suspend fun QMaxRepository.downloadCachedAttachment(
    url: String,
    file: File,
    session: QMaxSession,
    attachment: AttachmentDto
): Long = api.downloadToFile(url, file, session.accessToken, attachment.fileSizeBytes)
