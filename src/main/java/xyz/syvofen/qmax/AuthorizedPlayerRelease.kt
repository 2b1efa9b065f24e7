/*
 * A disposable-effect result that releases the held ExoPlayer when its effect is disposed.
 */
package xyz.syvofen.qmax

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

internal class AuthorizedPlayerRelease(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
