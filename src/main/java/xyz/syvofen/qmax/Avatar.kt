package xyz.syvofen.qmax

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxOnAccent

/**
 * A round avatar: the cached image file at avatarPath when it decodes, otherwise the first letter
 * of title on the accent colour. The file is decoded again only when the path changes.
 */
@Composable
internal fun Avatar(title: String, size: Dp, avatarPath: String? = null, modifier: Modifier = Modifier) {
    val image = remember(avatarPath) {
        avatarPath?.let { BitmapFactory.decodeFile(it) }?.asImageBitmap()
    }
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(QMaxBlue),
        contentAlignment = Alignment.Center,
    ) {
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // A blank title leaves the circle empty.
            Text(
                text = title.trim().take(1).uppercase(),
                color = QMaxOnAccent,
                fontWeight = FontWeight.SemiBold,
                fontSize = (size.value * 0.4f).sp,
            )
        }
    }
}

/**
 * The cached file of a row's avatar: asks onCacheAvatar for it once per avatar URL and gives its
 * path once the view model has it (cachedAvatarPaths is keyed by the absolute URL).
 */
@Composable
internal fun cachedAvatarPath(
    session: QMaxSession?,
    avatarUrl: String?,
    cachedAvatarPaths: Map<String, String>,
    onCacheAvatar: (String) -> Unit,
): String? {
    val url = avatarUrl?.takeIf { it.isNotBlank() }
    val key = if (url != null && session != null) absoluteAvatarUrl(session, url) else null
    LaunchedEffect(key) {
        if (url != null && key != null) onCacheAvatar(url)
    }
    return key?.let { cachedAvatarPaths[it] }
}
