/*
 * Forwards each new search query string straight to the view model.
 */
package xyz.syvofen.qmax

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class SearchQueryUpdater(private val vm: QMaxViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        vm.updateSearchQuery(query)
    }
}
