package xyz.syvofen.qmax.core

import java.io.File

/**
 * Unlike the attachment download, no file size is passed here.
 */
internal suspend fun QMaxRepository.downloadCachedAvatar(url: String, token: String, file: File): Long =
    api.downloadToFile(url, file, token)
