/*
 * QMAX server stand-in (the real QMAX server can't be had): a small in-memory server on 127.0.0.1
 * that serves every path QMaxApi calls and the SignalR hub QMaxRealtimeClient connects to. Written
 * from the client's calls only. Tests start it in-process (start(), baseUrl, close()) and act as
 * "another client" through its helpers; `main` runs it alone on the port given as first argument.
 */
package xyz.syvofen.qmax.stubs.server

import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import xyz.syvofen.qmax.core.model.AuthResponse
import xyz.syvofen.qmax.core.model.BeginMaxLoginRequest
import xyz.syvofen.qmax.core.model.ChatBulkActionRequest
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.ChatPresenceDto
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.ContactUserRequest
import xyz.syvofen.qmax.core.model.CreateDirectChatRequest
import xyz.syvofen.qmax.core.model.EditMessageRequest
import xyz.syvofen.qmax.core.model.ForwardMessageRequest
import xyz.syvofen.qmax.core.model.ImportPhoneContactsRequest
import xyz.syvofen.qmax.core.model.MaxBridgeStatusDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.PhoneContactDto
import xyz.syvofen.qmax.core.model.RefreshTokenRequest
import xyz.syvofen.qmax.core.model.RegisterPushDeviceRequest
import xyz.syvofen.qmax.core.model.SendMessageRequest
import xyz.syvofen.qmax.core.model.SetReactionRequest
import xyz.syvofen.qmax.core.model.SubmitMaxCodeRequest
import xyz.syvofen.qmax.core.model.SubscribeMaxChannelRequest

/**
 * registrationCode, when set, is the server registration (pairing) code that phone sign-in and
 * device login must give.
 */
class QMaxStubServer(registrationCode: String? = null) : Closeable {
    private val hub = StubHub()
    private val store = StubStore(registrationCode, hub)
    private val json = store.json
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<String>()

    /** "http://127.0.0.1:<port>"; read it after start. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.port}"

    /** Listens on 127.0.0.1 only; port 0 takes a free port. */
    fun start(port: Int = 0) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += "${request.method} ${URLDecoder.decode(request.path.orEmpty(), "UTF-8")}"
                return handle(StubCall(request))
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    override fun close() {
        hub.closeAll()
        server.shutdown()
    }

    // ---- helpers for tests ("another client") ----

    /** The last MAX code sent to phone (sign-in or MAX login), as the log prints it. */
    fun lastMaxCode(phone: String): String? = store.lastMaxCode(phone)

    /** A user with phone and name (the existing one if the phone is known); returns the user id. */
    fun seedUser(phone: String, name: String): String = store.seedUser(phone, name).id

    /** Tokens for the user with phone, as a finished phone sign-in gives them. */
    fun signIn(phone: String): AuthResponse = store.signIn(store.user(phone))

    /** Drops the access tokens of the user with phone; refresh tokens stay valid. */
    fun revokeAccessTokens(phone: String) = store.revokeAccessTokens(store.user(phone))

    /** Creates (or finds) the direct chat of ownerPhone with externalId, as POST /api/chats/direct does. */
    fun seedChat(ownerPhone: String, title: String, externalId: String = title, avatarUrl: String? = null): String =
        store.directChat(store.user(ownerPhone), externalId, title, avatarUrl).id

    /** The chat list of the user with phone, as GET /api/chats gives it. */
    fun chatsOf(phone: String): List<ChatDto> = store.chats(store.user(phone))

    fun messagesOf(phone: String, chatId: String): List<MessageDto> = store.messagesFor(store.user(phone), chatId)

    /**
     * Posts text into chatId from the other side (the peer user of a direct chat, else senderName or
     * the chat's title) and pushes MessageCreated; synced = false holds the text back until a
     * messages load with sync=true. Returns the message id.
     */
    fun postAsOtherUser(chatId: String, text: String, senderName: String? = null, synced: Boolean = true): String =
        store.postAsOther(chatId, text, senderName, synced).id

    /** The user with phone reacts to messageId with emoji (null removes it), as PUT/DELETE .../reaction do. */
    fun reactAs(phone: String, chatId: String, messageId: String, emoji: String?) =
        store.react(store.user(phone), chatId, messageId, emoji)

    /** The queries of in-chat searches the server was asked, in order. */
    val searchQueries: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Sets the presence GET /api/chats/{id}/presence answers (null: computed from the hub again). */
    fun setPresence(chatId: String, statusText: String?, isTyping: Boolean = false) =
        store.setPresence(chatId, if (statusText == null && !isTyping) null else ChatPresenceDto(isTyping, statusText))

    /** Changes the MAX bridge state of the user with phone and pushes MaxStatusChanged. */
    fun setMaxAuthorized(phone: String, authorized: Boolean, error: String? = null) =
        store.setMaxAuthorized(store.user(phone), authorized, error)

