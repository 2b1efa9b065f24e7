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

// Index: accessor (member of ComposableSingletonsMainActivityKt) → what it shows. Positive keys are
// lambda<key>, negative keys lambdam<digits>; [Row] marks a @Composable RowScope.() -> Unit content, the
// rest are @Composable () -> Unit. A name after '=' is the readable composable that holds the body.
// -- sign-in screen
//   lambda931124858 [Row]: Text("Повторить")
//   lambda1844597855: Text("Сервер")
//   lambda473841110: Text("Номер телефона MAX")
//   lambdam1399372427: Text("+7 900 000-00-00")
//   lambda2026928471: Text("Код регистрации сервера (если задан)")
//   lambda810820560 [Row]: Text("Получить код MAX")
//   lambda647917571: Text("Код из MAX") = ConnectionCodeLabel
//   lambdam65547175 [Row]: Text("Войти в QMAX") = LoginInQmaxLabel
// -- contacts / main screen
//   lambda626462219 [Row]: Text("Отмена") = CancelButtonText
//   lambdam2085965813 [Row]: Text("Удалить") = DeleteLabel
//   lambdam2093964787 [Row]: Text("Отмена") = CancelDialogButtonText
//   lambda1893690258: Text("Удалить контакт") = DeleteContactQuestion
//   lambda587157225: Text("Поиск", color = QMaxOnAccent 75% alpha) = SearchPlaceholderText
//   lambdam2044465308: Icon(Close, "Закрыть поиск") = CloseSearchIcon
//   lambdam963539973: Icon(Menu, "Меню") = MenuIcon
//   lambdam797926291: Icon(Search, "Поиск") = SearchIcon
//   lambda11778121: Text("Обновить чаты") = RefreshChatsLabel
//   lambdam82436302: Text("Проверить обновления") = CheckUpdatesLabel
//   lambda402200529: Text("Выйти") = ExitLabel
//   lambda1368217288: Icon(Edit, "Новый чат") = NewChatIcon
//   lambdam933219522: Icon(Refresh, "Синхронизировать контакты телефона") = SyncContactsIcon
//   lambdam697549209: Icon(MoreVert, "Меню", 30.dp, tint QMaxText) = MoreVertIcon
//   lambda1302750750: Text("Обновить чаты") = RefreshChatsMenuLabel
//   lambda1703511483: Icon(Refresh, null) = RefreshIcon
//   lambdam247910265: Text("Выйти") = ExitMenuLabel
// -- chat list
//   lambda977003198: Avatar("M", 50.dp)
//   lambda1186391079: "MAX" badge: Box(padding 2dp, circle, QMaxSurface) { Text("MAX", QMaxBlue, Black, labelMedium) }
//   lambda696540609: Icon(Close, "Снять выделение", 30.dp, QMaxText)
//   lambdam1751923769: Icon(MoreVert, "Действия с выбранными чатами", 30.dp, QMaxText)
//   lambdam1633532802: Text("Очистить историю")
//   lambda1608291815: Text("Удалить чат")
//   lambdam1615706322: Icon(Close, "Очистить поиск", tint QMaxMuted)
//   lambda2137935865: Icon(Check, null, padding 3.dp, QMaxOnAccent)
//   lambda2080840216: Icon(Add, "Новый чат", 30.dp)
//   lambdam1048520204: Column { Text("Сессия MAX закончилась") Text("Откройте настройки, получите новый код и отдайте его QMAX.") }
// -- settings: MAX connection, theme
//   lambdam746664304: Icon(ArrowBack, "Назад", QMaxText)
//   lambdam885160066 [Row]: Text("Обновить статус")
//   lambda1658151839: Text("Новый код MAX")
//   lambda1787147436 [Row]: Text("Отдать код")
//   lambdam274258727 [Row]: Text("Сбросить текст")
//   lambdam1615675327 [Row]: Text("Создать тему")
//   lambda1274100291 [Row]: Text("Отмена")
//   lambda541022152: Text("Новая цветовая тема")
//   lambdam161573687: Text("Настройте нужные цвета, чтобы создать собственную тему оформления. …")
//   lambdam1431118157: Icon(ArrowBack, "Назад", QMaxText)
//   lambdam1549880156: empty content
//   lambda988718170: Icon(ArrowBack, "Назад", QMaxText)
//   lambda188086777 [Row]: Text("Сохранить", QMaxText, Bold)
//   lambdam892505928: Icon(Refresh, "Повернуть цвета", padding 13.dp, White)
//   lambdam133723259: Icon(Add, "Добавить цвет", 30.dp, QMaxText)
//   lambdam264082955: Icon(MoreVert, "Дополнительно", QMaxText)
//   lambda764433145: Text("Удалить выбранный цвет")
//   lambdam486838946: Text("Сбросить эту группу")
//   lambda1470406552 [Row]: Text("Сохранить") = MainActivityKt.SaveButtonText
//   lambda1881016918 [Row]: Text("Сбросить") = MainActivityKt.ResetButtonText
//   lambdam1099605839: Text("Сохранить изменения?") = MainActivityKt.SaveChangesQuestion
//   lambda1253182992: Text("Применить выбранные вами новые цвета?") = MainActivityKt.ApplyNewColorsQuestion
//   lambda974759874: Icon(Check, null, padding 4.dp, QMaxOnAccent) = MainActivityKt.CheckIcon
// -- bottom navigation (MainTab)
//   lambdam1878578010: Icon(Chat, null) = MainActivityKt.ChatIcon
//   lambda1905195727: Icon(Person, null) = MainActivityKt.PersonIcon
//   lambdam1207538834: Icon(Campaign, null) = MainActivityKt.CampaignIcon
//   lambdam25306099: Icon(Settings, null) = MainActivityKt.SettingsIcon
// -- new chat dialog
//   lambda1938223494 [Row]: Text("Создать") = MainActivityKt.CreateButtonText
//   lambda1605580356 [Row]: Text("Отмена") = MainActivityKt.CancelButtonText
//   lambdam251910753: Text("Новый чат") = MainActivityKt.NewChatText
//   lambdam1114835090: Text("ID или имя диалога MAX") = MainActivityKt.DialogIdOrNameText
//   lambdam1778161897: Text("Название") = MainActivityKt.NameText
//   lambda1640934068: Text("Поиск", QMaxMuted) = MainActivityKt.SearchPlaceholderText
//   lambdam1959386221: Icon(Search, null, QMaxMuted) = MainActivityKt.SearchIcon
//   lambdam1749212229: Text("Код MAX") = MainActivityKt.MaxCodeText
//   lambda2056266533 [Row]: Text("OK") = MainActivityKt.OkButtonText
//   lambda886648796 [Row]: Text("Начать вход по телефону") = MainActivityKt.StartPhoneLoginButtonText
// -- chat screen top bar, search, menu
//   lambdam873635735: Text("Поиск в чате", QMaxMuted)
//   lambdam2005460850: Icon(Close, "Закрыть поиск")
//   lambda823423255: Icon(ArrowBack, "Назад")
//   lambdam1283374491: Icon(KeyboardArrowUp, "Предыдущее")
//   lambda44201230: Icon(KeyboardArrowDown, "Следующее")
//   lambda1706324988: Icon(MoreVert, "Меню чата")
//   lambda1579024613: Text("Поиск")
//   lambdam1615877080: Icon(Search, null)
//   lambdam2041033252: Text("Материалы")
//   lambdam1439943585: Icon(Videocam, null)
//   lambdam1392805795: Text("Обновить")
//   lambdam791716128: Icon(Refresh, null)
//   lambdam1421837625: Icon(KeyboardArrowDown, "Вниз")
// -- forward picker
//   lambdam119168615 [Row]: Text("Отмена")
//   lambda81145652: Text("Переслать")
//   lambda1388665920: Box { Icon(Check, "Выбрано", 18.dp, QMaxOnAccent) }
//   lambdam362942209: Text("Кому переслать", QMaxMuted) = forwardToLabel
//   lambda383083457: Icon(Close, "Очистить поиск", QMaxMuted) = clearSearchIcon
//   lambda2080457517 [Row]: Text("Закрыть") = closeButtonLabel
// -- chat menu, message long-press menu, delete dialog
//   lambdam883317708: Text("Материалы") = materialsLabel
//   lambda1583662831: Text("Ответить") = replyLabel
//   lambdam905284148: Icon(Reply, null) = replyIcon
//   lambdam932190220: Text("Редактировать") = editLabel
//   lambdam1530763631: Icon(Edit, null) = editIcon
//   lambda938750872: Text("Переслать") = forwardLabel
//   lambda1357487925: Icon(Forward, null) = forwardIcon
//   lambda1991787639: Text("Поделиться") = shareLabel
//   lambdam1884442604: Icon(Share, null) = shareIcon
//   lambdam949066547: Text("Копировать") = copyLabel
//   lambda313902608: Icon(ContentCopy, null) = copyIcon
//   lambdam1250142890: Text("Удалить", red) = deleteLabel
//   lambdam831405837: Icon(Delete, null, red) = deleteIcon
//   lambda38556097 [Row]: Text("Удалить", red) = deleteButtonLabel
//   lambdam1737518977 [Row]: Text("Отмена") = cancelButtonLabel
//   lambdam467898150: Text("Удалить сообщение?") = deleteMessageQuestion
//   lambdam1355935687: Text("Оно исчезнет из QMAX на этом устройстве.") = deleteMessageInfo
// -- message row, composer, image preview
//   lambdam1006680222: Icon(Forward, "Переслать", White)
//   lambdam2085976143: Icon(Person, null, padding 9.dp size 22.dp, QMaxBlue)
//   lambda189842699: Icon(InsertDriveFile, null, padding 9.dp size 22.dp, QMaxBlue)
//   lambda1681247753: empty content
//   lambda809393963 [Row]: Text("Отмена")
//   lambdam747911966: Icon(Send, "Отправить", QMaxOnAccent)
//   lambdam486213109: Icon(Close, "Отменить редактуру", QMaxMuted)
//   lambda199014536: Icon(Close, "Убрать ответ", QMaxMuted)
//   lambda903273419: Icon(AttachFile, "Прикрепить", QMaxMuted)
//   lambdam536908092: Icon(Close, "Убрать вложение", 15.dp, White)
//   lambda1398430567: Icon(ArrowBack, "Назад", White)
//   lambdam552089766: Icon(Share, "Поделиться", White)
//   lambda2005941424 [Row]: Text("Открыть", White)
//   lambda1340456116: Icon(KeyboardArrowLeft, "Previous photo", White)
//   lambdam116570261: Icon(KeyboardArrowRight, "Next photo", White)
//   lambda1284028505 [Row]: Text("Сбросить", White)

