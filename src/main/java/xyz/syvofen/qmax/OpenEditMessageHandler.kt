/*
 * Handles the edit action for a message: invoking it empties the pending attachment list, then
 * asks the QMaxViewModel to open that message for editing.
 */
package xyz.syvofen.qmax

import android.net.Uri

import androidx.compose.runtime.MutableState

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

internal class OpenEditMessageHandler(
    private val viewModel: QMaxViewModel,
    private val pendingAttachments: MutableState<List<Uri>>
) : Function1<MessageDto, Unit> {
    override fun invoke(message: MessageDto) {
        // Drop pending attachments before switching the composer into edit mode
        pendingAttachments.value = emptyList()
        viewModel.openEditMessage(message)
    }
}
