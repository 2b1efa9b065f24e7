package xyz.syvofen.qmax

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Passes the chosen message to openForwardPicker; model must be a QMaxViewModel.
 */
internal class OpenForwardPickerRef(model: Any) : FunctionReferenceImpl(1, model, QMaxViewModel::class.java, "openForwardPicker", "openForwardPicker(Lxyz/syvofen/qmax/core/model/MessageDto;)V", 0), Function1<MessageDto, Unit> {
    override fun invoke(message: MessageDto) = (receiver as QMaxViewModel).openForwardPicker(message)
}
