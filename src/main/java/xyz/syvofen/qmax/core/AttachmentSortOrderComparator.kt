package xyz.syvofen.qmax.core

import xyz.syvofen.qmax.core.model.AttachmentDto
import kotlin.comparisons.compareValues

internal class AttachmentSortOrderComparator : Comparator<AttachmentDto> {
    override fun compare(o1: AttachmentDto, o2: AttachmentDto): Int {
        // Ascending sortOrder; stable sorts keep equal values in input order.
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