    /** A MAX channel that channel search finds by title, link or description; returns its external id. */
    fun addChannel(title: String, link: String, description: String? = null, avatarUrl: String? = null): String =
        store.addChannel(title, link, description, avatarUrl)

    /** Saves the user with contactPhone among ownerPhone's contacts under name, as a phone-book import does. */
    fun saveContact(ownerPhone: String, contactPhone: String, name: String) {
        store.importContacts(store.user(ownerPhone), listOf(PhoneContactDto(contactPhone, name)))
    }

    /** The contact list of the user with phone, as GET /api/contacts gives it. */
    fun contactsOf(phone: String): List<ContactDto> = store.contacts(store.user(phone))

    /** Every request served so far as "METHOD /path?query", the query decoded. */
    fun requests(): List<String> = requests.toList()

    fun pushTokens(phone: String): List<String> = store.pushTokens(store.user(phone))

    /** Chats joined over the hub (JoinChat minus LeaveChat) by the open connections of phone. */
    fun joinedChats(phone: String): Set<String> = hub.joinedChats(store.user(phone).id)

    /** How many messages loads of chatId asked for sync. */
    fun syncLoads(chatId: String): Int = store.syncLoads(chatId)

    /** The bytes stored for an uploaded attachment. */
    fun attachmentBytes(attachmentId: String): ByteArray? = store.fileBytes(attachmentId)

    /** How many times a signed-in member downloaded the attachment (GET .../content with a valid token). */
    fun downloads(attachmentId: String): Int = store.downloads(attachmentId)

    /** Sends a file into chatId as the user with phone, as POST /api/chats/{id}/attachments does. */
    fun uploadAs(phone: String, chatId: String, fileName: String, contentType: String, bytes: ByteArray, caption: String? = null): MessageDto =
        store.upload(store.user(phone), chatId, FormPart("file", fileName, contentType, bytes), caption, null)

    /** Publishes the Android release the update manifest offers (size and sha256 from bytes). */
    fun publishRelease(versionCode: Int, versionName: String, bytes: ByteArray, notes: String? = null) =
        store.publishRelease(versionCode, versionName, bytes, notes)

    // ---- HTTP ----

    private inline fun <reified T> StubCall.decode(): T = json.decodeFromString(body.toString(Charsets.UTF_8))

    private inline fun <reified T> ok(value: T): MockResponse = jsonResponse(json.encodeToString(value))

    private fun handle(call: StubCall): MockResponse =
        try {
            route(call)
        } catch (error: StubError) {
            errorResponse(error.code, error.message.orEmpty())
        } catch (error: IllegalArgumentException) {
            // kotlinx-serialization's errors for bodies that don't decode are IllegalArgumentExceptions.
            errorResponse(400, error.message ?: "Bad request")
        } catch (error: IOException) {
            // A multipart body that doesn't parse.
            errorResponse(400, error.message ?: "Bad request")
        }

