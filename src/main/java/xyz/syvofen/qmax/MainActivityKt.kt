/*
 * Each member is a stateless composable that emits exactly one Material3 Text with a fixed Russian
 * label or one Icon built from a filled Material icon. They share no state and can be called in
 * any order from any composition. Those with a RowScope receiver can only be called inside a
 * Row-scoped content slot.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxOnAccent

// Composable bodies that build the texts and icons used on the main activity screens.
object MainActivityKt {

    @Composable
    internal fun SaveChangesQuestion() {
        Text("Сохранить изменения?")
    }

    @Composable
    internal fun ApplyNewColorsQuestion() {
        Text("Применить выбранные вами новые цвета?")
    }

    /**
     * The RowScope receiver is not used in the body; it only limits callers to a Row-scoped slot
     * such as a button's content lambda.
     */
    @Composable
    internal fun RowScope.SaveButtonText() {
        Text("Сохранить")
    }

    @Composable
    internal fun RowScope.ResetButtonText() {
        Text("Сбросить")
    }

    /**
     * The 4.dp padding applies to every side, so the icon takes 8.dp more width and height than
     * its default size. QMaxOnAccent sets the glyph colour.
     */
    @Composable
    internal fun CheckIcon() {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = QMaxOnAccent
        )
    }

    /**
     * With contentDescription null, accessibility services treat the icon as decorative, so its
     * meaning must come from nearby text.
     */
    @Composable
    internal fun ChatIcon() {
        Icon(imageVector = Icons.Filled.Chat, contentDescription = null)
    }

    @Composable
    internal fun PersonIcon() {
        Icon(imageVector = Icons.Filled.Person, contentDescription = null)
    }

    @Composable
    internal fun CampaignIcon() {
        Icon(imageVector = Icons.Filled.Campaign, contentDescription = null)
    }

    @Composable
    internal fun SettingsIcon() {
        Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
    }

    @Composable
    internal fun NewChatText() {
        Text("Новый чат")
    }

    @Composable
    internal fun DialogIdOrNameText() {
        Text("ID или имя диалога MAX")
    }

    @Composable
    internal fun NameText() {
        Text("Название")
    }

    @Composable
    internal fun RowScope.CreateButtonText() {
        Text("Создать")
    }

    @Composable
    internal fun RowScope.CancelButtonText() {
        Text("Отмена")
    }

    /**
     * This placeholder uses QMaxMuted, the same tint as SearchIcon, so the hint text and the
     * search glyph show one shared colour.
     */
    @Composable
    internal fun SearchPlaceholderText() {
        Text("Поиск", color = QMaxMuted)
    }

    @Composable
    internal fun SearchIcon() {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = QMaxMuted)
    }

    @Composable
    internal fun MaxCodeText() {
        Text("Код MAX")
    }

    @Composable
    internal fun RowScope.OkButtonText() {
        Text("OK")
    }

    /**
     * Like the other RowScope labels, this is meant for a button or another Row-scoped content
     * slot.
     */
    @Composable
    internal fun RowScope.StartPhoneLoginButtonText() {
        Text("Начать вход по телефону")
    }
}
