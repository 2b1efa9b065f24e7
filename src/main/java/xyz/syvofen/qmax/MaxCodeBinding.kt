/*
 * Forwards each edited code string to the view model's code update.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class MaxCodeBinding(private val viewModel: QMaxViewModel) : Function1<String, Unit> {
    override fun invoke(code: String) {
        viewModel.updateMaxCode(code)
    }
}
