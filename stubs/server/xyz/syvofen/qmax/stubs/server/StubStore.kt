/*
 * QMAX server stand-in (the real QMAX server can't be had): the in-memory state behind
 * QMaxStubServer — users and their tokens, phone sign-in with MAX codes, chats shared by their
 * members, messages, reactions, read marks, attachments, contacts, MAX channels, the MAX bridge
 * state, push devices and the published update. Written from the client's calls only (QMaxApi,
 * QMaxRealtimeClient); each change that a client shows is pushed through the hub.
 */
package xyz.syvofen.qmax.stubs.server

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import xyz.syvofen.qmax.core.model.ArgusManifestDto
import xyz.syvofen.qmax.core.model.ArgusReleaseDto
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.AuthResponse
import xyz.syvofen.qmax.core.model.BeginPhoneAuthRequest
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.ChatPresenceDto
import xyz.syvofen.qmax.core.model.CompletePhoneAuthRequest
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.DeviceLoginRequest
import xyz.syvofen.qmax.core.model.MaxBridgeStatusDto
import xyz.syvofen.qmax.core.model.MaxChannelSearchResultDto
import xyz.syvofen.qmax.core.model.MessageDeletedDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.PhoneAuthChallengeResponse
import xyz.syvofen.qmax.core.model.PhoneContactDto
import xyz.syvofen.qmax.core.model.ReactionDto
import xyz.syvofen.qmax.core.model.UserDto

internal class StubUser(val id: String, val phone: String?, val displayName: String) {
    /** The user's id on MAX: what contacts and direct chats carry as externalChatId/externalId. */
    val externalId: String get() = "max-" + (phone ?: id)
    val contacts = LinkedHashMap<String, String>() // userId -> name saved by this user
    val pushTokens = linkedSetOf<String>()
    var maxAuthorized = false
    var maxCode: String? = null // a MAX login waiting for this code
    var maxError: String? = null
    var maxUpdatedAt = ""
}

internal class Membership(var hidden: Boolean = false) {
    var readSeq = 0L
    var clearedSeq = 0L
}

internal class StubChat(
    val id: String,
    val type: String, // "user" (direct) or "channel"
    val externalId: String,
    val title: String,
    val avatarUrl: String?,
    val ownerId: String?,
) {
    val members = LinkedHashMap<String, Membership>()
    val messages = mutableListOf<StubMessage>()
    var presence: ChatPresenceDto? = null
}

internal class StubMessage(
    val id: String,
    val seq: Long,
    val senderId: String?,
    val senderName: String,
    var text: String?,
    val sentAt: String,
    val replyTo: String?,
    val forwardedFrom: String?,
    val attachments: List<AttachmentDto>,
) {
    var editedAt: String? = null
    var deletedAt: String? = null
    var unsyncedText: String? = null // content not yet fetched from MAX: shown after a sync load
    val reactions = LinkedHashMap<String, String>() // userId -> emoji
    val hiddenFor = mutableSetOf<String>()
}

internal class StubChannel(
    val externalId: String,
    val title: String,
    val link: String,
    val description: String?,
    val avatarUrl: String?,
) {
    var chatId: String? = null
}

internal class StoredFile(val contentType: String, val bytes: ByteArray)

internal class StubRelease(
    val versionCode: Int,
    val versionName: String,
    val bytes: ByteArray,
    val sha256: String,
    val publishedAt: String,
    val notes: String?,
)

private class Challenge(val id: String, val token: String, val phone: String, val code: String, val expiresAtMillis: Long)

/** Digits only; Russian 8XXXXXXXXXX and 10-digit numbers become 7XXXXXXXXXX. */
internal fun normalizePhone(raw: String?): String {
    val digits = raw.orEmpty().filter(Char::isDigit)
    return when {
        digits.length == 11 && digits.startsWith("8") -> "7" + digits.drop(1)
        digits.length == 10 -> "7$digits"
        else -> digits
    }
}

internal class StubStore(private val registrationCode: String?, private val hub: StubHub) {
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
    private val random = SecureRandom()
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    private var lastMillis = 0L
    private var nextId = 0L
    private var nextSeq = 0L

