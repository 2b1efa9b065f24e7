package xyz.syvofen.qmax

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxOnAccent
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxText
import xyz.syvofen.qmax.ui.theme.QMaxText as qMaxText

// Index: accessor (member of ComposableSingletonsMainActivityKt) → what it shows. [Row] marks a
// @Composable RowScope.() -> Unit content, the rest are @Composable () -> Unit. A name after '=' is the readable composable that holds the body.
// -- sign-in screen
//   retryButtonText [Row]: Text("Повторить")
//   serverLabel: Text("Сервер")
//   phoneNumberLabel: Text("Номер телефона MAX")
//   phoneNumberPlaceholder: Text("+7 900 000-00-00")
//   pairingCodeLabel: Text("Код регистрации сервера (если задан)")
//   requestMaxCodeButtonText [Row]: Text("Получить код MAX")
//   connectionCodeLabel: Text("Код из MAX") = ConnectionCodeLabel
//   loginInQmaxLabel [Row]: Text("Войти в QMAX") = LoginInQmaxLabel
// -- contacts / main screen
//   cancelButtonText [Row]: Text("Отмена") = CancelButtonText
//   deleteLabel [Row]: Text("Удалить") = DeleteLabel
//   cancelDialogButtonText [Row]: Text("Отмена") = CancelDialogButtonText
//   deleteContactQuestion: Text("Удалить контакт") = DeleteContactQuestion
//   searchPlaceholderText: Text("Поиск", color = QMaxOnAccent 75% alpha) = SearchPlaceholderText
//   closeSearchIcon: Icon(Close, "Закрыть поиск") = CloseSearchIcon
//   menuIcon: Icon(Menu, "Меню") = MenuIcon
//   searchIcon: Icon(Search, "Поиск") = SearchIcon
//   refreshChatsLabel: Text("Обновить чаты") = RefreshChatsLabel
//   checkUpdatesLabel: Text("Проверить обновления") = CheckUpdatesLabel
//   exitLabel: Text("Выйти") = ExitLabel
//   newChatIcon: Icon(Edit, "Новый чат") = NewChatIcon
//   syncContactsIcon: Icon(Refresh, "Синхронизировать контакты телефона") = SyncContactsIcon
//   moreVertIcon: Icon(MoreVert, "Меню", 30.dp, tint QMaxText) = MoreVertIcon
//   refreshChatsMenuLabel: Text("Обновить чаты") = RefreshChatsMenuLabel
//   refreshIcon: Icon(Refresh, null) = RefreshIcon
//   exitMenuLabel: Text("Выйти") = ExitMenuLabel
// -- chat list
//   maxSessionAvatar: Avatar("M", 50.dp)
//   maxBadge: "MAX" badge: Box(padding 2dp, circle, QMaxSurface) { Text("MAX", QMaxBlue, Black, labelMedium) }
//   clearSelectionIcon: Icon(Close, "Снять выделение", 30.dp, QMaxText)
//   selectedChatsMenuIcon: Icon(MoreVert, "Действия с выбранными чатами", 30.dp, QMaxText)
//   clearHistoryText: Text("Очистить историю")
//   deleteChatText: Text("Удалить чат")
//   clearChatListSearchIcon: Icon(Close, "Очистить поиск", tint QMaxMuted)
//   selectionCheckIcon: Icon(Check, null, padding 3.dp, QMaxOnAccent)
//   newChatButtonIcon: Icon(Add, "Новый чат", 30.dp)
//   maxSessionExpiredNotice: Column { Text("Сессия MAX закончилась") Text("Откройте настройки, получите новый код и отдайте его QMAX.") }
// -- settings: MAX connection, theme
//   settingsBackIcon: Icon(ArrowBack, "Назад", QMaxText)
//   refreshStatusButtonText [Row]: Text("Обновить статус")
//   newMaxCodeTitle: Text("Новый код MAX")
//   submitMaxCodeButtonText [Row]: Text("Отдать код")
//   resetTextButtonText [Row]: Text("Сбросить текст")
//   createThemeButtonText [Row]: Text("Создать тему")
//   themeCancelButtonText [Row]: Text("Отмена")
//   newColorThemeTitle: Text("Новая цветовая тема")
//   newColorThemeDescription: Text("Настройте нужные цвета, чтобы создать собственную тему оформления. …")
//   themeEditorBackIcon: Icon(ArrowBack, "Назад", QMaxText)
//   emptyThemeContent: empty content
//   themeSettingsBackIcon: Icon(ArrowBack, "Назад", QMaxText)
//   saveThemeButtonText [Row]: Text("Сохранить", QMaxText, Bold)
//   rotateColorsIcon: Icon(Refresh, "Повернуть цвета", padding 13.dp, White)
//   addColorIcon: Icon(Add, "Добавить цвет", 30.dp, QMaxText)
//   themeEditorMenuIcon: Icon(MoreVert, "Дополнительно", QMaxText)
//   deleteSelectedColorText: Text("Удалить выбранный цвет")
//   resetGroupText: Text("Сбросить эту группу")
//   saveButtonText [Row]: Text("Сохранить") = MainActivityKt.SaveButtonText
//   resetButtonText [Row]: Text("Сбросить") = MainActivityKt.ResetButtonText
//   saveChangesQuestion: Text("Сохранить изменения?") = MainActivityKt.SaveChangesQuestion
//   applyNewColorsQuestion: Text("Применить выбранные вами новые цвета?") = MainActivityKt.ApplyNewColorsQuestion
//   checkIcon: Icon(Check, null, padding 4.dp, QMaxOnAccent) = MainActivityKt.CheckIcon
// -- bottom navigation (MainTab)
//   chatIcon: Icon(Chat, null) = MainActivityKt.ChatIcon
//   personIcon: Icon(Person, null) = MainActivityKt.PersonIcon
//   campaignIcon: Icon(Campaign, null) = MainActivityKt.CampaignIcon
//   settingsIcon: Icon(Settings, null) = MainActivityKt.SettingsIcon
// -- new chat dialog
//   createButtonText [Row]: Text("Создать") = MainActivityKt.CreateButtonText
//   newChatCancelButtonText [Row]: Text("Отмена") = MainActivityKt.CancelButtonText
//   newChatText: Text("Новый чат") = MainActivityKt.NewChatText
//   dialogIdOrNameText: Text("ID или имя диалога MAX") = MainActivityKt.DialogIdOrNameText
//   nameText: Text("Название") = MainActivityKt.NameText
//   searchFieldPlaceholderText: Text("Поиск", QMaxMuted) = MainActivityKt.SearchPlaceholderText
//   searchFieldIcon: Icon(Search, null, QMaxMuted) = MainActivityKt.SearchIcon
//   maxCodeText: Text("Код MAX") = MainActivityKt.MaxCodeText
//   okButtonText [Row]: Text("OK") = MainActivityKt.OkButtonText
//   startPhoneLoginButtonText [Row]: Text("Начать вход по телефону") = MainActivityKt.StartPhoneLoginButtonText
// -- chat screen top bar, search, menu
//   chatSearchPlaceholder: Text("Поиск в чате", QMaxMuted)
//   closeChatSearchIcon: Icon(Close, "Закрыть поиск")
//   chatBackIcon: Icon(ArrowBack, "Назад")
//   previousMatchIcon: Icon(KeyboardArrowUp, "Предыдущее")
//   nextMatchIcon: Icon(KeyboardArrowDown, "Следующее")
//   chatMenuIcon: Icon(MoreVert, "Меню чата")
//   searchMenuText: Text("Поиск")
//   searchMenuIcon: Icon(Search, null)
//   materialsMenuText: Text("Материалы")
//   videoIcon: Icon(Videocam, null)
//   refreshMenuText: Text("Обновить")
//   refreshMenuIcon: Icon(Refresh, null)
//   scrollDownIcon: Icon(KeyboardArrowDown, "Вниз")
// -- forward picker
//   forwardCancelButtonText [Row]: Text("Отмена")
//   forwardTitle: Text("Переслать")
//   forwardSelectedCheck: Box { Icon(Check, "Выбрано", 18.dp, QMaxOnAccent) }
//   forwardToLabel: Text("Кому переслать", QMaxMuted) = ForwardToLabel
//   clearSearchIcon: Icon(Close, "Очистить поиск", QMaxMuted) = ClearSearchIcon
//   closeButtonLabel [Row]: Text("Закрыть") = CloseButtonLabel
// -- chat menu, message long-press menu, delete dialog
//   materialsLabel: Text("Материалы") = MaterialsLabel
//   replyLabel: Text("Ответить") = ReplyLabel
//   replyIcon: Icon(Reply, null) = ReplyIcon
//   editLabel: Text("Редактировать") = EditLabel
//   editIcon: Icon(Edit, null) = EditIcon
//   forwardLabel: Text("Переслать") = ForwardLabel
//   forwardIcon: Icon(Forward, null) = ForwardIcon
//   shareLabel: Text("Поделиться") = ShareLabel
//   shareIcon: Icon(Share, null) = ShareIcon
//   copyLabel: Text("Копировать") = CopyLabel
//   copyIcon: Icon(ContentCopy, null) = CopyIcon
//   deleteMessageLabel: Text("Удалить", red) = DeleteMessageLabel
//   deleteIcon: Icon(Delete, null, red) = DeleteIcon
//   deleteButtonLabel [Row]: Text("Удалить", red) = DeleteButtonLabel
//   cancelButtonLabel [Row]: Text("Отмена") = CancelButtonLabel
//   deleteMessageQuestion: Text("Удалить сообщение?") = DeleteMessageQuestion
//   deleteMessageInfo: Text("Оно исчезнет из QMAX на этом устройстве.") = DeleteMessageInfo
// -- message row, composer, image preview
//   forwardSendIcon: Icon(Forward, "Переслать", White)
//   replyTargetIcon: Icon(Person, null, padding 9.dp size 22.dp, QMaxBlue)
//   fileIcon: Icon(InsertDriveFile, null, padding 9.dp size 22.dp, QMaxBlue)
//   emptyComposerContent: empty content
//   cancelRecordingButtonText [Row]: Text("Отмена")
//   sendIcon: Icon(Send, "Отправить", QMaxOnAccent)
//   cancelEditIcon: Icon(Close, "Отменить редактуру", QMaxMuted)
//   removeReplyIcon: Icon(Close, "Убрать ответ", QMaxMuted)
//   attachIcon: Icon(AttachFile, "Прикрепить", QMaxMuted)
//   removeAttachmentIcon: Icon(Close, "Убрать вложение", 15.dp, White)
//   imagePreviewBackIcon: Icon(ArrowBack, "Назад", White)
//   imagePreviewShareIcon: Icon(Share, "Поделиться", White)
//   openButtonText [Row]: Text("Открыть", White)
//   previousPhotoIcon: Icon(KeyboardArrowLeft, "Previous photo", White)
//   nextPhotoIcon: Icon(KeyboardArrowRight, "Next photo", White)
//   resetZoomButtonText [Row]: Text("Сбросить", White)

