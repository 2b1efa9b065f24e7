package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Bound to replyTo, which takes one MessageDto; model must be a QMaxViewModel.
 */
internal class ReplyToRef(private val model: QMaxViewModel) : Function1<MessageDto, Unit> {
    override fun invoke(message: MessageDto) = model.replyTo(message)
}
