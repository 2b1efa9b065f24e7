/*
 * Four settings sections, whose ordinals follow the declaration order.
 */
package xyz.syvofen.qmax

internal enum class SettingsSection {
    Appearance,
    MaxConnection,
    Updates,
    Data,
}