// Composable lambda singletons for MainActivity.kt. Each field wraps a content function; content functions
// listed here have their bodies further down in this object:
//   @Composable fun chatBackIconContent()
//   @Composable fun previousMatchIconContent()
//   @Composable fun nextMatchIconContent()
//   @Composable fun chatMenuIconContent()
//   @Composable fun searchMenuTextContent()
//   @Composable fun searchMenuIconContent()
//   @Composable fun materialsMenuTextContent()
//   @Composable fun videoIconContent()
//   @Composable fun refreshMenuTextContent()
//   @Composable fun refreshMenuIconContent()
//   @Composable fun scrollDownIconContent()
//   @Composable fun RowScope.forwardCancelButtonTextContent()
//   @Composable fun forwardTitleContent()
//   @Composable fun forwardSelectedCheckContent()
//   @Composable fun forwardToLabelContent()
//   @Composable fun clearSearchIconContent()
//   @Composable fun RowScope.closeButtonLabelContent()
//   @Composable fun materialsLabelContent()
//   @Composable fun replyLabelContent()
//   @Composable fun replyIconContent()
//   @Composable fun editLabelContent()
//   @Composable fun editIconContent()
//   @Composable fun forwardLabelContent()
//   @Composable fun forwardIconContent()
//   @Composable fun shareLabelContent()
//   @Composable fun shareIconContent()
//   @Composable fun copyLabelContent()
//   @Composable fun copyIconContent()
//   @Composable fun deleteMessageLabelContent()
//   @Composable fun deleteIconContent()
//   @Composable fun RowScope.deleteButtonLabelContent()
//   @Composable fun RowScope.cancelButtonLabelContent()
//   @Composable fun deleteMessageQuestionContent()
//   @Composable fun deleteMessageInfoContent()
//   @Composable fun forwardSendIconContent()
//   @Composable fun replyTargetIconContent()
//   @Composable fun fileIconContent()
//   @Composable fun emptyComposerContentContent()
//   @Composable fun RowScope.cancelRecordingButtonTextContent()
//   @Composable fun sendIconContent()
//   @Composable fun cancelEditIconContent()
//   @Composable fun removeReplyIconContent()
//   @Composable fun attachIconContent()
//   @Composable fun removeAttachmentIconContent()
//   @Composable fun imagePreviewBackIconContent()
//   @Composable fun imagePreviewShareIconContent()
//   @Composable fun RowScope.openButtonTextContent()
//   @Composable fun previousPhotoIconContent()
//   @Composable fun nextPhotoIconContent()
//   @Composable fun RowScope.resetZoomButtonTextContent()
internal object ComposableSingletonsMainActivityKt {

