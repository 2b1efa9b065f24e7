/*
 * Renders one row of a lazy media grid whose entries are lists of attachments. The row's cells
 * share its width equally, stay square, and sit 3dp apart. A 3dp spacer below separates this row
 * from the next. Session, cached image paths, gallery and view model pass unchanged to each
 * MaterialsMediaCell.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxViewModel

@Composable
internal fun LazyItemScope.MaterialsMediaListRow(
    items: List<Any?>,
    session: QMaxSession,
    cachedImagePaths: Map<String, String>,
    imageGallery: List<String>,
    vm: QMaxViewModel,
    index: Int,
) {
    // Each entry must be a list of ChatAttachmentItem; the cast checks only that the entry is a
    // List, so a wrong element type fails only when that element is used.
    @Suppress("UNCHECKED_CAST")
    val row = items[index] as List<ChatAttachmentItem>
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.Top,
    ) {
        row.forEach { item ->
            MaterialsMediaCell(
                item = item,
                session = session,
                cachedImagePaths = cachedImagePaths,
                imageGallery = imageGallery,
                vm = vm,
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
            )
        }
        // Pad short rows so every cell keeps the same width
        repeat(3 - row.size) {
            // For a row of 2 items, one spacer fills the third slot, so each cell takes a third of
            // the width; at 3 or more items, repeat runs zero times.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
            )
        }
    }
    // Matches the 3dp horizontal gap between cells.
    Spacer(modifier = Modifier.height(3.dp))
}
