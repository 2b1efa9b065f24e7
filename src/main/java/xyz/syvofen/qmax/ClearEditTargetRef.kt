package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Zero-argument bound reference to clearEditTarget on the QMaxViewModel passed as model.
 */
internal class ClearEditTargetRef(private val model: QMaxViewModel) : Function0<Unit> {
    override fun invoke() = model.clearEditTarget()
}
