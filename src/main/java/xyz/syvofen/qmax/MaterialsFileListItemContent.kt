/*
 * Renders one row of a lazy file list: it shows the entry at index through FileAttachment, then
 * draws a divider in the theme's divider colour.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxDivider

@Composable
internal fun LazyItemScope.MaterialsFileListItem(
    items: List<Any?>,
    vm: QMaxViewModel,
    index: Int,
) {
    // Fails if the entry is null or is not a ChatAttachmentItem.
    val item = items[index] as ChatAttachmentItem
    FileAttachment(
        attachment = item.attachment,
        vm = vm,
        remember { MaterialsFileListEmptyAction },
    )
    HorizontalDivider(
        color = QMaxDivider,
    )
}
