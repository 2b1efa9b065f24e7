/*
 * Holds the chat search mode, query and active position states and, when invoked, passes those
 * same MutableState objects by name to closeChatSearch.
 */
package xyz.syvofen.qmax

import androidx.compose.runtime.MutableState

internal class CloseChatSearchAction(
    private val chatSearchMode: MutableState<Boolean>,
    private val chatSearchQuery: MutableState<String>,
    private val activeSearchPosition: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        closeChatSearch(
            chatSearchMode = chatSearchMode,
            chatSearchQuery = chatSearchQuery,
            activeSearchPosition = activeSearchPosition
        )
    }
}