    private val users = LinkedHashMap<String, StubUser>()
    private val accessTokens = HashMap<String, String>() // token -> userId
    private val refreshTokens = HashMap<String, String>()
    private val challenges = HashMap<String, Challenge>()
    private val lastCodes = HashMap<String, String>() // phone -> last MAX code sent
    private val chats = LinkedHashMap<String, StubChat>()
    private val channels = mutableListOf<StubChannel>()
    private val files = HashMap<String, StoredFile>()
    private val syncLoads = HashMap<String, Int>()
    private val downloads = HashMap<String, Int>() // attachmentId -> authorized downloads
    private var release: StubRelease? = null

    // Timestamps are fixed-width UTC and strictly increasing, so they sort as strings do.
    private fun now(): String = format(System.currentTimeMillis().coerceAtLeast(lastMillis + 1).also { lastMillis = it })

    private fun format(millis: Long): String = timeFormat.format(Instant.ofEpochMilli(millis))

    private fun newId(prefix: String): String = "$prefix${++nextId}"

    private fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun <T> encode(serializer: KSerializer<T>, value: T) = json.encodeToJsonElement(serializer, value)

    // ---- users and sign-in ----

    @Synchronized fun userByToken(token: String?): StubUser? = token?.let(accessTokens::get)?.let(users::get)

    @Synchronized fun user(phone: String): StubUser =
        userByPhone(normalizePhone(phone)) ?: throw IllegalArgumentException("No user with phone $phone")

    private fun userByPhone(phone: String): StubUser? =
        phone.takeIf { it.isNotEmpty() }?.let { digits -> users.values.firstOrNull { it.phone == digits } }

    @Synchronized fun seedUser(phone: String, name: String): StubUser {
        val digits = normalizePhone(phone)
        require(digits.isNotEmpty()) { "Phone number has no digits: $phone" }
        return userByPhone(digits) ?: addUser(digits, name)
    }

    private fun addUser(phone: String?, name: String): StubUser =
        StubUser(newId("u"), phone, name).also { users[it.id] = it }

    private fun issueTokens(user: StubUser): AuthResponse {
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return AuthResponse(access, refresh, format(System.currentTimeMillis() + 3_600_000L), userDto(user))
    }

    @Synchronized fun revokeAccessTokens(user: StubUser) {
        accessTokens.values.removeAll { it == user.id }
    }

    private fun userDto(user: StubUser) = UserDto(user.id, user.displayName, user.phone?.let { "+$it" })

    private fun checkRegistrationCode(code: String?) {
        if (registrationCode != null && code?.trim() != registrationCode) {
            throw StubError(403, "Wrong server registration code")
        }
    }

    /** A new random MAX code for phone, written to the log as MAX would send it by SMS. */
    private fun newMaxCode(phone: String): String {
        val code = (100_000 + random.nextInt(900_000)).toString()
        lastCodes[phone] = code
        println("QMAX stub server: MAX code for +$phone is $code")
        return code
    }

    @Synchronized fun lastMaxCode(phone: String): String? = lastCodes[normalizePhone(phone)]

    @Synchronized fun beginPhoneAuth(request: BeginPhoneAuthRequest): PhoneAuthChallengeResponse {
        checkRegistrationCode(request.registrationCode)
        val phone = normalizePhone(request.phoneNumber)
        if (phone.length < 10) throw StubError(400, "Phone number is invalid")
        val challenge = Challenge(newId("ch"), newToken(), phone, newMaxCode(phone), System.currentTimeMillis() + 300_000L)
        challenges[challenge.id] = challenge
        val status = MaxBridgeStatusDto(
            mode = "phone",
            isAuthorized = false,
            loginStage = "code",
            status = "CodeSent",
            updatedAt = now(),
        )
        return PhoneAuthChallengeResponse(challenge.id, challenge.token, status, format(challenge.expiresAtMillis))
    }

    @Synchronized fun completePhoneAuth(request: CompletePhoneAuthRequest): AuthResponse {
        val challenge = challenges[request.challengeId]?.takeIf { it.token == request.challengeToken }
            ?: throw StubError(400, "Unknown sign-in challenge")
        if (System.currentTimeMillis() > challenge.expiresAtMillis) {
            challenges.remove(challenge.id)
            throw StubError(400, "The MAX code has expired")
        }
        if (request.code.trim() != challenge.code) throw StubError(400, "Wrong MAX code")
        challenges.remove(challenge.id)
        return signIn(userByPhone(challenge.phone) ?: addUser(challenge.phone, "+${challenge.phone}"))
    }

