package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Arity 2: the message and the reaction string are passed through in that order.
 */
internal class ToggleReactionRef(model: Any) : FunctionReferenceImpl(2, model, QMaxViewModel::class.java, "toggleReaction", "toggleReaction(Lxyz/syvofen/qmax/core/model/MessageDto;Ljava/lang/String;)V", 0), Function2<MessageDto, String, Unit> {
    override fun invoke(message: MessageDto, reaction: String) = (receiver as QMaxViewModel).toggleReaction(message, reaction)
}
