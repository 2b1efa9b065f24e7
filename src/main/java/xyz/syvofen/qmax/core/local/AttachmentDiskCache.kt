/*
 * Keeps attachment files in app-private storage, one subdirectory per server and user, and fills
 * each file through a write lambda supplied by the caller. cachedFile and storeFile derive the
 * same path from the session and the attachment's fields, so a file saved by storeFile is later
 * found by cachedFile without a download. A file counts as valid only when it is non-empty and, if
 * the attachment states a positive size, exactly that size. Invalid results are deleted and raise
 * IllegalStateException. clearAll removes every account's files at once.
 */
package xyz.syvofen.qmax.core.local

import android.content.Context
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.QMaxSession

class AttachmentDiskCache(
    context: Context,
) {
    private val root = File(context.filesDir, "qmax-attachments")

    /**
     * Returns the existing file if it is valid. Otherwise it lets downloader write straight into
     * the final path and checks the result. The Long that downloader returns is ignored; only the
     * file on disk is judged.
     */
    suspend fun cachedFile(
        session: QMaxSession,
        attachment: AttachmentDto,
        downloader: suspend (File) -> Long,
    ): File =
        withContext(Dispatchers.IO) {
            val target = targetFile(session, attachment)
            if (target.isValid(attachment)) return@withContext target

            // Removes any partial or wrong-sized leftover so the downloader starts from nothing.
            target.delete()
            downloader(target)
            if (!target.isValid(attachment)) {
                // When fileSizeBytes is 0 or negative, the message reads "expected non-empty",
                // since any non-empty file passes in that case.
                val expected =
                    attachment.fileSizeBytes
                        .takeIf { it > 0 }
                        ?.toString()
                        ?: "non-empty"
                val actual =
                    if (target.exists()) {
                        target.length().toString()
                    } else {
                        "missing"
                    }
                target.delete()
                error("Attachment cache mismatch: expected $expected, got $actual")
            }

            target
        }

    /**
     * Puts content the caller already holds at the path that cachedFile reads, so a later
     * cachedFile call for this attachment skips the download.
     */
    suspend fun storeFile(
        session: QMaxSession,
        attachment: AttachmentDto,
        writer: suspend (File) -> Long,
    ): File =
        withContext(Dispatchers.IO) {
            val target = targetFile(session, attachment)
            target.parentFile?.mkdirs()
            // Written to a side file first and only moved into place once its size checks out.
            val temp = File(target.parentFile, "${target.name}.part")
            if (temp.exists()) temp.delete()

            writer(temp)
            if (!temp.isValid(attachment)) {
                val expected =
                    attachment.fileSizeBytes
                        .takeIf { it > 0 }
                        ?.toString()
                        ?: "non-empty"
                val actual =
                    if (temp.exists()) {
                        temp.length().toString()
                    } else {
                        "missing"
                    }
                temp.delete()
                error("Attachment cache mismatch: expected $expected, got $actual")
            }

            // The old target is removed first because File.renameTo may fail to replace an
            // existing file on some file systems.
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) {
                temp.delete()
                error("Cannot move uploaded file into attachment cache")
            }

            target
        }

    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            root.deleteRecursively()
        }
    }

    /**
     * Every attachment field feeds the key, so a change in any of them, such as a new size, gives
     * a new file name. The 64-character hex digest is cut to 40 characters.
     */
    private fun targetFile(
        session: QMaxSession,
        attachment: AttachmentDto,
    ): File {
        val userRoot = File(root, cacheKey(session)).apply { mkdirs() }
        val stableKey =
            listOf(
                attachment.id,
                attachment.downloadPath,
                attachment.fileName,
                attachment.contentType,
                attachment.kind,
                attachment.fileSizeBytes.toString(),
            ).joinToString("|").sha256().take(40)
        val extension = attachment.extension()
        return File(userRoot, "$stableKey.$extension")
    }

    /**
     * For example, fileSizeBytes 2048 needs a length of exactly 2048, while fileSizeBytes 0
     * accepts any length above 0.
     */
    private fun File.isValid(attachment: AttachmentDto): Boolean =
        exists() &&
            length() > 0L &&
            (attachment.fileSizeBytes <= 0L || length() == attachment.fileSizeBytes)

    /**
     * Uses the file name's suffix when it is 1 to 12 letters or digits. "Report.PDF" gives "pdf".
     * Otherwise it maps the content type with its parameters dropped: "image/jpeg; q=1" gives
     * "jpg", and unknown types give "bin".
     */
    private fun AttachmentDto.extension(): String {
        val rawExtension =
            fileName
                .substringAfterLast('.', "")
                .lowercase()
        if (rawExtension.isNotEmpty() && rawExtension.length <= 12 && rawExtension.all { it.isLetterOrDigit() }) {
            return rawExtension
        }

        return when (contentType.substringBefore(';').lowercase()) {
            "application/pdf" -> "pdf"
            "application/zip" -> "zip"
            "audio/aac" -> "aac"
            "audio/flac" -> "flac"
            "audio/mp4" -> "m4a"
            "audio/mpeg" -> "mp3"
            "audio/ogg" -> "ogg"
            "audio/opus" -> "opus"
            "audio/wav" -> "wav"
            "image/bmp" -> "bmp"
            "image/gif" -> "gif"
            "image/heic" -> "heic"
            "image/heif" -> "heif"
            "image/jpeg" -> "jpg"
            "image/png" -> "png"
            "image/webp" -> "webp"
            "text/plain" -> "txt"
            "text/vcard", "text/x-vcard" -> "vcf"
            "video/mp4" -> "mp4"
            "video/quicktime" -> "mov"
            "video/webm" -> "webm"
            "video/x-matroska" -> "mkv"
            else -> "bin"
        }
    }

    /**
     * Hashing the server URL and user name together means the same user name on two servers gets
     * separate 24-character directories.
     */
    private fun cacheKey(session: QMaxSession): String = "${session.serverUrl}|${session.userName}".sha256().take(24)

    /**
     * Produces lowercase hex, two characters per byte, 64 in all. Kotlin's toByteArray encodes the
     * string as UTF-8.
     */
    private fun String.sha256(): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