    /**
     * RowScope receiver lets this content fill a slot typed RowScope.() -> Unit, such as a
     * Button's content. Text itself does not use the receiver, so dropping it only breaks the type
     * match with the RowScope field that calls it.
     */
    @Composable
    fun RowScope.retryButtonTextContent() {
        // Russian label meaning "Retry".
        Text("Повторить")
    }

    @Composable
    fun serverLabelContent() {
        // Russian label meaning "Server".
        Text("Сервер")
    }

    @Composable
    fun phoneNumberLabelContent() {
        // Russian label for the phone number field.
        Text("Номер телефона MAX")
    }

    @Composable
    fun phoneNumberPlaceholderContent() {
        // The literal groups the digits after the +7 country code as 3, 3, 2 and 2. For example,
        // 900 000-00-00 is ten digits in all.
        Text("+7 900 000-00-00")
    }

    @Composable
    fun pairingCodeLabelContent() {
        // The label text marks the registration code as optional ("if set"), so this field may be
        // left empty.
        Text("Код регистрации сервера (если задан)")
    }

    /**
     * Same RowScope receiver rule as the retry label: it matches a row-scoped slot, not anything
     * Text needs.
     */
    @Composable
    fun RowScope.requestMaxCodeButtonTextContent() {
        // Russian label for the button that requests a code.
        Text("Получить код MAX")
    }

