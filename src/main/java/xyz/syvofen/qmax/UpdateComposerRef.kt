package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Bound to updateComposer; the arity 1 and the signature string describe its single String
 * parameter.
 */
internal class UpdateComposerRef(model: Any) : FunctionReferenceImpl(1, model, QMaxViewModel::class.java, "updateComposer", "updateComposer(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(text: String) = (receiver as QMaxViewModel).updateComposer(text)
}
