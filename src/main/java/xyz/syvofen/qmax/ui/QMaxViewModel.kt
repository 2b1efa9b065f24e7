/*
 * Keeps the whole messaging screen in one MutableStateFlow of QMaxUiState and turns user actions,
 * repository results and realtime events into new copies of that state. The init block collects
 * the repository's session and draft flows. Each new session clears account-bound data when the
 * server or user changes, then restores cached chats, refreshes chats and contacts, connects the
 * realtime client, registers push and starts status polling. A null session stops those jobs and
 * may try one delayed login. Most actions run through launchLoading, which turns exceptions into
 * the error field. Job fields are cancelled before they are replaced, and late results are dropped
 * when the selected chat or account has changed.
 */
package xyz.syvofen.qmax.ui

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import java.time.OffsetDateTime
import java.util.Comparator
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.comparisons.compareValues
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import xyz.syvofen.qmax.core.ChatPinnedDescendingComparator
import xyz.syvofen.qmax.core.ChatTitleComparator
import xyz.syvofen.qmax.core.LastMessageAtComparator
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.UnreadChatComparator
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.MaxBridgeStatusDto
import xyz.syvofen.qmax.core.model.MaxChannelSearchResultDto
import xyz.syvofen.qmax.core.model.MessageDeletedDto
import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.core.model.PhoneContactDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.core.realtime.QMaxRealtimeClient

/**
 * Built by Factory with a single repository. The repository does the network, cache and draft
 * work, and this class decides when to call it and how each result is merged into state.
 */
class QMaxViewModel(private val repository: QMaxRepository) : ViewModel() {
    /**
     * The screen's state. Screens only read it (as a StateFlow); every change goes through the
     * functions below.
     */
    val state: MutableStateFlow<QMaxUiState> = MutableStateFlow(QMaxUiState())
    /**
     * The realtime client belongs to this ViewModel. connectRealtime connects it for each new
     * session, and it is disconnected on a null session, on logout and in onCleared.
     */
    private val realtime = QMaxRealtimeClient()
    /**
     * Set to true on the first automatic login and on logout, and never reset, so at most one
     * automatic login happens per ViewModel.
     */
    private var autoLoginAttempted = false
    private var autoLoginJob: Job? = null
    private var messagePollJob: Job? = null
    private var maxStatusPollJob: Job? = null
    private var presencePollJob: Job? = null
    private var channelSearchJob: Job? = null
    private var chatSearchJob: Job? = null
    private var chatRefreshJob: Job? = null
    private var chatListRefreshJob: Job? = null
    private var pushRegistrationJob: Job? = null
    private var realtimeConnectJob: Job? = null
    /**
     * Holds the push key ("serverUrl:first 12 token characters") of the last successful
     * registration, so the same session is not registered twice. A null session clears it so the
     * next one registers again.
     */
    private var pushRegisteredForToken: String? = null
    /**
     * The key whose registration coroutine is running now. registerPushDevice uses it to skip a
     * duplicate request while a retry loop for the same key is still active.
     */
    private var pushRegistrationInFlightForToken: String? = null
    /**
     * A chat id asked for by openChatById before that chat was in the list.
     * openPendingChatIfAvailable consumes it, comparing ids without regard to case, once a cached
     * or refreshed list contains the chat.
     */
    private var pendingOpenChatId: String? = null
    /**
     * Raised by each call of refreshChats that launches a job. A RefreshChatsBlock reports errors,
     * the connection flag and the end of loading only while its own number still equals this one.
     */
    private var chatRefreshGeneration = 0L
    /**
     * Maps a chat id to its read fingerprint (lastMessageAt and preview) at the moment the chat
     * was read here. normalizeChats zeroes that chat's unread count while the server still reports
     * the same fingerprint.
     */
    private val locallyReadChatFingerprints = mutableMapOf<String, String>()
    /**
     * Attachment ids whose image download is running. This stops a recomposition from starting a
     * second download of the same file.
     */
    private val imageCacheInFlight = mutableSetOf<String>()
    /**
     * Absolute avatar URLs whose download is running. Entries are removed in finally whether the
     * download succeeded or not.
     */
    private val avatarCacheInFlight = mutableSetOf<String>()
    /**
     * Chat ids with a hydration request running. The set's add() doubles as the check, because it
     * returns false for an id already present.
     */
    private val messageHydrationInFlight = mutableSetOf<String>()
    /**
     * Chat id to the wall-clock millis of the last hydration start. hydrateMessages compares it
     * with MessageHydrationIntervalMs to throttle requests that are not forced.
     */
    private val lastMessageHydrationAt = mutableMapOf<String, Long>()

    init {
        // Two independent collectors. Session changes drive loading and connection, and draft
        // changes only replace the drafts map.
        viewModelScope.launch {
            // collectLatest cancels an unfinished applySessionChange when a newer session arrives.
            repository.session.collectLatest { session ->
                applySessionChange(session)
            }
        }
        viewModelScope.launch {
            // collectLatest lets a newer drafts map supersede an older one that has not been
            // applied yet. The whole map is replaced each time.
            repository.drafts.collectLatest { drafts ->
                applyDrafts(drafts)
            }
        }
    }

    private suspend fun applySessionChange(session: QMaxSession?) {
        // An account counts as changed when serverUrl or userName differs. Going from null to a
        // session, or from a session to null, always counts. A new session object for the same
        // server and user (for example, a refreshed token) keeps contacts, selection and cached
        // paths.
        val accountChanged = state.value.session?.serverUrl != session?.serverUrl ||
            state.value.session?.userName != session?.userName
        if (accountChanged) {
            // Hydration throttling is keyed only by chat id, so old timestamps are dropped on an
            // account change and cannot hold back the new account's chats.
            messageHydrationInFlight.clear()
            lastMessageHydrationAt.clear()
        }
        // serverUrl falls back to the current field when the session is null, so the sign-in form
        // keeps the typed URL. For contactsLoading, takeIf gives false when the account changed
        // and null otherwise, and the elvis then keeps the current value.
        state.value = state.value.copy(
            session = session,
            serverUrl = session?.serverUrl ?: state.value.serverUrl,
            contacts = if (accountChanged) emptyList() else state.value.contacts,
            contactsLoading = false.takeIf { accountChanged } ?: state.value.contactsLoading,
            contactsError = if (accountChanged) null else state.value.contactsError,
            selectedChatIds = if (accountChanged) emptySet() else state.value.selectedChatIds,
            cachedImagePaths = if (accountChanged) emptyMap() else state.value.cachedImagePaths,
            cachedAvatarPaths = if (accountChanged) emptyMap() else state.value.cachedAvatarPaths,
        )
        // Sign-out path. Every session-bound job is stopped and both push keys are cleared before
        // the realtime connection is closed.
        if (session == null) {
            realtimeConnectJob?.cancel()
            messagePollJob?.cancel()
            presencePollJob?.cancel()
            maxStatusPollJob?.cancel()
            channelSearchJob?.cancel()
            pushRegistrationJob?.cancel()
            pushRegistrationInFlightForToken = null
            pushRegisteredForToken = null
            realtime.disconnect()
            // Try one automatic login with the stored phone number after a short delay
            if (!autoLoginAttempted && state.value.phoneNumber.isNotBlank()) {
                autoLoginAttempted = true
                autoLoginJob?.cancel()
                // This job is launched in viewModelScope rather than in the collector, so a later
                // session emission does not cancel it. The non-null branch cancels it explicitly,
                // and the session check below covers a session that arrives during the delay.
                autoLoginJob = viewModelScope.launch {
                    delay(AutoLoginDelayMs)
                    if (state.value.session == null) {
                        login()
                    }
                }
            }
        } else {
            autoLoginJob?.cancel()
            // restoreCachedChats suspends until the cached list is applied, so the list shows
            // before the network refresh. The calls after it launch their own coroutines and
            // return at once.
            restoreCachedChats(session)
            loadChats()
            loadContacts()
            connectRealtime(session)
            registerPushDevice(session)
            startMaxStatusPolling(session)
        }
    }

    /**
     * Replaces the whole drafts map in state with the latest map from the repository flow.
     */
    private fun applyDrafts(drafts: Map<String, String>) {
        state.value = state.value.copy(drafts = drafts)
    }

    fun updateServerUrl(value: String) {
        state.value = state.value.copy(serverUrl = value)
    }

    fun updatePairingCode(value: String) {
        state.value = state.value.copy(pairingCode = value)
    }

    fun updatePhoneNumber(value: String) {
        state.value = state.value.copy(phoneNumber = value)
    }

    /**
     * Each keystroke is saved as the selected chat's draft, except while an edit is in progress.
     * That way the text of a message being edited never replaces the saved draft.
     */
    fun updateComposer(value: String) {
        state.value = state.value.copy(composerText = value)
        if (state.value.editTarget == null) {
            state.value.selectedChat?.id?.let { chatId ->
                viewModelScope.launch {
                    repository.saveDraft(chatId, value)
                }
            }
        }
    }

    fun updateSearchQuery(value: String) {
        state.value = state.value.copy(searchQuery = value)
    }

