package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.MaxBridgeStatusDto

/**
 * Function object that passes each bridge status to the view model.
 */
private class MaxStatusCallback(
    private val model: QMaxViewModel,
) : ((MaxBridgeStatusDto) -> Unit) {
    override fun invoke(status: MaxBridgeStatusDto) = model.applyMaxStatus(status)
}
