package xyz.syvofen.qmax

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads only the image bounds and returns a clamped width/height ratio, or null if unreadable.
internal suspend fun decodeImageAspectRatio(path: String): Float? = withContext(Dispatchers.IO) {
    val options = BitmapFactory.Options().apply {
        // Only the size is read, so no pixel memory is allocated and decodeFile returns null.
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(path, options)
    // Unreadable or unknown files leave non-positive sizes.
    if (options.outWidth <= 0 || options.outHeight <= 0) return@withContext null
    (options.outWidth.toFloat() / options.outHeight).coerceIn(0.58f, 1.90f)
}
