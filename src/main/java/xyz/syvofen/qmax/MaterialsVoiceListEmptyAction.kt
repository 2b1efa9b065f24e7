/*
 * A single shared no-argument callback whose invoke does nothing at all.
 */
package xyz.syvofen.qmax

internal object MaterialsVoiceListEmptyAction : () -> Unit {
    override fun invoke() {}
}
