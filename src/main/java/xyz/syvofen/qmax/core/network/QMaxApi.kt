/*
 * Exposes the server's REST API to the app as suspending functions that build OkHttp requests,
 * encode bodies with kotlinx.serialization and decode JSON replies into model DTOs. Public
 * endpoint methods delegate to private verb helpers, which join a trimmed server URL with a path
 * and mostly funnel into execute. execute runs the call through executeCancellable's callback
 * bridge and turns non-2xx codes into QMaxHttpException, with text from httpErrorMessage. delete,
 * postNoContent, argusManifest and downloadToFile instead run a blocking call on Dispatchers.IO.
 * One OkHttpClient serves every request except downloads, which use a derived client with a longer
 * overall limit.
 */
package xyz.syvofen.qmax.core.network

import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import xyz.syvofen.qmax.core.model.ArgusManifestDto
import xyz.syvofen.qmax.core.model.AuthResponse
import xyz.syvofen.qmax.core.model.BeginMaxLoginRequest
import xyz.syvofen.qmax.core.model.BeginPhoneAuthRequest
import xyz.syvofen.qmax.core.model.ChatBulkActionRequest
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.ChatPresenceDto
import xyz.syvofen.qmax.core.model.CompletePhoneAuthRequest
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.ContactUserRequest
import xyz.syvofen.qmax.core.model.CreateDirectChatRequest
import xyz.syvofen.qmax.core.model.DeviceLoginRequest
import xyz.syvofen.qmax.core.model.EditMessageRequest
import xyz.syvofen.qmax.core.model.ForwardMessageRequest
import xyz.syvofen.qmax.core.model.ImportPhoneContactsRequest
import xyz.syvofen.qmax.core.model.MarkChatReadRequest
import xyz.syvofen.qmax.core.model.MaxBridgeStatusDto
import xyz.syvofen.qmax.core.model.MaxChannelSearchResultDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.PhoneAuthChallengeResponse
import xyz.syvofen.qmax.core.model.PhoneContactDto
import xyz.syvofen.qmax.core.model.RefreshTokenRequest
import xyz.syvofen.qmax.core.model.RegisterPushDeviceRequest
import xyz.syvofen.qmax.core.model.SendMessageRequest
import xyz.syvofen.qmax.core.model.SetReactionRequest
import xyz.syvofen.qmax.core.model.SubmitMaxCodeRequest
import xyz.syvofen.qmax.core.model.SubscribeMaxChannelRequest

/**
 * Holds no session state beyond its clients and Json settings: every call receives the server URL
 * and token, so one instance can talk to several servers or sessions.
 */
class QMaxApi {
    /**
     * Connect is capped at 20 s, each socket read at 120 s and each write at 30 s, while
     * callTimeout limits the whole exchange, body included, to 150 s.
     */
    internal val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .callTimeout(150, TimeUnit.SECONDS)
        .build()

    /**
     * newBuilder keeps the base client's connection pool, dispatcher and per-step timeouts and
     * raises only the whole-call limit to five minutes, so large files can stream past 150 s as
     * long as no single read stalls beyond 120 s.
     */
    private val downloadClient = client.newBuilder()
        .callTimeout(5, TimeUnit.MINUTES)
        .build()

    /**
     * ignoreUnknownKeys lets responses carry fields the DTOs lack without failing decoding, and
     * encodeDefaults writes properties left at their default values into request bodies instead of
     * dropping them.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Sent without a bearer token, because post drops the Authorization header when the token is
     * null.
     */
    suspend fun login(serverUrl: String, pairingCode: String, deviceName: String): AuthResponse =
        post(serverUrl, "/api/auth/device/login", null, DeviceLoginRequest(pairingCode, deviceName))

    /**
     * First phone step: the returned challenge's id and token go to completePhoneAuth together
     * with the code the user receives. Arguments are passed to BeginPhoneAuthRequest positionally
     * as phone, device name, registration code, which is not this method's parameter order.
     */
    suspend fun beginPhoneAuth(
        serverUrl: String,
        phoneNumber: String,
        registrationCode: String,
        deviceName: String,
    ): PhoneAuthChallengeResponse =
        post(
            serverUrl = serverUrl,
            path = "/api/auth/phone/start",
            token = null,
            body = BeginPhoneAuthRequest(phoneNumber, deviceName, registrationCode),
        )

