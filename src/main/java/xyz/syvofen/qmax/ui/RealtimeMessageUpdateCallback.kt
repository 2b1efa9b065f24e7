package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.MessageDto

/**
 * Function object that hands each realtime message edit to the view model.
 */
private class RealtimeMessageUpdateCallback(
    private val model: QMaxViewModel,
) : ((MessageDto) -> Unit) {
    override fun invoke(message: MessageDto) = model.handleRealtimeMessageUpdated(message)
}