// Composable lambda singletons for MainActivity.kt. Each field wraps a content function; content functions
// listed here have their bodies further down in this object:
//   @Composable fun lambda823423255Content()
//   @Composable fun lambdam1283374491Content()
//   @Composable fun lambda44201230Content()
//   @Composable fun lambda1706324988Content()
//   @Composable fun lambda1579024613Content()
//   @Composable fun lambdam1615877080Content()
//   @Composable fun lambdam2041033252Content()
//   @Composable fun lambdam1439943585Content()
//   @Composable fun lambdam1392805795Content()
//   @Composable fun lambdam791716128Content()
//   @Composable fun lambdam1421837625Content()
//   @Composable fun RowScope.lambdam119168615Content()
//   @Composable fun lambda81145652Content()
//   @Composable fun lambda1388665920Content()
//   @Composable fun lambdam362942209Content()
//   @Composable fun lambda383083457Content()
//   @Composable fun RowScope.lambda2080457517Content()
//   @Composable fun lambdam883317708Content()
//   @Composable fun lambda1583662831Content()
//   @Composable fun lambdam905284148Content()
//   @Composable fun lambdam932190220Content()
//   @Composable fun lambdam1530763631Content()
//   @Composable fun lambda938750872Content()
//   @Composable fun lambda1357487925Content()
//   @Composable fun lambda1991787639Content()
//   @Composable fun lambdam1884442604Content()
//   @Composable fun lambdam949066547Content()
//   @Composable fun lambda313902608Content()
//   @Composable fun lambdam1250142890Content()
//   @Composable fun lambdam831405837Content()
//   @Composable fun RowScope.lambda38556097Content()
//   @Composable fun RowScope.lambdam1737518977Content()
//   @Composable fun lambdam467898150Content()
//   @Composable fun lambdam1355935687Content()
//   @Composable fun lambdam1006680222Content()
//   @Composable fun lambdam2085976143Content()
//   @Composable fun lambda189842699Content()
//   @Composable fun lambda1681247753Content()
//   @Composable fun RowScope.lambda809393963Content()
//   @Composable fun lambdam747911966Content()
//   @Composable fun lambdam486213109Content()
//   @Composable fun lambda199014536Content()
//   @Composable fun lambda903273419Content()
//   @Composable fun lambdam536908092Content()
//   @Composable fun lambda1398430567Content()
//   @Composable fun lambdam552089766Content()
//   @Composable fun RowScope.lambda2005941424Content()
//   @Composable fun lambda1340456116Content()
//   @Composable fun lambdam116570261Content()
//   @Composable fun RowScope.lambda1284028505Content()
internal object ComposableSingletonsMainActivityKt {

