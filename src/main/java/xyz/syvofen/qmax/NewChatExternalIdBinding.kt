/*
 * Forwards each edited external id to the view model's new-chat external id update.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class NewChatExternalIdBinding(private val viewModel: QMaxViewModel) : Function1<String, Unit> {
    override fun invoke(externalId: String) {
        viewModel.updateNewChatExternalId(externalId)
    }
}
