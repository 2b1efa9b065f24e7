package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Bound to deleteMessage; model is cast to QMaxViewModel on every call, not at construction.
 */
internal class DeleteMessageRef(model: Any) : FunctionReferenceImpl(1, model, QMaxViewModel::class.java, "deleteMessage", "deleteMessage(Lxyz/syvofen/qmax/core/model/MessageDto;)V", 0), Function1<MessageDto, Unit> {
    override fun invoke(message: MessageDto) = (receiver as QMaxViewModel).deleteMessage(message)
}