    /**
     * RowScope receiver lets this content fill a slot typed RowScope.() -> Unit, such as a
     * Button's content. Text itself does not use the receiver, so dropping it only breaks the type
     * match with the RowScope field that calls it.
     */
    @Composable
    fun RowScope.lambda931124858Content() {
        // Russian label meaning "Retry".
        Text("Повторить")
    }

    @Composable
    fun lambda1844597855Content() {
        // Russian label meaning "Server".
        Text("Сервер")
    }

    @Composable
    fun lambda473841110Content() {
        // Russian label for the phone number field.
        Text("Номер телефона MAX")
    }

    @Composable
    fun lambdam1399372427Content() {
        // The literal groups the digits after the +7 country code as 3, 3, 2 and 2. For example,
        // 900 000-00-00 is ten digits in all.
        Text("+7 900 000-00-00")
    }

    @Composable
    fun lambda2026928471Content() {
        // The label text marks the registration code as optional ("if set"), so this field may be
        // left empty.
        Text("Код регистрации сервера (если задан)")
    }

    /**
     * Same RowScope receiver rule as the retry label: it matches a row-scoped slot, not anything
     * Text needs.
     */
    @Composable
    fun RowScope.lambda810820560Content() {
        // Russian label for the button that requests a code.
        Text("Получить код MAX")
    }

