package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Zero-argument bound reference; invoke casts receiver, so model must be a QMaxViewModel.
 */
internal class ClearEditTargetRef(model: Any) : Function0<Unit> {
    private val receiver = model

    override fun invoke() = (receiver as QMaxViewModel).clearEditTarget()
}
