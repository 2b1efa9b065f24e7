package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * model must be a QMaxViewModel, or the receiver cast in invoke throws.
 */
internal class ClearReplyTargetRef(model: Any) : FunctionReferenceImpl(0, model, QMaxViewModel::class.java, "clearReplyTarget", "clearReplyTarget()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as QMaxViewModel).clearReplyTarget()
}
