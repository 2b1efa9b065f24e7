package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Bound to deleteMessage on the QMaxViewModel passed as model.
 */
internal class DeleteMessageRef(private val model: QMaxViewModel) : Function1<MessageDto, Unit> {
    override fun invoke(message: MessageDto) = model.deleteMessage(message)
}
