/*
 * A single shared no-argument callback whose invoke does nothing at all.
 */
package xyz.syvofen.qmax

internal object MaterialsFileListEmptyAction : () -> Unit {
    override fun invoke() {}
}
