/*
 * Six palette colour roles with titles, the same six fields PresetItemContent copies from a
 * preset.
 */
package xyz.syvofen.qmax

internal enum class PaletteColorRole(val title: String) {
    Accent("Акцент и шапка"),
    ChatBackground("Фон чата"),
    IncomingBubble("Входящие сообщения"),
    OutgoingBubble("Исходящие сообщения"),
    MessageText("Текст сообщений"),
    Pattern("Узор фона"),
}