    /** Signing in through MAX authorizes the user's MAX bridge too. */
    @Synchronized fun signIn(user: StubUser): AuthResponse {
        user.maxAuthorized = true
        user.maxCode = null
        user.maxError = null
        user.maxUpdatedAt = now()
        return issueTokens(user)
    }

    @Synchronized fun deviceLogin(request: DeviceLoginRequest): AuthResponse {
        checkRegistrationCode(request.pairingCode)
        val user = users.values.firstOrNull { it.phone == null && it.displayName == request.deviceName }
            ?: addUser(null, request.deviceName)
        return issueTokens(user)
    }

    @Synchronized fun refresh(refreshToken: String): AuthResponse {
        val user = refreshTokens.remove(refreshToken)?.let(users::get) ?: throw StubError(401, "Refresh token is not valid")
        return issueTokens(user)
    }

    // ---- chats ----

    private fun chatOf(viewer: StubUser, chatId: String): StubChat =
        chats[chatId]?.takeIf { viewer.id in it.members } ?: throw StubError(404, "Chat not found")

    @Synchronized fun chat(chatId: String): StubChat = chats[chatId] ?: throw IllegalArgumentException("No chat $chatId")

    private fun peerOf(chat: StubChat, viewer: StubUser): StubUser? =
        if (chat.type != "user") null else chat.members.keys.firstOrNull { it != viewer.id }?.let(users::get)

    private fun visible(chat: StubChat, viewer: StubUser): List<StubMessage> {
        val cleared = chat.members[viewer.id]?.clearedSeq ?: 0L
        return chat.messages.filter { it.deletedAt == null && it.seq > cleared && viewer.id !in it.hiddenFor }
    }

    private fun messageOf(viewer: StubUser, chat: StubChat, messageId: String): StubMessage =
        visible(chat, viewer).firstOrNull { it.id == messageId } ?: throw StubError(404, "Message not found")

    private fun chatDto(chat: StubChat, viewer: StubUser): ChatDto {
        val messages = visible(chat, viewer)
        val last = messages.lastOrNull()
        val readSeq = chat.members[viewer.id]?.readSeq ?: 0L
        val peer = peerOf(chat, viewer)
        return ChatDto(
            id = chat.id,
            externalId = peer?.externalId ?: chat.externalId,
            // The creator sees the title given; the other side of a direct chat sees the creator.
            title = if (peer == null || viewer.id == chat.ownerId) chat.title else viewer.contacts[peer.id] ?: peer.displayName,
            avatarUrl = chat.avatarUrl,
            chatType = chat.type,
            unreadCount = messages.count { it.seq > readSeq && it.senderId != viewer.id },
            lastMessagePreview = last?.let { it.text?.takeIf(String::isNotBlank) ?: it.attachments.firstOrNull()?.fileName },
            lastMessageAt = last?.sentAt,
        )
    }

    @Synchronized fun chats(viewer: StubUser): List<ChatDto> =
        chats.values
            .filter { it.members[viewer.id]?.hidden == false }
            .sortedByDescending { chat -> visible(chat, viewer).lastOrNull()?.seq ?: 0L }
            .map { chatDto(it, viewer) }

    private fun findUser(key: String): StubUser? =
        users.values.firstOrNull { it.externalId == key || it.id == key } ?: userByPhone(normalizePhone(key))

    /**
     * The direct chat of viewer with externalChatId: a known user (by MAX id, user id or phone)
     * makes a chat shared with that user, anything else a chat of viewer alone. An existing one is
     * returned (and shown again if it was deleted).
     */
    @Synchronized fun directChat(viewer: StubUser, externalChatId: String, title: String, avatarUrl: String?): ChatDto {
        val key = externalChatId.trim()
        if (key.isEmpty()) throw StubError(400, "externalChatId is required")
        val peer = findUser(key)?.takeIf { it.id != viewer.id }
        val existing = chats.values.firstOrNull { chat ->
            chat.type == "user" && viewer.id in chat.members &&
                if (peer != null) peer.id in chat.members else chat.members.size == 1 && chat.externalId == key
        }
        val chat = existing ?: StubChat(newId("c"), "user", key, title.ifBlank { peer?.displayName ?: key }, avatarUrl, viewer.id).also { created ->
            created.members[viewer.id] = Membership()
            // The other side sees the chat from its first message on.
            peer?.let { created.members[it.id] = Membership(hidden = true) }
            chats[created.id] = created
        }
        chat.members.getValue(viewer.id).hidden = false
        hub.send(viewer.id, "ChatListInvalidated")
        return chatDto(chat, viewer)
    }

