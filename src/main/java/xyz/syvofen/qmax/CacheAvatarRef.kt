package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Forwards the avatar URL string unchanged to cacheAvatar on the bound QMaxViewModel.
 */
internal class CacheAvatarRef(model: Any) : FunctionReferenceImpl(1, model, QMaxViewModel::class.java, "cacheAvatar", "cacheAvatar(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(avatarUrl: String) = (receiver as QMaxViewModel).cacheAvatar(avatarUrl)
}
