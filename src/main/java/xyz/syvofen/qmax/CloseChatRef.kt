package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Zero-argument bound reference to closeChat; model must be a QMaxViewModel.
 */
internal class CloseChatRef(model: Any) : Function0<Unit> {
    private val receiver = model

    override fun invoke() = (receiver as QMaxViewModel).closeChat()
}