    @Synchronized fun markRead(viewer: StubUser, chatId: String) {
        val chat = chatOf(viewer, chatId)
        chat.members.getValue(viewer.id).readSeq = chat.messages.lastOrNull()?.seq ?: 0L
    }

    @Synchronized fun clearHistories(viewer: StubUser, chatIds: List<String>, delete: Boolean) {
        chatIds.mapNotNull { id -> chats[id]?.takeIf { viewer.id in it.members } }.forEach { chat ->
            val member = chat.members.getValue(viewer.id)
            member.clearedSeq = chat.messages.lastOrNull()?.seq ?: 0L
            member.readSeq = member.clearedSeq
            if (delete) member.hidden = true
        }
        hub.send(viewer.id, "ChatListInvalidated")
    }

    @Synchronized fun presence(viewer: StubUser, chatId: String): ChatPresenceDto {
        val chat = chatOf(viewer, chatId)
        chat.presence?.let { return it }
        val peer = peerOf(chat, viewer) ?: return ChatPresenceDto()
        return ChatPresenceDto(statusText = if (hub.isOnline(peer.id)) "в сети" else null, updatedAt = now())
    }

    @Synchronized fun setPresence(chatId: String, presence: ChatPresenceDto?) {
        chat(chatId).presence = presence
    }

    // ---- messages ----

    private fun messageDto(message: StubMessage, chat: StubChat, viewer: StubUser): MessageDto {
        val outgoing = message.senderId == viewer.id
        val readByOthers = chat.members.any { (id, member) -> id != viewer.id && member.readSeq >= message.seq }
        val emojis = message.reactions.values.distinct()
        return MessageDto(
            id = message.id,
            chatId = chat.id,
            senderName = message.senderName,
            direction = if (outgoing) "Outgoing" else "Incoming",
            text = message.text,
            sentAt = message.sentAt,
            editedAt = message.editedAt,
            deletedAt = message.deletedAt,
            replyToMessageId = message.replyTo,
            forwardedFrom = message.forwardedFrom,
            deliveryState = when {
                !outgoing -> "Delivered"
                readByOthers -> "Read"
                else -> "Sent"
            },
            reactions = emojis.map { emoji ->
                ReactionDto(emoji, message.reactions.values.count { it == emoji }, message.reactions[viewer.id] == emoji)
            },
            attachments = message.attachments,
        )
    }

    /** Sends target with the message, as each member sees it, to every member's connections. */
    private fun broadcast(chat: StubChat, target: String, message: StubMessage) {
        chat.members.keys.forEach { id ->
            users[id]?.let { hub.send(id, target, encode(MessageDto.serializer(), messageDto(message, chat, it))) }
        }
    }

    private fun post(
        chat: StubChat,
        sender: StubUser?,
        senderName: String,
        text: String?,
        replyTo: String?,
        forwardedFrom: String?,
        attachments: List<AttachmentDto>,
        synced: Boolean = true,
    ): StubMessage {
        val message = StubMessage(newId("m"), ++nextSeq, sender?.id, senderName, text.takeIf { synced }, now(), replyTo, forwardedFrom, attachments)
        if (!synced) message.unsyncedText = text
        chat.messages += message
        chat.members.values.forEach { it.hidden = false }
        broadcast(chat, "MessageCreated", message)
        return message
    }

    /** Posts into chatId as the other side: the direct chat's peer user, else senderName. */
    @Synchronized fun postAsOther(chatId: String, text: String, senderName: String?, synced: Boolean): StubMessage {
        val chat = chat(chatId)
        val peer = if (senderName == null && chat.type == "user") chat.members.keys.firstOrNull { it != chat.ownerId }?.let(users::get) else null
        return post(chat, peer, peer?.displayName ?: senderName ?: chat.title, text, null, null, emptyList(), synced)
    }

