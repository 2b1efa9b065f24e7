/*
 * Bridges a SignalR hub at the server's /hubs/qmax path to typed Kotlin callbacks. connect
 * replaces any earlier connection and stores the hub only after start completes. joinChat then
 * moves the connection between chat groups, and disconnect tears it down. The hub and joinedChatId
 * fields are shared by all three methods and reset on disconnect; joinedChatId is also reset when
 * the connection closes.
 */
package xyz.syvofen.qmax.core.realtime

import com.google.gson.JsonElement
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import xyz.syvofen.qmax.core.model.MaxBridgeStatusDto
import xyz.syvofen.qmax.core.model.MessageDeletedDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.QMaxSession

class QMaxRealtimeClient {
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    private var hub: HubConnection? = null
    private var joinedChatId: String? = null

    suspend fun connect(
        session: QMaxSession,
        onChatListInvalidated: () -> Unit,
        onMessageCreated: (MessageDto) -> Unit,
        onMessageUpdated: (MessageDto) -> Unit,
        onMessageDeleted: (MessageDeletedDto) -> Unit,
        onMaxStatusChanged: (MaxBridgeStatusDto) -> Unit,
    ) = withContext(Dispatchers.IO) {
        // Clearing first keeps at most one live connection.
        disconnect()
        val connection = HubConnectionBuilder.create("${session.serverUrl.trimEnd('/')}/hubs/qmax")
            .withAccessTokenProvider(Single.just(session.accessToken))
            .build()

        connection.on("ChatListInvalidated", { onChatListInvalidated() })
        // runCatching drops a payload that fails to decode, or a callback that throws, instead of
        // failing the handler.
        connection.on("MessageCreated", { value: JsonElement ->
            runCatching { onMessageCreated(json.decodeFromString<MessageDto>(value.toString())) }
        }, JsonElement::class.java)
        connection.on("MessageUpdated", { value: JsonElement ->
            runCatching { onMessageUpdated(json.decodeFromString<MessageDto>(value.toString())) }
        }, JsonElement::class.java)
        connection.on("MessageDeleted", { value: JsonElement ->
            runCatching { onMessageDeleted(json.decodeFromString<MessageDeletedDto>(value.toString())) }
        }, JsonElement::class.java)
        connection.on("MaxStatusChanged", { value: JsonElement ->
            runCatching { onMaxStatusChanged(json.decodeFromString<MaxBridgeStatusDto>(value.toString())) }
        }, JsonElement::class.java)
        // A closed connection is in no group, so the next joinChat must send JoinChat again.
        connection.onClosed {
            joinedChatId = null
        }

        // hub is set only after a successful start, so a failed start leaves joinChat doing
        // nothing.
        connection.start().blockingAwait()
        hub = connection
    }

    suspend fun joinChat(chatId: String?) = withContext(Dispatchers.IO) {
        val connection = hub ?: return@withContext
        if (connection.connectionState != HubConnectionState.CONNECTED) return@withContext

        // Example: after joining "a", joinChat("b") sends LeaveChat "a" then JoinChat "b".
        // Repeating "b" sends nothing, and null then leaves "b" and clears the field.
        joinedChatId?.let { currentChatId ->
            if (currentChatId.isNotBlank() && currentChatId != chatId) {
                runCatching { connection.send("LeaveChat", currentChatId) }
            }
        }

        if (!chatId.isNullOrBlank() && joinedChatId != chatId) {
            connection.send("JoinChat", chatId)
            joinedChatId = chatId
        } else if (chatId.isNullOrBlank()) {
            joinedChatId = null
        }
    }

    suspend fun disconnect() = withContext(Dispatchers.IO) {
        val connection = hub
        hub = null
        joinedChatId = null
        // The fields are cleared first, so a failing stop, swallowed here, still leaves the client
        // disconnected.
        if (connection != null && connection.connectionState != HubConnectionState.DISCONNECTED) {
            runCatching { connection.stop().blockingAwait() }
        }
    }
}
