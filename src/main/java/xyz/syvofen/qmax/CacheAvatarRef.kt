package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Forwards the avatar URL string unchanged to cacheAvatar on the bound QMaxViewModel.
 */
internal class CacheAvatarRef(model: Any) : Function1<String, Unit> {
    private val receiver = model

    override fun invoke(avatarUrl: String) = (receiver as QMaxViewModel).cacheAvatar(avatarUrl)
}
