package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Zero-argument bound reference; invoke casts receiver, so model must be a QMaxViewModel.
 */
internal class ClearEditTargetRef(model: Any) : FunctionReferenceImpl(0, model, QMaxViewModel::class.java, "clearEditTarget", "clearEditTarget()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as QMaxViewModel).clearEditTarget()
}
