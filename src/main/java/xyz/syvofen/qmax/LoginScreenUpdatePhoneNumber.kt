/*
 * Turns QMaxViewModel.updatePhoneNumber into a String callback that passes each value through
 * unchanged.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class LoginScreenUpdatePhoneNumber(
    private val viewModel: QMaxViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updatePhoneNumber(value)
    }
}
