/*
 * Persists AppearanceSettings in a Preferences DataStore and exposes them as a Flow. The settings
 * flow rebuilds a whole AppearanceSettings from each preferences snapshot, filling any missing key
 * from the built-in palettes and defaults, while save writes every field back. Light and dark
 * palettes share one field layout and are kept apart only by the key prefix PaletteKeys adds. Font
 * size and line spacing are clamped to the same ranges on both read and write, so out-of-range
 * stored values never reach callers.
 */
package xyz.syvofen.qmax.core.settings

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Declared at top level so that every AppearanceStore uses the single DataStore the delegate
 * creates for this file name.
 */
private val Context.qmaxAppearanceDataStore: DataStore<Preferences> by preferencesDataStore(name = "qmax_appearance")

class AppearanceStore(private val context: Context) {
    private val modeKey = stringPreferencesKey("theme_mode")
    private val chatFontSizeKey = floatPreferencesKey("chat_font_size_sp")
    private val chatLineSpacingKey = floatPreferencesKey("chat_line_spacing_sp")

    // Each palette field is stored under its own key named "<prefix>_<field>".
    // Colours are stored as Int; gradient colours as one comma-joined string of hex values.
    private data class PaletteKeys(val prefix: String) {
        val accent = intPreferencesKey("${prefix}_accent")
        val chatBackground = intPreferencesKey("${prefix}_chat_background")
        val incomingBubble = intPreferencesKey("${prefix}_incoming_bubble")
        val outgoingBubble = intPreferencesKey("${prefix}_outgoing_bubble")
        val messageText = intPreferencesKey("${prefix}_message_text")
        val patternColor = intPreferencesKey("${prefix}_pattern_color")
        val showPattern = booleanPreferencesKey("${prefix}_show_pattern")
        val outgoingGradientColors = stringPreferencesKey("${prefix}_outgoing_gradient_colors")
        val animateOutgoingGradient = booleanPreferencesKey("${prefix}_animate_outgoing_gradient")
    }

    private val lightKeys = PaletteKeys("light")
    private val darkKeys = PaletteKeys("dark")

    // An unrecognised stored mode name falls back to System instead of throwing. A stored font
    // size of 30f is read back as 24f.
    val settings: Flow<AppearanceSettings> = context.qmaxAppearanceDataStore.data
        .map { preferences ->
            val mode = preferences[modeKey]?.let { stored ->
                ThemeMode.entries.firstOrNull { it.name == stored } ?: ThemeMode.System
            } ?: ThemeMode.System
            AppearanceSettings(
                mode = mode,
                lightPalette = readPalette(preferences, lightKeys, ChatPalettes.Light),
                darkPalette = readPalette(preferences, darkKeys, ChatPalettes.Dark),
                chatFontSizeSp = preferences[chatFontSizeKey]?.coerceIn(12f, 24f) ?: 16f,
                chatLineSpacingSp = preferences[chatLineSpacingKey]?.coerceIn(0f, 12f) ?: 6f,
            )
        }

    // All fields are written inside one edit, so they are committed together and collectors of
    // settings see a single new value rather than partial updates.
    suspend fun save(settings: AppearanceSettings) {
        context.qmaxAppearanceDataStore.edit { preferences ->
            preferences[modeKey] = settings.mode.name
            writePalette(preferences, lightKeys, settings.lightPalette)
            writePalette(preferences, darkKeys, settings.darkPalette)
            preferences[chatFontSizeKey] = settings.chatFontSizeSp.coerceIn(12f, 24f)
            preferences[chatLineSpacingKey] = settings.chatLineSpacingSp.coerceIn(0f, 12f)
        }
    }

    // Each field falls back on its own, so a partly stored palette mixes stored and built-in
    // values. In the gradient string, entries that are not hex are dropped and at most four are
    // kept. Parsing goes through Long because an opaque colour such as "ff000000" is 4278190080,
    // which is beyond Int range; toInt turns it into -16777216. A stored empty string splits to
    // one blank entry, which yields an empty list, not the fallback.
    private fun readPalette(
        prefs: Preferences,
        keys: PaletteKeys,
        fallback: ChatPalette,
    ): ChatPalette = ChatPalette(
        accent = prefs[keys.accent] ?: fallback.accent,
        chatBackground = prefs[keys.chatBackground] ?: fallback.chatBackground,
        incomingBubble = prefs[keys.incomingBubble] ?: fallback.incomingBubble,
        outgoingBubble = prefs[keys.outgoingBubble] ?: fallback.outgoingBubble,
        messageText = prefs[keys.messageText] ?: fallback.messageText,
        patternColor = prefs[keys.patternColor] ?: fallback.patternColor,
        showPattern = prefs[keys.showPattern] ?: fallback.showPattern,
        outgoingGradientColors = prefs[keys.outgoingGradientColors]
            ?.split(',')
            ?.mapNotNull { it.toLongOrNull(16)?.toInt() }
            ?.take(4)
            ?: fallback.outgoingGradientColors,
        animateOutgoingGradient = prefs[keys.animateOutgoingGradient] ?: fallback.animateOutgoingGradient,
    )

    private fun writePalette(
        preferences: MutablePreferences,
        keys: PaletteKeys,
        palette: ChatPalette,
    ) {
        preferences[keys.accent] = palette.accent
        preferences[keys.chatBackground] = palette.chatBackground
        preferences[keys.incomingBubble] = palette.incomingBubble
        preferences[keys.outgoingBubble] = palette.outgoingBubble
        preferences[keys.messageText] = palette.messageText
        preferences[keys.patternColor] = palette.patternColor
        preferences[keys.showPattern] = palette.showPattern
        // toUInt keeps negative ARGB ints from gaining a minus sign: -16777216 is written as
        // "ff000000", which readPalette parses back to the same Int. An empty list is written as
        // "" and reads back as empty.
        preferences[keys.outgoingGradientColors] = palette.outgoingGradientColors
            .take(4)
            .joinToString(",") { it.toUInt().toString(16) }
        preferences[keys.animateOutgoingGradient] = palette.animateOutgoingGradient
    }
}
