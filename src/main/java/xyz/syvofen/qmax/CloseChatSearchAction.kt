package xyz.syvofen.qmax

import androidx.compose.runtime.MutableState

/**
 * Keeps the three MutableState holders rather than their values, so closeChatSearch can write to
 * them.
 */
internal class CloseChatSearchAction(
    private val chatSearchModeDelegate: MutableState<Boolean>,
    private val chatSearchQueryDelegate: MutableState<String>,
    private val activeSearchPositionDelegate: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        closeChatSearch(
            chatSearchModeDelegate = chatSearchModeDelegate,
            chatSearchQueryDelegate = chatSearchQueryDelegate,
            activeSearchPositionDelegate = activeSearchPositionDelegate
        )
    }
}
