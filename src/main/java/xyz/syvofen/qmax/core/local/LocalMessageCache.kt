/*
 * Keeps per-account JSON caches of chat lists and per-chat message lists under the app's files
 * directory, in a folder named from a hash of server URL and user name. Reads go through
 * readPayload, so a missing, empty or undecodable file comes back as an empty list. Chat previews
 * and messages are cleaned of bare media labels both when saved and when read. upsertMessage and
 * deleteMessage combine messages and saveMessages under one mutex.
 */
package xyz.syvofen.qmax.core.local

import android.content.Context
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.QMaxSession

class LocalMessageCache(context: Context) {
    private val root = File(context.filesDir, "qmax-cache")
    // upsertMessage and deleteMessage read, change and write one file; a sent message and its hub
    // echo come at once, and an interleaved pair would lose one change.
    private val writeLock = Mutex()
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    @Serializable
    private data class MessageCachePayload(
        val version: Int = 1,
        val messages: List<MessageDto>,
    )

    @Serializable
    private data class ChatCachePayload(
        val version: Int = 1,
        val chats: List<ChatDto>,
    )

    suspend fun chats(session: QMaxSession): List<ChatDto> = withContext(Dispatchers.IO) {
        /**
         * cleanChat runs here as well as in saveChats, so callers get the replacement preview
         * whichever way a chat was stored.
         */
        readPayload<ChatCachePayload>(cacheDir(session).resolve("chats.json"))?.chats.orEmpty().map(::cleanChat)
    }

    suspend fun saveChats(session: QMaxSession, chats: List<ChatDto>) = withContext(Dispatchers.IO) {
        writePayload(
            file = cacheDir(session).resolve("chats.json"),
            payload = ChatCachePayload(chats = chats.map(::cleanChat)),
        )
    }

    suspend fun messages(session: QMaxSession, chatId: String): List<MessageDto> = withContext(Dispatchers.IO) {
        val file = messageFile(session, chatId)
        // Placeholders are filtered on read too, so callers never see a label-only message with no
        // attachments.
        readPayload<MessageCachePayload>(file)?.messages.orEmpty().filterNot(::isGenericMediaPlaceholder)
    }

    suspend fun saveMessages(
        session: QMaxSession,
        chatId: String,
        messages: List<MessageDto>,
    ) = withContext(Dispatchers.IO) {
        // sortedBy is stable, so messages with equal sentAt keep their given order. takeLast then
        // keeps the newest entries: 300 sorted messages lose their first 50.
        writePayload(
            file = messageFile(session, chatId),
            payload = MessageCachePayload(
                messages = messages
                    .filterNot(::isGenericMediaPlaceholder)
                    .sortedBy { it.sentAt }
                    .takeLast(MaxMessagesPerChat),
            ),
        )
    }

    suspend fun upsertMessage(
        session: QMaxSession,
        message: MessageDto,
    ) = writeLock.withLock {
        // Any stored copy with the same id is dropped before the new one is appended, so a repeat
        // of one id replaces the entry instead of doubling it.
        val current = messages(session, message.chatId)
            .filterNot { it.id == message.id }
            .plus(message)
            .filterNot(::isGenericMediaPlaceholder)
            .sortedBy { it.sentAt }
            .takeLast(MaxMessagesPerChat)
        saveMessages(session, message.chatId, current)
    }

    suspend fun deleteMessage(
        session: QMaxSession,
        chatId: String,
        messageId: String,
    ) = writeLock.withLock {
        // An id that is not stored leaves the list as it was, but the file is still rewritten.
        saveMessages(
            session = session,
            chatId = chatId,
            messages = messages(session, chatId).filterNot { it.id == messageId },
        )
    }

    /**
     * Only the listed chats' message files go; chats.json and other chats stay.
     */
    suspend fun clearMessages(session: QMaxSession, chatIds: Collection<String>) = withContext(Dispatchers.IO) {
        chatIds.forEach { chatId ->
            messageFile(session, chatId).delete()
        }
    }

    /**
     * Removes every account's folder and the root itself; the next cacheDir call recreates them.
     */
    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            root.deleteRecursively()
        }
    }

    private fun cacheDir(session: QMaxSession): File {
        // mkdirs runs on every lookup, so even a read creates the account folder.
        return root.resolve(cacheKey(session)).also { it.mkdirs() }
    }

    private fun messageFile(session: QMaxSession, chatId: String): File {
        // Hashing the chat id gives a fixed-length hex file name for any id; 24 hex characters
        // keep 96 bits of the digest.
        return cacheDir(session).resolve("messages-${sha256(chatId).take(24)}.json")
    }

    private inline fun <reified T> readPayload(file: File): T? {
        if (!file.exists() || file.length() == 0L) return null
        // A decode failure is swallowed and treated like a missing file, and the next save
        // overwrites it.
        return runCatching { json.decodeFromString<T>(file.readText()) }.getOrNull()
    }

    // Writes to a ".part" file first, then replaces the target with it.
    private inline fun <reified T> writePayload(file: File, payload: T) {
        file.parentFile?.mkdirs()
        val temp = File(file.parentFile, "${file.name}.part")
        temp.writeText(json.encodeToString(payload))
        // The old target is removed first, so renameTo moves the part file onto a free name.
        if (file.exists()) file.delete()
        temp.renameTo(file)
    }

    private fun cacheKey(session: QMaxSession): String {
        // The "|" separator keeps the URL and the user name apart in the hashed string.
        return sha256("${session.serverUrl}|${session.userName}").take(24)
    }

    private fun sha256(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters.
        return digest.joinToString(separator = "") { byte -> "%02x".format(byte) }
    }

    private fun cleanChat(chat: ChatDto): ChatDto {
        val preview = chat.lastMessagePreview
        return when {
            // The media-label check comes first: a preview of "  Photo " trims and lowercases to
            // "photo" and gets the media replacement.
            isGenericMediaLabel(preview) -> chat.copy(lastMessagePreview = "Медиа")
            isQuestionMarkArtifact(preview) -> chat.copy(lastMessagePreview = "Сообщение")
            else -> chat
        }
    }

    private fun isGenericMediaPlaceholder(message: MessageDto): Boolean {
        // A message with attachments keeps its label text; only a label with nothing attached
        // counts as a placeholder.
        return message.attachments.isEmpty() && isGenericMediaLabel(message.text)
    }

    // Detects previews made only of '?' / replacement characters (at least four, no letters or digits).
    private fun isQuestionMarkArtifact(value: String?): Boolean {
        val normalized = value?.trim() ?: return false
        if (normalized.isBlank()) return false
        if (normalized.count { it == '?' || it == '\uFFFD' } < 4) return false
        // "? ? ? ?" has four marks and no letters, so it matches; "??a??" fails on the letter.
        return normalized.count { it.isLetterOrDigit() && it != '?' } == 0
    }

    private fun isGenericMediaLabel(value: String?): Boolean {
        val normalized = value
            ?.trim()
            ?.lowercase()
            ?: return false
        // The match is exact after trim and lowercase: "GIF " matches, "gif file" does not.
        return normalized in setOf(
            "media",
            "медиа",
            "video",
            "видео",
            "photo",
            "фото",
            "sticker",
            "стикер",
            "image",
            "gif",
            "audio",
            "аудио",
            "voice",
            "голосовое",
            "attached photos",
            "прикреплённые фото",
            "прикрепленные фото",
            "emoji",
            "эмодзи",
        )
    }

    private companion object {
        /**
         * Cap shared by saveMessages and upsertMessage on the list written for each chat.
         */
        const val MaxMessagesPerChat = 250
    }
}