    private fun route(call: StubCall): MockResponse {
        // Without a token: sign-in and the update manifest and package.
        call.match("POST", "api/auth/phone/start")?.let { return ok(store.beginPhoneAuth(call.decode())) }
        call.match("POST", "api/auth/phone/code")?.let { return ok(store.completePhoneAuth(call.decode())) }
        call.match("POST", "api/auth/device/login")?.let { return ok(store.deviceLogin(call.decode())) }
        call.match("POST", "api/auth/refresh")?.let { return ok(store.refresh(call.decode<RefreshTokenRequest>().refreshToken)) }
        call.match("GET", "api/apps/*/manifest")?.let { (slug) ->
            val manifest = store.manifest(slug, call.query("platform") ?: "android", call.query("channel") ?: "stable")
            return manifest?.let { ok(it) } ?: errorResponse(404, "No release is published")
        }
        call.match("GET", "api/apps/*/releases/*/package")?.let { (_, releaseId) ->
            val bytes = store.releasePackage(releaseId) ?: return errorResponse(404, "Release not found")
            return bytesResponse(bytes, StubStore.ApkContentType)
        }

        val user = store.userByToken(call.bearer) ?: return errorResponse(401, "Unauthorized")

        // SignalR hub: negotiate, then the WebSocket at /hubs/qmax?id=<connectionToken>.
        call.match("POST", "hubs/qmax/negotiate")?.let { return jsonResponse(hub.negotiate(user.id)) }
        call.match("GET", "hubs/qmax")?.let {
            return hub.upgrade(call.query("id"), user.id) ?: errorResponse(404, "Unknown hub connection")
        }

        call.match("GET", "api/chats")?.let { return ok(store.chats(user)) }
        call.match("POST", "api/chats/direct")?.let {
            val request = call.decode<CreateDirectChatRequest>()
            return ok(store.directChat(user, request.externalChatId, request.title, request.avatarUrl))
        }
        call.match("POST", "api/chats/clear-history")?.let {
            store.clearHistories(user, call.decode<ChatBulkActionRequest>().chatIds, delete = false)
            return noContent()
        }
        call.match("POST", "api/chats/delete")?.let {
            store.clearHistories(user, call.decode<ChatBulkActionRequest>().chatIds, delete = true)
            return noContent()
        }
        call.match("GET", "api/chats/*/messages")?.let { (chatId) ->
            return ok(store.messages(user, chatId, sync = call.query("sync").equals("true", ignoreCase = true)))
        }
        call.match("POST", "api/chats/*/messages")?.let { (chatId) ->
            val request = call.decode<SendMessageRequest>()
            return ok(store.send(user, chatId, request.text, request.replyToMessageId))
        }
        call.match("POST", "api/chats/*/read")?.let { (chatId) ->
            store.markRead(user, chatId)
            return noContent()
        }
        call.match("GET", "api/chats/*/search")?.let { (chatId) ->
            searchQueries += call.query("q").orEmpty()
            return ok(store.search(user, chatId, call.query("q").orEmpty()))
        }
        call.match("GET", "api/chats/*/presence")?.let { (chatId) -> return ok(store.presence(user, chatId)) }
        call.match("PATCH", "api/chats/*/messages/*")?.let { (chatId, messageId) ->
            return ok(store.edit(user, chatId, messageId, call.decode<EditMessageRequest>().text))
        }
        call.match("DELETE", "api/chats/*/messages/*")?.let { (chatId, messageId) ->
            store.delete(user, chatId, messageId)
            return noContent()
        }
        call.match("PUT", "api/chats/*/messages/*/reaction")?.let { (chatId, messageId) ->
            return ok(store.react(user, chatId, messageId, call.decode<SetReactionRequest>().emoji))
        }
        call.match("DELETE", "api/chats/*/messages/*/reaction")?.let { (chatId, messageId) ->
            return ok(store.react(user, chatId, messageId, null))
        }
        call.match("POST", "api/chats/*/messages/*/forward")?.let { (chatId, messageId) ->
            return ok(store.forward(user, chatId, messageId, call.decode<ForwardMessageRequest>().targetChatId))
        }
        call.match("POST", "api/chats/*/attachments")?.let { (chatId) ->
            val parts = call.formParts()
            val file = parts.firstOrNull { it.name == "file" } ?: throw StubError(400, "The file part is missing")
            fun text(name: String) = parts.firstOrNull { it.name == name }?.bytes?.toString(Charsets.UTF_8)
            return ok(store.upload(user, chatId, file, text("caption"), text("replyToMessageId")?.ifBlank { null }))
        }
        call.match("GET", "api/attachments/*/content")?.let { (attachmentId) ->
            val file = store.download(user, attachmentId)
            return bytesResponse(file.bytes, file.contentType)
        }

        call.match("GET", "api/contacts")?.let { return ok(store.contacts(user)) }
        call.match("POST", "api/contacts/import")?.let {
            return ok(store.importContacts(user, call.decode<ImportPhoneContactsRequest>().contacts))
        }
        call.match("POST", "api/contacts/add")?.let { return ok(store.addContact(user, call.decode<ContactUserRequest>().userId)) }
        call.match("POST", "api/contacts/remove")?.let {
            store.removeContact(user, call.decode<ContactUserRequest>().userId)
            return noContent()
        }

        call.match("GET", "api/max/status")?.let { return ok<MaxBridgeStatusDto>(store.maxStatusOf(user)) }
        call.match("POST", "api/max/login/start")?.let {
            return ok(store.startMaxLogin(user, call.decode<BeginMaxLoginRequest>().phoneNumber))
        }
        call.match("POST", "api/max/login/code")?.let { return ok(store.submitMaxCode(user, call.decode<SubmitMaxCodeRequest>().code)) }
        call.match("GET", "api/max/channels/search")?.let { return ok(store.searchChannels(user, call.query("q").orEmpty())) }
        call.match("POST", "api/max/channels/subscribe")?.let {
            return ok(store.subscribe(user, call.decode<SubscribeMaxChannelRequest>().link))
        }

        call.match("POST", "api/push/devices")?.let {
            store.registerPushDevice(user, call.decode<RegisterPushDeviceRequest>().firebaseToken)
            return noContent()
        }

        return errorResponse(404, "No route for ${call.method} /${call.segments.joinToString("/")}")
    }
}

/**
 * Runs the stand-in alone: `QMaxStubServerKt <port> [registrationCode]`; MAX codes are printed to
 * stdout. Stops with the process.
 */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
    // MockWebServer logs every request at INFO; the MAX codes should stand out.
    Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
    val server = QMaxStubServer(args.getOrNull(1)?.ifBlank { null })
    server.start(port)
    Runtime.getRuntime().addShutdownHook(Thread { server.close() })
    println("QMAX stub server listening on ${server.baseUrl}")
    CountDownLatch(1).await()
}
