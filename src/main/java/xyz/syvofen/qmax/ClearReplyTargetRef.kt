package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * model must be a QMaxViewModel, or the receiver cast in invoke throws.
 */
internal class ClearReplyTargetRef(model: Any) : Function0<Unit> {
    private val receiver = model

    override fun invoke() = (receiver as QMaxViewModel).clearReplyTarget()
}
