/*
 * Three material tabs, each carrying its display title string.
 */
package xyz.syvofen.qmax

internal enum class MaterialsTab(val title: String) {
    Media("Медиа"),
    Files("Файлы"),
    Voice("Голос"),
}
