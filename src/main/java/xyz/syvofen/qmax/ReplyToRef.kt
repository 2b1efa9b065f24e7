package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Bound to replyTo, which takes one MessageDto; model must be a QMaxViewModel.
 */
internal class ReplyToRef(model: Any) : Function1<MessageDto, Unit> {
    private val receiver = model

    override fun invoke(message: MessageDto) = (receiver as QMaxViewModel).replyTo(message)
}