    /** With sync, content not yet fetched from MAX is filled in before the messages are listed. */
    @Synchronized fun messages(viewer: StubUser, chatId: String, sync: Boolean): List<MessageDto> {
        val chat = chatOf(viewer, chatId)
        if (sync) {
            syncLoads[chatId] = (syncLoads[chatId] ?: 0) + 1
            chat.messages.filter { it.unsyncedText != null }.forEach { message ->
                message.text = message.unsyncedText
                message.unsyncedText = null
                broadcast(chat, "MessageUpdated", message)
            }
        }
        return visible(chat, viewer).map { messageDto(it, chat, viewer) }
    }

    @Synchronized fun syncLoads(chatId: String): Int = syncLoads[chatId] ?: 0

    @Synchronized fun messagesFor(viewer: StubUser, chatId: String): List<MessageDto> =
        chatOf(viewer, chatId).let { chat -> visible(chat, viewer).map { messageDto(it, chat, viewer) } }

    @Synchronized fun send(viewer: StubUser, chatId: String, text: String, replyTo: String?): MessageDto {
        val chat = chatOf(viewer, chatId)
        if (text.isBlank()) throw StubError(400, "Message text is empty")
        replyTo?.let { messageOf(viewer, chat, it) }
        return messageDto(post(chat, viewer, viewer.displayName, text, replyTo, null, emptyList()), chat, viewer)
    }

    @Synchronized fun edit(viewer: StubUser, chatId: String, messageId: String, text: String): MessageDto {
        val chat = chatOf(viewer, chatId)
        val message = messageOf(viewer, chat, messageId)
        if (message.senderId != viewer.id) throw StubError(403, "Only the sender can edit a message")
        if (text.isBlank() && message.attachments.isEmpty()) throw StubError(400, "Message text is empty")
        message.text = text
        message.editedAt = now()
        broadcast(chat, "MessageUpdated", message)
        return messageDto(message, chat, viewer)
    }

    /** The sender deletes a message for everyone; anyone else hides it for themselves. */
    @Synchronized fun delete(viewer: StubUser, chatId: String, messageId: String) {
        val chat = chatOf(viewer, chatId)
        val message = messageOf(viewer, chat, messageId)
        val receivers = if (message.senderId == viewer.id) {
            message.deletedAt = now()
            chat.members.keys.toList()
        } else {
            message.hiddenFor += viewer.id
            listOf(viewer.id)
        }
        val event = encode(MessageDeletedDto.serializer(), MessageDeletedDto(chat.id, message.id))
        receivers.forEach { hub.send(it, "MessageDeleted", event) }
    }

    /** One reaction per user: emoji replaces the viewer's earlier one, null removes it. */
    @Synchronized fun react(viewer: StubUser, chatId: String, messageId: String, emoji: String?): MessageDto {
        val chat = chatOf(viewer, chatId)
        val message = messageOf(viewer, chat, messageId)
        if (emoji == null) {
            message.reactions.remove(viewer.id)
        } else {
            if (emoji.isBlank()) throw StubError(400, "Emoji is empty")
            message.reactions[viewer.id] = emoji
        }
        broadcast(chat, "MessageUpdated", message)
        return messageDto(message, chat, viewer)
    }

    @Synchronized fun forward(viewer: StubUser, sourceChatId: String, messageId: String, targetChatId: String): MessageDto {
        val message = messageOf(viewer, chatOf(viewer, sourceChatId), messageId)
        val target = chatOf(viewer, targetChatId)
        val copy = post(target, viewer, viewer.displayName, message.text, null, message.forwardedFrom ?: message.senderName, message.attachments)
        return messageDto(copy, target, viewer)
    }

    @Synchronized fun search(viewer: StubUser, chatId: String, query: String): List<MessageDto> {
        val chat = chatOf(viewer, chatId)
        val text = query.trim()
        if (text.isEmpty()) return emptyList()
        return visible(chat, viewer)
            .filter { message ->
                message.text.orEmpty().contains(text, ignoreCase = true) ||
                    message.attachments.any { it.fileName.contains(text, ignoreCase = true) }
            }
            .map { messageDto(it, chat, viewer) }
    }

    // ---- attachments ----

