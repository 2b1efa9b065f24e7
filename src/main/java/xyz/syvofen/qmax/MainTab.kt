/*
 * Four top-level tabs, whose ordinals follow the declaration order.
 */
package xyz.syvofen.qmax

internal enum class MainTab { Chats, Contacts, Channels, Settings }
