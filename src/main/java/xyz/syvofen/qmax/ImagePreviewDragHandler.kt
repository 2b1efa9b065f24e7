/*
 * Creates a pointer handler that turns horizontal swipes on an image preview into previous and
 * next navigation. Drag distance accumulates in horizontalDrag and is reset on start, end and
 * cancel. On release, more than 120 px to the right moves by -1, and more than 120 px to the left
 * moves by +1, both through imagePreviewMove.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal fun ImagePreviewDragHandler(
    horizontalDrag: MutableState<Float>,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
    total: Int,
): PointerInputEventHandler = PointerInputEventHandler {
        detectHorizontalDragGestures(
            onDragStart = { horizontalDrag.value = 0f },
            onDragEnd = {
                when {
                    horizontalDrag.value > 120f -> imagePreviewMove(onPrevious, onNext, scale, offset, -1)
                    horizontalDrag.value < -120f -> imagePreviewMove(onPrevious, onNext, scale, offset, 1)
                }
                horizontalDrag.value = 0f
            },
            onDragCancel = { horizontalDrag.value = 0f },
            onHorizontalDrag = { _, dragAmount ->
                if (total > 1 && scale.value <= 1.02f) {
                    // Distance only accumulates when there is more than one image and scale is at
                    // most 1.02. A zoomed or single image therefore never navigates. For example,
                    // a 150 px drag at scale 1.0 with total 3 moves by -1.
                    horizontalDrag.value += dragAmount
                }
            },
        )
    }
