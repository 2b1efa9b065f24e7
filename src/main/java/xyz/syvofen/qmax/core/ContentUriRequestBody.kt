package xyz.syvofen.qmax.core

import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

internal class ContentUriRequestBody(private val mediaTypeString: String, private val repository: QMaxRepository, private val uri: Uri) : RequestBody() {
    /**
     * Returns null when mediaTypeString does not parse, so OkHttp sends no Content-Type.
     */
    override fun contentType(): MediaType? = mediaTypeString.toMediaTypeOrNull()
    override fun writeTo(sink: BufferedSink) {
        // A null stream becomes an IllegalArgumentException rather than an empty body.
        val input = repository.context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("Cannot open selected file")
        input.use { stream ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = stream.read(buffer)
                // -1 marks end of stream; only the bytes actually read are written.
                if (read == -1) break
                sink.write(buffer, 0, read)
            }
        }
    }
}
