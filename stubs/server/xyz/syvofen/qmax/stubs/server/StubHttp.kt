/*
 * QMAX server stand-in (the real QMAX server can't be had): the HTTP plumbing of QMaxStubServer —
 * one request as the routes read it (path segments, query, bearer token, JSON or multipart body)
 * and the responses in the form QMaxApi reads them (JSON bodies, errors as {"error": "…"}).
 */
package xyz.syvofen.qmax.stubs.server

import java.net.URLDecoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** A failed call: code becomes the HTTP status, message the "error" field QMaxApi shows. */
internal class StubError(val code: Int, message: String) : RuntimeException(message)

/** One part of a multipart/form-data body. */
internal class FormPart(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray)

internal class StubCall(request: RecordedRequest) {
    val method: String = request.method.orEmpty()
    private val rawPath = request.path.orEmpty()

    /** "/api/apps//manifest" keeps its empty segment: ["api", "apps", "", "manifest"]. */
    val segments: List<String> = rawPath.substringBefore('?').trim('/').split('/')
    private val query: Map<String, String> = rawPath.substringAfter('?', "")
        .split('&')
        .filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val bearer: String? = request.getHeader("Authorization")
        ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
        ?.substring(7)
        ?.trim()
    private val contentType: String? = request.getHeader("Content-Type")
    val body: ByteArray = request.body.readByteArray()

    fun query(name: String): String? = query[name]

    /**
     * When method and path fit pattern, the path's values at the pattern's "*" segments, else
     * null; e.g. "api/chats/c1/read" fits "api/chats/STAR/read" (STAR being "*") with ["c1"].
     */
    fun match(method: String, pattern: String): List<String>? {
        if (method != this.method) return null
        val parts = pattern.split('/')
        if (parts.size != segments.size) return null
        val values = mutableListOf<String>()
        parts.forEachIndexed { index, part ->
            when (part) {
                "*" -> values.add(segments[index])
                segments[index] -> Unit
                else -> return null
            }
        }
        return values
    }

    /** The parts of a multipart/form-data body, read with OkHttp's own reader. */
    fun formParts(): List<FormPart> {
        val type = contentType?.takeIf { it.startsWith("multipart/", ignoreCase = true) }
            ?: throw StubError(400, "A multipart/form-data body is expected")
        val parts = mutableListOf<FormPart>()
        MultipartReader(body.toResponseBody(type.toMediaType())).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                parts += FormPart(
                    name = dispositionValue(disposition, "name"),
                    fileName = dispositionValue(disposition, "filename"),
                    contentType = part.headers["Content-Type"],
                    bytes = part.body.readByteArray(),
                )
            }
        }
        return parts
    }

    private fun dispositionValue(disposition: String, key: String): String? =
        Regex("""(?:^|;)\s*$key="([^"]*)"""").find(disposition)?.groupValues?.get(1)
}

internal fun jsonResponse(body: String, code: Int = 200): MockResponse =
    MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(body)

internal fun errorResponse(code: Int, message: String): MockResponse =
    jsonResponse(buildJsonObject { put("error", message) }.toString(), code)

internal fun noContent(): MockResponse = MockResponse().setResponseCode(204)

internal fun bytesResponse(bytes: ByteArray, contentType: String): MockResponse =
    MockResponse()
        .setHeader("Content-Type", contentType)
        .setBody(Buffer().write(bytes))