    val lambda931124858: @Composable RowScope.() -> Unit = { lambda931124858Content() }

    val lambda1844597855: @Composable () -> Unit = { lambda1844597855Content() }

    val lambda473841110: @Composable () -> Unit = { lambda473841110Content() }

    val lambdam1399372427: @Composable () -> Unit = { lambdam1399372427Content() }

    val lambda2026928471: @Composable () -> Unit = { lambda2026928471Content() }

    val lambda810820560: @Composable RowScope.() -> Unit = { lambda810820560Content() }

    // Bodies held by the readable composables in ComposableSingletonsMainActivity.kt.
    val lambda647917571: @Composable () -> Unit = { ConnectionCodeLabel() }

    val lambdam65547175: @Composable RowScope.() -> Unit = { LoginInQmaxLabel() }

    val lambda626462219: @Composable RowScope.() -> Unit = { CancelButtonText() }

    val lambdam2085965813: @Composable RowScope.() -> Unit = { DeleteLabel() }

    val lambdam2093964787: @Composable RowScope.() -> Unit = { CancelDialogButtonText() }

    val lambda1893690258: @Composable () -> Unit = { DeleteContactQuestion() }

    val lambda587157225: @Composable () -> Unit = { SearchPlaceholderText() }

    val lambdam2044465308: @Composable () -> Unit = { CloseSearchIcon() }

    val lambdam963539973: @Composable () -> Unit = { MenuIcon() }

    val lambdam797926291: @Composable () -> Unit = { SearchIcon() }

    val lambda11778121: @Composable () -> Unit = { RefreshChatsLabel() }

    val lambdam82436302: @Composable () -> Unit = { CheckUpdatesLabel() }

    val lambda402200529: @Composable () -> Unit = { ExitLabel() }

