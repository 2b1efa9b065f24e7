package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.MessageDto

/**
 * Function object that hands each realtime message to the view model.
 */
private class RealtimeMessageCallback(
    private val model: QMaxViewModel,
) : ((MessageDto) -> Unit) {
    override fun invoke(message: MessageDto) = model.handleRealtimeMessage(message)
}
