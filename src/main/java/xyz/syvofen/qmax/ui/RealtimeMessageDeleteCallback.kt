package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.MessageDeletedDto

/**
 * Function object that hands each realtime deletion to the view model.
 */
private class RealtimeMessageDeleteCallback(
    private val model: QMaxViewModel,
) : ((MessageDeletedDto) -> Unit) {
    override fun invoke(message: MessageDeletedDto) = model.handleRealtimeMessageDeleted(message)
}
