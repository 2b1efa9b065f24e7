package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Bound to updateComposer, which takes the composer text as its single String parameter.
 */
internal class UpdateComposerRef(private val model: QMaxViewModel) : Function1<String, Unit> {
    override fun invoke(text: String) = model.updateComposer(text)
}
