package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Bound to deleteMessage; model is cast to QMaxViewModel on every call, not at construction.
 */
internal class DeleteMessageRef(model: Any) : Function1<MessageDto, Unit> {
    private val receiver = model

    override fun invoke(message: MessageDto) = (receiver as QMaxViewModel).deleteMessage(message)
}
