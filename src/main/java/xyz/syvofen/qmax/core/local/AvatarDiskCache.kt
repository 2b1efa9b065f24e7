/*
 * Caches avatar images in app-private storage, one subdirectory per server and user, with file
 * names taken from a hash of the avatar URL. cachedFile returns an existing non-empty file.
 * Otherwise it has the downloader write to the final path, then deletes the file and throws if it
 * is still empty or missing. No expected size is known here, so non-emptiness is the only check.
 */
package xyz.syvofen.qmax.core.local

import android.content.Context
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.syvofen.qmax.core.model.QMaxSession

class AvatarDiskCache(
    context: Context,
) {
    private val root = File(context.filesDir, "qmax-avatars")

    suspend fun cachedFile(
        session: QMaxSession,
        avatarUrl: String,
        downloader: suspend (File) -> Long,
    ): File =
        withContext(Dispatchers.IO) {
            val target = targetFile(session, avatarUrl)
            if (target.isValid()) return@withContext target

            target.delete()
            downloader(target)
            if (!target.isValid()) {
                target.delete()
                error("Avatar cache mismatch: downloaded file is empty or missing")
            }
            target
        }

    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            root.deleteRecursively()
        }
    }

    private fun targetFile(
        session: QMaxSession,
        avatarUrl: String,
    ): File {
        val userRoot = File(root, cacheKey(session)).apply { mkdirs() }
        // The same URL always maps to the same name. A changed query string gives a new file, even
        // though the extension ignores the query.
        val stableKey = avatarUrl.sha256().take(40)
        val extension = avatarUrl.imageExtension()
        return File(userRoot, "$stableKey.$extension")
    }

    private fun File.isValid(): Boolean = exists() && length() > 0L

    private fun String.imageExtension(): String {
        val rawExtension =
            substringBefore('?')
                .substringBefore('#')
                .substringAfterLast('.', "")
                .lowercase()
        return rawExtension.takeIf {
            it.isNotEmpty() && it.length <= 12 && it.all { ch -> ch.isLetterOrDigit() }
        } ?: "img"
    }

    private fun cacheKey(session: QMaxSession): String = "${session.serverUrl}|${session.userName}".sha256().take(24)

    private fun String.sha256(): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