    /**
     * The job is cancelled on every call, so only the last query typed within the 350 ms debounce
     * reaches the server. A blank or whitespace-only query clears the results at once and makes no
     * request.
     */
    fun searchMaxChannels(query: String) {
        channelSearchJob?.cancel()
        val trimmed = query.trim()
        if (trimmed.isBlank()) {
            state.value = state.value.copy(channelSearchResults = emptyList(), channelSearchLoading = false, channelSearchError = null)
            return
        }
        // Loading is shown right away, before the debounce. Earlier results stay visible until new
        // ones or an error replace them.
        state.value = state.value.copy(channelSearchLoading = true, channelSearchError = null)
        channelSearchJob =
            viewModelScope.launch {
                // Debounce typing before querying the server.
                delay(350L)
                // The session is read after the debounce, so a sign-out during the delay only
                // clears the loading flag.
                val session = state.value.session
                if (session == null) {
                    state.value = state.value.copy(channelSearchLoading = false)
                    return@launch
                }
                runCatching {
                    repository.searchMaxChannels(session, trimmed)
                }.onSuccess { channels ->
                    state.value = state.value.copy(channelSearchResults = channels, channelSearchLoading = false, channelSearchError = null)
                }.onFailure { error ->
                    if (error is CancellationException) throw error
                    // On failure the results are emptied and the message is shown. Cancellation
                    // from a newer query is rethrown above and never reaches this branch.
                    state.value =
                        state.value.copy(
                            channelSearchResults = emptyList(),
                            channelSearchLoading = false,
                            channelSearchError = error.message ?: "Ошибка поиска каналов",
                        )
                }
            }
    }

    /**
     * Runs without the global loading flag. Any failure in subscribing or opening the chat ends up
     * in the error field through launchLoading.
     */
    fun subscribeMaxChannel(result: MaxChannelSearchResultDto) {
        launchLoading(showLoading = false) {
            val session = requireSession()
            // Prefer the chat URL; fall back to the external id when it is missing or blank
            val externalId = result.chatUrl?.takeIf { it.isNotBlank() } ?: result.externalId
            val chat = repository.subscribeMaxChannel(session, externalId)
            // The returned chat replaces any entry with the same id instead of being added twice.
            // normalizeChats then applies read state and sorting.
            val mergedChats = normalizeChats((this@QMaxViewModel.state.value.chats.filterNot { it.id == chat.id }) + chat)
            state.value = this@QMaxViewModel.state.value.copy(
                chats = mergedChats,
                channelSearchResults = this@QMaxViewModel.state.value.channelSearchResults.map {
                    if (it.externalId == result.externalId || it.chatUrl == result.chatUrl) {
                        it.copy(isSubscribed = true)
                    } else {
                        it
                    }
                },
                channelSearchError = null
            )
            // Opens the subscribed chat at once, then starts a foreground refresh to bring the
            // list in line with the server.
            openChat(chat)
            loadChats()
        }
    }

    /**
     * Adds the chat id to a Set, so selecting an already selected chat changes nothing. A blank id
     * is ignored.
     */
    fun beginChatSelection(chatId: String) {
        if (chatId.isBlank()) {
            return
        }
        state.value = state.value.copy(selectedChatIds = state.value.selectedChatIds + chatId)
    }

    /**
     * Flips membership. For example, with selection {a, b}, toggling b gives {a} and toggling c
     * gives {a, b, c}. Blank ids are ignored.
     */
    fun toggleChatSelection(chatId: String) {
        if (chatId.isBlank()) {
            return
        }
        val selected = state.value.selectedChatIds
        val nextSelected = if (selected.contains(chatId)) {
            selected - chatId
        } else {
            selected + chatId
        }
        state.value = state.value.copy(selectedChatIds = nextSelected)
    }

    fun clearChatSelection() {
        state.value = state.value.copy(selectedChatIds = emptySet())
    }

    fun updateNewChatExternalId(value: String) {
        state.value = state.value.copy(newChatExternalId = value)
    }

    fun updateNewChatTitle(value: String) {
        state.value = state.value.copy(newChatTitle = value)
    }

    fun updateMaxCode(value: String) {
        state.value = state.value.copy(maxCode = value)
    }

    /**
     * Starts phone sign-in with the typed server URL, phone number and pairing code. The returned
     * challenge is kept in state because completePhoneLogin needs its id and token, and the MAX
     * status it carries is shown at once.
     */
    fun login() {
        launchLoading {
            val response = repository.beginPhoneAuth(
                serverUrl = state.value.serverUrl,
                phoneNumber = state.value.phoneNumber,
                pairingCode = state.value.pairingCode
            )
            state.value = state.value.copy(
                phoneAuthChallenge = response,
                maxStatus = response.maxStatus
            )
        }
    }

    /**
     * Does nothing without a pending challenge or with a blank code. It does not write session
     * itself: state.session only changes when the repository's session flow emits and
     * applySessionChange runs.
     */
    fun completePhoneLogin() {
        launchLoading {
            val current = state.value
            val challenge = current.phoneAuthChallenge ?: return@launchLoading
            val code = current.maxCode.trim()
            if (code.isBlank()) {
                return@launchLoading
            }
            repository.completePhoneAuth(
                serverUrl = current.serverUrl,
                challengeId = challenge.challengeId,
                challengeToken = challenge.challengeToken,
                maxPhoneCode = code
            )
            // The challenge and code are cleared only after completePhoneAuth returns. After a
            // failure the typed code stays so it can be sent again.
            state.value = state.value.copy(phoneAuthChallenge = null, maxCode = "")
        }
    }

    /**
     * Returns the Job so a caller can wait for the logout to finish. autoLoginAttempted is set
     * first, so the null session that follows the repository logout does not start an automatic
     * login.
     */
    fun logout(): Job = viewModelScope.launch {
        autoLoginAttempted = true
        repository.logout()
        realtime.disconnect()
        // Reset everything except the server URL
        state.value = QMaxUiState(state.value.serverUrl, "")
    }

    /**
     * Always a foreground refresh: refreshChats with its default showLoading = true cancels any
     * refresh already running and takes a new generation.
     */
    fun loadChats() {
        refreshChats()
    }