    val retryButtonText: @Composable RowScope.() -> Unit = { retryButtonTextContent() }

    val serverLabel: @Composable () -> Unit = { serverLabelContent() }

    val phoneNumberLabel: @Composable () -> Unit = { phoneNumberLabelContent() }

    val phoneNumberPlaceholder: @Composable () -> Unit = { phoneNumberPlaceholderContent() }

    val pairingCodeLabel: @Composable () -> Unit = { pairingCodeLabelContent() }

    val requestMaxCodeButtonText: @Composable RowScope.() -> Unit = { requestMaxCodeButtonTextContent() }

    // Bodies held by the readable composables in ComposableSingletonsMainActivity.kt.
    val connectionCodeLabel: @Composable () -> Unit = { ConnectionCodeLabel() }

    val loginInQmaxLabel: @Composable RowScope.() -> Unit = { LoginInQmaxLabel() }

    val cancelButtonText: @Composable RowScope.() -> Unit = { CancelButtonText() }

    val deleteLabel: @Composable RowScope.() -> Unit = { DeleteLabel() }

    val cancelDialogButtonText: @Composable RowScope.() -> Unit = { CancelDialogButtonText() }

    val deleteContactQuestion: @Composable () -> Unit = { DeleteContactQuestion() }

    val searchPlaceholderText: @Composable () -> Unit = { SearchPlaceholderText() }

    val closeSearchIcon: @Composable () -> Unit = { CloseSearchIcon() }

    val menuIcon: @Composable () -> Unit = { MenuIcon() }

    val searchIcon: @Composable () -> Unit = { SearchIcon() }

    val refreshChatsLabel: @Composable () -> Unit = { RefreshChatsLabel() }

    val checkUpdatesLabel: @Composable () -> Unit = { CheckUpdatesLabel() }

    val exitLabel: @Composable () -> Unit = { ExitLabel() }

    val newChatIcon: @Composable () -> Unit = { NewChatIcon() }

    val syncContactsIcon: @Composable () -> Unit = { SyncContactsIcon() }

    val moreVertIcon: @Composable () -> Unit = { MoreVertIcon() }

    val refreshChatsMenuLabel: @Composable () -> Unit = { RefreshChatsMenuLabel() }

    val refreshIcon: @Composable () -> Unit = { RefreshIcon() }

    val exitMenuLabel: @Composable () -> Unit = { ExitMenuLabel() }

    // Stateless composable lambdas shared by the screens in MainActivity.
    val maxSessionAvatar: @Composable () -> Unit = {
      Avatar("M", 50.dp)
    }

    /**
     * Padding comes before clip, so the circle sits 2dp inside the slot. Clip comes before
     * background, so the surface colour fills only the circle.
     */
    val maxBadge: @Composable () -> Unit = {
      Box(
        modifier = Modifier
          .padding(2.dp)
          .clip(CircleShape)
          .background(QMaxSurface),
        contentAlignment = Alignment.Center,
      ) {
        Text(
          text = "MAX",
          color = QMaxBlue,
          fontWeight = FontWeight.Black,
          style = MaterialTheme.typography.labelMedium,
        )
      }
    }

