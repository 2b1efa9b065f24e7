/*
 * Adapts a QMaxViewModel into a function that passes the chosen message to openForwardPicker.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

internal class OpenForwardPickerRef(private val model: QMaxViewModel) : Function1<MessageDto, Unit> {
    override fun invoke(message: MessageDto) = model.openForwardPicker(message)
}