    suspend fun completePhoneAuth(
        serverUrl: String,
        challengeId: String,
        challengeToken: String,
        code: String,
    ): AuthResponse =
        post(
            serverUrl = serverUrl,
            path = "/api/auth/phone/code",
            token = null,
            body = CompletePhoneAuthRequest(challengeId, challengeToken, code),
        )

    /**
     * The refresh token travels in the JSON body, not in a header, since token is null here.
     */
    suspend fun refresh(serverUrl: String, refreshToken: String): AuthResponse =
        post(serverUrl, "/api/auth/refresh", null, RefreshTokenRequest(refreshToken))

    /**
     * get takes a non-null token and always sends the bearer header.
     */
    suspend fun chats(sessionServerUrl: String, token: String): List<ChatDto> =
        get(sessionServerUrl, "/api/chats", token)

    suspend fun contacts(sessionServerUrl: String, token: String): List<ContactDto> =
        get(sessionServerUrl, "/api/contacts", token)

    /**
     * The token may be null here; post then sends the request with no Authorization header, and it
     * does the same for a blank token.
     */
    suspend fun importContacts(sessionServerUrl: String, token: String?, contacts: List<PhoneContactDto>): List<ContactDto> =
        post(sessionServerUrl, "/api/contacts/import", token, ImportPhoneContactsRequest(contacts))

    suspend fun addContact(sessionServerUrl: String, token: String?, userId: String): ContactDto =
        post(sessionServerUrl, "/api/contacts/add", token, ContactUserRequest(userId))

    /**
     * Any success body is read and discarded by postNoContent; only the status code matters.
     */
    suspend fun removeContact(sessionServerUrl: String, token: String, userId: String) {
        postNoContent(sessionServerUrl, "/api/contacts/remove", token, ContactUserRequest(userId))
    }

    suspend fun createDirect(sessionServerUrl: String, token: String?, externalChatId: String, title: String, avatarUrl: String? = null): ChatDto =
        post(sessionServerUrl, "/api/chats/direct", token, CreateDirectChatRequest(externalChatId, title, avatarUrl))

    /**
     * sync is interpolated as the literal "true" or "false", and chatId goes into the path without
     * encoding.
     */
    suspend fun messages(sessionServerUrl: String, token: String, chatId: String, sync: Boolean = false): List<MessageDto> =
        get(sessionServerUrl, "/api/chats/$chatId/messages?sync=$sync", token)

    suspend fun markChatRead(sessionServerUrl: String, token: String, chatId: String) {
        postNoContent(sessionServerUrl, "/api/chats/$chatId/read", token, MarkChatReadRequest())
    }

    suspend fun clearChatHistories(sessionServerUrl: String, token: String, chatIds: List<String>) {
        postNoContent(sessionServerUrl, "/api/chats/clear-history", token, ChatBulkActionRequest(chatIds))
    }

    suspend fun deleteChats(sessionServerUrl: String, token: String, chatIds: List<String>) {
        postNoContent(sessionServerUrl, "/api/chats/delete", token, ChatBulkActionRequest(chatIds))
    }

    /**
     * URLEncoder does form encoding, so a space becomes '+': the query "hi there" is sent as
     * q=hi+there.
     */
    suspend fun searchMessages(sessionServerUrl: String, token: String, chatId: String, query: String): List<MessageDto> {
        val encoded = URLEncoder.encode(query, StandardCharsets.UTF_8.toString())
        return get(sessionServerUrl, "/api/chats/$chatId/search?q=$encoded", token)
    }

    suspend fun chatPresence(sessionServerUrl: String, token: String, chatId: String): ChatPresenceDto =
        get(sessionServerUrl, "/api/chats/$chatId/presence", token)

    suspend fun sendMessage(sessionServerUrl: String, token: String?, chatId: String, text: String, replyToMessageId: String?): MessageDto =
        post(sessionServerUrl, "/api/chats/$chatId/messages", token, SendMessageRequest(text, replyToMessageId))

    suspend fun editMessage(sessionServerUrl: String, token: String, chatId: String, messageId: String, text: String): MessageDto =
        patch(sessionServerUrl, "/api/chats/$chatId/messages/$messageId", token, EditMessageRequest(text))

    /**
     * Returns Unit; delete reads the response body only to build an error message.
     */
    suspend fun deleteMessage(sessionServerUrl: String, token: String, chatId: String, messageId: String) =
        delete(sessionServerUrl, "/api/chats/$chatId/messages/$messageId", token)

