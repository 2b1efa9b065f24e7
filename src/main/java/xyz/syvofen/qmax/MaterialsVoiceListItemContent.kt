/*
 * Renders one voice attachment row of a lazy list, followed by a divider, and builds its download
 * address from the session.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.theme.QMaxDivider

internal class MaterialsVoiceListItemContent(
    private val items: List<Any?>,
    private val session: QMaxSession
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry reached here must be a ChatAttachmentItem, or the cast throws.
        val item = items[index] as ChatAttachmentItem
        // Trailing slashes are trimmed from the server URL before the download path is appended,
        // so a server ending in "/" and a path starting with "/" meet at a single slash.
        VoiceAttachment(
            item.attachment, session.serverUrl.trimEnd('/') + item.attachment.downloadPath, session.accessToken, remember { MaterialsVoiceListEmptyAction }
        )
        HorizontalDivider(color = QMaxDivider)
    }
}
