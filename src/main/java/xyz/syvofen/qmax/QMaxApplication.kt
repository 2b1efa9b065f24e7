/*
 * Runs process startup: clears the tracked active chat, initializes Firebase and notification
 * channels, then creates the container; container is lateinit, so reading it before onCreate sets
 * it throws.
 */
package xyz.syvofen.qmax

import android.app.Application
import xyz.syvofen.qmax.core.QMaxContainer
import xyz.syvofen.qmax.core.push.FirebaseBootstrap
import xyz.syvofen.qmax.core.push.ForegroundChatTracker
import xyz.syvofen.qmax.core.push.PushNotifications

class QMaxApplication : Application() {
    lateinit var container: QMaxContainer
        private set

    override fun onCreate() {
        super.onCreate()
        ForegroundChatTracker.clearActiveChat(this)
        FirebaseBootstrap.ensureInitialized(this)
        PushNotifications.ensureChannels(this)
        container = QMaxContainer(this)
    }
}
