package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Bound to updateComposer, which takes the composer text as its single String parameter.
 */
internal class UpdateComposerRef(model: Any) : Function1<String, Unit> {
    private val receiver = model

    override fun invoke(text: String) = (receiver as QMaxViewModel).updateComposer(text)
}
