package xyz.syvofen.qmax

/**
 * Массовые действия над чатами: очистка истории и удаление чатов.
 */
private enum class ChatBulkUiAction { ClearHistory, DeleteChats }
