/*
 * Forwards each edited title to the view model's new-chat title update.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class NewChatTitleBinding(private val viewModel: QMaxViewModel) : Function1<String, Unit> {
    override fun invoke(title: String) {
        viewModel.updateNewChatTitle(title)
    }
}
