package xyz.syvofen.qmax.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Module-internal palette plus chat type sizes; as a data class, instances with equal fields,
 * gradient list compared by content, are equal.
 */
internal data class QMaxThemeColors(
    val accent: Color,
    val onAccent: Color,
    val appBackground: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val divider: Color,
    val text: Color,
    val muted: Color,
    val chatBackground: Color,
    val incomingBubble: Color,
    val outgoingBubble: Color,
    val outgoingGradientColors: List<Color>,
    val animateOutgoingGradient: Boolean,
    val messageText: Color,
    val pattern: Color,
    val showPattern: Boolean,
    val isDark: Boolean,
    val chatFontSizeSp: Float,
    val chatLineSpacingSp: Float
)
