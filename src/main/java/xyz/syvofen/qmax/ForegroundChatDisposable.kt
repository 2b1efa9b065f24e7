package xyz.syvofen.qmax

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.push.ForegroundChatTracker

// Detaches the lifecycle observer and marks the chat as no longer in the foreground
class ForegroundChatDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val context: Context,
    private val chat: ChatDto
) : DisposableEffectResult {
    override fun dispose() {
        // Detaching first means the observer receives no lifecycle events once the chat is
        // cleared.
        lifecycleOwner.lifecycle.removeObserver(observer)
        // Clears by this chat's id, naming the chat that is leaving.
        ForegroundChatTracker.clearActiveChat(context, chat.id)
    }
}