    @Synchronized fun upload(viewer: StubUser, chatId: String, file: FormPart, caption: String?, replyTo: String?): MessageDto {
        val chat = chatOf(viewer, chatId)
        if (file.bytes.isEmpty()) throw StubError(400, "The file is empty")
        replyTo?.let { messageOf(viewer, chat, it) }
        val id = newId("a")
        val contentType = file.contentType?.substringBefore(';')?.trim()?.ifEmpty { null } ?: "application/octet-stream"
        files[id] = StoredFile(contentType, file.bytes)
        val attachment = AttachmentDto(
            id = id,
            fileName = file.fileName?.ifBlank { null } ?: id,
            contentType = contentType,
            fileSizeBytes = file.bytes.size.toLong(),
            downloadPath = "/api/attachments/$id/content",
            kind = when {
                contentType.startsWith("image/") -> "image"
                contentType.startsWith("video/") -> "video"
                contentType.startsWith("audio/") -> "voice"
                else -> "file"
            },
            sortOrder = 0,
        )
        val message = post(chat, viewer, viewer.displayName, caption?.takeIf(String::isNotBlank), replyTo, null, listOf(attachment))
        return messageDto(message, chat, viewer)
    }

    /** The stored file, for a member of a chat where it was sent or forwarded. */
    @Synchronized fun download(viewer: StubUser, attachmentId: String): StoredFile {
        val allowed = chats.values.any { chat ->
            viewer.id in chat.members && chat.messages.any { message -> message.attachments.any { it.id == attachmentId } }
        }
        return (files[attachmentId]?.takeIf { allowed } ?: throw StubError(404, "Attachment not found"))
            .also { downloads[attachmentId] = (downloads[attachmentId] ?: 0) + 1 }
    }

    @Synchronized fun fileBytes(attachmentId: String): ByteArray? = files[attachmentId]?.bytes

    @Synchronized fun downloads(attachmentId: String): Int = downloads[attachmentId] ?: 0

    // ---- contacts ----

    private fun contactDto(owner: StubUser, user: StubUser) = ContactDto(
        userId = user.id,
        externalChatId = user.externalId,
        displayName = owner.contacts[user.id] ?: user.displayName,
        phoneNumber = user.phone?.let { "+$it" },
        status = if (hub.isOnline(user.id)) "в сети" else null,
        isSavedContact = user.id in owner.contacts,
    )

    @Synchronized fun contacts(viewer: StubUser): List<ContactDto> =
        viewer.contacts.keys.mapNotNull(users::get).map { contactDto(viewer, it) }

    /** Saves the phone-book entries whose numbers belong to known users, under their phone-book names. */
    @Synchronized fun importContacts(viewer: StubUser, entries: List<PhoneContactDto>): List<ContactDto> =
        entries.mapNotNull { entry ->
            val user = userByPhone(normalizePhone(entry.phoneNumber))?.takeIf { it.id != viewer.id } ?: return@mapNotNull null
            viewer.contacts[user.id] = listOfNotNull(entry.firstName, entry.lastName).joinToString(" ").trim().ifEmpty { user.displayName }
            user
        }.distinctBy { it.id }.map { contactDto(viewer, it) }

    @Synchronized fun addContact(viewer: StubUser, userId: String): ContactDto {
        val user = users[userId] ?: throw StubError(404, "User not found")
        viewer.contacts.getOrPut(user.id) { user.displayName }
        return contactDto(viewer, user)
    }

    @Synchronized fun removeContact(viewer: StubUser, userId: String) {
        viewer.contacts.remove(userId)
    }

    // ---- MAX bridge ----

    private fun maxStatus(user: StubUser) = MaxBridgeStatusDto(
        mode = "user",
        isAuthorized = user.maxAuthorized,
        loginStage = if (user.maxCode != null) "code" else null,
        status = when {
            user.maxCode != null -> "CodeSent"
            user.maxAuthorized -> "Connected"
            else -> "Disconnected"
        },
        title = user.displayName,
        lastError = user.maxError,
        updatedAt = user.maxUpdatedAt.ifEmpty { now().also { user.maxUpdatedAt = it } },
    )

    private fun maxChanged(user: StubUser): MaxBridgeStatusDto {
        user.maxUpdatedAt = now()
        return maxStatus(user).also { hub.send(user.id, "MaxStatusChanged", encode(MaxBridgeStatusDto.serializer(), it)) }
    }

    @Synchronized fun maxStatusOf(user: StubUser): MaxBridgeStatusDto = maxStatus(user)

