package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Zero-argument bound reference to closeChat; model must be a QMaxViewModel.
 */
internal class CloseChatRef(model: Any) : FunctionReferenceImpl(0, model, QMaxViewModel::class.java, "closeChat", "closeChat()V", 0), Function0<Unit> {
    override fun invoke() = (receiver as QMaxViewModel).closeChat()
}
