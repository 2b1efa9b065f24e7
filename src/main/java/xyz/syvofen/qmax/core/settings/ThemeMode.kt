/*
 * Enumerates three theme choices: System, Light and Dark.
 */
package xyz.syvofen.qmax.core.settings

enum class ThemeMode {
    System,
    Light,
    Dark,
}
