/*
 * Turns QMaxViewModel.login into a no-argument callback; each invoke makes one call.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class LoginScreenLogin(
    private val viewModel: QMaxViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.login()
    }
}
