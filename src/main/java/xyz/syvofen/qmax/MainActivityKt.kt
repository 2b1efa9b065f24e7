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

    /**
     * Texts are hard-coded rather than loaded from string resources, so they ignore the device
     * locale.
     */
    @Composable
    private fun SaveChangesQuestion() {
        Text("Сохранить изменения?")
    }

    @Composable
    private fun ApplyNewColorsQuestion() {
        Text("Применить выбранные вами новые цвета?")
    }

    /**
     * The RowScope receiver means this can only be called inside a row scope, such as a Button
     * content lambda. The scope itself is not used.
     */
    @Composable
    private fun RowScope.SaveButtonText() {
        Text("Сохранить")
    }

    @Composable
    private fun RowScope.ResetButtonText() {
        Text("Сбросить")
    }

    /**
     * Unlike the other icons, this one adds 4 dp of padding and a fixed QMaxOnAccent tint instead
     * of the ambient content color.
     */
    @Composable
    private fun CheckIcon() {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = QMaxOnAccent
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     * Any meaning must come from nearby text.
     */
    @Composable
    private fun ChatIcon() {
        Icon(imageVector = Icons.Filled.Chat, contentDescription = null)
    }

    @Composable
    private fun PersonIcon() {
        Icon(imageVector = Icons.Filled.Person, contentDescription = null)
    }

    @Composable
    private fun CampaignIcon() {
        Icon(imageVector = Icons.Filled.Campaign, contentDescription = null)
    }

    @Composable
    private fun SettingsIcon() {
        Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
    }

    @Composable
    private fun NewChatText() {
        Text("Новый чат")
    }

    @Composable
    private fun DialogIdOrNameText() {
        Text("ID или имя диалога MAX")
    }

    @Composable
    private fun NameText() {
        Text("Название")
    }

    @Composable
    private fun RowScope.CreateButtonText() {
        Text("Создать")
    }

    @Composable
    private fun RowScope.CancelButtonText() {
        Text("Отмена")
    }

    /**
     * Shares the QMaxMuted color with SearchIcon so the hint and icon match.
     */
    @Composable
    private fun SearchPlaceholderText() {
        Text("Поиск", color = QMaxMuted)
    }

    @Composable
    private fun SearchIcon() {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = QMaxMuted)
    }

    @Composable
    private fun MaxCodeText() {
        Text("Код MAX")
    }

    @Composable
    private fun RowScope.OkButtonText() {
        Text("OK")
    }

    @Composable
    private fun RowScope.StartPhoneLoginButtonText() {
        Text("Начать вход по телефону")
    }
}
