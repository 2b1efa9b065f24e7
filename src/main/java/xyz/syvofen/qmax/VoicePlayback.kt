/*
 * Shows a voice attachment as a row with a play/pause icon and the file name, and plays it through
 * a lazily built ExoPlayer. The player and the playing flag live in Compose state keyed on url and
 * accessToken, so a new url or token resets both. The first tap builds the player through
 * authorizedPlayer, and later taps reuse it. A DisposableEffect keyed on the player hands each
 * built instance to AuthorizedPlayerRelease. A listener on the player writes playing, which picks
 * the icon and its description.
 */
package xyz.syvofen.qmax

import android.content.Context
import androidx.annotation.OptIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * A voice attachment with a play/pause button. The player is built on the first tap and streams
 * url from the server with the session's token; AuthorizedPlayerRelease frees it when the row
 * leaves the screen. A long press goes to onLongPress (the message menu in a chat, nothing in the
 * materials).
 */
@kotlin.OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun VoiceAttachment(
    attachment: AttachmentDto,
    url: String,
    accessToken: String,
    onLongPress: () -> Unit,
) {
    val context = LocalContext.current
    // A change of url or token forgets the old player, and the next tap builds a new one.
    var player by remember(url, accessToken) { mutableStateOf<ExoPlayer?>(null) }
    // Only the player's listener writes this, so the icon changes when ExoPlayer reports playback,
    // not when play() is called.
    var playing by remember(url, accessToken) { mutableStateOf(false) }
    // Keyed on the player object. When it changes, for example from a built player back to null
    // after a new url, the previous effect is disposed before the next one starts.
    DisposableEffect(player) {
        val current = player
        // Before the first tap there is no player to free, so the disposal does nothing.
        if (current == null) onDispose { } else AuthorizedPlayerRelease(current)
    }
    // On the first tap this builds the player, registers the listener and stores the player, then
    // goes on to play in the same call. Writing player recomposes the row and starts the effect
    // above.
    val togglePlayback = {
        val current = player ?: authorizedPlayer(context, url, accessToken).also { built ->
            built.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    playing = isPlaying
                }
            })
            player = built
        }
        if (current.isPlaying) {
            current.pause()
        } else {
            // A finished message starts again from the beginning.
            if (current.playbackState == Player.STATE_ENDED) current.seekTo(0)
            // On a player that was just built, prepare() has already run, so playback starts as
            // soon as enough is buffered.
            current.play()
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = togglePlayback, onLongClick = onLongPress)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same toggle as the row's click, so a tap on the icon or on the name does the same
        // thing.
        IconButton(onClick = togglePlayback) {
            Icon(
                imageVector = if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = if (playing) "Пауза" else "Воспроизвести",
                tint = QMaxBlue,
            )
        }
        Text(
            text = attachment.fileName,
            color = QMaxText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * ExoPlayer for url whose HTTP requests carry the session's access token, prepared and ready to
 * play.
 */
@OptIn(markerClass = [UnstableApi::class])
private fun authorizedPlayer(context: Context, url: String, accessToken: String): ExoPlayer {
    // Every request the media source makes carries the header. The token is fixed when the player
    // is built, which is why the state above is keyed on it.
    val dataSourceFactory = DefaultHttpDataSource.Factory()
        .setDefaultRequestProperties(mapOf("Authorization" to "Bearer $accessToken"))
    return ExoPlayer.Builder(context)
        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
        .build()
        .apply {
            setMediaItem(MediaItem.fromUri(url))
            // Loading starts here, and playback waits for play() in the toggle.
            prepare()
        }
}
