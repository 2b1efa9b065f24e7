/*
 * Adapts a QMaxViewModel into a function that passes each avatar URL to cacheAvatar.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class CacheAvatarRef(private val model: QMaxViewModel) : Function1<String, Unit> {
    override fun invoke(avatarUrl: String) = model.cacheAvatar(avatarUrl)
}
