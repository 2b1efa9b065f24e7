package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Passes the chosen message to openForwardPicker; model must be a QMaxViewModel.
 */
internal class OpenForwardPickerRef(model: Any) : Function1<MessageDto, Unit> {
    private val receiver = model

    override fun invoke(message: MessageDto) = (receiver as QMaxViewModel).openForwardPicker(message)
}
