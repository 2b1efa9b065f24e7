/*
 * Turns QMaxViewModel.completePhoneLogin into a no-argument callback; each invoke forwards exactly
 * one call.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class LoginScreenCompletePhoneLogin(
    private val viewModel: QMaxViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.completePhoneLogin()
    }
}