    /**
     * Uses the same 30dp size as the MoreVert icon, so both selection-bar icons line up.
     */
    val clearSelectionIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Снять выделение",
        modifier = Modifier.size(30.dp),
        tint = QMaxText,
      )
    }

    val selectedChatsMenuIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "Действия с выбранными чатами",
        modifier = Modifier.size(30.dp),
        tint = QMaxText,
      )
    }

    val clearHistoryText: @Composable () -> Unit = {
      Text(
        text = "Очистить историю",
      )
    }

    val deleteChatText: @Composable () -> Unit = {
      Text(
        text = "Удалить чат",
      )
    }

    /**
     * No size is set, so the Material3 default icon size applies.
     */
    val clearChatListSearchIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Очистить поиск",
        tint = QMaxMuted,
      )
    }

    /**
     * A null description marks the check as decorative, so accessibility services skip it.
     */
    val selectionCheckIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = null,
        modifier = Modifier.padding(all = 3.dp),
        tint = QMaxOnAccent,
      )
    }

    /**
     * No tint is given, so the colour comes from the enclosing LocalContentColor.
     */
    val newChatButtonIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = "Новый чат",
        modifier = Modifier.size(30.dp),
      )
    }

    val maxSessionExpiredNotice: @Composable () -> Unit = {
      Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
        // This is a fixed ARGB literal rather than a theme colour, so it will not follow theme
        // changes.
        Text(
          text = "Сессия MAX закончилась",
          color = Color(4288302336L),
          fontWeight = FontWeight.SemiBold,
        )
        Text(
          text = "Откройте настройки, получите новый код и отдайте его QMAX.",
          color = QMaxMuted,
          style = MaterialTheme.typography.bodySmall,
        )
      }
    }

    /**
     * Each content block is held once on this object, so every caller passes the same lambda instance
     * across recompositions and Compose can treat that parameter as unchanged.
     */
    @JvmField
    val settingsBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = qMaxText
        )
    }

    /**
     * The RowScope receiver means this content can only be passed to slots that lay out children
     * in a row, such as button content.
     */
    @JvmField
    val refreshStatusButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Обновить статус")
    }

    @JvmField
    val newMaxCodeTitle: @Composable () -> Unit = {
        Text(text = "Новый код MAX")
    }

    @JvmField
    val submitMaxCodeButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Отдать код")
    }

    @JvmField
    val resetTextButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Сбросить текст")
    }

    @JvmField
    val newColorThemeTitle: @Composable () -> Unit = {
        Text(text = "Новая цветовая тема")
    }

    @JvmField
    val newColorThemeDescription: @Composable () -> Unit = {
        Text(text = "Настройте нужные цвета, чтобы создать собственную тему оформления. В этом же разделе можно вернуться к теме по умолчанию.")
    }

    @JvmField
    val createThemeButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Создать тему")
    }

    @JvmField
    val themeCancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Отмена")
    }

    /**
     * This is identical to the other back icons but kept as a separate field, so changing one
     * leaves the others as they are.
     */
    @JvmField
    val themeEditorBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = qMaxText
        )
    }

    // Intentionally draws nothing.
    @JvmField
    val emptyThemeContent: @Composable () -> Unit = {
    }

    @JvmField
    val themeSettingsBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = qMaxText
        )
    }

    @JvmField
    val saveThemeButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Сохранить",
            color = qMaxText,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * This is the only icon tinted white rather than qMaxText. The 13.dp padding shrinks the glyph
     * inside its measured bounds.
     */
    @JvmField
    val rotateColorsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "Повернуть цвета",
            modifier = Modifier.padding(13.dp),
            tint = Color.White
        )
    }

    /**
     * Setting size to 30.dp overrides Icon's default 24.dp.
     */
    @JvmField
    val addColorIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Добавить цвет",
            modifier = Modifier.size(30.dp),
            tint = qMaxText
        )
    }

    @JvmField
    val themeEditorMenuIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = "Дополнительно",
            tint = qMaxText
        )
    }

    @JvmField
    val deleteSelectedColorText: @Composable () -> Unit = {
        Text(text = "Удалить выбранный цвет")
    }

    @JvmField
    val resetGroupText: @Composable () -> Unit = {
        Text(text = "Сбросить эту группу")
    }

    // Bodies held by the composables of MainActivityKt.
    val saveButtonText: @Composable RowScope.() -> Unit = { with(MainActivityKt) { SaveButtonText() } }

    val resetButtonText: @Composable RowScope.() -> Unit = { with(MainActivityKt) { ResetButtonText() } }

    val saveChangesQuestion: @Composable () -> Unit = { MainActivityKt.SaveChangesQuestion() }

    val applyNewColorsQuestion: @Composable () -> Unit = { MainActivityKt.ApplyNewColorsQuestion() }

    val checkIcon: @Composable () -> Unit = { MainActivityKt.CheckIcon() }

    val chatIcon: @Composable () -> Unit = { MainActivityKt.ChatIcon() }

    val personIcon: @Composable () -> Unit = { MainActivityKt.PersonIcon() }

    val campaignIcon: @Composable () -> Unit = { MainActivityKt.CampaignIcon() }

    val settingsIcon: @Composable () -> Unit = { MainActivityKt.SettingsIcon() }

    val createButtonText: @Composable RowScope.() -> Unit = { with(MainActivityKt) { CreateButtonText() } }

    val newChatCancelButtonText: @Composable RowScope.() -> Unit = { with(MainActivityKt) { CancelButtonText() } }

    val newChatText: @Composable () -> Unit = { MainActivityKt.NewChatText() }

    val dialogIdOrNameText: @Composable () -> Unit = { MainActivityKt.DialogIdOrNameText() }

    val nameText: @Composable () -> Unit = { MainActivityKt.NameText() }

    val searchFieldPlaceholderText: @Composable () -> Unit = { MainActivityKt.SearchPlaceholderText() }

    val searchFieldIcon: @Composable () -> Unit = { MainActivityKt.SearchIcon() }

    val maxCodeText: @Composable () -> Unit = { MainActivityKt.MaxCodeText() }

    val okButtonText: @Composable RowScope.() -> Unit = { with(MainActivityKt) { OkButtonText() } }

    val startPhoneLoginButtonText: @Composable RowScope.() -> Unit = { with(MainActivityKt) { StartPhoneLoginButtonText() } }

    // Shared composable contents used by MainActivity: search bar, navigation,
    // chat menu, selection mark and button labels.
    /**
     * Each content is held in one val, so every caller reuses the same lambda instance instead of
     * creating a new one on each recomposition.
     */
    val chatSearchPlaceholder: @Composable () -> Unit = {
        Text("Поиск в чате", color = QMaxMuted)
    }

    val closeChatSearchIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "Закрыть поиск")
    }

    @Composable
    fun chatBackIconContent() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
    }

    @Composable
    fun previousMatchIconContent() {
        Icon(Icons.Filled.KeyboardArrowUp, "Предыдущее")
    }

    @Composable
    fun nextMatchIconContent() {
        Icon(Icons.Filled.KeyboardArrowDown, "Следующее")
    }

    @Composable
    fun chatMenuIconContent() {
        Icon(Icons.Filled.MoreVert, "Меню чата")
    }

    @Composable
    fun searchMenuTextContent() {
        Text("Поиск")
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    @Composable
    fun searchMenuIconContent() {
        Icon(Icons.Filled.Search, null)
    }

    @Composable
    fun materialsMenuTextContent() {
        Text("Материалы")
    }

    @Composable
    fun videoIconContent() {
        Icon(Icons.Filled.Videocam, null)
    }

    @Composable
    fun refreshMenuTextContent() {
        Text("Обновить")
    }

    @Composable
    fun refreshMenuIconContent() {
        Icon(Icons.Filled.Refresh, null)
    }

    /**
     * Same icon as nextMatchIcon, kept separate because screen readers announce a different
     * description.
     */
    @Composable
    fun scrollDownIconContent() {
        Icon(Icons.Filled.KeyboardArrowDown, "Вниз")
    }

    /**
     * The RowScope receiver restricts this to slots that expect row content. It cannot be passed
     * where a plain () -> Unit is required.
     */
    @Composable
    fun RowScope.forwardCancelButtonTextContent() {
        Text("Отмена")
    }

    @Composable
    fun forwardTitleContent() {
        Text("Переслать")
    }

    @Composable
    fun forwardSelectedCheckContent() {
        Box(contentAlignment = Alignment.Center) {
            // The size is fixed at 18 dp, and the Box centers it within whatever size the caller
            // gives. The tint assumes an accent-coloured background.
            Icon(
                imageVector = Icons.Filled.Check, 
                contentDescription = "Выбрано", 
                modifier = Modifier.size(18.dp), 
                tint = QMaxOnAccent
            )
        }
    }

    // Bodies held by the readable composables in ComposableSingletonsMainActivity.kt.
    @Composable fun forwardToLabelContent() = ForwardToLabel()
    @Composable fun clearSearchIconContent() = ClearSearchIcon()
    @Composable fun RowScope.closeButtonLabelContent() = CloseButtonLabel()
    @Composable fun materialsLabelContent() = MaterialsLabel()
    @Composable fun replyLabelContent() = ReplyLabel()
    @Composable fun replyIconContent() = ReplyIcon()
    @Composable fun editLabelContent() = EditLabel()
    @Composable fun editIconContent() = EditIcon()
    @Composable fun forwardLabelContent() = ForwardLabel()
    @Composable fun forwardIconContent() = ForwardIcon()
    @Composable fun shareLabelContent() = ShareLabel()
    @Composable fun shareIconContent() = ShareIcon()
    @Composable fun copyLabelContent() = CopyLabel()
    @Composable fun copyIconContent() = CopyIcon()
    @Composable fun deleteMessageLabelContent() = DeleteMessageLabel()
    @Composable fun deleteIconContent() = DeleteIcon()
    @Composable fun RowScope.deleteButtonLabelContent() = DeleteButtonLabel()
    @Composable fun RowScope.cancelButtonLabelContent() = CancelButtonLabel()
    @Composable fun deleteMessageQuestionContent() = DeleteMessageQuestion()
    @Composable fun deleteMessageInfoContent() = DeleteMessageInfo()

    @Composable
    fun forwardSendIconContent() {
        Icon(
            Icons.AutoMirrored.Filled.Forward, "Переслать", tint = Color.White,
        )
    }

    @Composable
    fun replyTargetIconContent() {
        // No content description, so accessibility services skip this icon. Padding is applied before
        // size, so the icon takes 9 + 22 + 9 = 40dp while its glyph is drawn at 22dp.
        Icon(
            Icons.Filled.Person, null,
            modifier = Modifier
                .padding(9.dp)
                .size(22.dp),
            tint = QMaxBlue,
        )
    }

    @Composable
    fun fileIconContent() {
        // Same 40dp footprint and 22dp glyph as the person icon; it is also skipped by accessibility
        // services.
        Icon(
            Icons.AutoMirrored.Filled.InsertDriveFile, null,
            modifier = Modifier
                .padding(9.dp)
                .size(22.dp),
            tint = QMaxBlue,
        )
    }

    // Empty slot content.
    @Composable
    fun emptyComposerContentContent() {
    }

    @Composable
    fun RowScope.cancelRecordingButtonTextContent() {
        Text("Отмена")
    }

    @Composable
    fun sendIconContent() {
        Icon(Icons.AutoMirrored.Filled.Send, "Отправить", tint = QMaxOnAccent)
    }

    @Composable
    fun cancelEditIconContent() {
        // The Close icon is reused; the description tells each use apart for screen readers.
        Icon(Icons.Filled.Close, "Отменить редактуру", tint = QMaxMuted)
    }

    @Composable
    fun removeReplyIconContent() {
        Icon(Icons.Filled.Close, "Убрать ответ", tint = QMaxMuted)
    }

    @Composable
    fun attachIconContent() {
        Icon(Icons.Filled.AttachFile, "Прикрепить", tint = QMaxMuted)
    }

    @Composable
    fun removeAttachmentIconContent() {
        // At 15dp this icon is drawn smaller than the 24dp Material default.
        Icon(Icons.Filled.Close, "Убрать вложение", modifier = Modifier.size(15.dp), tint = Color.White)
    }

    @Composable
    fun imagePreviewBackIconContent() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад", tint = Color.White)
    }

    @Composable
    fun imagePreviewShareIconContent() {
        Icon(Icons.Filled.Share, "Поделиться", tint = Color.White)
    }

    @Composable
    fun RowScope.openButtonTextContent() {
        Text("Открыть", color = Color.White)
    }

    @Composable
    fun previousPhotoIconContent() {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Previous photo", tint = Color.White)
    }

    @Composable
    fun nextPhotoIconContent() {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Next photo", tint = Color.White)
    }

    @Composable
    fun RowScope.resetZoomButtonTextContent() {
        Text("Сбросить", color = Color.White)
    }

    /**
     * Each val is built once when the object initializes, so every read returns the same lambda
     * instance. Callers that pass it as content give Compose an unchanged reference on each
     * recomposition, which lets that slot be skipped instead of rebuilt.
     */
    val chatBackIcon: @Composable () -> Unit = { chatBackIconContent() }
    val previousMatchIcon: @Composable () -> Unit = { previousMatchIconContent() }

    val nextMatchIcon: @Composable () -> Unit = { nextMatchIconContent() }

    val chatMenuIcon: @Composable () -> Unit = { chatMenuIconContent() }

    val searchMenuText: @Composable () -> Unit = { searchMenuTextContent() }

    val searchMenuIcon: @Composable () -> Unit = { searchMenuIconContent() }

    val materialsMenuText: @Composable () -> Unit = { materialsMenuTextContent() }

    val videoIcon: @Composable () -> Unit = { videoIconContent() }

    val refreshMenuText: @Composable () -> Unit = { refreshMenuTextContent() }

    val refreshMenuIcon: @Composable () -> Unit = { refreshMenuIconContent() }

    val scrollDownIcon: @Composable () -> Unit = { scrollDownIconContent() }

    /**
     * The RowScope receiver in the type is required because the content function is a RowScope
     * extension. It can only be called where a RowScope receiver is in scope, and this lambda's
     * receiver supplies it.
     */
    val forwardCancelButtonText: @Composable RowScope.() -> Unit = { forwardCancelButtonTextContent() }

    val forwardTitle: @Composable () -> Unit = { forwardTitleContent() }

    val forwardSelectedCheck: @Composable () -> Unit = { forwardSelectedCheckContent() }

    val forwardToLabel: @Composable () -> Unit = { forwardToLabelContent() }

    val clearSearchIcon: @Composable () -> Unit = { clearSearchIconContent() }

    val closeButtonLabel: @Composable RowScope.() -> Unit = { closeButtonLabelContent() }

    val materialsLabel: @Composable () -> Unit = { materialsLabelContent() }

    val replyLabel: @Composable () -> Unit = { replyLabelContent() }

    val replyIcon: @Composable () -> Unit = { replyIconContent() }

    val editLabel: @Composable () -> Unit = { editLabelContent() }

    val editIcon: @Composable () -> Unit = { editIconContent() }

    val forwardLabel: @Composable () -> Unit = { forwardLabelContent() }

    val forwardIcon: @Composable () -> Unit = { forwardIconContent() }

    val shareLabel: @Composable () -> Unit = { shareLabelContent() }

    val shareIcon: @Composable () -> Unit = { shareIconContent() }

    val copyLabel: @Composable () -> Unit = { copyLabelContent() }

    val copyIcon: @Composable () -> Unit = { copyIconContent() }

    val deleteMessageLabel: @Composable () -> Unit = { deleteMessageLabelContent() }

    val deleteIcon: @Composable () -> Unit = { deleteIconContent() }

    val deleteButtonLabel: @Composable RowScope.() -> Unit = { deleteButtonLabelContent() }

    val cancelButtonLabel: @Composable RowScope.() -> Unit = { cancelButtonLabelContent() }

    val deleteMessageQuestion: @Composable () -> Unit = { deleteMessageQuestionContent() }

    val deleteMessageInfo: @Composable () -> Unit = { deleteMessageInfoContent() }

    val forwardSendIcon: @Composable () -> Unit = { forwardSendIconContent() }

    val replyTargetIcon: @Composable () -> Unit = { replyTargetIconContent() }

    val fileIcon: @Composable () -> Unit = { fileIconContent() }

    val emptyComposerContent: @Composable () -> Unit = { emptyComposerContentContent() }

    val cancelRecordingButtonText: @Composable RowScope.() -> Unit = { cancelRecordingButtonTextContent() }

    val sendIcon: @Composable () -> Unit = { sendIconContent() }

    val cancelEditIcon: @Composable () -> Unit = { cancelEditIconContent() }

    val removeReplyIcon: @Composable () -> Unit = { removeReplyIconContent() }

    val attachIcon: @Composable () -> Unit = { attachIconContent() }

    val removeAttachmentIcon: @Composable () -> Unit = { removeAttachmentIconContent() }

    val imagePreviewBackIcon: @Composable () -> Unit = { imagePreviewBackIconContent() }

    val imagePreviewShareIcon: @Composable () -> Unit = { imagePreviewShareIconContent() }

    val openButtonText: @Composable RowScope.() -> Unit = { openButtonTextContent() }

    val previousPhotoIcon: @Composable () -> Unit = { previousPhotoIconContent() }

    val nextPhotoIcon: @Composable () -> Unit = { nextPhotoIconContent() }

    val resetZoomButtonText: @Composable RowScope.() -> Unit = { resetZoomButtonTextContent() }
}
