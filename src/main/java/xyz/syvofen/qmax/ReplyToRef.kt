package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * The arity 1 and the JVM signature both describe replyTo taking one MessageDto.
 */
internal class ReplyToRef(model: Any) : FunctionReferenceImpl(1, model, QMaxViewModel::class.java, "replyTo", "replyTo(Lxyz/syvofen/qmax/core/model/MessageDto;)V", 0), Function1<MessageDto, Unit> {
    override fun invoke(message: MessageDto) = (receiver as QMaxViewModel).replyTo(message)
}
