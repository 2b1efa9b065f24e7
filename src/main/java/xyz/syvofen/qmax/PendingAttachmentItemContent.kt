/*
 * Renders a removable chip for the pending attachment at a lazy list index. Every entry must be a
 * Uri, because each is cast and any other value throws.
 */
package xyz.syvofen.qmax

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PendingAttachmentItemContent(
    private val items: List<Any?>,
    private val onRemove: (Uri) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        PendingAttachmentChip(uri = items[index] as Uri, onRemove = onRemove)
    }
}
