/*
 * Adapts a QMaxViewModel into a no-argument function that calls closeChat.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class CloseChatRef(private val model: QMaxViewModel) : Function0<Unit> {
    override fun invoke() = model.closeChat()
}
