package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Zero-argument bound reference to clearReplyTarget on the QMaxViewModel passed as model.
 */
internal class ClearReplyTargetRef(private val model: QMaxViewModel) : Function0<Unit> {
    override fun invoke() = model.clearReplyTarget()
}
