package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.ui.theme.qMaxOnAccent
import xyz.syvofen.qmax.ui.theme.qMaxText

@Composable
internal fun ConnectionCodeLabel() {
    Text("Код из MAX")
}

@Composable
internal fun RowScope.LoginInQmaxLabel() {
    Text("Войти в QMAX")
}

@Composable
internal fun RowScope.CancelButtonText() {
    Text("Отмена")
}

@Composable
internal fun DeleteContactQuestion() {
    Text("Удалить контакт")
}

@Composable
internal fun RowScope.DeleteLabel() {
    Text("Удалить")
}

@Composable
internal fun RowScope.CancelDialogButtonText() {
    Text("Отмена")
}

@Composable
internal fun SearchPlaceholderText() {
    // The on-accent colour at 75% alpha makes the placeholder look dimmer than full-opacity text
    // in the same colour.
    Text(
        text = "Поиск",
        color = qMaxOnAccent.copy(alpha = 0.75f),
    )
}

@Composable
internal fun CloseSearchIcon() {
    Icon(Icons.Filled.Close, "Закрыть поиск")
}

@Composable
internal fun MenuIcon() {
    Icon(Icons.Filled.Menu, "Меню")
}

@Composable
internal fun SearchIcon() {
    Icon(Icons.Filled.Search, "Поиск")
}

@Composable
internal fun RefreshChatsLabel() {
    Text("Обновить чаты")
}

@Composable
internal fun CheckUpdatesLabel() {
    Text("Проверить обновления")
}

@Composable
internal fun ExitLabel() {
    Text("Выйти")
}

@Composable
internal fun NewChatIcon() {
    Icon(Icons.Filled.Edit, "Новый чат")
}

@Composable
internal fun SyncContactsIcon() {
    Icon(Icons.Filled.Refresh, "Синхронизировать контакты телефона")
}

@Composable
internal fun MoreVertIcon() {
    // The fixed 30dp size and qMaxText tint replace the Icon defaults (24dp, LocalContentColor),
    // so the surrounding content colour does not change this icon.
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "Меню",
        modifier = Modifier.size(30.dp),
        tint = qMaxText,
    )
}

@Composable
internal fun RefreshChatsMenuLabel() {
    Text("Обновить чаты")
}

@Composable
internal fun RefreshIcon() {
    // A null contentDescription makes accessibility services skip this icon, so only a
    // neighbouring label is announced.
    Icon(Icons.Filled.Refresh, null)
}

@Composable
internal fun ExitMenuLabel() {
    Text("Выйти")
}
