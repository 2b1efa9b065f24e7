package xyz.syvofen.qmax.core

import android.content.Context
import xyz.syvofen.qmax.core.local.AttachmentDiskCache
import xyz.syvofen.qmax.core.local.AvatarDiskCache
import xyz.syvofen.qmax.core.local.LocalMessageCache
import xyz.syvofen.qmax.core.network.QMaxApi
import xyz.syvofen.qmax.core.settings.AppearanceStore
import xyz.syvofen.qmax.core.settings.MessageDraftStore
import xyz.syvofen.qmax.core.settings.TokenStore

/**
 * Each store and cache is built once here, and the repository receives these same instances, so
 * they share state.
 */
class QMaxContainer(context: Context) {
    val appearanceStore = AppearanceStore(context)
    val tokenStore = TokenStore(context)
    val draftStore = MessageDraftStore(context)
    val messageCache = LocalMessageCache(context)
    val attachmentCache = AttachmentDiskCache(context)
    val avatarCache = AvatarDiskCache(context)

    val api = QMaxApi()

    /**
     * Declared last because property initializers run top to bottom and it needs every instance
     * above.
     */
    val repository = QMaxRepository(context, api, tokenStore, draftStore, messageCache, attachmentCache, avatarCache)
}
