package xyz.syvofen.qmax.ui

import android.util.Log

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal class RefreshChatsBlock(
    private val showLoading: Boolean,
    private val model: QMaxViewModel,
    private val generation: Long,
) {
    suspend fun run() {
        // Show the spinner only when no chats are on screen yet.
        if (showLoading) {
            model.state.value = model.state.value.copy(
                loading = model.state.value.chats.isEmpty(),
                error = null,
            )
        }
        try {
            val session = model.requireSession()
            val cached = model.repository.cachedChats(session)
            // Show cached chats first so the list isn't blank during the fetch.
            if (cached.isNotEmpty()) {
                val normalized = model.normalizeChats(cached)
                model.state.value = model.state.value.copy(
                    chats = normalized,
                )
                model.openPendingChatIfAvailable(normalized)
            }

            // A timeout is a CancellationException subclass, so its catch must come before the
            // general one.
            val chats = withTimeout(45_000L) { fetchFreshChats(model, session) }
            // An empty list counts as failure, so the cache and the shown chats are kept.
            if (chats.isEmpty()) error("Chat list response is empty.")
            val normalized = model.normalizeChats(chats)
            model.repository.cacheChats(session, normalized)
            model.state.value = model.state.value.copy(chats = normalized, chatsLoadFailed = false, error = null)
            model.openPendingChatIfAvailable(normalized)
        } catch (error: TimeoutCancellationException) {
            Log.w("QMAX", "chat refresh timed out", error)
            // Only the most recent refresh may report its outcome.
            if (generation == model.chatRefreshGeneration) {
                model.state.value = model.state.value.copy(chatsLoadFailed = true)
            }
        } catch (error: CancellationException) {
            // A superseded refresh ends silently; the current one rethrows so cancellation
            // propagates.
            if (generation == model.chatRefreshGeneration) throw error
        } catch (error: Throwable) {
            Log.w("QMAX", "chat refresh failed", error)
            if (generation == model.chatRefreshGeneration) {
                model.state.value = model.state.value.copy(chatsLoadFailed = true)
            }
        } finally {
            if (showLoading && generation == model.chatRefreshGeneration) {
                model.state.value = model.state.value.copy(loading = false)
            }
        }
    }
}