    suspend fun setReaction(sessionServerUrl: String, token: String, chatId: String, messageId: String, emoji: String): MessageDto =
        put(sessionServerUrl, "/api/chats/$chatId/messages/$messageId/reaction", token, SetReactionRequest(emoji))

    /**
     * Uses deleteForJson, not delete, because the server answers with the updated message, which
     * is decoded and returned.
     */
    suspend fun clearReaction(sessionServerUrl: String, token: String, chatId: String, messageId: String): MessageDto =
        deleteForJson(sessionServerUrl, "/api/chats/$chatId/messages/$messageId/reaction", token)

    suspend fun forwardMessage(sessionServerUrl: String, token: String?, sourceChatId: String, messageId: String, targetChatId: String): MessageDto =
        post(sessionServerUrl, "/api/chats/$sourceChatId/messages/$messageId/forward", token, ForwardMessageRequest(targetChatId))

    suspend fun uploadAttachment(
        sessionServerUrl: String,
        token: String,
        chatId: String,
        fileName: String,
        contentType: String,
        body: RequestBody,
        caption: String?,
        replyToMessageId: String?
    ): MessageDto {
        // The file goes into the "file" form field under fileName, with the given RequestBody
        // supplying its bytes and its own media type.
        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, body)
        // Caption and reply id are added only when they are non-blank, so an empty caption
        // produces no form field at all.
        if (!caption.isNullOrBlank()) multipart.addFormDataPart("caption", caption)
        if (!replyToMessageId.isNullOrBlank()) multipart.addFormDataPart("replyToMessageId", replyToMessageId)
        // No Content-Type is set here: MultipartBody supplies multipart/form-data with its
        // boundary.
        val request = Request.Builder()
            .url("${sessionServerUrl.trimEnd('/')}/api/chats/$chatId/attachments")
            .header("Authorization", "Bearer $token")
            .post(multipart.build())
            .build()
        // Going through execute makes the upload cancellable with its coroutine and decodes the
        // reply as the created message.
        return execute(request)
    }

    suspend fun maxStatus(sessionServerUrl: String, token: String): MaxBridgeStatusDto =
        get(sessionServerUrl, "/api/max/status", token)

    /**
     * Both MAX login steps answer with the bridge status, which callers read to see what the next
     * step is.
     */
    suspend fun startMaxLogin(sessionServerUrl: String, token: String?, phone: String?): MaxBridgeStatusDto =
        post(sessionServerUrl, "/api/max/login/start", token, BeginMaxLoginRequest(phone))

    suspend fun submitMaxCode(sessionServerUrl: String, token: String?, code: String): MaxBridgeStatusDto =
        post(sessionServerUrl, "/api/max/login/code", token, SubmitMaxCodeRequest(code))

    /**
     * Encoded the same way as searchMessages, so spaces arrive as '+'.
     */
    suspend fun searchMaxChannels(sessionServerUrl: String, token: String, query: String): List<MaxChannelSearchResultDto> {
        val encoded = URLEncoder.encode(query, StandardCharsets.UTF_8.name())
        return get(sessionServerUrl, "/api/max/channels/search?q=$encoded", token)
    }

    suspend fun subscribeMaxChannel(sessionServerUrl: String, token: String?, link: String): ChatDto =
        post(sessionServerUrl, "/api/max/channels/subscribe", token, SubscribeMaxChannelRequest(link))

    suspend fun registerPushDevice(sessionServerUrl: String, token: String, firebaseToken: String) {
        postNoContent(sessionServerUrl, "/api/push/devices", token, RegisterPushDeviceRequest(firebaseToken))
    }

    fun absoluteUrl(serverUrl: String, path: String): String =
        if (path.startsWith("http")) path else "${serverUrl.trimEnd('/')}$path"

    /**
     * Unauthenticated request; a 404 is returned as null rather than thrown, and slug, platform
     * and channel are inserted into the URL without encoding.
     */
    suspend fun argusManifest(
        baseUrl: String = "https://manifest.example",
        slug: String = "",
        platform: String = "android",
        channel: String = "stable",
    ): ArgusManifestDto? {
        val request = Request.Builder()
            .url("${baseUrl.trimEnd('/')}/api/apps/$slug/manifest?platform=$platform&channel=$channel")
            .get()
            .build()
        // Uses OkHttp's blocking execute on the IO dispatcher, not the callback bridge that
        // execute uses.
        return withContext(Dispatchers.IO) {
            debugLog("GET ${request.url.encodedPath}")
            client.newCall(request).execute().use { response ->
                if (response.code == 404) return@withContext null
                val body = response.body?.string().orEmpty()
                debugLog("GET ${request.url.encodedPath} -> ${response.code}")
                if (!response.isSuccessful) throw QMaxHttpException(response.code, httpErrorMessage(response.code, body))
                // The serializer is passed explicitly because ArgusManifestDto is a concrete type
                // here and no reified helper is involved.
                json.decodeFromString(ArgusManifestDto.serializer(), body)
            }
        }
    }

    /**
     * Streams the response into a sibling ".part" file and renames it over target only after the
     * size check passes, so target is never left half written by this method; returns the final
     * file length in bytes.
     */
    suspend fun downloadToFile(
        url: String,
        target: File,
        token: String? = null,
        expectedSize: Long? = null,
    ): Long {
        val request = Request.Builder()
            .url(url)
            .apply { if (!token.isNullOrBlank()) header("Authorization", "Bearer $token") }
            .get()
            .build()
        return withContext(Dispatchers.IO) {
            debugLog("DOWNLOAD ${request.url.encodedPath}")
            downloadClient.newCall(request).execute().use { response ->
                debugLog("DOWNLOAD ${request.url.encodedPath} -> ${response.code}")
                // Creates the cache directory first, since the output stream cannot create a file
                // in a missing directory.
                target.parentFile?.mkdirs()
                val temp = File(target.parentFile, target.name + ".part")
                // A leftover partial file from an earlier attempt is removed before the status is
                // checked, so it is cleared even when this request fails.
                if (temp.exists()) temp.delete()
                if (!response.isSuccessful) {
                    throw QMaxHttpException(response.code, httpErrorMessage(response.code, response.body?.string().orEmpty()))
                }
                // OkHttp gives a non-null body for responses returned by execute, but a missing
                // one is still reported as an IllegalArgumentException.
                val body = response.body ?: throw IllegalArgumentException("Empty response body")
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                // The check runs only for a positive expectedSize: expecting 1000 bytes but
                // writing 980 deletes the partial file and throws, while null or 0 skips the
                // check.
                if (expectedSize != null && expectedSize > 0 && temp.length() != expectedSize) {
                    val actual = temp.length()
                    temp.delete()
                    throw IOException("Download size mismatch: expected $expectedSize, got $actual")
                }
                // An existing target is deleted first because File.renameTo may fail onto an
                // existing file, depending on the platform.
                if (target.exists()) target.delete()
                if (!temp.renameTo(target)) {
                    temp.delete()
                    throw IOException("Cannot move downloaded file into cache")
                }
                target.length()
            }
        }
    }

    /**
     * get, put, patch, deleteForJson and postNoContent take a non-null token and always send the
     * bearer header; only post makes it optional.
     */
    private suspend inline fun <reified T> get(serverUrl: String, path: String, token: String): T {
        val request = Request.Builder()
            .url("${serverUrl.trimEnd('/')}$path")
            .header("Authorization", "Bearer $token")
            .get()
            .build()
        return execute(request)
    }

    /**
     * Both type parameters are reified so encodeToString can find B's serializer and execute can
     * decode into T without explicit serializers.
     */
    private suspend inline fun <reified T, reified B> post(serverUrl: String, path: String, token: String?, body: B): T {
        val requestBody = json.encodeToString(body).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("${serverUrl.trimEnd('/')}$path")
            .apply { if (!token.isNullOrBlank()) header("Authorization", "Bearer $token") }
            .post(requestBody)
            .build()
        return execute(request)
    }

    private suspend inline fun <reified T, reified B> put(serverUrl: String, path: String, token: String, body: B): T {
        val requestBody = json.encodeToString(body).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("${serverUrl.trimEnd('/')}$path")
            .header("Authorization", "Bearer $token")
            .put(requestBody)
            .build()
        return execute(request)
    }

    private suspend inline fun <reified T, reified B> patch(serverUrl: String, path: String, token: String, body: B): T {
        val requestBody = json.encodeToString(body).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("${serverUrl.trimEnd('/')}$path")
            .header("Authorization", "Bearer $token")
            .patch(requestBody)
            .build()
        return execute(request)
    }

    /**
     * Success yields Unit and the body is read only for the error message, so endpoints that reply
     * with no content or with non-JSON content still succeed.
     */
    private suspend fun delete(serverUrl: String, path: String, token: String) {
        val request = Request.Builder()
            .url("${serverUrl.trimEnd('/')}$path")
            .header("Authorization", "Bearer $token")
            .delete()
            .build()
        withContext(Dispatchers.IO) {
            debugLog("DELETE ${request.url.encodedPath}")
            client.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                debugLog("DELETE ${request.url.encodedPath} -> ${response.code}")
                if (!response.isSuccessful) throw QMaxHttpException(response.code, httpErrorMessage(response.code, body))
            }
        }
    }

    private suspend inline fun <reified T> deleteForJson(serverUrl: String, path: String, token: String): T {
        val request = Request.Builder()
            .url("${serverUrl.trimEnd('/')}$path")
            .header("Authorization", "Bearer $token")
            .delete()
            .build()
        return execute(request)
    }

    /**
     * Like delete, it checks only the status, so a 2xx reply of any shape, including an empty one,
     * counts as success.
     */
    private suspend inline fun <reified B> postNoContent(serverUrl: String, path: String, token: String, body: B) {
        val requestBody = json.encodeToString(body).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("${serverUrl.trimEnd('/')}$path")
            .header("Authorization", "Bearer $token")
            .post(requestBody)
            .build()
        withContext(Dispatchers.IO) {
            debugLog("POST ${request.url.encodedPath}")
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string().orEmpty()
                debugLog("POST ${request.url.encodedPath} -> ${response.code}")
                if (!response.isSuccessful) {
                    throw QMaxHttpException(response.code, httpErrorMessage(response.code, responseBody))
                }
            }
        }
    }

    /**
     * Inline and reified so decodeFromString<T> resolves T's serializer at each call site. The
     * body is already fully read into a String, so decoding happens after the connection is
     * released. An empty success body fails decoding with a serialization exception.
     */
    private suspend inline fun <reified T> execute(request: Request): T {
        debugLog("${request.method} ${request.url.encodedPath}")
        val result = executeCancellable(request)
        debugLog("${request.method} ${request.url.encodedPath} -> ${result.code}")
        if (!result.isSuccessful) throw QMaxHttpException(result.code, httpErrorMessage(result.code, result.body))
        return json.decodeFromString(result.body)
    }

    /**
     * Bridges OkHttp's enqueue callbacks to a suspending call: cancelling the coroutine cancels
     * the Call, and the callback resumes the continuation exactly once, with a result or an error.
     */
    private suspend fun executeCancellable(request: Request): HttpResult =
        suspendCancellableCoroutine { continuation ->
            val call = client.newCall(request)
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Cancelling the call makes OkHttp report an IOException here, which is
                    // dropped because the continuation has already ended with cancellation.
                    if (continuation.isCancelled) return
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A body read that fails, such as a dropped connection, resumes with its error.
                    val result = runCatching {
                        response.use {
                            HttpResult(
                                code = it.code,
                                isSuccessful = it.isSuccessful,
                                body = it.body?.string().orEmpty(),
                            )
                        }
                    }
                    // A CancellableContinuation ignores a resume that arrives after cancellation,
                    // so a late onResponse does no harm.
                    continuation.resumeWith(result)
                }
            })
        }

    /**
     * A detached snapshot of the response, so the OkHttp Response can be closed inside the
     * callback while the caller still gets the code and the full body.
     */
    internal data class HttpResult(
        val code: Int,
        val isSuccessful: Boolean,
        val body: String,
    )

    /**
     * A blank body gives "HTTP 503" for code 503. A JSON object yields the first non-blank string
     * among detail, error, message and title, so {"error":"x","detail":"y"} gives "y". If the text
     * is not JSON, none of the keys match, or a matched key holds an object (jsonPrimitive
     * throws), the fallback is the first 500 characters of the trimmed body.
     */
    internal fun httpErrorMessage(code: Int, body: String): String {
        val text = body.trim()
        if (text.isBlank()) return "HTTP $code"
        return runCatching {
            val obj = json.parseToJsonElement(text).jsonObject
            listOf("detail", "error", "message", "title")
                .firstNotNullOfOrNull { key ->
                    obj[key]?.jsonPrimitive?.contentOrNull?.trim()?.takeIf { it.isNotBlank() }
                }
        }.getOrNull() ?: text.take(500)
    }

    // Intentionally a no-op.
    internal fun debugLog(message: String) {}

    private companion object {
        const val LogTag = ""
    }
}