    @Synchronized fun startMaxLogin(user: StubUser, phoneNumber: String?): MaxBridgeStatusDto {
        val phone = normalizePhone(phoneNumber).ifEmpty { user.phone.orEmpty() }
        if (phone.isEmpty()) throw StubError(400, "Phone number is required")
        user.maxCode = newMaxCode(phone)
        user.maxError = null
        return maxChanged(user)
    }

    @Synchronized fun submitMaxCode(user: StubUser, code: String): MaxBridgeStatusDto {
        val expected = user.maxCode ?: throw StubError(409, "No MAX login is waiting for a code")
        if (code.trim() != expected) {
            user.maxError = "Wrong MAX code"
            maxChanged(user)
            throw StubError(400, "Wrong MAX code")
        }
        user.maxAuthorized = true
        user.maxCode = null
        user.maxError = null
        return maxChanged(user)
    }

    @Synchronized fun setMaxAuthorized(user: StubUser, authorized: Boolean, error: String?) {
        user.maxAuthorized = authorized
        user.maxCode = null
        user.maxError = error
        maxChanged(user)
    }

    // ---- MAX channels ----

    @Synchronized fun addChannel(title: String, link: String, description: String?, avatarUrl: String?): String =
        StubChannel(newId("channel-"), title, link, description, avatarUrl).also { channels += it }.externalId

    @Synchronized fun searchChannels(viewer: StubUser, query: String): List<MaxChannelSearchResultDto> {
        val text = query.trim()
        return channels
            .filter { channel -> listOfNotNull(channel.title, channel.link, channel.description).any { it.contains(text, ignoreCase = true) } }
            .map { channel ->
                MaxChannelSearchResultDto(
                    externalId = channel.externalId,
                    title = channel.title,
                    avatarUrl = channel.avatarUrl,
                    chatUrl = channel.link,
                    isSubscribed = channel.chatId?.let { chats[it]?.members?.get(viewer.id)?.hidden } == false,
                    description = channel.description,
                )
            }
    }

    /** Subscribes viewer to the channel with link (or external id) and returns its chat. */
    @Synchronized fun subscribe(viewer: StubUser, link: String): ChatDto {
        val key = link.trim()
        val channel = channels.firstOrNull { it.link.equals(key, ignoreCase = true) || it.externalId == key }
            ?: throw StubError(404, "Channel not found")
        val chat = channel.chatId?.let(chats::get)
            ?: StubChat(newId("c"), "channel", channel.externalId, channel.title, channel.avatarUrl, null).also {
                chats[it.id] = it
                channel.chatId = it.id
            }
        chat.members.getOrPut(viewer.id) { Membership() }.hidden = false
        hub.send(viewer.id, "ChatListInvalidated")
        return chatDto(chat, viewer)
    }

    // ---- push and updates ----

    @Synchronized fun registerPushDevice(user: StubUser, firebaseToken: String) {
        if (firebaseToken.isBlank()) throw StubError(400, "firebaseToken is required")
        user.pushTokens += firebaseToken
    }

    @Synchronized fun pushTokens(user: StubUser): List<String> = user.pushTokens.toList()

    @Synchronized fun publishRelease(versionCode: Int, versionName: String, bytes: ByteArray, notes: String?) {
        val sha256 = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        release = StubRelease(versionCode, versionName, bytes, sha256, now(), notes)
    }

    /** The manifest of the published Android release, or null (HTTP 404: no release). */
    @Synchronized fun manifest(slug: String, platform: String, channel: String): ArgusManifestDto? {
        val current = release?.takeIf { platform == "android" && channel == "stable" } ?: return null
        val appSlug = slug.ifBlank { "qmax" }
        return ArgusManifestDto(
            slug = appSlug,
            name = "QMAX",
            release = ArgusReleaseDto(
                id = current.versionCode.toString(),
                version = current.versionName,
                channel = channel,
                platform = platform,
                packageKind = "apk",
                downloadPath = "/api/apps/$appSlug/releases/${current.versionCode}/package",
                originalFileName = "qmax-${current.versionName}.apk",
                contentType = ApkContentType,
                packageSizeBytes = current.bytes.size.toLong(),
                sha256 = current.sha256,
                publishedAt = current.publishedAt,
                notes = current.notes,
            ),
        )
    }

    @Synchronized fun releasePackage(releaseId: String): ByteArray? = release?.takeIf { it.versionCode.toString() == releaseId }?.bytes

    companion object {
        const val ApkContentType = "application/vnd.android.package-archive"
    }
}
