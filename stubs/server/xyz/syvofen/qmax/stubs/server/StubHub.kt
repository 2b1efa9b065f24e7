/*
 * QMAX server stand-in (the real QMAX server can't be had): the SignalR hub /hubs/qmax that
 * QMaxRealtimeClient connects to — negotiate (version 1, WebSockets transport), then the JSON hub
 * protocol over MockWebServer's WebSocket: handshake, JoinChat/LeaveChat, pings and close, and the
 * server's invocations (ChatListInvalidated, MessageCreated, MessageUpdated, MessageDeleted,
 * MaxStatusChanged) sent to every open connection of a user.
 */
package xyz.syvofen.qmax.stubs.server

import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.ByteString

internal class StubHub {
    private class Connection(val userId: String) {
        var socket: WebSocket? = null
        var ready = false
        val joinedChats = linkedSetOf<String>()
    }

    /** Open and negotiated connections by connection token. */
    private val connections = LinkedHashMap<String, Connection>()

    /** Answers POST /hubs/qmax/negotiate?negotiateVersion=1 for an authorized user. */
    @Synchronized fun negotiate(userId: String): String {
        val token = UUID.randomUUID().toString()
        connections[token] = Connection(userId)
        return buildJsonObject {
            put("connectionId", UUID.randomUUID().toString())
            put("connectionToken", token)
            put("negotiateVersion", 1)
            putJsonArray("availableTransports") {
                addJsonObject {
                    put("transport", "WebSockets")
                    putJsonArray("transferFormats") {
                        add("Text")
                        add("Binary")
                    }
                }
            }
        }.toString()
    }

    /** The WebSocket upgrade of GET /hubs/qmax?id=token, for the user that negotiated the token. */
    @Synchronized fun upgrade(connectionToken: String?, userId: String): MockResponse? {
        val connection = connections[connectionToken]
            ?.takeIf { it.userId == userId && it.socket == null }
            ?: return null
        return MockResponse().withWebSocketUpgrade(Listener(connectionToken!!, connection))
    }

    @Synchronized fun isOnline(userId: String): Boolean = connections.values.any { it.userId == userId && it.ready }

    @Synchronized fun joinedChats(userId: String): Set<String> =
        connections.values.filter { it.userId == userId }.flatMapTo(linkedSetOf()) { it.joinedChats }

    /** Invokes target on the client side of each open connection of userId. */
    @Synchronized fun send(userId: String, target: String, argument: JsonElement? = null) {
        val record = buildJsonObject {
            put("type", 1)
            put("target", target)
            put("arguments", JsonArray(listOfNotNull(argument)))
        }.toString() + RecordSeparator
        connections.values
            .filter { it.userId == userId && it.ready }
            .forEach { it.socket?.send(record) }
    }

    @Synchronized fun closeAll() {
        connections.values.forEach { it.socket?.close(1001, null) }
        connections.clear()
    }

    @Synchronized private fun receive(token: String, connection: Connection, webSocket: WebSocket, record: String) {
        val message = runCatching { Json.parseToJsonElement(record).jsonObject }.getOrNull() ?: return
        if (!connection.ready) {
            // The first record is the handshake request {"protocol":"json","version":1}.
            if (message["protocol"]?.jsonPrimitive?.contentOrNull == "json") {
                connection.ready = true
                webSocket.send("{}$RecordSeparator")
            } else {
                webSocket.send("""{"error":"Only the json hub protocol is supported"}$RecordSeparator""")
                webSocket.close(1000, null)
                connections.remove(token)
            }
            return
        }
        when (message["type"]?.jsonPrimitive?.intOrNull) {
            // Invocation: JoinChat/LeaveChat(chatId); an invocation with an id gets its completion.
            1 -> {
                val chatId = (message["arguments"] as? JsonArray)?.firstOrNull()?.jsonPrimitive?.contentOrNull
                when (message["target"]?.jsonPrimitive?.contentOrNull) {
                    "JoinChat" -> chatId?.let { connection.joinedChats.add(it) }
                    "LeaveChat" -> chatId?.let { connection.joinedChats.remove(it) }
                }
                message["invocationId"]?.jsonPrimitive?.contentOrNull?.let { id ->
                    webSocket.send("""{"type":3,"invocationId":"$id"}$RecordSeparator""")
                }
            }
            6 -> webSocket.send("""{"type":6}$RecordSeparator""")
            7 -> {
                webSocket.close(1000, null)
                connections.remove(token)
            }
        }
    }

    @Synchronized private fun drop(token: String) = connections.remove(token)

    private inner class Listener(private val token: String, private val connection: Connection) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@StubHub) { connection.socket = webSocket }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            text.split(RecordSeparator)
                .filter { it.isNotBlank() }
                .forEach { receive(token, connection, webSocket, it) }
        }

        // The Java client sends its records (JSON text too) as binary frames.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            drop(token)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            drop(token)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            drop(token)
        }
    }

    private companion object {
        const val RecordSeparator = '\u001e'
    }
}
