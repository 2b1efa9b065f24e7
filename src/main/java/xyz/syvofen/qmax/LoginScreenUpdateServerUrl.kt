/*
 * Turns QMaxViewModel.updateServerUrl into a String callback that passes each value through
 * unchanged.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class LoginScreenUpdateServerUrl(
    private val viewModel: QMaxViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateServerUrl(value)
    }
}
