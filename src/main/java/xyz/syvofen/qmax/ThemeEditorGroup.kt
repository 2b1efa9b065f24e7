package xyz.syvofen.qmax

/**
 * Each title holds the Russian label for its theme editor group.
 */
internal enum class ThemeEditorGroup(val title: String) {
    Wallpaper("Обои"),
    Accent("Цвет акцентов"),
    Outgoing("Мои сообщения")
}
