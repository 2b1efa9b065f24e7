/*
 * Turns the user's appearance settings into one set of app colors and chat text metrics. It
 * exposes them through a static composition local, read by the top-level QMax getters, and through
 * a Material color scheme built from the same values. Content must sit inside QMaxTheme for the
 * settings to apply; reads outside it get defaults from a default AppearanceSettings light
 * palette.
 */
package xyz.syvofen.qmax.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.core.settings.ChatPalette
import xyz.syvofen.qmax.core.settings.ThemeMode

private val DefaultAppearance = AppearanceSettings()
/**
 * Fallback for readers with no QMaxTheme above them; it uses the light palette with isDark false,
 * so QMaxIsDarkTheme reads false there.
 */
private val DefaultColors = colorsFor(
    palette = DefaultAppearance.lightPalette,
    isDark = false,
    chatFontSizeSp = DefaultAppearance.chatFontSizeSp,
    chatLineSpacingSp = DefaultAppearance.chatLineSpacingSp,
)
/**
 * A static local does not track individual reads, so providing new colors recomposes the whole
 * content subtree, which suits values that change only when settings change.
 */
private val LocalQMaxColors = staticCompositionLocalOf { DefaultColors }

/**
 * Each getter resolves against the nearest provided colors at the call site, so it can only be
 * read during composition.
 */
val QMaxBlue: Color @Composable get() = LocalQMaxColors.current.accent
val QMaxOnAccent: Color @Composable get() = LocalQMaxColors.current.onAccent
val QMaxText: Color @Composable get() = LocalQMaxColors.current.text
val QMaxMessageText: Color @Composable get() = LocalQMaxColors.current.messageText
val QMaxMuted: Color @Composable get() = LocalQMaxColors.current.muted
val QMaxBackground: Color @Composable get() = LocalQMaxColors.current.appBackground
val QMaxSurface: Color @Composable get() = LocalQMaxColors.current.surface
val QMaxSurfaceVariant: Color @Composable get() = LocalQMaxColors.current.surfaceVariant
val QMaxDivider: Color @Composable get() = LocalQMaxColors.current.divider
val QMaxChatBackground: Color @Composable get() = LocalQMaxColors.current.chatBackground
val QMaxIncoming: Color @Composable get() = LocalQMaxColors.current.incomingBubble
val QMaxOutgoing: Color @Composable get() = LocalQMaxColors.current.outgoingBubble
val QMaxOutgoingGradient: List<Color> @Composable get() = LocalQMaxColors.current.outgoingGradientColors
val QMaxAnimateOutgoingGradient: Boolean @Composable get() = LocalQMaxColors.current.animateOutgoingGradient
val QMaxPattern: Color @Composable get() = LocalQMaxColors.current.pattern
val QMaxShowPattern: Boolean @Composable get() = LocalQMaxColors.current.showPattern
val QMaxIsDarkTheme: Boolean @Composable get() = LocalQMaxColors.current.isDark

/**
 * Line height adds the spacing to the font size, so a 16 sp font with 4 sp spacing gives 20 sp
 * lines; other style fields come from Material bodyLarge.
 */
val QMaxChatTextStyle: TextStyle
    @Composable
    get() {
        val colors = LocalQMaxColors.current
        return MaterialTheme.typography.bodyLarge.copy(
            fontSize = colors.chatFontSizeSp.sp,
            lineHeight = (colors.chatFontSizeSp + colors.chatLineSpacingSp).sp,
        )
    }

val QMaxUnread: Color @Composable get() = LocalQMaxColors.current.accent

@Composable
fun QMaxTheme(
    appearance: AppearanceSettings = AppearanceSettings(),
    content: @Composable () -> Unit,
) {
    // System mode follows the device setting and is re-evaluated when it changes; Light and Dark
    // ignore it.
    val isDark = when (appearance.mode) {
        ThemeMode.System -> isSystemInDarkTheme()
        ThemeMode.Light -> false
        ThemeMode.Dark -> true
    }
    // The palette is chosen after isDark is settled, so chat colors match the resolved mode rather
    // than the raw setting.
    val colors = colorsFor(appearance.palette(isDark), isDark, appearance.chatFontSizeSp, appearance.chatLineSpacingSp)
    val scheme = materialColorScheme(colors)
    // Colors are provided outside MaterialTheme so the content sees both the QMax locals and the
    // matching Material scheme; typography passes through from the enclosing theme unchanged.
    CompositionLocalProvider(LocalQMaxColors provides colors) {
        MaterialTheme(
            colorScheme = scheme,
            typography = MaterialTheme.typography,
            content = content,
        )
    }
}

private fun colorsFor(
    palette: ChatPalette,
    isDark: Boolean,
    chatFontSizeSp: Float,
    chatLineSpacingSp: Float,
): QMaxThemeColors {
    // Luminance runs from 0 to 1, so a white accent (1.0) gets black text and a dark accent below
    // 0.48 gets white.
    val accent = Color(palette.accent)
    // Dark text on light accents, white text on dark ones
    val onAccent = if (accent.luminance() > 0.48f) Color.Black else Color.White
    // Backgrounds, surfaces, divider, text and muted use fixed neutral values per mode,
    // independent of the palette; bubbles, chat background, message text and pattern come from the
    // palette.
    return QMaxThemeColors(
        accent = accent,
        onAccent = onAccent,
        appBackground = Color(if (isDark) 0xFF111416 else 0xFFF2F2F4),
        surface = if (isDark) Color(0xFF1C2023) else Color.White,
        surfaceVariant = Color(if (isDark) 0xFF292E32 else 0xFFF0F1F3),
        divider = Color(if (isDark) 0xFF30363A else 0xFFE5E7E9),
        text = Color(if (isDark) 0xFFF4F7F7 else 0xFF111617),
        muted = Color(if (isDark) 0xFF9AA3A7 else 0xFF858D91),
        chatBackground = Color(palette.chatBackground),
        incomingBubble = Color(palette.incomingBubble),
        outgoingBubble = Color(palette.outgoingBubble),
        outgoingGradientColors = palette.outgoingGradientColors.map { Color(it) },
        animateOutgoingGradient = palette.animateOutgoingGradient,
        messageText = Color(palette.messageText),
        pattern = Color(palette.patternColor),
        showPattern = palette.showPattern,
        isDark = isDark,
        chatFontSizeSp = chatFontSizeSp,
        chatLineSpacingSp = chatLineSpacingSp,
    )
}

/**
 * Both branches set the same roles; light versus dark only changes the defaults Material fills in
 * for roles not listed, such as secondary and error.
 */
private fun materialColorScheme(colors: QMaxThemeColors): ColorScheme {
    return if (colors.isDark) {
        darkColorScheme(
            primary = colors.accent,
            onPrimary = colors.onAccent,
            background = colors.appBackground,
            onBackground = colors.text,
            surface = colors.surface,
            onSurface = colors.text,
            surfaceVariant = colors.surfaceVariant,
            onSurfaceVariant = colors.muted,
            outline = colors.divider,
        )
    } else {
        lightColorScheme(
            primary = colors.accent,
            onPrimary = colors.onAccent,
            background = colors.appBackground,
            onBackground = colors.text,
            surface = colors.surface,
            onSurface = colors.text,
            surfaceVariant = colors.surfaceVariant,
            onSurfaceVariant = colors.muted,
            outline = colors.divider,
        )
    }
}
