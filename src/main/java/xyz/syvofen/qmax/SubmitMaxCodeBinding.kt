/*
 * Lets a no-argument callback submit the entered code through the view model.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class SubmitMaxCodeBinding(private val viewModel: QMaxViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.submitMaxCode()
    }
}
