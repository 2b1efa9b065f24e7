/*
 * Animates the lazy list to the timeline's last index, suspending until the scroll finishes.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToLastItem(
    state: LazyListState,
    timeline: List<TimelineItem>
) {
    state.animateScrollToItem(timeline.lastIndex)
}