    val lambda1368217288: @Composable () -> Unit = { NewChatIcon() }

    val lambdam933219522: @Composable () -> Unit = { SyncContactsIcon() }

    val lambdam697549209: @Composable () -> Unit = { MoreVertIcon() }

    val lambda1302750750: @Composable () -> Unit = { RefreshChatsMenuLabel() }

    val lambda1703511483: @Composable () -> Unit = { RefreshIcon() }

    val lambdam247910265: @Composable () -> Unit = { ExitMenuLabel() }

    // Stateless composable lambdas shared by the screens in MainActivity.
    val lambda977003198: @Composable () -> Unit = {
      Avatar("M", 50.dp)
    }

    /**
     * Padding comes before clip, so the circle sits 2dp inside the slot. Clip comes before
     * background, so the surface colour fills only the circle.
     */
    val lambda1186391079: @Composable () -> Unit = {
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
    val lambda696540609: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Снять выделение",
        modifier = Modifier.size(30.dp),
        tint = QMaxText,
      )
    }

    val lambdam1751923769: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "Действия с выбранными чатами",
        modifier = Modifier.size(30.dp),
        tint = QMaxText,
      )
    }

    val lambdam1633532802: @Composable () -> Unit = {
      Text(
        text = "Очистить историю",
      )
    }

    val lambda1608291815: @Composable () -> Unit = {
      Text(
        text = "Удалить чат",
      )
    }

    /**
     * No size is set, so the Material3 default icon size applies.
     */
    val lambdam1615706322: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Очистить поиск",
        tint = QMaxMuted,
      )
    }

    /**
     * A null description marks the check as decorative, so accessibility services skip it.
     */
    val lambda2137935865: @Composable () -> Unit = {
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
    val lambda2080840216: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = "Новый чат",
        modifier = Modifier.size(30.dp),
      )
    }

    val lambdam1048520204: @Composable () -> Unit = {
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
    val lambdam746664304: @Composable () -> Unit = {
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
    val lambdam885160066: @Composable RowScope.() -> Unit = {
        Text(text = "Обновить статус")
    }

    @JvmField
    val lambda1658151839: @Composable () -> Unit = {
        Text(text = "Новый код MAX")
    }

    @JvmField
    val lambda1787147436: @Composable RowScope.() -> Unit = {
        Text(text = "Отдать код")
    }

    @JvmField
    val lambdam274258727: @Composable RowScope.() -> Unit = {
        Text(text = "Сбросить текст")
    }

    @JvmField
    val lambda541022152: @Composable () -> Unit = {
        Text(text = "Новая цветовая тема")
    }

    @JvmField
    val lambdam161573687: @Composable () -> Unit = {
        Text(text = "Настройте нужные цвета, чтобы создать собственную тему оформления. В этом же разделе можно вернуться к теме по умолчанию.")
    }

    @JvmField
    val lambdam1615675327: @Composable RowScope.() -> Unit = {
        Text(text = "Создать тему")
    }

    @JvmField
    val lambda1274100291: @Composable RowScope.() -> Unit = {
        Text(text = "Отмена")
    }

    /**
     * This is identical to the other back icons but kept as a separate field, so changing one
     * leaves the others as they are.
     */
    @JvmField
    val lambdam1431118157: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = qMaxText
        )
    }

    // Intentionally draws nothing.
    @JvmField
    val lambdam1549880156: @Composable () -> Unit = {
    }

    @JvmField
    val lambda988718170: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = qMaxText
        )
    }

    @JvmField
    val lambda188086777: @Composable RowScope.() -> Unit = {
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
    val lambdam892505928: @Composable () -> Unit = {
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
    val lambdam133723259: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Добавить цвет",
            modifier = Modifier.size(30.dp),
            tint = qMaxText
        )
    }

    @JvmField
    val lambdam264082955: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = "Дополнительно",
            tint = qMaxText
        )
    }

    @JvmField
    val lambda764433145: @Composable () -> Unit = {
        Text(text = "Удалить выбранный цвет")
    }

    @JvmField
    val lambdam486838946: @Composable () -> Unit = {
        Text(text = "Сбросить эту группу")
    }

    // Bodies held by the composables of MainActivityKt.
    val lambda1470406552: @Composable RowScope.() -> Unit = { with(MainActivityKt) { SaveButtonText() } }

    val lambda1881016918: @Composable RowScope.() -> Unit = { with(MainActivityKt) { ResetButtonText() } }

    val lambdam1099605839: @Composable () -> Unit = { MainActivityKt.SaveChangesQuestion() }

    val lambda1253182992: @Composable () -> Unit = { MainActivityKt.ApplyNewColorsQuestion() }

    val lambda974759874: @Composable () -> Unit = { MainActivityKt.CheckIcon() }

    val lambdam1878578010: @Composable () -> Unit = { MainActivityKt.ChatIcon() }

    val lambda1905195727: @Composable () -> Unit = { MainActivityKt.PersonIcon() }

    val lambdam1207538834: @Composable () -> Unit = { MainActivityKt.CampaignIcon() }

    val lambdam25306099: @Composable () -> Unit = { MainActivityKt.SettingsIcon() }

    val lambda1938223494: @Composable RowScope.() -> Unit = { with(MainActivityKt) { CreateButtonText() } }

    val lambda1605580356: @Composable RowScope.() -> Unit = { with(MainActivityKt) { CancelButtonText() } }

    val lambdam251910753: @Composable () -> Unit = { MainActivityKt.NewChatText() }

    val lambdam1114835090: @Composable () -> Unit = { MainActivityKt.DialogIdOrNameText() }

    val lambdam1778161897: @Composable () -> Unit = { MainActivityKt.NameText() }

    val lambda1640934068: @Composable () -> Unit = { MainActivityKt.SearchPlaceholderText() }

    val lambdam1959386221: @Composable () -> Unit = { MainActivityKt.SearchIcon() }

    val lambdam1749212229: @Composable () -> Unit = { MainActivityKt.MaxCodeText() }

    val lambda2056266533: @Composable RowScope.() -> Unit = { with(MainActivityKt) { OkButtonText() } }

    val lambda886648796: @Composable RowScope.() -> Unit = { with(MainActivityKt) { StartPhoneLoginButtonText() } }

    // Shared composable contents used by MainActivity: search bar, navigation,
    // chat menu, selection mark and button labels.
    /**
     * Each content is held in one val, so every caller reuses the same lambda instance instead of
     * creating a new one on each recomposition.
     */
    val lambdam873635735: @Composable () -> Unit = {
        Text("Поиск в чате", color = QMaxMuted)
    }

    val lambdam2005460850: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "Закрыть поиск")
    }

    @Composable
    fun lambda823423255Content() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
    }

    @Composable
    fun lambdam1283374491Content() {
        Icon(Icons.Filled.KeyboardArrowUp, "Предыдущее")
    }

    @Composable
    fun lambda44201230Content() {
        Icon(Icons.Filled.KeyboardArrowDown, "Следующее")
    }

    @Composable
    fun lambda1706324988Content() {
        Icon(Icons.Filled.MoreVert, "Меню чата")
    }

    @Composable
    fun lambda1579024613Content() {
        Text("Поиск")
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    @Composable
    fun lambdam1615877080Content() {
        Icon(Icons.Filled.Search, null)
    }

    @Composable
    fun lambdam2041033252Content() {
        Text("Материалы")
    }

    @Composable
    fun lambdam1439943585Content() {
        Icon(Icons.Filled.Videocam, null)
    }

    @Composable
    fun lambdam1392805795Content() {
        Text("Обновить")
    }

    @Composable
    fun lambdam791716128Content() {
        Icon(Icons.Filled.Refresh, null)
    }

    /**
     * Same icon as lambda44201230, kept separate because screen readers announce a different
     * description.
     */
    @Composable
    fun lambdam1421837625Content() {
        Icon(Icons.Filled.KeyboardArrowDown, "Вниз")
    }

    /**
     * The RowScope receiver restricts this to slots that expect row content. It cannot be passed
     * where a plain () -> Unit is required.
     */
    @Composable
    fun RowScope.lambdam119168615Content() {
        Text("Отмена")
    }

    @Composable
    fun lambda81145652Content() {
        Text("Переслать")
    }

    @Composable
    fun lambda1388665920Content() {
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
    @Composable fun lambdam362942209Content() = forwardToLabel()
    @Composable fun lambda383083457Content() = clearSearchIcon()
    @Composable fun RowScope.lambda2080457517Content() = closeButtonLabel()
    @Composable fun lambdam883317708Content() = materialsLabel()
    @Composable fun lambda1583662831Content() = replyLabel()
    @Composable fun lambdam905284148Content() = replyIcon()
    @Composable fun lambdam932190220Content() = editLabel()
    @Composable fun lambdam1530763631Content() = editIcon()
    @Composable fun lambda938750872Content() = forwardLabel()
    @Composable fun lambda1357487925Content() = forwardIcon()
    @Composable fun lambda1991787639Content() = shareLabel()
    @Composable fun lambdam1884442604Content() = shareIcon()
    @Composable fun lambdam949066547Content() = copyLabel()
    @Composable fun lambda313902608Content() = copyIcon()
    @Composable fun lambdam1250142890Content() = deleteLabel()
    @Composable fun lambdam831405837Content() = deleteIcon()
    @Composable fun RowScope.lambda38556097Content() = deleteButtonLabel()
    @Composable fun RowScope.lambdam1737518977Content() = cancelButtonLabel()
    @Composable fun lambdam467898150Content() = deleteMessageQuestion()
    @Composable fun lambdam1355935687Content() = deleteMessageInfo()

    @Composable
    fun lambdam1006680222Content() {
        Icon(
            Icons.AutoMirrored.Filled.Forward, "Переслать", tint = Color.White,
        )
    }

    @Composable
    fun lambdam2085976143Content() {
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
    fun lambda189842699Content() {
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
    fun lambda1681247753Content() {
    }

    @Composable
    fun RowScope.lambda809393963Content() {
        Text("Отмена")
    }

    @Composable
    fun lambdam747911966Content() {
        Icon(Icons.AutoMirrored.Filled.Send, "Отправить", tint = QMaxOnAccent)
    }

    @Composable
    fun lambdam486213109Content() {
        // The Close icon is reused; the description tells each use apart for screen readers.
        Icon(Icons.Filled.Close, "Отменить редактуру", tint = QMaxMuted)
    }

    @Composable
    fun lambda199014536Content() {
        Icon(Icons.Filled.Close, "Убрать ответ", tint = QMaxMuted)
    }

    @Composable
    fun lambda903273419Content() {
        Icon(Icons.Filled.AttachFile, "Прикрепить", tint = QMaxMuted)
    }

    @Composable
    fun lambdam536908092Content() {
        // At 15dp this icon is drawn smaller than the 24dp Material default.
        Icon(Icons.Filled.Close, "Убрать вложение", modifier = Modifier.size(15.dp), tint = Color.White)
    }

    @Composable
    fun lambda1398430567Content() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад", tint = Color.White)
    }

    @Composable
    fun lambdam552089766Content() {
        Icon(Icons.Filled.Share, "Поделиться", tint = Color.White)
    }

    @Composable
    fun RowScope.lambda2005941424Content() {
        Text("Открыть", color = Color.White)
    }

    @Composable
    fun lambda1340456116Content() {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Previous photo", tint = Color.White)
    }

    @Composable
    fun lambdam116570261Content() {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Next photo", tint = Color.White)
    }

    @Composable
    fun RowScope.lambda1284028505Content() {
        Text("Сбросить", color = Color.White)
    }

    /**
     * Each val is built once when the object initializes, so every read returns the same lambda
     * instance. Callers that pass it as content give Compose an unchanged reference on each
     * recomposition, which lets that slot be skipped instead of rebuilt.
     */
    val lambda823423255: @Composable () -> Unit = { lambda823423255Content() }
    val lambdam1283374491: @Composable () -> Unit = { lambdam1283374491Content() }

    val lambda44201230: @Composable () -> Unit = { lambda44201230Content() }

    val lambda1706324988: @Composable () -> Unit = { lambda1706324988Content() }

    val lambda1579024613: @Composable () -> Unit = { lambda1579024613Content() }

    val lambdam1615877080: @Composable () -> Unit = { lambdam1615877080Content() }

    val lambdam2041033252: @Composable () -> Unit = { lambdam2041033252Content() }

    val lambdam1439943585: @Composable () -> Unit = { lambdam1439943585Content() }

    val lambdam1392805795: @Composable () -> Unit = { lambdam1392805795Content() }

    val lambdam791716128: @Composable () -> Unit = { lambdam791716128Content() }

    val lambdam1421837625: @Composable () -> Unit = { lambdam1421837625Content() }

    /**
     * The RowScope receiver in the type is required because the content function is a RowScope
     * extension. It can only be called where a RowScope receiver is in scope, and this lambda's
     * receiver supplies it.
     */
    val lambdam119168615: @Composable RowScope.() -> Unit = { lambdam119168615Content() }

    val lambda81145652: @Composable () -> Unit = { lambda81145652Content() }

    val lambda1388665920: @Composable () -> Unit = { lambda1388665920Content() }

    val lambdam362942209: @Composable () -> Unit = { lambdam362942209Content() }

    val lambda383083457: @Composable () -> Unit = { lambda383083457Content() }

    val lambda2080457517: @Composable RowScope.() -> Unit = { lambda2080457517Content() }

    val lambdam883317708: @Composable () -> Unit = { lambdam883317708Content() }

    val lambda1583662831: @Composable () -> Unit = { lambda1583662831Content() }

    val lambdam905284148: @Composable () -> Unit = { lambdam905284148Content() }

    val lambdam932190220: @Composable () -> Unit = { lambdam932190220Content() }

    val lambdam1530763631: @Composable () -> Unit = { lambdam1530763631Content() }

    val lambda938750872: @Composable () -> Unit = { lambda938750872Content() }

    val lambda1357487925: @Composable () -> Unit = { lambda1357487925Content() }

    val lambda1991787639: @Composable () -> Unit = { lambda1991787639Content() }

    val lambdam1884442604: @Composable () -> Unit = { lambdam1884442604Content() }

    val lambdam949066547: @Composable () -> Unit = { lambdam949066547Content() }

    val lambda313902608: @Composable () -> Unit = { lambda313902608Content() }

    val lambdam1250142890: @Composable () -> Unit = { lambdam1250142890Content() }

    val lambdam831405837: @Composable () -> Unit = { lambdam831405837Content() }

    val lambda38556097: @Composable RowScope.() -> Unit = { lambda38556097Content() }

    val lambdam1737518977: @Composable RowScope.() -> Unit = { lambdam1737518977Content() }

    val lambdam467898150: @Composable () -> Unit = { lambdam467898150Content() }

    val lambdam1355935687: @Composable () -> Unit = { lambdam1355935687Content() }

    val lambdam1006680222: @Composable () -> Unit = { lambdam1006680222Content() }

    val lambdam2085976143: @Composable () -> Unit = { lambdam2085976143Content() }

    val lambda189842699: @Composable () -> Unit = { lambda189842699Content() }

    val lambda1681247753: @Composable () -> Unit = { lambda1681247753Content() }

    val lambda809393963: @Composable RowScope.() -> Unit = { lambda809393963Content() }

    val lambdam747911966: @Composable () -> Unit = { lambdam747911966Content() }

    val lambdam486213109: @Composable () -> Unit = { lambdam486213109Content() }

    val lambda199014536: @Composable () -> Unit = { lambda199014536Content() }

    val lambda903273419: @Composable () -> Unit = { lambda903273419Content() }

    val lambdam536908092: @Composable () -> Unit = { lambdam536908092Content() }

    val lambda1398430567: @Composable () -> Unit = { lambda1398430567Content() }

    val lambdam552089766: @Composable () -> Unit = { lambdam552089766Content() }

    val lambda2005941424: @Composable RowScope.() -> Unit = { lambda2005941424Content() }

    val lambda1340456116: @Composable () -> Unit = { lambda1340456116Content() }

    val lambdam116570261: @Composable () -> Unit = { lambdam116570261Content() }

    val lambda1284028505: @Composable RowScope.() -> Unit = { lambda1284028505Content() }
}
