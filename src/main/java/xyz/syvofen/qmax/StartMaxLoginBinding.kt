/*
 * Lets a no-argument callback start the view model's login flow.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class StartMaxLoginBinding(private val viewModel: QMaxViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.startMaxLogin()
    }
}
