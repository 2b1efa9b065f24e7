package xyz.syvofen.qmax.core.settings

/**
 * Preset chat appearance palettes: bubble colors, accent, message text and
 * background color/pattern.
 */
object ChatPalettes {
    // --- Light ---
    val Light: ChatPalette = ChatPalette(
        accent = 0xFF3390EC.toInt(),
        chatBackground = 0xFFE7EEF3.toInt(),
        incomingBubble = 0xFFFFFFFF.toInt(),
        outgoingBubble = 0xFFE7F7C8.toInt(),
        messageText = 0xFF17212B.toInt(),
        patternColor = 0xFF6C7883.toInt(),
    )

    // --- Dark ---
    val Dark: ChatPalette = ChatPalette(
        accent = 0xFF5AA7E8.toInt(),
        chatBackground = 0xFF0E1621.toInt(),
        incomingBubble = 0xFF182533.toInt(),
        outgoingBubble = 0xFF2B5278.toInt(),
        messageText = 0xFFF5F7FA.toInt(),
        patternColor = 0xFF6E7F91.toInt(),
    )

    // --- Ocean preset (light) ---
    val OceanLight: ChatPalette = Light.copy(
        accent = 0xFF168ACD.toInt(),
        chatBackground = 0xFFDCEEF6.toInt(),
        incomingBubble = 0xFFF8FCFE.toInt(),
        outgoingBubble = 0xFFCDEAF7.toInt(),
        patternColor = 0xFF5192AE.toInt(),
    )

    // --- Mint preset (light) ---
    val MintLight: ChatPalette = Light.copy(
        accent = 0xFF20A98A.toInt(),
        chatBackground = 0xFFDDEFE8.toInt(),
        incomingBubble = 0xFFFFFFFF.toInt(),
        outgoingBubble = 0xFFCFEFDF.toInt(),
        patternColor = 0xFF4C8C78.toInt(),
    )

    // --- Midnight preset (dark) ---
    val MidnightDark: ChatPalette = Dark.copy(
        accent = 0xFF8774E1.toInt(),
        chatBackground = 0xFF10131A.toInt(),
        incomingBubble = 0xFF20232D.toInt(),
        outgoingBubble = 0xFF5B4C95.toInt(),
        patternColor = 0xFF666B85.toInt(),
    )

    // --- Forest preset (dark) ---
    val ForestDark: ChatPalette = Dark.copy(
        accent = 0xFF4DBB8B.toInt(),
        chatBackground = 0xFF101A17.toInt(),
        incomingBubble = 0xFF1B2924.toInt(),
        outgoingBubble = 0xFF285C4A.toInt(),
        patternColor = 0xFF55796D.toInt(),
    )
}
