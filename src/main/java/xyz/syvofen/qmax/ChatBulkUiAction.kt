package xyz.syvofen.qmax

/**
 * Массовые действия над чатами: очистка истории и удаление чатов.
 */
internal enum class ChatBulkUiAction { ClearHistory, DeleteChats }
