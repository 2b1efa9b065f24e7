package xyz.syvofen.qmax.ui

/**
 * Function object that forwards each refresh signal to the view model.
 */
private class ChatListRefreshCallback(
    private val model: QMaxViewModel,
) : (() -> Unit) {
    override fun invoke() = model.scheduleChatListRefresh()
}
