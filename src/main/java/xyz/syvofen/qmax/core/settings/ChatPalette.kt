/*
 * Holds one chat color scheme as Int colors, plus pattern visibility and optional outgoing-bubble
 * gradient settings.
 */
package xyz.syvofen.qmax.core.settings

/**
 * Defaults show the pattern and leave the gradient empty and still, so only colors must be given.
 */
data class ChatPalette(
    val accent: Int,
    val chatBackground: Int,
    val incomingBubble: Int,
    val outgoingBubble: Int,
    val messageText: Int,
    val patternColor: Int,
    val showPattern: Boolean = true,
    val outgoingGradientColors: List<Int> = emptyList(),
    val animateOutgoingGradient: Boolean = false,
)
