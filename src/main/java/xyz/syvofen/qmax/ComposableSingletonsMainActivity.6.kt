package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import xyz.syvofen.qmax.ui.theme.QMaxMuted

@Composable
internal fun forwardToLabel() {
    Text("Кому переслать", color = QMaxMuted)
}

/**
 * This icon has its own contentDescription, so accessibility services announce it even without a
 * text label.
 */
@Composable
internal fun clearSearchIcon() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Очистить поиск",
        tint = QMaxMuted
    )
}

@Composable
internal fun RowScope.closeButtonLabel() {
    Text("Закрыть")
}

@Composable
internal fun materialsLabel() {
    Text("Материалы")
}

@Composable
internal fun replyLabel() {
    Text("Ответить")
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it and an
 * accompanying label must carry the meaning.
 */
@Composable
internal fun replyIcon() {
    Icon(Icons.AutoMirrored.Filled.Reply, null)
}

@Composable
internal fun editLabel() {
    Text("Редактировать")
}

@Composable
internal fun editIcon() {
    Icon(Icons.Filled.Edit, null)
}

@Composable
internal fun forwardLabel() {
    Text("Переслать")
}

@Composable
internal fun forwardIcon() {
    Icon(Icons.AutoMirrored.Filled.Forward, null)
}

@Composable
internal fun shareLabel() {
    Text("Поделиться")
}

@Composable
internal fun shareIcon() {
    Icon(Icons.Filled.Share, null)
}

@Composable
internal fun copyLabel() {
    Text("Копировать")
}

@Composable
internal fun copyIcon() {
    Icon(Icons.Filled.ContentCopy, null)
}

@Composable
internal fun deleteLabel() {
    Text("Удалить", color = Color(0xFFD84343))
}

/**
 * The red here repeats the colour literal in deleteLabel and deleteButtonLabel; change all three
 * together so the delete action keeps one colour.
 */
@Composable
internal fun deleteIcon() {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = null,
        tint = Color(0xFFD84343)
    )
}

@Composable
internal fun deleteMessageQuestion() {
    Text("Удалить сообщение?")
}

@Composable
internal fun deleteMessageInfo() {
    Text("Оно исчезнет из QMAX на этом устройстве.")
}

/**
 * As a RowScope extension, this can only be called inside a Row-scoped lambda, such as a button's
 * content.
 */
@Composable
internal fun RowScope.deleteButtonLabel() {
    Text("Удалить", color = Color(0xFFD84343))
}

@Composable
internal fun RowScope.cancelButtonLabel() {
    Text("Отмена")
}
