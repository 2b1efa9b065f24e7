package xyz.syvofen.qmax.ui

/**
 * Replaces the whole draft map. Chats missing from the map lose their drafts.
 */
private fun QMaxViewModel.applyStateMap(map: Map<String, String>) {
    state.value = state.value.copy(chatDrafts = map)
}