    /**
     * The session is captured when the call is made. Success and failure are both applied only if
     * state still holds the same server and user, so a late reply from an earlier account is
     * dropped.
     */
    fun loadContacts() {
        val session = state.value.session ?: return
        viewModelScope.launch {
            state.value = state.value.copy(contactsLoading = true, contactsError = null)
            runCatching {
                repository.contacts(session)
            }.onSuccess { contacts ->
                // Ignore the result if the user switched sessions meanwhile
                val current = state.value.session
                if (current?.serverUrl == session.serverUrl && current?.userName == session.userName) {
                    state.value = state.value.copy(
                        contacts = contacts.sortedWith(ContactNameOrder()),
                        contactsLoading = false,
                        contactsError = null
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) {
                    throw error
                }
                val current = state.value.session
                if (current?.serverUrl == session.serverUrl && current?.userName == session.userName) {
                    state.value = state.value.copy(
                        contactsLoading = false,
                        contactsError = error.message ?: "Не удалось загрузить контакты"
                    )
                }
            }
        }
    }

    /**
     * Shows the locally cached chat list for the session. A failed read or an empty cache is a
     * silent no-op. The list is applied only if the same account is still signed in, and it may
     * open a chat waiting in pendingOpenChatId.
     */
    private suspend fun restoreCachedChats(session: QMaxSession) {
        val cached = runCatching {
            repository.cachedChats(session)
        }.getOrNull()?.takeIf { it.isNotEmpty() } ?: return

        val current = state.value.session
        if (current?.serverUrl == session.serverUrl && current?.userName == session.userName) {
            val normalized = normalizeChats(cached)
            state.value = state.value.copy(
                chats = normalized,
                statusMessage = null
            )
            openPendingChatIfAvailable(normalized)
        }
    }

    /**
     * A foreground call (showLoading = true) cancels the running refresh and starts over. A
     * background call returns early while a refresh is active, so bursts of realtime events do not
     * pile up requests.
     */
    private fun refreshChats(showLoading: Boolean = true) {
        val job = chatRefreshJob
        if (showLoading) {
            job?.cancel()
        } else if (job != null && job.isActive) {
            // A background refresh is already running
            return
        }
        // Each launched refresh takes the next number. For example, if refresh 4 is running and a
        // foreground call starts refresh 5, refresh 4 is cancelled and, since 4 ≠ 5, it reports
        // nothing.
        val generation = ++chatRefreshGeneration
        chatRefreshJob = viewModelScope.launch {
            val session = state.value.session ?: return@launch
            RefreshChatsBlock(showLoading, this@QMaxViewModel, generation).run()
        }
    }

    /**
     * Carries out one chat-list refresh for a given generation. It shows the cache first, then
     * fetches, normalizes, caches and shows the server list, and it reports failures only if it is
     * still the latest generation.
     */
    internal class RefreshChatsBlock(
        private val showLoading: Boolean,
        private val model: QMaxViewModel,
        private val generation: Long,
    ) {
        suspend fun run() {
            if (showLoading) {
                // The loading indicator is set only when no chats are shown yet, so a list that is
                // already visible is not hidden behind a spinner.
                model.state.value = model.state.value.copy(
                    chatListLoading = model.state.value.chats.isEmpty(),
                    error = null,
                )
            }
            try {
                val session = model.requireSession()
                // The cache is applied before the network call so the list appears even when the
                // server is slow. The same call can also open a pending chat.
                val cached = model.repository.cachedChats(session)
                if (cached.isNotEmpty()) {
                    val normalized = model.normalizeChats(cached)
                    model.state.value = model.state.value.copy(
                        chats = normalized,
                    )
                    model.openPendingChatIfAvailable(normalized)
                }

                // The fetch is limited to ChatListTimeoutMs (45 s). When the limit is hit,
                // TimeoutCancellationException reaches the first catch below.
                val chats = withTimeout(ChatListTimeoutMs) { fetchFreshChats(model, session) }
                // An empty server list is treated as a failure. error() throws
                // IllegalStateException, which sets chatListConnectionIssue and leaves the cached
                // list on screen instead of clearing it.
                if (chats.isEmpty()) error("Chat list response is empty.")
                val normalized = model.normalizeChats(chats)
                // The normalized list is what gets cached, so the next restore already has unread
                // counts zeroed for chats read here.
                model.repository.cacheChats(session, normalized)
                model.state.value = model.state.value.copy(chats = normalized, chatListConnectionIssue = false, error = null)
                model.openPendingChatIfAvailable(normalized)
            } catch (error: TimeoutCancellationException) {
                Log.w("QMAX", "chat refresh timed out", error)
                // Only the most recent refresh may report its outcome.
                if (generation == model.chatRefreshGeneration) {
                    model.state.value = model.state.value.copy(chatListConnectionIssue = true)
                }
            } catch (error: CancellationException) {
                // A superseded refresh (older generation) ends quietly, because a newer one owns
                // the result. Only the latest refresh passes its cancellation on.
                if (generation == model.chatRefreshGeneration) throw error
            } catch (error: Throwable) {
                Log.w("QMAX", "chat refresh failed", error)
                if (generation == model.chatRefreshGeneration) {
                    model.state.value = model.state.value.copy(chatListConnectionIssue = true)
                }
            } finally {
                // The spinner is turned off only by the refresh that turned it on and is still the
                // latest. A cancelled older one leaves it to its successor.
                if (showLoading && generation == model.chatRefreshGeneration) {
                    model.state.value = model.state.value.copy(chatListLoading = false)
                }
            }
        }

        /**
         * Fetches the chat list from the server; the caller bounds it with its timeout.
         */
        private suspend fun fetchFreshChats(model: QMaxViewModel, session: QMaxSession): List<ChatDto> =
            model.repository.chats(session)
    }

    /**
     * When one field is blank, the other is used for both. For example, a blank id with title
     * "Team" creates externalId "Team" and title "Team". When both are blank, nothing is sent.
     */
    fun createChat() {
        launchLoading {
            val session = requireSession()
            val current = state.value
            val externalId = current.newChatExternalId.ifBlank { current.newChatTitle }
            val title = current.newChatTitle.ifBlank { externalId }
            if (externalId.isBlank()) {
                return@launchLoading
            }
            val chat = repository.createChat(session, externalId, title)
            // The new-chat fields are cleared only after the server has created the chat, so a
            // failure keeps what was typed.
            state.value = state.value.copy(newChatExternalId = "", newChatTitle = "")
            openChat(chat)
            loadChats()
        }
    }

    /**
     * Reuses a chat whose externalId equals the contact's externalChatId. Otherwise it creates one
     * with the contact's name and avatar and adds it to the list right away, before the refresh
     * that follows.
     */
    fun openContact(contact: ContactDto) {
        launchLoading(showLoading = false) {
            val session = requireSession()
            val existing = state.value.chats.firstOrNull { it.externalId == contact.externalChatId }
            val chat = existing ?: repository.createChat(
                session,
                contact.externalChatId,
                contact.displayName,
                contact.avatarUrl
            )
            if (existing == null) {
                state.value = state.value.copy(chats = normalizeChats(state.value.chats + chat))
            }
            openChat(chat)
            loadChats()
        }
    }

    /**
     * The message goes into the general error field, and the contacts spinner is turned off.
     */
    fun reportContactsPermissionDenied() {
        state.value = state.value.copy(
            contactsLoading = false,
            error = "Разрешите QMAX доступ к контактам телефона и обновите список"
        )
    }

    /**
     * Runs in its own coroutine rather than launchLoading so it can set contactsLoading and
     * statusMessage itself. An empty list clears contacts and shows a message without calling the
     * server.
     */
    fun importPhoneContacts(contacts: List<PhoneContactDto>) = viewModelScope.launch {
        state.value = state.value.copy(contactsLoading = true, error = null, statusMessage = null)
        if (contacts.isEmpty()) {
            state.value = state.value.copy(
                contactsLoading = false,
                contacts = emptyList(),
                error = "В телефонной книге нет контактов с номерами",
            )
            return@launch
        }
        try {
            val activeSession = requireSession()
            // For example, with 40 phone numbers and no match, error names the 40 numbers and
            // statusMessage reports 0. Any match clears the error. Results here are ordered by
            // userId.
            val imported = repository.importContacts(activeSession, contacts)
            state.value = state.value.copy(
                contactsLoading = false,
                contacts = imported.sortedBy { it.userId },
                error = if (imported.isEmpty()) "MAX не сопоставил ни один из ${contacts.size} номеров телефонной книги" else null,
                statusMessage = "MAX сопоставил контактов: ${imported.size}",
            )
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Log.w("QMAX", "Phone contacts import failed", t)
            state.value = state.value.copy(
                contactsLoading = false,
                error = t.message ?: "Не удалось синхронизировать контакты",
            )
        }
    }

    /**
     * The server's updated contact replaces the entry with the same userId. If no entry matches,
     * the list stays as it is.
     */
    fun addContact(contact: ContactDto) {
        launchLoading(false) {
            val activeSession = requireSession()
            val updated = repository.addContact(activeSession, contact.userId)
            state.value = state.value.copy(contacts = state.value.contacts.map { if (it.userId == updated.userId) updated else it })
        }
    }

    /**
     * The contact stays in the list with isSavedContact set to false, rather than being removed.
     */
    fun removeContact(contact: ContactDto) {
        launchLoading(false) {
            val activeSession = requireSession()
            repository.removeContact(activeSession, contact.userId)
            state.value = state.value.copy(contacts = state.value.contacts.map { if (it.userId == contact.userId) it.copy(isSavedContact = false) else it })
        }
    }

    /**
     * Switches the selected chat. It saves the previous chat's draft, marks the new chat read both
     * here and on the server, resets the per-chat composer state, joins the chat on the realtime
     * channel, loads messages with forced hydration, and starts the presence and message polls.
     */
    fun openChat(chat: ChatDto) {
        // This must run before state changes, because saveCurrentDraft reads selectedChat and
        // composerText from the current state, which still belong to the chat being left.
        saveCurrentDraft()
        chatSearchJob?.cancel()
        // The fingerprint is stored before normalizeChats runs, so this chat's unread count stays
        // zero on later refreshes until its last message changes.
        rememberChatRead(chat.copy(unreadCount = 0))
        val readChats = state.value.chats.map { current -> if (current.id == chat.id) current.copy(unreadCount = 0) else current }
        val normalizedReadChats = normalizeChats(readChats, selectedChatId = chat.id)
        state.value = state.value.copy(chats = normalizedReadChats, selectedChat = chat.copy(unreadCount = 0), messages = emptyList(), replyTarget = null, editTarget = null, chatPresenceText = null, composerText = "")
        persistCurrentChats()
        syncChatRead(chat.id)
        messagePollJob?.cancel()
        // The draft loads asynchronously. It is applied only if this chat is still selected, so a
        // quick switch to another chat does not receive this chat's draft.
        viewModelScope.launch {
            val savedDraft = repository.draft(chat.id)
            if (state.value.selectedChat?.id == chat.id) {
                state.value = state.value.copy(composerText = savedDraft)
            }
            realtime.joinChat(chat.id)
        }
        // forceHydrate skips the two-minute throttle in hydrateMessages for the first load of a
        // newly opened chat.
        loadMessages(showLoading = false, forceHydrate = true)
        presencePollJob?.cancel()
        // Poll presence while this chat stays selected.
        presencePollJob = viewModelScope.launch {
            // The loop ends when another chat or no chat is selected. The job is also cancelled by
            // the next openChat or by closeChat, and it checks every 2 s.
            while (state.value.selectedChat?.id == chat.id) {
                refreshPresence(chat.id)
                delay(2_000)
            }
        }
        // Periodic reload. The first run waits 30 s because loadMessages has just run. Runs are
        // skipped while sendingMessage is true, since loadMessages replaces the whole message
        // list.
        messagePollJob = viewModelScope.launch {
            delay(30_000)
            while (true) {
                if (!state.value.sendingMessage) loadMessages(showLoading = false)
                delay(30_000)
            }
        }
    }
    /**
     * Opens a chat that is already in the list, matching the id without regard to case. Otherwise
     * it remembers the id and refreshes, and openPendingChatIfAvailable opens the chat once a list
     * containing it arrives.
     */
    fun openChatById(chatId: String) {
        val cachedChat = state.value.chats.firstOrNull { it.id.equals(chatId, ignoreCase = true) }
        if (cachedChat != null) {
            pendingOpenChatId = null
            if (state.value.selectedChat?.id != cachedChat.id) openChat(cachedChat)
            return
        }
        pendingOpenChatId = chatId
        // Without a session nothing is fetched yet. The remembered id is used later, when a
        // session's cached or refreshed list contains the chat.
        if (state.value.session != null) loadChats()
    }
    /**
     * Leaves the selected chat. It saves the draft, stops polls and search, leaves the realtime
     * chat, and zeroes the closed chat's unread count here and on the server.
     */
    fun closeChat() {
        val closedChat = state.value.selectedChat
        val closedChatId = closedChat?.id
        saveCurrentDraft()
        messagePollJob?.cancel()
        presencePollJob?.cancel()
        viewModelScope.launch { realtime.joinChat(null) }
        chatSearchJob?.cancel()
        // With no selected chat the list is kept as it is. Otherwise the closed chat's fingerprint
        // is remembered, and the list is normalized with that chat treated as selected, so its
        // unread count is zeroed one last time.
        val nextChats = if (closedChatId.isNullOrBlank()) state.value.chats else {
            closedChat?.let(::rememberChatRead)
            normalizeChats(state.value.chats.map { chat -> if (chat.id == closedChatId) chat.copy(unreadCount = 0) else chat }, closedChatId)
        }
        state.value = state.value.copy(chats = nextChats, selectedChat = null, messages = emptyList(), replyTarget = null, editTarget = null, chatPresenceText = null, composerText = "")
        persistCurrentChats()
        closedChatId?.let(::syncChatRead)
    }
    /**
     * Local state is cleared before the server call, so the list updates at once. A background
     * refresh afterwards brings the list in line with the server. Nothing happens when no chats
     * are selected.
     */
    fun clearSelectedChatHistories() {
        launchLoading(false) {
            val session = requireSession()
            val selectedIds = state.value.selectedChatIds
            if (selectedIds.isEmpty()) return@launchLoading
            state.value = state.value.copy(
                chats = normalizeChats(state.value.chats.map { chat -> if (chat.id in selectedIds) chat.copy(lastMessagePreview = null, lastMessageAt = null, unreadCount = 0) else chat }),
                selectedChat = state.value.selectedChat?.let { chat -> if (chat.id in selectedIds) chat.copy(lastMessagePreview = null, lastMessageAt = null, unreadCount = 0) else chat },
                messages = if (state.value.selectedChat?.id in selectedIds) emptyList() else state.value.messages,
                selectedChatIds = emptySet()
            )
            persistCurrentChats()
            repository.clearChatHistories(session, selectedIds)
            refreshChats(showLoading = false)
        }
    }
    /**
     * The server deletes first, and only then are the chats removed locally and the cache
     * rewritten. If the call fails, the list and the selection stay as they were.
     */
    fun deleteSelectedChats() {
        launchLoading(false) {
            val session = requireSession()
            val ids = state.value.selectedChatIds
            if (ids.isEmpty()) return@launchLoading
            repository.deleteChats(session, ids)
            state.value = state.value.copy(chats = state.value.chats.filterNot { it.id in ids }, selectedChatIds = emptySet())
            persistCurrentChats()
        }
    }

    /**
     * Reloads the selected chat's messages. Without a session or a selected chat it returns
     * quietly.
     */
    fun loadMessages(showLoading: Boolean = true, forceHydrate: Boolean = false) = launchLoading(showLoading) {
        val session = state.value.session ?: return@launchLoading
        val chat = state.value.selectedChat ?: return@launchLoading
        state.value = state.value.copy(selectedChat = chat.copy(), error = null)
        val messages = repository.messages(session, chat.id)
        // The list is replaced as a whole, and every reload, the 30 s poll included, also resets
        // editTarget.
        state.value = state.value.copy(messages = messages, editTarget = null, error = null)
        // Hydration runs when forced, or when any loaded message reports needsHydration().
        if (forceHydrate || messages.any { it.needsHydration() }) {
            hydrateMessages(chat.id, force = forceHydrate)
        }
    }

    /**
     * Starts at most one hydration per chat at a time. Unless forced, it also waits
     * MessageHydrationIntervalMs after the last start. For example, with last = 950,000 and now =
     * 1,000,000, the gap is 50,000 < 120,000, so the call is skipped.
     */
    private fun hydrateMessages(chatId: String, force: Boolean = false) {
        val session = state.value.session ?: return
        val now = System.currentTimeMillis()
        val last = lastMessageHydrationAt[chatId] ?: 0L
        if (!force && now - last < MessageHydrationIntervalMs) return
        if (!messageHydrationInFlight.add(chatId)) return
        // The time is recorded before the request, so a failed attempt also holds back the next
        // unforced one for two minutes.
        lastMessageHydrationAt[chatId] = now
        viewModelScope.launch {
            try {
                val hydrated = withTimeout(MessageSyncTimeoutMs) { loadHydratedMessages(session, chatId) }
                // Hydrated messages replace the list only while the same chat is still selected.
                if (state.value.selectedChat?.id == chatId) {
                    state.value = state.value.copy(messages = hydrated)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (ignored: Throwable) {
                // Keep the normal cached message list visible; hydration is best-effort.
            } finally {
                messageHydrationInFlight.remove(chatId)
            }
        }
    }

    private suspend fun loadHydratedMessages(
        session: QMaxSession,
        chatId: String,
    ) = repository.messages(session, chatId, true)

    /**
     * Returns false only when a fresh chat list cannot be fetched within ChatListTimeoutMs.
     * Otherwise it replaces the list and returns true. When findReplacementChat finds a match for
     * the stale chat, that chat is selected, marked read, rejoined and its messages loaded.
     */
    private suspend fun recoverMissingChat(session: QMaxSession, staleChat: ChatDto): Boolean {
        val freshChats = runCatching {
            withTimeout(ChatListTimeoutMs) { repository.chats(session) }
        }.getOrElse { return false }.let(::normalizeChats)
        val replacement = findReplacementChat(staleChat, freshChats)
        // Without a replacement, the fresh list is shown and cached, and selectedChat is left as
        // it was.
        if (replacement == null) {
            state.value = state.value.copy(
                chats = freshChats,
                editTarget = null,
            )
            repository.cacheChats(session, freshChats)
            return true
        }

        // The replacement is treated like a freshly opened chat: its unread count is zeroed and
        // its fingerprint remembered before the list is normalized with it selected.
        val chat = replacement.copy(unreadCount = 0)
        rememberChatRead(chat)
        val chatsWithChatSelected = freshChats.map { sourceChat ->
            if (sourceChat.id == chat.id) sourceChat.copy(unreadCount = 0) else sourceChat
        }.let { chats -> normalizeChats(chats, selectedChatId = chat.id) }
        state.value = state.value.copy(
            chats = chatsWithChatSelected,
            selectedChat = chat,
            messages = emptyList(),
            chatPresenceText = null,
            editTarget = null,
        )
        repository.cacheChats(session, chatsWithChatSelected)
        syncChatRead(chat.id)
        realtime.joinChat(chat.id)
        // Messages may take up to 120 s. A failure here goes to the caller, and the result is
        // applied only if the replacement is still selected.
        val messages = withTimeout(120_000L) { repository.messages(session, chat.id) }
        if (state.value.selectedChat?.id == chat.id) {
            state.value = state.value.copy(
                selectedChat = state.value.selectedChat?.copy(unreadCount = 0),
                chats = normalizeChats(state.value.chats, selectedChatId = chat.id),
                messages = messages,
            )
            persistCurrentChats()
        }
        return true
    }

    /**
     * Sends the composer text with no attachments.
     */
    fun sendMessage() = sendComposer(emptyList())

    /**
     * Sends the composer text and attachments, either as an edit of the edit target or as a new
     * message. A text-only message is shown as pending first and replaced by the sent one, or by
     * a failed copy when sending throws.
     */
    fun sendComposer(attachmentUris: List<Uri>, onSuccess: () -> Unit = {}) {
        this.launchLoading(false) {
            val resolved = this@QMaxViewModel.requireSession()
            val selectedChat = this@QMaxViewModel.state.value.selectedChat
            if (selectedChat == null) {
                return@launchLoading
            }
            // The text is trimmed. Blank text with no attachments sends nothing and leaves
            // sendingMessage untouched.
            val text = this@QMaxViewModel.state.value.composerText.trim()
            if (text.isBlank() && attachmentUris.isEmpty()) {
                return@launchLoading
            }
            this@QMaxViewModel.state.value = this@QMaxViewModel.state.value.copy(sendingMessage = true, error = null)
            try {
                val editTarget = this@QMaxViewModel.state.value.editTarget
                // When an edit target is set, the text edits that message, and attachments are not
                // sent.
                if (editTarget != null) {
                    // An edit with blank text is ignored.
                    if (text.isNotBlank()) {
                        val edited = this@QMaxViewModel.repository.editMessage(resolved, selectedChat.id, editTarget.id, text)
                        this@QMaxViewModel.repository.clearDraft(selectedChat.id)
                        val currentState = this@QMaxViewModel.state.value
                        if (currentState.selectedChat?.id == selectedChat.id) {
                            // The edited message replaces the old one by id. The composer, reply
                            // and edit targets are cleared only if the same chat is still
                            // selected.
                            this@QMaxViewModel.state.value = currentState.copy(messages = this@QMaxViewModel.upsertMessage(currentState.messages, edited), composerText = "", replyTarget = null, editTarget = null)
                        }
                        onSuccess()
                        this@QMaxViewModel.loadChats()
                    }
                } else {
                    val replyMessageId = this@QMaxViewModel.state.value.replyTarget?.id
                    if (attachmentUris.isEmpty()) {
                        // The pending copy gets a "local-" id and deliveryState "Sending". It is
                        // cached and shown, and the composer is cleared, before the network call,
                        // so the message appears at once.
                        val pendingTextMessage = this@QMaxViewModel.pendingTextMessage(selectedChat.id, text, replyMessageId)
                        this@QMaxViewModel.repository.cacheRealtimeMessage(resolved, pendingTextMessage)
                        this@QMaxViewModel.repository.clearDraft(selectedChat.id)
                        var currentState = this@QMaxViewModel.state.value
                        if (currentState.selectedChat?.id == selectedChat.id) {
                            this@QMaxViewModel.state.value = currentState.copy(messages = this@QMaxViewModel.upsertMessage(currentState.messages, pendingTextMessage), composerText = "", replyTarget = null)
                        }
                        onSuccess()
                        try {
                            val sent = this@QMaxViewModel.repository.sendMessage(resolved, selectedChat.id, text, replyMessageId)
                            // After success, the cached pending copy is swapped for the server's
                            // message, both in the cache and in the visible list.
                            this@QMaxViewModel.repository.deleteCachedMessage(resolved, selectedChat.id, pendingTextMessage.id)
                            this@QMaxViewModel.repository.cacheRealtimeMessage(resolved, sent)
                            currentState = this@QMaxViewModel.state.value
                            if (currentState.selectedChat?.id == selectedChat.id) {
                                // replaceMessage removes both the pending id and the sent id. If
                                // realtime has already added the sent message, it is not shown
                                // twice.
                                this@QMaxViewModel.state.value = currentState.copy(messages = this@QMaxViewModel.replaceMessage(currentState.messages, pendingTextMessage.id, sent))
                            }
                            this@QMaxViewModel.loadChats()
                        } catch (e: Throwable) {
                            // Keep the pending message, marked as failed, then rethrow.
                            val failed = pendingTextMessage.copy(deliveryState = "Failed", error = e.message ?: "Ошибка отправки")
                            this@QMaxViewModel.repository.cacheRealtimeMessage(resolved, failed)
                            currentState = this@QMaxViewModel.state.value
                            if (currentState.selectedChat?.id == selectedChat.id) {
                                this@QMaxViewModel.state.value = currentState.copy(messages = this@QMaxViewModel.replaceMessage(currentState.messages, pendingTextMessage.id, failed))
                            }
                            // Any Throwable from sending, cancellation included, leaves a "Failed"
                            // copy. Rethrowing lets launchLoading show the message in the error
                            // field.
                            throw e
                        }
                    } else {
                        // Uploads run one after another. If one throws, the later ones are not
                        // attempted, and the composer and draft stay as they were.
                        val uploaded = mutableListOf<MessageDto>()
                        for ((index, uri) in attachmentUris.withIndex()) {
                            // Only the first attachment carries the text as its caption.
                            val caption = if (index == 0 && text.isNotBlank()) text else null
                            uploaded.add(this@QMaxViewModel.repository.upload(resolved, selectedChat.id, uri, caption, replyMessageId))
                        }
                        this@QMaxViewModel.repository.clearDraft(selectedChat.id)
                        val currentState = this@QMaxViewModel.state.value
                        if (currentState.selectedChat?.id == selectedChat.id) {
                            var messages = currentState.messages
                            for (uploadedMessage in uploaded) {
                                messages = this@QMaxViewModel.upsertMessage(messages, uploadedMessage)
                            }
                            this@QMaxViewModel.state.value = currentState.copy(messages = messages, composerText = "", replyTarget = null)
                        }
                        onSuccess()
                        this@QMaxViewModel.loadChats()
                    }
                }
            } finally {
                // This also runs on a throw. The early returns above come before sendingMessage is set,
                // so they need no reset.
                this@QMaxViewModel.state.value = this@QMaxViewModel.state.value.copy(sendingMessage = false)
            }
        }
    }

    /**
     * Uploads a single file with the composer text as caption, unless that text is blank, and with
     * the current reply target. The composer and reply target are cleared even if another chat is
     * now selected.
     */
    fun upload(uri: Uri) = launchLoading(showLoading = false) {
        val session = requireSession()
        val chat = state.value.selectedChat ?: return@launchLoading
        val text = state.value.composerText.takeIf { it.isNotBlank() }
        val message = repository.upload(session, chat.id, uri, text, state.value.replyTarget?.id)
        repository.clearDraft(chat.id)
        // The message is merged into the message list only if the same chat is still selected,
        // because the user may have switched chats while the upload ran.
        state.value = state.value.copy(
            composerText = "",
            messages = if (state.value.selectedChat?.id == chat.id) upsertMessage(state.value.messages, message) else state.value.messages,
            replyTarget = null,
        )
        loadChats()
    }

    /**
     * The voice file is uploaded as a reply when a reply target is set. The composer text is
     * neither sent nor cleared.
     */
    fun uploadVoice(file: File) = launchLoading(showLoading = false) {
        try {
            val session = requireSession()
            val chat = state.value.selectedChat ?: return@launchLoading
            val voiceMessage = repository.uploadVoice(session, chat.id, file, state.value.replyTarget?.id)
            state.value = state.value.copy(messages = if (state.value.selectedChat?.id == chat.id) upsertMessage(state.value.messages, voiceMessage) else state.value.messages, replyTarget = null)
            loadChats()
        } finally {
            // The recorded file is removed whether or not the upload went through.
            file.delete()
        }
    }

    /**
     * Fetches the MAX bridge status once, with no loading indicator. A missing session or a failed
     * call shows up in the error field.
     */
    fun loadMaxStatus() = launchLoading(showLoading = false) {
        val session = requireSession()
        refreshMaxStatus(session)
    }

    /**
     * Starts the MAX sign-in with null as its second argument and shows the returned status.
     */
    fun startMaxLogin() = launchLoading {
        val session = requireSession()
        applyMaxStatus(repository.startMaxLogin(session, null))
    }

    /**
     * A blank code does nothing. The code field is cleared only after submitMaxCode returns, so a
     * rejected code can be corrected.
     */
    fun submitMaxCode() = launchLoading {
        val session = requireSession()
        val code = state.value.maxCode.trim()
        if (code.isBlank()) return@launchLoading
        applyMaxStatus(repository.submitMaxCode(session, code))
        state.value = state.value.copy(maxCode = "")
    }

    /** The Data section: empties the caches and drafts the app keeps on the device. */
    fun clearLocalData() {
        // The path maps are emptied as well. cacheImage and cacheAvatar skip keys already in those
        // maps, so this makes them fetch files again.
        viewModelScope.launch {
            repository.clearLocalData()
            state.value = state.value.copy(cachedImagePaths = emptyMap(), cachedAvatarPaths = emptyMap())
        }
    }

    /**
     * Both outcomes are reported through the error field. When an update is found, it is
     * downloaded and opened after the version message is shown.
     */
    fun checkArgusUpdate() = launchLoading {
        val update = repository.checkArgusUpdate()
        if (update == null) {
            state.value = state.value.copy(error = "Обновлений нет")
        } else {
            state.value = state.value.copy(error = "Найдена версия ${update.release.version}")
            repository.downloadAndOpenArgusUpdate(update)
        }
    }

    /**
     * Blank and duplicate URLs are removed from the gallery. For example, url b with gallery [a,
     * b, a, ""] gives images [a, b] and index 1. A url missing from the gallery opens at index 0
     * on images[0]. An empty list falls back to url.
     */
    fun openImage(url: String, gallery: List<String> = emptyList()) {
        val images = gallery.ifEmpty { listOf(url) }.filter { it.isNotBlank() }.distinct()
        val index = images.indexOf(url).takeIf { it >= 0 } ?: 0
        state.value = state.value.copy(previewImageUrl = images.getOrNull(index) ?: url, previewImageGallery = images, previewImageIndex = index)
    }

    fun closeImage() {
        state.value = state.value.copy(previewImageUrl = null, previewImageGallery = emptyList(), previewImageIndex = 0)
    }

    /**
     * Steps through the gallery. With 3 images, index 0 and delta -1 gives (0 - 1 + 3) % 3 = 2,
     * the last image. Adding the size first keeps the sum non-negative for any delta down to minus
     * the size.
     */
    fun moveImagePreview(delta: Int) {
        val gallery = state.value.previewImageGallery
        if (gallery.size < 2) return
        // Wraps around at both ends of the gallery.
        val nextIndex = (state.value.previewImageIndex + delta + gallery.size) % gallery.size
        state.value = state.value.copy(previewImageUrl = gallery[nextIndex], previewImageIndex = nextIndex)
    }

    /**
     * Opening and sharing run without the loading indicator. A missing session or a repository
     * error appears in the error field.
     */
    fun openAttachment(attachment: AttachmentDto) {
        launchLoading(showLoading = false) {
            repository.openAttachment(requireSession(), attachment)
        }
    }

    fun shareMessage(message: MessageDto) {
        launchLoading(showLoading = false) {
            repository.shareMessage(requireSession(), message)
        }
    }

    fun shareAttachment(attachment: AttachmentDto) {
        launchLoading(showLoading = false) {
            repository.shareAttachment(requireSession(), attachment)
        }
    }

    /**
     * Reply and edit exclude each other: choosing a reply target clears any edit target.
     */
    fun replyTo(message: MessageDto) {
        state.value = state.value.copy(replyTarget = message, editTarget = null)
    }

    fun clearReplyTarget() {
        state.value = state.value.copy(replyTarget = null)
    }

    /**
     * Only outgoing messages with text can be edited, and the direction is compared without regard
     * to case. The composer gets the message text, while the saved draft stays untouched in the
     * repository.
     */
    fun openEditMessage(message: MessageDto) {
        if (message.direction.equals("Outgoing", ignoreCase = true) && !message.text.isNullOrBlank()) {
            state.value = state.value.copy(replyTarget = null, editTarget = message, composerText = message.text)
        }
    }

    /**
     * Leaves edit mode with an empty composer, then loads the chat's saved draft back into it.
     */
    fun clearEditTarget() {
        val chatId = state.value.selectedChat?.id
        state.value = state.value.copy(editTarget = null, composerText = "")
        if (chatId != null) {
            // Restore the saved draft unless the chat changed or another edit started meanwhile.
            viewModelScope.launch {
                val payload = repository.draft(chatId)
                if (state.value.selectedChat?.id == chatId && state.value.editTarget == null) {
                    state.value = state.value.copy(composerText = payload)
                }
            }
        }
    }

    /**
     * The server deletes first. Then the message is removed locally, and any reply, edit or
     * forward target pointing at it is cleared.
     */
    fun deleteMessage(message: MessageDto) = launchLoading(showLoading = false) {
        repository.deleteMessage(requireSession(), message.chatId, message.id)
        val currentState = state.value
        state.value = currentState.copy(
            messages = currentState.messages.filterNot { it.id == message.id },
            replyTarget = if (currentState.replyTarget?.id == message.id) null else currentState.replyTarget,
            editTarget = if (currentState.editTarget?.id == message.id) null else currentState.editTarget,
            forwardTarget = if (currentState.forwardTarget?.id == message.id) null else currentState.forwardTarget,
        )
        loadChats()
    }

    /**
     * Uses the reactions on the message passed in. If my current reaction is this emoji, the
     * reaction is cleared. Otherwise this emoji is set, replacing a different reaction of mine.
     */
    fun toggleReaction(message: MessageDto, emoji: String) = launchLoading(showLoading = false) {
        val active = message.reactions.firstOrNull { it.reactedByMe }
        val updated = if (active?.emoji == emoji) {
            repository.clearReaction(requireSession(), message.chatId, message.id)
        } else {
            repository.setReaction(requireSession(), message.chatId, message.id, emoji)
        }
        val currentState = state.value
        // The server's message is applied only if its chat is still selected. It replaces the old
        // copy and any target holding the same id.
        if (currentState.selectedChat?.id == updated.chatId) {
            val messages = (currentState.messages.filterNot { it.id == updated.id } + updated)
                .sortedWith(ToggleReactionSentAtComparator())
            state.value = currentState.copy(
                messages = messages,
                replyTarget = currentState.replyTarget?.let { if (it.id == updated.id) updated else it },
                editTarget = currentState.editTarget?.let { if (it.id == updated.id) updated else it },
                forwardTarget = currentState.forwardTarget?.let { if (it.id == updated.id) updated else it },
            )
        }
    }

    fun openForwardPicker(message: MessageDto) {
        state.value = state.value.copy(forwardTarget = message)
    }

    fun closeForwardPicker() {
        state.value = state.value.copy(forwardTarget = null)
    }

    /**
     * Forwards to each distinct target chat one after another. If one call throws, the remaining
     * targets are skipped and forwardTarget stays set, because the state update comes after the
     * loop.
     */
    fun forwardTo(targetChats: List<ChatDto>) {
        launchLoading(false) {
            val session = requireSession()
            val forwardedMessage = state.value.forwardTarget ?: return@launchLoading
            val uniqueTargets = targetChats.distinctBy(ChatDto::id)
            if (uniqueTargets.isEmpty()) return@launchLoading
            val forwarded = uniqueTargets.map { target ->
                repository.forwardMessage(
                    session = session,
                    sourceChatId = forwardedMessage.chatId,
                    messageId = forwardedMessage.id,
                    targetChatId = target.id
                )
            }
            val selectedChatId = state.value.selectedChat?.id
            // Only copies that landed in the selected chat are merged into the visible messages.
            // Copies sent to other chats show up through the refresh that follows.
            val visibleForwarded = forwarded.filter { item -> item.chatId == selectedChatId }
            state.value = state.value.copy(
                forwardTarget = null,
                messages = if (visibleForwarded.isEmpty()) {
                    state.value.messages
                } else {
                    (state.value.messages.filterNot { message -> visibleForwarded.any { it.id == message.id } } + visibleForwarded)
                        .sortedWith(ForwardSentAtOrder())
                }
            )
            loadChats()
        }
    }

    /**
     * Searches the selected chat. The previous search is always cancelled, and a blank query, a
     * missing session or no selected chat clears the results without a request.
     */
    fun searchChatMessages(query: String) {
        chatSearchJob?.cancel()
        val normalizedQuery = query.trim()
        val session = state.value.session
        val chat = state.value.selectedChat
        if (normalizedQuery.isBlank() || session == null || chat == null) {
            state.value = state.value.copy(chatSearchResults = emptyList(), chatSearchLoading = false)
            return
        }
        val chatId = chat.id
        chatSearchJob = viewModelScope.launch {
            // Debounce typing before hitting the server.
            delay(250)
            // The loading flag is set after the debounce, so fast typing does not flicker it.
            // Every outcome is applied only while the searched chat is still selected.
            state.value = state.value.copy(chatSearchLoading = true)
            try {
                val results = withTimeout(45_000) { searchResults(session, chatId, normalizedQuery) }
                if (state.value.selectedChat?.id == chatId) {
                    state.value = state.value.copy(chatSearchResults = results, chatSearchLoading = false, error = null)
                }
            } catch (e: TimeoutCancellationException) {
                if (state.value.selectedChat?.id == chatId) {
                    state.value = state.value.copy(chatSearchLoading = false)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (state.value.selectedChat?.id == chatId) {
                    state.value = state.value.copy(chatSearchLoading = false)
                }
            }
        }
    }

    /**
     * Delegates to SearchMessagesBlock, which makes the repository's message search call for one
     * chat and query.
     */
    private suspend fun searchResults(session: QMaxSession, chatId: String, trimmed: String): List<MessageDto> =
        SearchMessagesBlock(this, session, chatId, trimmed).run()

    /**
     * Holds the arguments for a single message search and forwards them to
     * repository.searchMessages.
     */
    internal class SearchMessagesBlock(
        private val model: QMaxViewModel,
        private val session: QMaxSession,
        private val chatId: String,
        private val trimmed: String,
    ) {
        suspend fun run(): List<MessageDto> = model.repository.searchMessages(session, chatId, trimmed)
    }

    /**
     * Downloads an attachment image once per attachment id. Ids already cached or in flight are
     * skipped, and a failure leaves no entry, so a later call tries again.
     */
    fun cacheImage(attachment: AttachmentDto) {
        val session = state.value.session ?: return
        val key = attachment.id
        if (state.value.cachedImagePaths.containsKey(key) || !imageCacheInFlight.add(key)) return
        viewModelScope.launch {
            try {
                val file = repository.cachedAttachmentFile(session, attachment)
                // The path is recorded only if the same server and user are still signed in, so
                // files from a previous account do not show up in the new one.
                if (state.value.session?.serverUrl == session.serverUrl && state.value.session?.userName == session.userName) {
                    state.value = state.value.copy(cachedImagePaths = state.value.cachedImagePaths + (key to file.absolutePath))
                }
            } catch (_: Throwable) {
                // Failures are ignored so a later request can retry.
            } finally {
                imageCacheInFlight.remove(key)
            }
        }
    }

    fun cacheAvatar(avatarUrl: String) {
        val session = state.value.session ?: return
        // The key is the absolute URL built by the repository, so relative and absolute forms of
        // the same avatar share one cache entry.
        val key = repository.absoluteUrl(session, avatarUrl)
        if (state.value.cachedAvatarPaths.containsKey(key) || !avatarCacheInFlight.add(key)) return
        viewModelScope.launch {
            try {
                val file = repository.cachedAvatarFile(session, key)
                if (state.value.session?.serverUrl == session.serverUrl && state.value.session?.userName == session.userName) {
                    state.value = state.value.copy(cachedAvatarPaths = state.value.cachedAvatarPaths + (key to file.absolutePath))
                }
            } catch (_: Throwable) {
                // Failures are ignored so a later request can retry.
            } finally {
                avatarCacheInFlight.remove(key)
            }
        }
    }

    /**
     * Throws IllegalStateException("No QMAX session"). Inside launchLoading this becomes the error
     * text instead of a crash.
     */
    private fun requireSession(): QMaxSession =
        state.value.session ?: error("No QMAX session")

    /**
     * Nothing is saved while editing or with no chat selected. The state is captured before
     * launch, so the text saved is what was in the composer at call time, even if the chat changes
     * before the coroutine runs.
     */
    private fun saveCurrentDraft() {
        val current = state.value
        if (current.editTarget != null) return
        val chat = current.selectedChat ?: return
        val chatId = chat.id
        viewModelScope.launch {
            repository.saveDraft(chatId, current.composerText)
        }
    }

    /**
     * Opens the chat waiting in pendingOpenChatId if the given list contains it, comparing ids
     * without regard to case. The id is cleared first, so a chat is opened at most once per
     * request, and an already selected chat is not reopened.
     */
    internal fun openPendingChatIfAvailable(chats: List<ChatDto>) {
        val targetId = pendingOpenChatId ?: return
        val chat = chats.firstOrNull { candidate -> candidate.id.equals(targetId, ignoreCase = true) }
            ?: return
        pendingOpenChatId = null
        if (state.value.selectedChat?.id != chat.id) {
            openChat(chat)
        }
    }

    /**
     * Looks for the stale chat in the fresh list, in this order: same non-blank externalId; the
     * only chat with the same title, ignoring case; among same-title chats, an equal avatar URL;
     * then an equal avatar fingerprint. Returns null when none matches.
     */
    private fun findReplacementChat(staleChat: ChatDto, freshChats: List<ChatDto>): ChatDto? {
        staleChat.externalId
            ?.takeIf { externalId -> externalId.isNotBlank() }
            ?.let { externalId ->
            freshChats.firstOrNull { candidate -> candidate.externalId == externalId }?.let { return it }
        }

        val sameTitle = freshChats.filter { candidate ->
            candidate.title.equals(staleChat.title, ignoreCase = true)
        }
        // A single title match wins even if its avatar differs.
        if (sameTitle.size == 1) return sameTitle.first()

        val staleAvatar = staleChat.avatarUrl.orEmpty()
        // With several title matches (or none) and no stale avatar, there is nothing left to
        // compare, so the result is null.
        if (staleAvatar.isBlank()) return null

        sameTitle.firstOrNull { candidate -> candidate.avatarUrl.orEmpty() == staleAvatar }?.let { return it }

        val staleFingerprint = avatarFingerprint(staleAvatar)
        return sameTitle.firstOrNull { candidate ->
            avatarFingerprint(candidate.avatarUrl.orEmpty()) == staleFingerprint
        }
    }

    // Uses the "r" query parameter of an avatar URL when present, otherwise the whole URL.
    private fun avatarFingerprint(value: String): String {
        // For example, "/avatars/7.png?r=42" gives "42", and a URL without r gives itself. Parse
        // failures are caught, so the whole URL is used then.
        if (value.isBlank()) return ""
        val uriVersion = runCatching { Uri.parse(value).getQueryParameter("r") }.getOrNull()
        if (!uriVersion.isNullOrBlank()) return uriVersion

        return value
    }

    /**
     * Shows the typing text for the selected chat. When the peer is typing it uses the server's
     * statusText, or "печатает..." if that is blank; otherwise it shows nothing. A failed request
     * leaves the current text as it is.
     */
    private suspend fun refreshPresence(chatId: String) {
        val activeSession = state.value.session ?: return
        val presence = runCatching {
            repository.chatPresence(activeSession, chatId)
        }.getOrNull() ?: return
        // The chat may have changed while the request ran, so the result is dropped unless it is
        // still selected.
        if (state.value.selectedChat?.id != chatId) return
        state.value = state.value.copy(
            chatPresenceText = if (presence.isTyping) presence.statusText?.takeIf { it.isNotBlank() } ?: "печатает..." else null
        )
    }

    private fun registerPushDevice(session: QMaxSession) {
        // For example, server "srv" with a token starting "abcdefghijklmnop" gives
        // "srv:abcdefghijkl". A new token for the same server usually gives a new key and a new
        // registration.
        val key = "${session.serverUrl}:${session.accessToken.take(12)}"
        if (pushRegisteredForToken == key) return
        // A retry loop for the same key is already running, so it is left alone. A different key
        // cancels it below.
        if (pushRegistrationJob?.isActive == true && pushRegistrationInFlightForToken == key) return

        pushRegistrationJob?.cancel()
        pushRegistrationInFlightForToken = key
        pushRegistrationJob = viewModelScope.launch {
            try {
                var attempt = 1
                var delayMs = 0L
                // Up to six attempts with a doubling delay starting at 15 s, capped at 2 min.
                while (attempt < 7) {
                    if (delayMs > 0) delay(delayMs)
                    val ok = try {
                        repository.registerCurrentPushDevice(session)
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Throwable) {
                        Log.w("QMAX", "push registration failed, attempt=$attempt", error)
                        false
                    }
                    if (ok) {
                        pushRegisteredForToken = key
                        Log.i("QMAX", "push registration completed")
                        return@launch
                    }
                    Log.w("QMAX", "push registration was not completed, attempt=$attempt")
                    // The waits before attempts 2 to 6 are 15 s, 30 s, 60 s, 120 s and 120 s (345
                    // s in all). After the sixth failure the loop ends without setting
                    // pushRegisteredForToken, so the next call for this key starts over.
                    delayMs = if (delayMs == 0L) InitialPushRegistrationRetryMs else (delayMs * 2).coerceAtMost(MaxPushRegistrationRetryMs)
                    attempt++
                }
            } finally {
                // The in-flight marker is cleared only if it still belongs to this job. A newer
                // registration's key is not touched.
                if (pushRegistrationInFlightForToken == key) pushRegistrationInFlightForToken = null
            }
        }
    }

    /**
     * Polls the MAX status at once and then every maxStatusPollMillis (60 s). Failures are logged
     * and polling goes on. The loop stops only when the job is cancelled by sign-out or by the
     * next session's call.
     */
    private fun startMaxStatusPolling(session: QMaxSession) {
        maxStatusPollJob?.cancel()
        maxStatusPollJob = viewModelScope.launch {
            while (true) {
                runCatching {
                    refreshMaxStatus(session)
                }.onFailure { error ->
                    Log.w("QMAX", "MAX status refresh failed", error)
                }
                delay(maxStatusPollMillis)
            }
        }
    }

    private suspend fun refreshMaxStatus(session: QMaxSession) {
        applyMaxStatus(repository.maxStatus(session))
    }

    /**
     * Written directly rather than inside a coroutine, so realtime status events and poll results
     * both go through here.
     */
    private fun applyMaxStatus(status: MaxBridgeStatusDto) {
        state.value = state.value.copy(
            maxStatus = status
        )
    }

    /**
     * Connects with callbacks bound to this ViewModel and then joins the selected chat, if any, so
     * a reconnect resumes where the user is. Connection errors are caught by runCatching and leave
     * the client unconnected until the next session.
     */
    private fun connectRealtime(session: QMaxSession) {
        realtimeConnectJob?.cancel()
        realtimeConnectJob = viewModelScope.launch {
            runCatching {
                realtime.connect(
                    session = session,
                    onChatListInvalidated = ChatListRefreshCallback(this@QMaxViewModel),
                    onMessageCreated = RealtimeMessageCallback(this@QMaxViewModel),
                    onMessageUpdated = RealtimeMessageUpdateCallback(this@QMaxViewModel),
                    onMessageDeleted = RealtimeMessageDeleteCallback(this@QMaxViewModel),
                    onMaxStatusChanged = MaxStatusCallback(this@QMaxViewModel)
                )
                realtime.joinChat(state.value.selectedChat?.id)
            }
        }
    }

    /**
     * Small callback classes that turn the realtime client's function-typed parameters into calls
     * on this ViewModel.
     */
    private class ChatListRefreshCallback(
        private val model: QMaxViewModel,
    ) : (() -> Unit) {
        override fun invoke() = model.scheduleChatListRefresh()
    }

    private class MaxStatusCallback(
        private val model: QMaxViewModel,
    ) : ((MaxBridgeStatusDto) -> Unit) {
        override fun invoke(status: MaxBridgeStatusDto) = model.applyMaxStatus(status)
    }

    private class RealtimeMessageCallback(
        private val model: QMaxViewModel,
    ) : ((MessageDto) -> Unit) {
        override fun invoke(message: MessageDto) = model.handleRealtimeMessage(message)
    }

    private class RealtimeMessageUpdateCallback(
        private val model: QMaxViewModel,
    ) : ((MessageDto) -> Unit) {
        override fun invoke(message: MessageDto) = model.handleRealtimeMessageUpdated(message)
    }

    private class RealtimeMessageDeleteCallback(
        private val model: QMaxViewModel,
    ) : ((MessageDeletedDto) -> Unit) {
        override fun invoke(message: MessageDeletedDto) = model.handleRealtimeMessageDeleted(message)
    }

    /**
     * Debounces chat-list invalidation by 250 ms. Each new event cancels the pending one, so a
     * burst of events causes one background refresh.
     */
    private fun scheduleChatListRefresh() {
        chatListRefreshJob?.cancel()
        chatListRefreshJob = viewModelScope.launch {
            delay(chatListRefreshDebounceMillis)
            refreshChats(showLoading = false)
        }
    }

    /**
     * Caches every incoming message. When its chat is open and the message is new, it is appended,
     * the chat's preview is updated, and the chat is marked read. A background refresh of the list
     * follows in every case.
     */
    private fun handleRealtimeMessage(message: MessageDto) {
        viewModelScope.launch {
            state.value.session?.let { currentSession ->
                repository.cacheRealtimeMessage(currentSession, message)
            }
            // Read after the cache write, so a send that finished meanwhile is not undone.
            val current = state.value
            if (current.selectedChat?.id == message.chatId) {
                // The message is already shown, for example through the sender's own upsert, so it
                // is not added again.
                if (current.messages.any { it.id == message.id }) {
                    refreshChats(false)
                    return@launch
                }
                val updatedChats = current.chats.map { chat ->
                    if (chat.id == message.chatId) {
                        // A message without text keeps the previous preview but still moves
                        // lastMessageAt forward.
                        chat.copy(
                            lastMessagePreview = message.text ?: chat.lastMessagePreview,
                            lastMessageAt = message.sentAt,
                            unreadCount = 0
                        )
                    } else {
                        chat
                    }
                }
                state.value = current.copy(
                    chats = normalizeChats(updatedChats, message.chatId),
                    messages = (current.messages + message).sortedWith(RealtimeSentAtOrder())
                )
                // The open chat stays read on the server after each incoming message.
                syncChatRead(message.chatId)
            }
            refreshChats(false)
        }
    }

    /**
     * Caches the changed message and, if its chat is open, puts it in place of the old copy and in
     * any reply, edit or forward target with the same id. The list is refreshed in the background
     * afterwards.
     */
    internal fun handleRealtimeMessageUpdated(message: MessageDto) {
        viewModelScope.launch {
            val session = state.value.session
            if (session != null) {
                repository.cacheRealtimeMessage(session, message)
            }
            val current = state.value
            if (current.selectedChat?.id == message.chatId) {
                val messages = current.messages
                    .filterNot { it.id == message.id }
                    .plus(message)
                    .sortedWith(RealtimeUpdateSentAtOrder())
                val replyTarget = current.replyTarget?.let { target ->
                    if (target.id == message.id) message else target
                }
                val editTarget = current.editTarget?.let { target ->
                    if (target.id == message.id) message else target
                }
                val forwardTarget = current.forwardTarget?.let { target ->
                    if (target.id == message.id) message else target
                }
                state.value = current.copy(
                    messages = messages,
                    replyTarget = replyTarget,
                    editTarget = editTarget,
                    forwardTarget = forwardTarget
                )
            }
            refreshChats(showLoading = false)
        }
    }

    /**
     * Removes the message from the cache and, if its chat is open, from the list and every target,
     * then refreshes the list in the background.
     */
    internal fun handleRealtimeMessageDeleted(deleted: MessageDeletedDto) {
        viewModelScope.launch {
            state.value.session?.let { repository.deleteCachedMessage(it, deleted.chatId, deleted.messageId) }
            val current = state.value
            if (current.selectedChat?.id == deleted.chatId) {
                state.value = current.copy(
                    messages = current.messages.filterNot { it.id == deleted.messageId },
                    replyTarget = current.replyTarget?.takeUnless { it.id == deleted.messageId },
                    editTarget = current.editTarget?.takeUnless { it.id == deleted.messageId },
                    forwardTarget = current.forwardTarget?.takeUnless { it.id == deleted.messageId }
                )
            }
            refreshChats(showLoading = false)
        }
    }

    /**
     * Runs an action in viewModelScope. With showLoading it sets loading and clears error and
     * statusMessage first. Failures other than cancellation become the error text, falling back to
     * toString() when there is no message.
     */
    private fun launchLoading(showLoading: Boolean = true, block: suspend () -> Unit) {
        viewModelScope.launch {
            if (showLoading) {
                state.value = state.value.copy(loading = true, error = null, statusMessage = null)
            }
            try {
                block()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // A failed action shows its message (such as the server's) instead of ending the app.
                state.value = state.value.copy(error = error.message ?: error.toString())
            }
            // Reached after success and after a caught failure, so loading is turned off in both
            // cases.
            if (showLoading) {
                state.value = state.value.copy(loading = false)
            }
        }
    }

    /**
     * Inserts or replaces by id, then sorts by sentAt. For example, upserting m2 into [m1, m2, m3]
     * drops the old m2 and puts the new one in sentAt order. The sort is stable, so a message with
     * an equal sentAt goes after the ones already there.
     */
    private fun upsertMessage(messages: List<MessageDto>, message: MessageDto): List<MessageDto> =
        messages.filterNot { it.id == message.id }.plus(message).sortedWith(UpsertMessageSentAtComparator())

    /**
     * Removes both the old id and the new id before adding, so a message that arrived twice
     * (pending copy plus realtime copy) ends up once. For example, [local-x, s1] with s1 replacing
     * local-x gives [s1].
     */
    private fun replaceMessage(messages: List<MessageDto>, oldMessageId: String, message: MessageDto): List<MessageDto> =
        messages.filterNot { it.id == oldMessageId || it.id == message.id }.plus(message).sortedWith(ReplaceMessageSentAtComparator())

    /**
     * Builds the optimistic copy of an outgoing text. The random id cannot clash with another
     * pending message, and the current local time is used as its sentAt.
     */
    private fun pendingTextMessage(chatId: String, text: String, replyToMessageId: String?): MessageDto =
        MessageDto(
            id = "local-${UUID.randomUUID()}",
            chatId = chatId,
            senderName = "You",
            direction = "Outgoing",
            text = text,
            sentAt = OffsetDateTime.now().toString(),
            replyToMessageId = replyToMessageId,
            deliveryState = "Sending"
        )

    // Clears the unread count of chats that were already read locally and have not changed since.
    private fun normalizeChats(
        chats: List<ChatDto>,
        selectedChatId: String? = state.value.selectedChat?.id
    ): List<ChatDto> =
        orderedChats(chats.map { chat ->
            val fingerprint = chatReadFingerprint(chat)
            // The chat counted as open is the selectedChatId argument. By default this is the chat
            // selected when the call is made, which openChat and closeChat override to mark a
            // specific chat.
            val openedLocally = selectedChatId != null && chat.id == selectedChatId
            if (openedLocally) {
                locallyReadChatFingerprints[chat.id] = fingerprint
            }
            // For example, if a chat was read with fingerprint "T1\nhi" and the server still
            // reports "T1\nhi" with unreadCount 3, the count shows as 0. A newer message changes
            // the fingerprint and the count is kept.
            val staleUnread = openedLocally || locallyReadChatFingerprints[chat.id] == fingerprint
            if (!staleUnread || chat.unreadCount == 0) chat else chat.copy(unreadCount = 0)
        })

    private fun rememberChatRead(chat: ChatDto) {
        locallyReadChatFingerprints[chat.id] = chatReadFingerprint(chat)
    }

    /**
     * Joins lastMessageAt and the preview with a newline. Null fields become empty strings, so a
     * chat with neither gives "\n".
     */
    private fun chatReadFingerprint(chat: ChatDto): String =
        "${chat.lastMessageAt.orEmpty()}\n${chat.lastMessagePreview.orEmpty()}"

    /**
     * Takes a snapshot of the chat list before launching, so a later state change does not change
     * what gets cached. Failures are ignored.
     */
    private fun persistCurrentChats() {
        val session = state.value.session ?: return
        val chats = state.value.chats
        viewModelScope.launch {
            runCatching { repository.cacheChats(session, chats) }
        }
    }

    /**
     * Marks the chat read on the server, then caches the chat list as it is at that point. Each
     * step ignores its own failure.
     */
    private fun syncChatRead(chatId: String) {
        val session = state.value.session ?: return
        viewModelScope.launch {
            runCatching { repository.markChatRead(session, chatId) }
            runCatching { repository.cacheChats(session, state.value.chats) }
        }
    }

    // Sorts chats by three descending keys, then one ascending key.
    private fun orderedChats(chats: List<ChatDto>): List<ChatDto> {
        return chats.sortedWith(
            ChatTitleComparator(LastMessageAtComparator(UnreadChatComparator(ChatPinnedDescendingComparator())))
        )
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch {
            realtime.disconnect()
        }
    }

    private companion object {
        /**
         * 2 × 60,000 = 120,000 ms, the shortest gap between two unforced hydrations of one chat.
         */
        const val MessageHydrationIntervalMs = 2 * 60_000L
        const val MaxStatusPollIntervalMs = 60_000L
        const val LogTag = "QMAX"
        const val ChatListTimeoutMs = 45_000L
        const val MessageSyncTimeoutMs = 120_000L
        const val AutoLoginDelayMs = 1_000L
        const val PushRegistrationAttempts = 6
        const val InitialPushRegistrationRetryMs = 15_000L
        const val MaxPushRegistrationRetryMs = 120_000L
        const val maxStatusPollMillis: Long = 60_000L
        const val chatListRefreshDebounceMillis: Long = 250L
    }

    /**
     * Always returns a QMaxViewModel whatever modelClass asks for. The cast is unchecked.
     */
    class Factory(
        private val repository: QMaxRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = QMaxViewModel(repository) as T
    }
}

/**
 * Orders contacts by display name, ignoring case via lowercase(). Equal names keep their input
 * order under sortedWith.
 */
internal class ContactNameOrder : Comparator<ContactDto> {
    override fun compare(first: ContactDto, second: ContactDto): Int {
        return compareValues(
            first.displayName.lowercase(),
            second.displayName.lowercase(),
        )
    }
}

/**
 * Orders messages by their sentAt text, ascending. compareValues puts a null sentAt before any
 * non-null value.
 */
private class ForwardSentAtOrder : Comparator<MessageDto> {
    override fun compare(
        a: MessageDto,
        b: MessageDto,
    ): Int = compareValues(a.sentAt, b.sentAt)
}

private class RealtimeSentAtOrder : Comparator<MessageDto> {
    override fun compare(
        a: MessageDto,
        b: MessageDto,
    ): Int = compareValues(a.sentAt, b.sentAt)
}

private class RealtimeUpdateSentAtOrder : Comparator<MessageDto> {
    override fun compare(
        a: MessageDto,
        b: MessageDto,
    ): Int = compareValues(a.sentAt, b.sentAt)
}

/**
 * Compares sentAt the same way: as text, ascending, with null first.
 */
class ReplaceMessageSentAtComparator : Comparator<MessageDto> {
    override fun compare(a: MessageDto, b: MessageDto): Int = compareValues(a.sentAt, b.sentAt)
}

class ToggleReactionSentAtComparator : Comparator<MessageDto> {
    override fun compare(a: MessageDto, b: MessageDto): Int = compareValues(a.sentAt, b.sentAt)
}

class UpsertMessageSentAtComparator : Comparator<MessageDto> {
    override fun compare(a: MessageDto, b: MessageDto): Int = compareValues(a.sentAt, b.sentAt)
}
