/*
 * Adapts a QMaxViewModel into a two-argument function that forwards a message and a reaction
 * string to toggleReaction.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.MessageDto
import xyz.syvofen.qmax.ui.QMaxViewModel

internal class ToggleReactionRef(private val model: QMaxViewModel) : Function2<MessageDto, String, Unit> {
    override fun invoke(message: MessageDto, reaction: String) = model.toggleReaction(message, reaction)
}
