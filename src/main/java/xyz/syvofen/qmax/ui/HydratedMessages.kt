package xyz.syvofen.qmax.ui

import xyz.syvofen.qmax.core.model.QMaxSession

/**
 * Loads one chat's messages with the third repository argument fixed to true.
 */
private suspend fun QMaxViewModel.loadHydratedMessages(
    session: QMaxSession,
    chatId: String,
) = repository.messages(session, chatId, true)
