package xyz.syvofen.qmax.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.model.QMaxSession

/**
 * Account identity is the server URL plus user name. A new session for the same account keeps
 * contacts, selections and caches.
 */
private suspend fun QMaxViewModel.applySessionChange(session: QMaxSession?) {
    val accountChanged = state.value.session?.serverUrl != session?.serverUrl ||
        state.value.session?.userName != session?.userName
    if (accountChanged) {
        messageHydrationInFlight.clear()
        lastMessageHydrationAt.clear()
    }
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
            // The flag is set before the job starts, so later null sessions schedule no retry
            // while it stays set.
            autoLoginAttempted = true
            autoLoginJob?.cancel()
            autoLoginJob = viewModelScope.launch {
                delay(1000)
                // A session may arrive during the delay, so login runs only if still signed out.
                if (state.value.session == null) {
                    login()
                }
            }
        }
    } else {
        // A pending automatic login would race this session, so it is cancelled first.
        autoLoginJob?.cancel()
        restoreCachedChats(session)
        loadChats()
        loadContacts()
        connectRealtime(session)
        registerPushDevice(session)
        startMaxStatusPolling(session)
    }
}
