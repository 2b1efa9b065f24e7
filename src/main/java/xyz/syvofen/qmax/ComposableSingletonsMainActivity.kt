// Its own JVM name: the default one, ComposableSingletonsMainActivityKt, is the singleton object's.
@file:JvmName("ComposableSingletonsMainActivityTexts")
@file:Suppress("UNCHECKED_CAST")

package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxOnAccent as qMaxOnAccent
import xyz.syvofen.qmax.ui.theme.QMaxText as qMaxText

// Readable composables holding the texts and icons of the screens; ComposableSingletonsMainActivityKt
// hands each of them out under its key (see the index at the top of ComposableSingletonsMainActivityKt.kt).
@Composable
internal fun ConnectionCodeLabel() {
    // Plain Text with no style or colour argument, so it takes LocalTextStyle and
    // LocalContentColor from whatever slot the caller puts it in. No other composable here uses
    // this string, so rewording it touches only this label.
    Text("Код из MAX")
}

/**
 * The RowScope receiver is never read in the body, but it limits callers to row content, such as
 * the RowScope content lambda of a Material3 Button. A call outside such a scope does not compile.
 */
@Composable
internal fun RowScope.LoginInQmaxLabel() {
    // No colour is passed, so inside a Button the text takes the button's content colour through
    // LocalContentColor rather than a fixed theme colour.
    Text("Войти в QMAX")
}

/**
 * Three composables here show this same cancel text: this one, CancelDialogButtonText and
 * CancelButtonLabel. They are separate functions with separate literals, so rewording one leaves
 * the other two unchanged.
 */
@Composable
internal fun RowScope.CancelButtonText() {
    Text("Отмена")
}

/**
 * Unlike the button texts around it, this has no RowScope receiver, so it fits any plain
 * composable slot that takes no receiver.
 */
@Composable
internal fun DeleteContactQuestion() {
    // Default text style. This delete wording is its own literal, apart from DeleteLabel and
    // DeleteMessageQuestion, so a change of wording has to be made in each.
    Text("Удалить контакт")
}

/**
 * Same word as DeleteMessageLabel and DeleteButtonLabel, but with no colour argument. It therefore
 * draws in the surrounding content colour instead of their fixed red.
 */
@Composable
internal fun RowScope.DeleteLabel() {
    // With no colour given, a button's content colour applies here, so this delete text can look
    // different from the two red ones depending on the container.
    Text("Удалить")
}

/**
 * Same text as CancelButtonText and CancelButtonLabel, kept as its own RowScope function so the
 * three can diverge without affecting each other.
 */
@Composable
internal fun RowScope.CancelDialogButtonText() {
    Text("Отмена")
}

/**
 * Takes its colour from qMaxOnAccent, the imported QMaxOnAccent, and not from QMaxMuted, which
 * ForwardToLabel and ClearSearchIcon use for their secondary content.
 */
@Composable
internal fun SearchPlaceholderText() {
    Text(
        text = "Поиск",
        color = qMaxOnAccent.copy(alpha = 0.75f),
    )
}

/**
 * Uses the same Close vector as ClearSearchIcon but keeps the default tint from LocalContentColor.
 * Its spoken description is a different literal, so screen readers can tell the two close buttons
 * apart.
 */
@Composable
internal fun CloseSearchIcon() {
    Icon(Icons.Filled.Close, "Закрыть поиск")
}

/**
 * The description given is the same word MoreVertIcon uses, so accessibility services announce the
 * menu and the overflow button alike although the vectors differ.
 */
@Composable
internal fun MenuIcon() {
    Icon(Icons.Filled.Menu, "Меню")
}

/**
 * The spoken description equals the text of SearchPlaceholderText, but each is a separate literal,
 * so a change to one does not carry over to the other.
 */
@Composable
internal fun SearchIcon() {
    Icon(Icons.Filled.Search, "Поиск")
}

/**
 * Same string as RefreshChatsMenuLabel: two functions with two literals, so both need editing to
 * keep the refresh wording consistent.
 */
@Composable
internal fun RefreshChatsLabel() {
    Text("Обновить чаты")
}

/**
 * Default-styled text. No other composable here repeats this string.
 */
@Composable
internal fun CheckUpdatesLabel() {
    Text("Проверить обновления")
}

/**
 * Same text as ExitMenuLabel, again as separate literals.
 */
@Composable
internal fun ExitLabel() {
    Text("Выйти")
}

/**
 * Reuses Icons.Filled.Edit, the vector EditIcon also draws. This one has a spoken description,
 * while EditIcon passes null, so only this one is announced on its own.
 */
@Composable
internal fun NewChatIcon() {
    Icon(Icons.Filled.Edit, "Новый чат")
}

/**
 * Same Refresh vector as RefreshIcon. This one carries a description and RefreshIcon does not, so
 * swapping them changes what a screen reader hears.
 */
@Composable
internal fun SyncContactsIcon() {
    Icon(Icons.Filled.Refresh, "Синхронизировать контакты телефона")
}

/**
 * The only icon here that sets an explicit size. It also fixes its tint instead of relying on the
 * content colour.
 */
@Composable
internal fun MoreVertIcon() {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "Меню",
        modifier = Modifier.size(30.dp),
        tint = qMaxText,
    )
}

/**
 * Duplicates the text of RefreshChatsLabel. Both exist side by side, so each can be placed
 * independently, for example one in a drawer and one in a dropdown.
 */
@Composable
internal fun RefreshChatsMenuLabel() {
    Text("Обновить чаты")
}

/**
 * Pairs with the refresh text composables, but nothing ties them together. Any caller that shows
 * it next to a label combines the two itself.
 */
@Composable
internal fun RefreshIcon() {
    // A null contentDescription leaves this icon with no spoken description. Any meaning a screen
    // reader conveys must come from whatever the caller shows with it.
    Icon(Icons.Filled.Refresh, null)
}

@Composable
internal fun ExitMenuLabel() {
    // Same text as ExitLabel, as a separate literal.
    Text("Выйти")
}

@Composable
internal fun ForwardToLabel() {
    // Text's color argument overrides both the style and LocalContentColor, so this heading stays
    // in QMaxMuted in any container.
    Text("Кому переслать", color = QMaxMuted)
}

/**
 * Shares QMaxMuted with ForwardToLabel, so both stay in the same muted tone when that theme value
 * changes.
 */
@Composable
internal fun ClearSearchIcon() {
    // The same Close vector as CloseSearchIcon, but tinted with QMaxMuted and described as
    // clearing the search rather than closing it.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Очистить поиск",
        tint = QMaxMuted
    )
}

/**
 * A RowScope extension whose body ignores the scope. Like the other RowScope texts, it fits Button
 * content.
 */
@Composable
internal fun RowScope.CloseButtonLabel() {
    Text("Закрыть")
}

/**
 * Default style. Nothing here draws an icon for this label, so a caller that wants one supplies it
 * separately.
 */
@Composable
internal fun MaterialsLabel() {
    Text("Материалы")
}

/**
 * Label half of the reply action; ReplyIcon is its icon half. They are separate composables, so a
 * caller places both.
 */
@Composable
internal fun ReplyLabel() {
    Text("Ответить")
}

/**
 * Reply comes from the AutoMirrored set, whose vectors flip horizontally in right-to-left layouts.
 * Its description is null, so the spoken meaning rests on accompanying text.
 */
@Composable
internal fun ReplyIcon() {
    Icon(Icons.AutoMirrored.Filled.Reply, null)
}

/**
 * Label for editing. EditIcon draws Icons.Filled.Edit without a description, and NewChatIcon draws
 * the same vector with one.
 */
@Composable
internal fun EditLabel() {
    Text("Редактировать")
}

/**
 * Same vector as NewChatIcon but with a null description, so only the text the caller pairs it
 * with is announced.
 */
@Composable
internal fun EditIcon() {
    Icon(Icons.Filled.Edit, null)
}

/**
 * Label of the forward action, separate from ForwardToLabel, which heads a recipient choice in
 * muted colour.
 */
@Composable
internal fun ForwardLabel() {
    Text("Переслать")
}

/**
 * Forward comes from the AutoMirrored set, so it flips in right-to-left layouts just like the
 * Reply icon.
 */
@Composable
internal fun ForwardIcon() {
    Icon(Icons.AutoMirrored.Filled.Forward, null)
}

/**
 * Label half of the share action; ShareIcon is the icon half.
 */
@Composable
internal fun ShareLabel() {
    Text("Поделиться")
}

/**
 * Icons.Filled.Share is not auto-mirrored, so it keeps its orientation in right-to-left layouts,
 * unlike Reply and Forward.
 */
@Composable
internal fun ShareIcon() {
    Icon(Icons.Filled.Share, null)
}

/**
 * Label half of the copy action.
 */
@Composable
internal fun CopyLabel() {
    Text("Копировать")
}

/**
 * ContentCopy icon with a null description, following the same pattern as the other action icons.
 */
@Composable
internal fun CopyIcon() {
    Icon(Icons.Filled.ContentCopy, null)
}

/**
 * Among the label texts here, only this and DeleteButtonLabel hard-code a colour literal.
 * DeleteLabel shows the same word in the ambient colour.
 */
@Composable
internal fun DeleteMessageLabel() {
    // Compose's Color(Long) reads 0xAARRGGBB, so the leading FF makes this red fully opaque and
    // independent of any theme value.
    Text("Удалить", color = Color(0xFFD84343))
}

/**
 * The red here repeats the colour literal in DeleteMessageLabel and DeleteButtonLabel; change all three
 * together so the delete action keeps one colour.
 */
@Composable
internal fun DeleteIcon() {
    // tint replaces LocalContentColor with the fixed red, and a null contentDescription gives it
    // no spoken description, so the red delete label beside it carries the meaning.
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = null,
        tint = Color(0xFFD84343)
    )
}

/**
 * The question and DeleteMessageInfo are separate composables, so a caller can put them in two
 * different slots.
 */
@Composable
internal fun DeleteMessageQuestion() {
    // Default style. Only this delete prompt ends with a question mark; DeleteContactQuestion does
    // not.
    Text("Удалить сообщение?")
}

/**
 * Explanatory text for the delete prompt, drawn in the ambient colour, since it passes no colour
 * argument.
 */
@Composable
internal fun DeleteMessageInfo() {
    // The wording says the message disappears on this device only. Changing what deletion does
    // elsewhere in the app would need this text updated to match.
    Text("Оно исчезнет из QMAX на этом устройстве.")
}

/**
 * A RowScope variant of the red delete text, usable as button content, whereas DeleteMessageLabel
 * has no receiver.
 */
@Composable
internal fun RowScope.DeleteButtonLabel() {
    // Repeats the same colour literal as DeleteMessageLabel, so the two red delete texts only
    // match while both literals are identical.
    Text("Удалить", color = Color(0xFFD84343))
}

/**
 * The third cancel text, alongside CancelButtonText and CancelDialogButtonText, with identical
 * wording.
 */
@Composable
internal fun RowScope.CancelButtonLabel() {
    // Default style, so within a Button it takes the button's content colour.
    Text("Отмена")
}

// Cached, non-tracked composable lambdas for MainActivity; each body is the matching *Body member.
object `ComposableSingletons$MainActivityKt` {
    /**
     * The lambda is built once when the object initializes and is reused on every read. Chain:
     * retryButtonText → _retryButtonText → this field → retryButtonTextBody(scope). The as-cast is
     * unchecked, and the file's UNCHECKED_CAST suppression hides the warning.
     */
    private var retryButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(931124858,
        false, ::retryButtonTextBody) as (RowScope, Composer, Int) -> Unit

    /**
     * Two-argument (Composer, Int) shape with no receiver. Reached through serverLabel and
     * _serverLabel; runs serverLabelBody.
     */
    private var serverLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(1844597855,
        false, ::serverLabelBody) as (Composer, Int) -> Unit

    /**
     * Chain: phoneNumberLabel → _phoneNumberLabel → here → phoneNumberLabelBody →
     * ComposableSingletonsMainActivityKt.phoneNumberLabel().
     */
    private var phoneNumberLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(473841110,
        false, ::phoneNumberLabelBody) as (Composer, Int) -> Unit

    /**
     * A key may be negative. For example, this field holds key -1399372427.
     */
    private var phoneNumberPlaceholderInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1399372427,
        false, ::phoneNumberPlaceholderBody) as (Composer, Int) -> Unit

    /**
     * Reached through pairingCodeLabel and _pairingCodeLabel; runs pairingCodeLabelBody.
     */
    private var pairingCodeLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(2026928471,
        false, ::pairingCodeLabelBody) as (Composer, Int) -> Unit

    /**
     * RowScope shape, matching requestMaxCodeButtonTextBody(scope): the scope passed to the lambda
     * is the one handed on.
     */
    private var requestMaxCodeButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(810820560,
        false, ::requestMaxCodeButtonTextBody) as (RowScope, Composer, Int) -> Unit

    /**
     * Reached through connectionCodeLabel; its body calls
     * ComposableSingletonsMainActivityKt.connectionCodeLabel().
     */
    private var connectionCodeLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(647917571,
        false, ::connectionCodeLabelBody) as (Composer, Int) -> Unit

    /**
     * A negative key like the phone placeholder's, typed with RowScope. The body forwards the
     * scope to loginInQmaxLabel.
     */
    private var loginInQmaxLabelInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-65547175,
        false, ::loginInQmaxLabelBody) as (RowScope, Composer, Int) -> Unit

    /**
     * Reached through the internal cancelButtonText. It is a different member from
     * cancelDialogButtonText, cancelButtonLabel, forwardCancelButtonText and
     * newChatCancelButtonText, each with its own key.
     */
    private var cancelButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(626462219,
        false, ::cancelButtonTextBody) as (RowScope, Composer, Int) -> Unit

    /**
     * deleteLabel is RowScope-typed here. The internal accessor declares Function3<RowScope,
     * Composer, Int, Unit>, the same type as this field.
     */
    private var deleteLabelInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-2085965813,
        false, ::deleteLabelBody) as (RowScope, Composer, Int) -> Unit

    private var cancelDialogButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-2093964787,
        false, ::cancelDialogButtonTextBody) as (RowScope, Composer, Int) -> Unit

    /**
     * Reached through deleteContactQuestion; no receiver.
     */
    private var deleteContactQuestionInstance: (Composer, Int) -> Unit = composableLambdaInstance(1893690258,
        false, ::deleteContactQuestionBody) as (Composer, Int) -> Unit

    /**
     * The search placeholder singleton. searchFieldPlaceholderText and chatSearchPlaceholder are
     * further placeholders with their own keys.
     */
    private var searchPlaceholderTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(587157225,
        false, ::searchPlaceholderTextBody) as (Composer, Int) -> Unit

    /**
     * Three close-search singletons exist: closeSearchIcon, closeChatSearchIcon and
     * clearChatListSearchIcon, each with a distinct key.
     */
    private var closeSearchIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-2044465308,
        false, ::closeSearchIconBody) as (Composer, Int) -> Unit

    private var menuIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-963539973,
        false, ::menuIconBody) as (Composer, Int) -> Unit

    /**
     * Reached through searchIcon. searchMenuIcon and searchFieldIcon are separate singletons.
     */
    private var searchIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-797926291,
        false, ::searchIconBody) as (Composer, Int) -> Unit

    /**
     * refreshChatsLabel and refreshChatsMenuLabel are two entries with two keys, mirroring the two
     * same-text composables at the top of the file.
     */
    private var refreshChatsLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(11778121,
        false, ::refreshChatsLabelBody) as (Composer, Int) -> Unit

    private var checkUpdatesLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(-82436302,
        false, ::checkUpdatesLabelBody) as (Composer, Int) -> Unit

    /**
     * exitLabel and exitMenuLabel likewise stay separate entries.
     */
    private var exitLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(402200529,
        false, ::exitLabelBody) as (Composer, Int) -> Unit

    private var newChatIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(1368217288,
        false, ::newChatIconBody) as (Composer, Int) -> Unit

    /**
     * Reached through syncContactsIcon; runs syncContactsIconBody.
     */
    private var syncContactsIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-933219522,
        false, ::syncContactsIconBody) as (Composer, Int) -> Unit

    /**
     * Reached through moreVertIcon; no receiver.
     */
    private var moreVertIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-697549209,
        false, ::moreVertIconBody) as (Composer, Int) -> Unit

    private var refreshChatsMenuLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(1302750750,
        false, ::refreshChatsMenuLabelBody) as (Composer, Int) -> Unit

    private var refreshIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(1703511483,
        false, ::refreshIconBody) as (Composer, Int) -> Unit

    private var exitMenuLabelInstance: (Composer, Int) -> Unit = composableLambdaInstance(-247910265,
        false, ::exitMenuLabelBody) as (Composer, Int) -> Unit

    /**
     * Reached through maxSessionAvatar. Like every singleton in this object, it passes false as
     * the second argument, so the lambda is created untracked.
     */
    private var maxSessionAvatarInstance: (Composer, Int) -> Unit = composableLambdaInstance(977003198,
        false, ::maxSessionAvatarBody) as (Composer, Int) -> Unit

    private var maxBadgeInstance: (Composer, Int) -> Unit = composableLambdaInstance(1186391079,
        false, ::maxBadgeBody) as (Composer, Int) -> Unit

    private var clearSelectionIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(696540609,
        false, ::clearSelectionIconBody) as (Composer, Int) -> Unit

    private var selectedChatsMenuIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1751923769,
        false, ::selectedChatsMenuIconBody) as (Composer, Int) -> Unit

    /**
     * clearHistoryText and deleteChatText have adjacent keys in declaration but unrelated values;
     * keys carry no ordering.
     */
    private var clearHistoryTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1633532802,
        false, ::clearHistoryTextBody) as (Composer, Int) -> Unit

    private var deleteChatTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(1608291815,
        false, ::deleteChatTextBody) as (Composer, Int) -> Unit

    private var clearChatListSearchIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1615706322,
        false, ::clearChatListSearchIconBody) as (Composer, Int) -> Unit

    /**
     * Reached through selectionCheckIcon. checkIcon and forwardSelectedCheck are distinct
     * singletons.
     */
    private var selectionCheckIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(2137935865,
        false, ::selectionCheckIconBody) as (Composer, Int) -> Unit

    private var newChatButtonIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(2080840216,
        false, ::newChatButtonIconBody) as (Composer, Int) -> Unit

    /**
     * Reached through maxSessionExpiredNotice.
     */
    private var maxSessionExpiredNoticeInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1048520204,
        false, ::maxSessionExpiredNoticeBody) as (Composer, Int) -> Unit

    private var settingsBackIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-746664304,
        false, ::settingsBackIconBody) as (Composer, Int) -> Unit

    /**
     * RowScope shape; the body forwards its scope to refreshStatusButtonText.
     */
    private var refreshStatusButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-885160066,
        false, ::refreshStatusButtonTextBody) as (RowScope, Composer, Int) -> Unit

    private var newMaxCodeTitleInstance: (Composer, Int) -> Unit = composableLambdaInstance(1658151839,
        false, ::newMaxCodeTitleBody) as (Composer, Int) -> Unit

    /**
     * RowScope; chain: submitMaxCodeButtonText → _submitMaxCodeButtonText → here.
     */
    private var submitMaxCodeButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1787147436,
        false, ::submitMaxCodeButtonTextBody) as (RowScope, Composer, Int) -> Unit

    private var resetTextButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-274258727,
        false, ::resetTextButtonTextBody) as (RowScope, Composer, Int) -> Unit

    /**
     * createThemeButtonText's accessor is declared as Function3 with a RowScope first parameter,
     * matching this field's function type exactly.
     */
    private var createThemeButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1615675327,
        false, ::createThemeButtonTextBody) as (RowScope, Composer, Int) -> Unit

    /**
     * themeCancelButtonText is yet another RowScope cancel entry with its own key.
     */
    private var themeCancelButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1274100291,
        false, ::themeCancelButtonTextBody) as (RowScope, Composer, Int) -> Unit

    private var newColorThemeTitleInstance: (Composer, Int) -> Unit = composableLambdaInstance(541022152,
        false, ::newColorThemeTitleBody) as (Composer, Int) -> Unit

    /**
     * Reached through newColorThemeDescription.
     */
    private var newColorThemeDescriptionInstance: (Composer, Int) -> Unit = composableLambdaInstance(-161573687,
        false, ::newColorThemeDescriptionBody) as (Composer, Int) -> Unit

    private var themeEditorBackIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1431118157,
        false, ::themeEditorBackIconBody) as (Composer, Int) -> Unit

    /**
     * Reached through emptyThemeContent; runs emptyThemeContentBody.
     */
    private var emptyThemeContentInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1549880156,
        false, ::emptyThemeContentBody) as (Composer, Int) -> Unit

    private var themeSettingsBackIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(988718170,
        false, ::themeSettingsBackIconBody) as (Composer, Int) -> Unit

    /**
     * saveThemeButtonText and saveButtonText are separate RowScope entries.
     */
    private var saveThemeButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(188086777,
        false, ::saveThemeButtonTextBody) as (RowScope, Composer, Int) -> Unit

    private var rotateColorsIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-892505928,
        false, ::rotateColorsIconBody) as (Composer, Int) -> Unit

    private var addColorIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-133723259,
        false, ::addColorIconBody) as (Composer, Int) -> Unit

    private var themeEditorMenuIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-264082955,
        false, ::themeEditorMenuIconBody) as (Composer, Int) -> Unit

    /**
     * Reached through deleteSelectedColorText.
     */
    private var deleteSelectedColorTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(764433145,
        false, ::deleteSelectedColorTextBody) as (Composer, Int) -> Unit

    private var resetGroupTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(-486838946,
        false, ::resetGroupTextBody) as (Composer, Int) -> Unit

    private var saveButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1470406552,
        false, ::saveButtonTextBody) as (RowScope, Composer, Int) -> Unit

    /**
     * resetButtonText, resetTextButtonText and resetZoomButtonText are three RowScope entries with
     * separate keys.
     */
    private var resetButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1881016918,
        false, ::resetButtonTextBody) as (RowScope, Composer, Int) -> Unit

    private var saveChangesQuestionInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1099605839,
        false, ::saveChangesQuestionBody) as (Composer, Int) -> Unit

    /**
     * Reached through applyNewColorsQuestion.
     */
    private var applyNewColorsQuestionInstance: (Composer, Int) -> Unit = composableLambdaInstance(1253182992,
        false, ::applyNewColorsQuestionBody) as (Composer, Int) -> Unit

    private var checkIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(974759874,
        false, ::checkIconBody) as (Composer, Int) -> Unit

    private var chatIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1878578010,
        false, ::chatIconBody) as (Composer, Int) -> Unit

    private var personIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(1905195727,
        false, ::personIconBody) as (Composer, Int) -> Unit

    /**
     * Reached through campaignIcon, the first internal accessor declared below.
     */
    private var campaignIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1207538834,
        false, ::campaignIconBody) as (Composer, Int) -> Unit

    private var settingsIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-25306099,
        false, ::settingsIconBody) as (Composer, Int) -> Unit

    /**
     * createButtonText pairs with newChatCancelButtonText in the new-chat group; both are
     * RowScope-typed.
     */
    private var createButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1938223494,
        false, ::createButtonTextBody) as (RowScope, Composer, Int) -> Unit

    private var newChatCancelButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1605580356,
        false, ::newChatCancelButtonTextBody) as (RowScope, Composer, Int) -> Unit

    private var newChatTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(-251910753,
        false, ::newChatTextBody) as (Composer, Int) -> Unit

    /**
     * Reached through dialogIdOrNameText.
     */
    private var dialogIdOrNameTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1114835090,
        false, ::dialogIdOrNameTextBody) as (Composer, Int) -> Unit

    private var nameTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1778161897,
        false, ::nameTextBody) as (Composer, Int) -> Unit

    private var searchFieldPlaceholderTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(1640934068,
        false, ::searchFieldPlaceholderTextBody) as (Composer, Int) -> Unit

    /**
     * Reached through searchFieldIcon.
     */
    private var searchFieldIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1959386221,
        false, ::searchFieldIconBody) as (Composer, Int) -> Unit

    private var maxCodeTextInstance: (Composer, Int) -> Unit = composableLambdaInstance(-1749212229,
        false, ::maxCodeTextBody) as (Composer, Int) -> Unit

    /**
     * RowScope; reached through okButtonText.
     */
    private var okButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(2056266533,
        false, ::okButtonTextBody) as (RowScope, Composer, Int) -> Unit

    /**
     * RowScope; reached through startPhoneLoginButtonText.
     */
    private var startPhoneLoginButtonTextInstance: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(886648796,
        false, ::startPhoneLoginButtonTextBody) as (RowScope, Composer, Int) -> Unit

    private var chatSearchPlaceholderInstance: (Composer, Int) -> Unit = composableLambdaInstance(-873635735,
        false, ::chatSearchPlaceholderBody) as (Composer, Int) -> Unit

    /**
     * Last of the (Composer, Int) and (RowScope, Composer, Int) function-type fields. The
     * singletons after the bodies use the Function2 and Function3 spelling, which names the same
     * types.
     */
    private var closeChatSearchIconInstance: (Composer, Int) -> Unit = composableLambdaInstance(-2005460850,
        false, ::closeChatSearchIconBody) as (Composer, Int) -> Unit

    // Each body hands over to the content of the same key in ComposableSingletonsMainActivityKt.
    @Composable
    private fun retryButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.retryButtonText(scope)

    /**
     * Each body is only a call into ComposableSingletonsMainActivityKt. Renaming a member there
     * means updating the matching body here, or this object stops compiling.
     */
    @Composable
    private fun serverLabelBody() = ComposableSingletonsMainActivityKt.serverLabel()

    /**
     * Passed to phoneNumberLabelInstance as ::phoneNumberLabelBody. A function reference resolves
     * regardless of where the function is declared in the object.
     */
    @Composable
    private fun phoneNumberLabelBody() = ComposableSingletonsMainActivityKt.phoneNumberLabel()

    @Composable
    private fun phoneNumberPlaceholderBody() = ComposableSingletonsMainActivityKt.phoneNumberPlaceholder()

    @Composable
    private fun pairingCodeLabelBody() = ComposableSingletonsMainActivityKt.pairingCodeLabel()

    /**
     * The scope parameter is the RowScope the Function3 lambda receives, passed on unchanged.
     */
    @Composable
    private fun requestMaxCodeButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.requestMaxCodeButtonText(scope)

    @Composable
    private fun connectionCodeLabelBody() = ComposableSingletonsMainActivityKt.connectionCodeLabel()

    /**
     * Forwards the scope to loginInQmaxLabel in the other object.
     */
    @Composable
    private fun loginInQmaxLabelBody(scope: RowScope) = ComposableSingletonsMainActivityKt.loginInQmaxLabel(scope)

    @Composable
    private fun cancelButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.cancelButtonText(scope)

    @Composable
    private fun deleteLabelBody(scope: RowScope) = ComposableSingletonsMainActivityKt.deleteLabel(scope)

    @Composable
    private fun cancelDialogButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.cancelDialogButtonText(scope)

    /**
     * No receiver, matching the (Composer, Int) shape of deleteContactQuestionInstance.
     */
    @Composable
    private fun deleteContactQuestionBody() = ComposableSingletonsMainActivityKt.deleteContactQuestion()

    @Composable
    private fun searchPlaceholderTextBody() = ComposableSingletonsMainActivityKt.searchPlaceholderText()

    @Composable
    private fun closeSearchIconBody() = ComposableSingletonsMainActivityKt.closeSearchIcon()

    @Composable
    private fun menuIconBody() = ComposableSingletonsMainActivityKt.menuIcon()

    /**
     * Bodies stay private; outside code reaches them only through the internal accessors and the
     * lambdas they back.
     */
    @Composable
    private fun searchIconBody() = ComposableSingletonsMainActivityKt.searchIcon()

    @Composable
    private fun refreshChatsLabelBody() = ComposableSingletonsMainActivityKt.refreshChatsLabel()

    @Composable
    private fun checkUpdatesLabelBody() = ComposableSingletonsMainActivityKt.checkUpdatesLabel()

    @Composable
    private fun exitLabelBody() = ComposableSingletonsMainActivityKt.exitLabel()

    @Composable
    private fun newChatIconBody() = ComposableSingletonsMainActivityKt.newChatIcon()

    @Composable
    private fun syncContactsIconBody() = ComposableSingletonsMainActivityKt.syncContactsIcon()

    @Composable
    private fun moreVertIconBody() = ComposableSingletonsMainActivityKt.moreVertIcon()

    /**
     * Body for the refresh menu label; separate from refreshChatsLabelBody.
     */
    @Composable
    private fun refreshChatsMenuLabelBody() = ComposableSingletonsMainActivityKt.refreshChatsMenuLabel()

    @Composable
    private fun refreshIconBody() = ComposableSingletonsMainActivityKt.refreshIcon()

    @Composable
    private fun exitMenuLabelBody() = ComposableSingletonsMainActivityKt.exitMenuLabel()

    /**
     * Body for maxSessionAvatar.
     */
    @Composable
    private fun maxSessionAvatarBody() = ComposableSingletonsMainActivityKt.maxSessionAvatar()

    @Composable
    private fun maxBadgeBody() = ComposableSingletonsMainActivityKt.maxBadge()

    @Composable
    private fun clearSelectionIconBody() = ComposableSingletonsMainActivityKt.clearSelectionIcon()

    @Composable
    private fun selectedChatsMenuIconBody() = ComposableSingletonsMainActivityKt.selectedChatsMenuIcon()

    @Composable
    private fun clearHistoryTextBody() = ComposableSingletonsMainActivityKt.clearHistoryText()

    @Composable
    private fun deleteChatTextBody() = ComposableSingletonsMainActivityKt.deleteChatText()

    @Composable
    private fun clearChatListSearchIconBody() = ComposableSingletonsMainActivityKt.clearChatListSearchIcon()

    @Composable
    private fun selectionCheckIconBody() = ComposableSingletonsMainActivityKt.selectionCheckIcon()

    @Composable
    private fun newChatButtonIconBody() = ComposableSingletonsMainActivityKt.newChatButtonIcon()

    /**
     * Body for maxSessionExpiredNotice.
     */
    @Composable
    private fun maxSessionExpiredNoticeBody() = ComposableSingletonsMainActivityKt.maxSessionExpiredNotice()

    @Composable
    private fun settingsBackIconBody() = ComposableSingletonsMainActivityKt.settingsBackIcon()

    /**
     * RowScope body, passing its scope to refreshStatusButtonText.
     */
    @Composable
    private fun refreshStatusButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.refreshStatusButtonText(scope)

    @Composable
    private fun newMaxCodeTitleBody() = ComposableSingletonsMainActivityKt.newMaxCodeTitle()

    @Composable
    private fun submitMaxCodeButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.submitMaxCodeButtonText(scope)

    @Composable
    private fun resetTextButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.resetTextButtonText(scope)

    /**
     * RowScope body for createThemeButtonText.
     */
    @Composable
    private fun createThemeButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.createThemeButtonText(scope)

    @Composable
    private fun themeCancelButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.themeCancelButtonText(scope)

    @Composable
    private fun newColorThemeTitleBody() = ComposableSingletonsMainActivityKt.newColorThemeTitle()

    @Composable
    private fun newColorThemeDescriptionBody() = ComposableSingletonsMainActivityKt.newColorThemeDescription()

    @Composable
    private fun themeEditorBackIconBody() = ComposableSingletonsMainActivityKt.themeEditorBackIcon()

    /**
     * Body for emptyThemeContent.
     */
    @Composable
    private fun emptyThemeContentBody() = ComposableSingletonsMainActivityKt.emptyThemeContent()

    @Composable
    private fun themeSettingsBackIconBody() = ComposableSingletonsMainActivityKt.themeSettingsBackIcon()

    @Composable
    private fun saveThemeButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.saveThemeButtonText(scope)

    @Composable
    private fun rotateColorsIconBody() = ComposableSingletonsMainActivityKt.rotateColorsIcon()

    @Composable
    private fun addColorIconBody() = ComposableSingletonsMainActivityKt.addColorIcon()

    @Composable
    private fun themeEditorMenuIconBody() = ComposableSingletonsMainActivityKt.themeEditorMenuIcon()

    @Composable
    private fun deleteSelectedColorTextBody() = ComposableSingletonsMainActivityKt.deleteSelectedColorText()

    @Composable
    private fun resetGroupTextBody() = ComposableSingletonsMainActivityKt.resetGroupText()

    /**
     * RowScope body for saveButtonText.
     */
    @Composable
    private fun saveButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.saveButtonText(scope)

    @Composable
    private fun resetButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.resetButtonText(scope)

    @Composable
    private fun saveChangesQuestionBody() = ComposableSingletonsMainActivityKt.saveChangesQuestion()

    @Composable
    private fun applyNewColorsQuestionBody() = ComposableSingletonsMainActivityKt.applyNewColorsQuestion()

    /**
     * Body for checkIcon.
     */
    @Composable
    private fun checkIconBody() = ComposableSingletonsMainActivityKt.checkIcon()

    @Composable
    private fun chatIconBody() = ComposableSingletonsMainActivityKt.chatIcon()

    @Composable
    private fun personIconBody() = ComposableSingletonsMainActivityKt.personIcon()

    @Composable
    private fun campaignIconBody() = ComposableSingletonsMainActivityKt.campaignIcon()

    @Composable
    private fun settingsIconBody() = ComposableSingletonsMainActivityKt.settingsIcon()

    /**
     * RowScope body for createButtonText.
     */
    @Composable
    private fun createButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.createButtonText(scope)

    @Composable
    private fun newChatCancelButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.newChatCancelButtonText(scope)

    @Composable
    private fun newChatTextBody() = ComposableSingletonsMainActivityKt.newChatText()

    @Composable
    private fun dialogIdOrNameTextBody() = ComposableSingletonsMainActivityKt.dialogIdOrNameText()

    @Composable
    private fun nameTextBody() = ComposableSingletonsMainActivityKt.nameText()

    @Composable
    private fun searchFieldPlaceholderTextBody() = ComposableSingletonsMainActivityKt.searchFieldPlaceholderText()

    @Composable
    private fun searchFieldIconBody() = ComposableSingletonsMainActivityKt.searchFieldIcon()

    /**
     * Body for maxCodeText.
     */
    @Composable
    private fun maxCodeTextBody() = ComposableSingletonsMainActivityKt.maxCodeText()

    @Composable
    private fun okButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.okButtonText(scope)

    /**
     * RowScope body for startPhoneLoginButtonText.
     */
    @Composable
    private fun startPhoneLoginButtonTextBody(scope: RowScope) = ComposableSingletonsMainActivityKt.startPhoneLoginButtonText(scope)

    @Composable
    private fun chatSearchPlaceholderBody() = ComposableSingletonsMainActivityKt.chatSearchPlaceholder()

    /**
     * Last body of the first group; the second group's bodies are at the end of the object.
     */
    @Composable
    private fun closeChatSearchIconBody() = ComposableSingletonsMainActivityKt.closeChatSearchIcon()

    // Composable lambda singletons for MainActivity and their internal accessors.
    /**
     * The first argument is the group key this lambda opens when it runs, and it is the key the
     * field was first built with (-1283374491 for _previousMatchIcon). A group key should stay fixed
     * for a given lambda, so renaming a field must not quietly change its key, and two singletons
     * should not share a key.
     */
    private val _previousMatchIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1283374491,
        false,
        this::previousMatchIconBody,
    ) as Function2<Composer, Int, Unit>

    /**
     * Same construction as _previousMatchIcon: the function reference points to
     * searchMenuIconBody, declared near the end of the object.
     */
    private val _searchMenuIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1615877080,
        false,
        this::searchMenuIconBody,
    ) as Function2<Composer, Int, Unit>

    /**
     * Body reference to videoIconBody; reached through the internal videoIcon accessor.
     */
    private val _videoIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1439943585,
        false,
        this::videoIconBody,
    ) as Function2<Composer, Int, Unit>

    /**
     * refreshMenuText is a separate entry from refreshMenuIcon, which takes its block from the
     * other object.
     */
    private val _refreshMenuText: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1392805795,
        false,
        this::refreshMenuTextBody,
    ) as Function2<Composer, Int, Unit>

    /**
     * Reached through scrollDownIcon.
     */
    private val _scrollDownIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1421837625,
        false,
        this::scrollDownIconBody,
    ) as Function2<Composer, Int, Unit>

    private val _editIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1530763631,
        false,
        this::editIconBody,
    ) as Function2<Composer, Int, Unit>

    /**
     * Body reference to deleteMessageLabelBody; reached through the internal deleteMessageLabel.
     */
    private val _deleteMessageLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1250142890,
        false,
        this::deleteMessageLabelBody,
    ) as Function2<Composer, Int, Unit>

    /**
     * Last singleton built from a body of this object; the ones that follow take their block from
     * ComposableSingletonsMainActivityKt instead.
     */
    private val _deleteMessageInfo: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1355935687,
        false,
        this::deleteMessageInfoBody,
    ) as Function2<Composer, Int, Unit>

    /**
     * The block here is not a function reference but the value of
     * ComposableSingletonsMainActivityKt.chatBackIcon, read once while this object initializes.
     * The lambda keeps the object it received then.
     */
    private val _chatBackIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        823423255,
        false,
        ComposableSingletonsMainActivityKt.chatBackIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block taken from ComposableSingletonsMainActivityKt.nextMatchIcon at initialization.
     * previousMatchIcon, by contrast, goes through a body function.
     */
    private val _nextMatchIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        44201230,
        false,
        ComposableSingletonsMainActivityKt.nextMatchIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block read from the other object's chatMenuIcon when this object is first initialized.
     */
    private val _chatMenuIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1706324988,
        false,
        ComposableSingletonsMainActivityKt.chatMenuIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from searchMenuText, while searchMenuIcon uses a body in this object.
     */
    private val _searchMenuText: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1579024613,
        false,
        ComposableSingletonsMainActivityKt.searchMenuText,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from materialsMenuText; materialsLabel is a separate entry.
     */
    private val _materialsMenuText: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2041033252,
        false,
        ComposableSingletonsMainActivityKt.materialsMenuText,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from the other object's refreshMenuIcon.
     */
    private val _refreshMenuIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -791716128,
        false,
        ComposableSingletonsMainActivityKt.refreshMenuIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Function3 with RowScope: the block read from forwardCancelButtonText is invoked with a
     * RowScope first.
     */
    private val _forwardCancelButtonText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -119168615,
        false,
        ComposableSingletonsMainActivityKt.forwardCancelButtonText,
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Block from forwardTitle.
     */
    private val _forwardTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
        81145652,
        false,
        ComposableSingletonsMainActivityKt.forwardTitle,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from forwardSelectedCheck.
     */
    private val _forwardSelectedCheck: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1388665920,
        false,
        ComposableSingletonsMainActivityKt.forwardSelectedCheck,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from forwardToLabel in the other object; this file's ForwardToLabel composable is a
     * separate, top-level function.
     */
    private val _forwardToLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -362942209,
        false,
        ComposableSingletonsMainActivityKt.forwardToLabel,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from clearSearchIcon.
     */
    private val _clearSearchIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        383083457,
        false,
        ComposableSingletonsMainActivityKt.clearSearchIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * RowScope-typed; block from closeButtonLabel.
     */
    private val _closeButtonLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        2080457517,
        false,
        ComposableSingletonsMainActivityKt.closeButtonLabel,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _materialsLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -883317708,
        false,
        ComposableSingletonsMainActivityKt.materialsLabel,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from replyLabel.
     */
    private val _replyLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1583662831,
        false,
        ComposableSingletonsMainActivityKt.replyLabel,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from replyIcon.
     */
    private val _replyIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -905284148,
        false,
        ComposableSingletonsMainActivityKt.replyIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * editLabel here, while editIcon uses a body of this object.
     */
    private val _editLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -932190220,
        false,
        ComposableSingletonsMainActivityKt.editLabel,
    ) as Function2<Composer, Int, Unit>

    private val _forwardLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        938750872,
        false,
        ComposableSingletonsMainActivityKt.forwardLabel,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from forwardIcon.
     */
    private val _forwardIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1357487925,
        false,
        ComposableSingletonsMainActivityKt.forwardIcon,
    ) as Function2<Composer, Int, Unit>

    private val _shareLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1991787639,
        false,
        ComposableSingletonsMainActivityKt.shareLabel,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from shareIcon.
     */
    private val _shareIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1884442604,
        false,
        ComposableSingletonsMainActivityKt.shareIcon,
    ) as Function2<Composer, Int, Unit>

    private val _copyLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -949066547,
        false,
        ComposableSingletonsMainActivityKt.copyLabel,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from copyIcon.
     */
    private val _copyIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        313902608,
        false,
        ComposableSingletonsMainActivityKt.copyIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from deleteIcon.
     */
    private val _deleteIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -831405837,
        false,
        ComposableSingletonsMainActivityKt.deleteIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * RowScope-typed; block from deleteButtonLabel.
     */
    private val _deleteButtonLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        38556097,
        false,
        ComposableSingletonsMainActivityKt.deleteButtonLabel,
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * RowScope-typed; block from cancelButtonLabel.
     */
    private val _cancelButtonLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1737518977,
        false,
        ComposableSingletonsMainActivityKt.cancelButtonLabel,
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Block from deleteMessageQuestion; deleteMessageInfo and deleteMessageLabel come from bodies
     * of this object instead.
     */
    private val _deleteMessageQuestion: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -467898150,
        false,
        ComposableSingletonsMainActivityKt.deleteMessageQuestion,
    ) as Function2<Composer, Int, Unit>

    private val _forwardSendIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1006680222,
        false,
        ComposableSingletonsMainActivityKt.forwardSendIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from replyTargetIcon.
     */
    private val _replyTargetIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2085976143,
        false,
        ComposableSingletonsMainActivityKt.replyTargetIcon,
    ) as Function2<Composer, Int, Unit>

    private val _fileIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        189842699,
        false,
        ComposableSingletonsMainActivityKt.fileIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from emptyComposerContent.
     */
    private val _emptyComposerContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1681247753,
        false,
        ComposableSingletonsMainActivityKt.emptyComposerContent,
    ) as Function2<Composer, Int, Unit>

    /**
     * RowScope-typed; block from cancelRecordingButtonText.
     */
    private val _cancelRecordingButtonText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        809393963,
        false,
        ComposableSingletonsMainActivityKt.cancelRecordingButtonText,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _sendIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -747911966,
        false,
        ComposableSingletonsMainActivityKt.sendIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from cancelEditIcon.
     */
    private val _cancelEditIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -486213109,
        false,
        ComposableSingletonsMainActivityKt.cancelEditIcon,
    ) as Function2<Composer, Int, Unit>

    private val _removeReplyIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        199014536,
        false,
        ComposableSingletonsMainActivityKt.removeReplyIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from attachIcon; removeAttachmentIcon is the next entry.
     */
    private val _attachIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        903273419,
        false,
        ComposableSingletonsMainActivityKt.attachIcon,
    ) as Function2<Composer, Int, Unit>

    private val _removeAttachmentIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -536908092,
        false,
        ComposableSingletonsMainActivityKt.removeAttachmentIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from imagePreviewBackIcon.
     */
    private val _imagePreviewBackIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1398430567,
        false,
        ComposableSingletonsMainActivityKt.imagePreviewBackIcon,
    ) as Function2<Composer, Int, Unit>

    private val _imagePreviewShareIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -552089766,
        false,
        ComposableSingletonsMainActivityKt.imagePreviewShareIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * RowScope-typed; block from openButtonText.
     */
    private val _openButtonText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        2005941424,
        false,
        ComposableSingletonsMainActivityKt.openButtonText,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _previousPhotoIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1340456116,
        false,
        ComposableSingletonsMainActivityKt.previousPhotoIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Block from nextPhotoIcon; previousPhotoIcon is declared just above.
     */
    private val _nextPhotoIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -116570261,
        false,
        ComposableSingletonsMainActivityKt.nextPhotoIcon,
    ) as Function2<Composer, Int, Unit>

    /**
     * Last singleton; RowScope-typed, with its block from resetZoomButtonText.
     */
    private val _resetZoomButtonText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1284028505,
        false,
        ComposableSingletonsMainActivityKt.resetZoomButtonText,
    ) as Function3<RowScope, Composer, Int, Unit>

    // The keys MainActivity's own fields above hold are handed out under the accessor names too.
    private val _retryButtonText get() = retryButtonTextInstance
    /**
     * A getter with no initializer, so it re-reads serverLabelInstance on each access and its type
     * is inferred from that field.
     */
    private val _serverLabel get() = serverLabelInstance
    private val _phoneNumberLabel get() = phoneNumberLabelInstance
    private val _phoneNumberPlaceholder get() = phoneNumberPlaceholderInstance
    private val _pairingCodeLabel get() = pairingCodeLabelInstance
    /**
     * Inferred as (RowScope, Composer, Int) -> Unit because requestMaxCodeButtonTextInstance has
     * that type.
     */
    private val _requestMaxCodeButtonText get() = requestMaxCodeButtonTextInstance
    private val _connectionCodeLabel get() = connectionCodeLabelInstance
    private val _loginInQmaxLabel get() = loginInQmaxLabelInstance
    private val _cancelButtonText get() = cancelButtonTextInstance
    private val _deleteLabel get() = deleteLabelInstance
    private val _cancelDialogButtonText get() = cancelDialogButtonTextInstance
    /**
     * Reads deleteContactQuestionInstance on each access.
     */
    private val _deleteContactQuestion get() = deleteContactQuestionInstance
    private val _searchPlaceholderText get() = searchPlaceholderTextInstance
    private val _closeSearchIcon get() = closeSearchIconInstance
    private val _menuIcon get() = menuIconInstance
    private val _searchIcon get() = searchIconInstance
    private val _refreshChatsLabel get() = refreshChatsLabelInstance
    private val _checkUpdatesLabel get() = checkUpdatesLabelInstance
    private val _exitLabel get() = exitLabelInstance
    private val _newChatIcon get() = newChatIconInstance
    private val _syncContactsIcon get() = syncContactsIconInstance
    /**
     * Reads moreVertIconInstance.
     */
    private val _moreVertIcon get() = moreVertIconInstance
    private val _refreshChatsMenuLabel get() = refreshChatsMenuLabelInstance
    private val _refreshIcon get() = refreshIconInstance
    private val _exitMenuLabel get() = exitMenuLabelInstance
    private val _maxSessionAvatar get() = maxSessionAvatarInstance
    private val _maxBadge get() = maxBadgeInstance
    private val _clearSelectionIcon get() = clearSelectionIconInstance
    private val _selectedChatsMenuIcon get() = selectedChatsMenuIconInstance
    private val _clearHistoryText get() = clearHistoryTextInstance
    private val _deleteChatText get() = deleteChatTextInstance
    /**
     * Reads clearChatListSearchIconInstance.
     */
    private val _clearChatListSearchIcon get() = clearChatListSearchIconInstance
    private val _selectionCheckIcon get() = selectionCheckIconInstance
    private val _newChatButtonIcon get() = newChatButtonIconInstance
    private val _maxSessionExpiredNotice get() = maxSessionExpiredNoticeInstance
    private val _settingsBackIcon get() = settingsBackIconInstance
    private val _refreshStatusButtonText get() = refreshStatusButtonTextInstance
    private val _newMaxCodeTitle get() = newMaxCodeTitleInstance
    private val _submitMaxCodeButtonText get() = submitMaxCodeButtonTextInstance
    private val _resetTextButtonText get() = resetTextButtonTextInstance
    private val _createThemeButtonText get() = createThemeButtonTextInstance
    /**
     * Inferred RowScope shape, from themeCancelButtonTextInstance.
     */
    private val _themeCancelButtonText get() = themeCancelButtonTextInstance
    private val _newColorThemeTitle get() = newColorThemeTitleInstance
    private val _newColorThemeDescription get() = newColorThemeDescriptionInstance
    private val _themeEditorBackIcon get() = themeEditorBackIconInstance
    private val _emptyThemeContent get() = emptyThemeContentInstance
    private val _themeSettingsBackIcon get() = themeSettingsBackIconInstance
    private val _saveThemeButtonText get() = saveThemeButtonTextInstance
    private val _rotateColorsIcon get() = rotateColorsIconInstance
    private val _addColorIcon get() = addColorIconInstance
    private val _themeEditorMenuIcon get() = themeEditorMenuIconInstance
    /**
     * Reads deleteSelectedColorTextInstance.
     */
    private val _deleteSelectedColorText get() = deleteSelectedColorTextInstance
    private val _resetGroupText get() = resetGroupTextInstance
    private val _saveButtonText get() = saveButtonTextInstance
    private val _resetButtonText get() = resetButtonTextInstance
    private val _saveChangesQuestion get() = saveChangesQuestionInstance
    private val _applyNewColorsQuestion get() = applyNewColorsQuestionInstance
    private val _checkIcon get() = checkIconInstance
    private val _chatIcon get() = chatIconInstance
    private val _personIcon get() = personIconInstance
    private val _campaignIcon get() = campaignIconInstance
    /**
     * Reads settingsIconInstance.
     */
    private val _settingsIcon get() = settingsIconInstance
    private val _createButtonText get() = createButtonTextInstance
    private val _newChatCancelButtonText get() = newChatCancelButtonTextInstance
    private val _newChatText get() = newChatTextInstance
    private val _dialogIdOrNameText get() = dialogIdOrNameTextInstance
    private val _nameText get() = nameTextInstance
    private val _searchFieldPlaceholderText get() = searchFieldPlaceholderTextInstance
    private val _searchFieldIcon get() = searchFieldIconInstance
    private val _maxCodeText get() = maxCodeTextInstance
    private val _okButtonText get() = okButtonTextInstance
    private val _startPhoneLoginButtonText get() = startPhoneLoginButtonTextInstance
    private val _chatSearchPlaceholder get() = chatSearchPlaceholderInstance
    /**
     * The last getter; after it, each private name in this object has a value, either a built
     * singleton or a getter.
     */
    private val _closeChatSearchIcon get() = closeChatSearchIconInstance

    /**
     * Explicit Function2 type. It equals (Composer, Int) -> Unit, the type inferred for
     * _campaignIcon, so no conversion happens.
     */
    internal val campaignIcon: Function2<Composer, Int, Unit>
        get() = _campaignIcon

    /**
     * Backed by a singleton built from deleteMessageLabelBody rather than by a *Instance field.
     */
    internal val deleteMessageLabel: Function2<Composer, Int, Unit>
        get() = _deleteMessageLabel

    /**
     * Backed by _previousMatchIcon, whose key is documented above.
     */
    internal val previousMatchIcon: Function2<Composer, Int, Unit>
        get() = _previousMatchIcon

    /**
     * Reads through _addColorIcon to addColorIconInstance.
     */
    internal val addColorIcon: Function2<Composer, Int, Unit>
        get() = _addColorIcon

    internal val deleteMessageInfo: Function2<Composer, Int, Unit>
        get() = _deleteMessageInfo

    /**
     * Backed by the body-built _refreshMenuText.
     */
    internal val refreshMenuText: Function2<Composer, Int, Unit>
        get() = _refreshMenuText

    /**
     * The internal accessors and the private backing fields are paired by name. Adding a singleton
     * means declaring both with the same name and the same function shape, and getting either
     * wrong fails to compile rather than misbehaving at runtime.
     */
    internal val phoneNumberPlaceholder: Function2<Composer, Int, Unit>
        get() = _phoneNumberPlaceholder

    /**
     * Backed by _scrollDownIcon.
     */
    internal val scrollDownIcon: Function2<Composer, Int, Unit>
        get() = _scrollDownIcon

    internal val themeEditorBackIcon: Function2<Composer, Int, Unit>
        get() = _themeEditorBackIcon

    /**
     * Backed by _videoIcon.
     */
    internal val videoIcon: Function2<Composer, Int, Unit>
        get() = _videoIcon

    internal val editIcon: Function2<Composer, Int, Unit>
        get() = _editIcon

    internal val emptyThemeContent: Function2<Composer, Int, Unit>
        get() = _emptyThemeContent

    /**
     * Function3 accessor; _createThemeButtonText is inferred with the same RowScope shape.
     */
    internal val createThemeButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _createThemeButtonText

    internal val clearChatListSearchIcon: Function2<Composer, Int, Unit>
        get() = _clearChatListSearchIcon

    internal val newColorThemeDescription: Function2<Composer, Int, Unit>
        get() = _newColorThemeDescription

    /**
     * Backed by _searchMenuIcon, built from searchMenuIconBody.
     */
    internal val searchMenuIcon: Function2<Composer, Int, Unit>
        get() = _searchMenuIcon

    internal val clearHistoryText: Function2<Composer, Int, Unit>
        get() = _clearHistoryText

    /**
     * Backed by a singleton whose block came from the other object's cancelButtonLabel.
     */
    internal val cancelButtonLabel: Function3<RowScope, Composer, Int, Unit>
        get() = _cancelButtonLabel

    internal val maxCodeText: Function2<Composer, Int, Unit>
        get() = _maxCodeText

    internal val selectedChatsMenuIcon: Function2<Composer, Int, Unit>
        get() = _selectedChatsMenuIcon

    internal val nameText: Function2<Composer, Int, Unit>
        get() = _nameText

    /**
     * Chain: chatIcon → _chatIcon → chatIconInstance → chatIconBody.
     */
    internal val chatIcon: Function2<Composer, Int, Unit>
        get() = _chatIcon

    internal val shareIcon: Function2<Composer, Int, Unit>
        get() = _shareIcon

    internal val searchFieldIcon: Function2<Composer, Int, Unit>
        get() = _searchFieldIcon

    internal val closeChatSearchIcon: Function2<Composer, Int, Unit>
        get() = _closeChatSearchIcon

    /**
     * Backed by _materialsMenuText.
     */
    internal val materialsMenuText: Function2<Composer, Int, Unit>
        get() = _materialsMenuText

    internal val closeSearchIcon: Function2<Composer, Int, Unit>
        get() = _closeSearchIcon

    /**
     * RowScope-typed, matching deleteLabelInstance.
     */
    internal val deleteLabel: Function3<RowScope, Composer, Int, Unit>
        get() = _deleteLabel

    internal val replyTargetIcon: Function2<Composer, Int, Unit>
        get() = _replyTargetIcon

    internal val cancelDialogButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _cancelDialogButtonText

    /**
     * Backed by _exitMenuLabel.
     */
    internal val exitMenuLabel: Function2<Composer, Int, Unit>
        get() = _exitMenuLabel

    internal val newChatText: Function2<Composer, Int, Unit>
        get() = _newChatText

    internal val settingsIcon: Function2<Composer, Int, Unit>
        get() = _settingsIcon

    internal val themeEditorMenuIcon: Function2<Composer, Int, Unit>
        get() = _themeEditorMenuIcon

    /**
     * RowScope-typed; backed by resetTextButtonTextInstance.
     */
    internal val resetTextButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _resetTextButtonText

    internal val forwardToLabel: Function2<Composer, Int, Unit>
        get() = _forwardToLabel

    internal val deleteMessageQuestion: Function2<Composer, Int, Unit>
        get() = _deleteMessageQuestion

    /**
     * Backed by _cancelEditIcon.
     */
    internal val cancelEditIcon: Function2<Composer, Int, Unit>
        get() = _cancelEditIcon

    internal val resetGroupText: Function2<Composer, Int, Unit>
        get() = _resetGroupText

    internal val removeAttachmentIcon: Function2<Composer, Int, Unit>
        get() = _removeAttachmentIcon

    internal val imagePreviewShareIcon: Function2<Composer, Int, Unit>
        get() = _imagePreviewShareIcon

    /**
     * RowScope-typed; backed by loginInQmaxLabelInstance.
     */
    internal val loginInQmaxLabel: Function3<RowScope, Composer, Int, Unit>
        get() = _loginInQmaxLabel

    internal val moreVertIcon: Function2<Composer, Int, Unit>
        get() = _moreVertIcon

    internal val settingsBackIcon: Function2<Composer, Int, Unit>
        get() = _settingsBackIcon

    /**
     * Backed by _sendIcon.
     */
    internal val sendIcon: Function2<Composer, Int, Unit>
        get() = _sendIcon

    internal val refreshMenuIcon: Function2<Composer, Int, Unit>
        get() = _refreshMenuIcon

    internal val searchIcon: Function2<Composer, Int, Unit>
        get() = _searchIcon

    internal val checkUpdatesLabel: Function2<Composer, Int, Unit>
        get() = _checkUpdatesLabel

    /**
     * Backed by _deleteIcon, whose block came from the other object.
     */
    internal val deleteIcon: Function2<Composer, Int, Unit>
        get() = _deleteIcon

    internal val chatSearchPlaceholder: Function2<Composer, Int, Unit>
        get() = _chatSearchPlaceholder

    internal val materialsLabel: Function2<Composer, Int, Unit>
        get() = _materialsLabel

    /**
     * RowScope-typed; backed by refreshStatusButtonTextInstance.
     */
    internal val refreshStatusButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _refreshStatusButtonText

    internal val rotateColorsIcon: Function2<Composer, Int, Unit>
        get() = _rotateColorsIcon

    internal val replyIcon: Function2<Composer, Int, Unit>
        get() = _replyIcon

    internal val editLabel: Function2<Composer, Int, Unit>
        get() = _editLabel

    /**
     * Backed by syncContactsIconInstance.
     */
    internal val syncContactsIcon: Function2<Composer, Int, Unit>
        get() = _syncContactsIcon

    internal val copyLabel: Function2<Composer, Int, Unit>
        get() = _copyLabel

    internal val menuIcon: Function2<Composer, Int, Unit>
        get() = _menuIcon

    internal val refreshChatsLabel: Function2<Composer, Int, Unit>
        get() = _refreshChatsLabel

    /**
     * Backed by maxBadgeInstance.
     */
    internal val maxBadge: Function2<Composer, Int, Unit>
        get() = _maxBadge

    internal val applyNewColorsQuestion: Function2<Composer, Int, Unit>
        get() = _applyNewColorsQuestion

    internal val themeCancelButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _themeCancelButtonText

    /**
     * RowScope-typed; backed by _resetZoomButtonText.
     */
    internal val resetZoomButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _resetZoomButtonText

    internal val refreshChatsMenuLabel: Function2<Composer, Int, Unit>
        get() = _refreshChatsMenuLabel

    internal val previousPhotoIcon: Function2<Composer, Int, Unit>
        get() = _previousPhotoIcon

    internal val forwardIcon: Function2<Composer, Int, Unit>
        get() = _forwardIcon

    /**
     * Backed by newChatIconInstance.
     */
    internal val newChatIcon: Function2<Composer, Int, Unit>
        get() = _newChatIcon

    internal val forwardSelectedCheck: Function2<Composer, Int, Unit>
        get() = _forwardSelectedCheck

    internal val imagePreviewBackIcon: Function2<Composer, Int, Unit>
        get() = _imagePreviewBackIcon

    /**
     * RowScope-typed; backed by saveButtonTextInstance.
     */
    internal val saveButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _saveButtonText

    internal val searchMenuText: Function2<Composer, Int, Unit>
        get() = _searchMenuText

    internal val replyLabel: Function2<Composer, Int, Unit>
        get() = _replyLabel

    internal val newChatCancelButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _newChatCancelButtonText

    /**
     * Backed by deleteChatTextInstance.
     */
    internal val deleteChatText: Function2<Composer, Int, Unit>
        get() = _deleteChatText

    internal val searchFieldPlaceholderText: Function2<Composer, Int, Unit>
        get() = _searchFieldPlaceholderText

    internal val newMaxCodeTitle: Function2<Composer, Int, Unit>
        get() = _newMaxCodeTitle

    internal val emptyComposerContent: Function2<Composer, Int, Unit>
        get() = _emptyComposerContent

    /**
     * Backed by refreshIconInstance.
     */
    internal val refreshIcon: Function2<Composer, Int, Unit>
        get() = _refreshIcon

    internal val chatMenuIcon: Function2<Composer, Int, Unit>
        get() = _chatMenuIcon

    internal val submitMaxCodeButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _submitMaxCodeButtonText

    internal val serverLabel: Function2<Composer, Int, Unit>
        get() = _serverLabel

    /**
     * RowScope-typed; backed by saveThemeButtonTextInstance.
     */
    internal val saveThemeButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _saveThemeButtonText

    internal val resetButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _resetButtonText

    internal val deleteContactQuestion: Function2<Composer, Int, Unit>
        get() = _deleteContactQuestion

    internal val fileIcon: Function2<Composer, Int, Unit>
        get() = _fileIcon

    /**
     * Backed by personIconInstance.
     */
    internal val personIcon: Function2<Composer, Int, Unit>
        get() = _personIcon

    internal val createButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _createButtonText

    internal val removeReplyIcon: Function2<Composer, Int, Unit>
        get() = _removeReplyIcon

    internal val shareLabel: Function2<Composer, Int, Unit>
        get() = _shareLabel

    /**
     * RowScope-typed; backed by _openButtonText.
     */
    internal val openButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _openButtonText

    internal val pairingCodeLabel: Function2<Composer, Int, Unit>
        get() = _pairingCodeLabel

    internal val okButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _okButtonText

    internal val closeButtonLabel: Function3<RowScope, Composer, Int, Unit>
        get() = _closeButtonLabel

    /**
     * Backed by newChatButtonIconInstance.
     */
    internal val newChatButtonIcon: Function2<Composer, Int, Unit>
        get() = _newChatButtonIcon

    internal val selectionCheckIcon: Function2<Composer, Int, Unit>
        get() = _selectionCheckIcon

    internal val copyIcon: Function2<Composer, Int, Unit>
        get() = _copyIcon

    internal val clearSearchIcon: Function2<Composer, Int, Unit>
        get() = _clearSearchIcon

    /**
     * RowScope-typed; backed by _deleteButtonLabel.
     */
    internal val deleteButtonLabel: Function3<RowScope, Composer, Int, Unit>
        get() = _deleteButtonLabel

    internal val exitLabel: Function2<Composer, Int, Unit>
        get() = _exitLabel

    internal val nextMatchIcon: Function2<Composer, Int, Unit>
        get() = _nextMatchIcon

    internal val phoneNumberLabel: Function2<Composer, Int, Unit>
        get() = _phoneNumberLabel

    /**
     * Backed by newColorThemeTitleInstance.
     */
    internal val newColorThemeTitle: Function2<Composer, Int, Unit>
        get() = _newColorThemeTitle

    internal val searchPlaceholderText: Function2<Composer, Int, Unit>
        get() = _searchPlaceholderText

    internal val cancelButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _cancelButtonText

    internal val connectionCodeLabel: Function2<Composer, Int, Unit>
        get() = _connectionCodeLabel

    /**
     * Backed by clearSelectionIconInstance.
     */
    internal val clearSelectionIcon: Function2<Composer, Int, Unit>
        get() = _clearSelectionIcon

    internal val deleteSelectedColorText: Function2<Composer, Int, Unit>
        get() = _deleteSelectedColorText

    internal val cancelRecordingButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _cancelRecordingButtonText

    internal val requestMaxCodeButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _requestMaxCodeButtonText

    /**
     * Backed by _forwardTitle.
     */
    internal val forwardTitle: Function2<Composer, Int, Unit>
        get() = _forwardTitle

    internal val chatBackIcon: Function2<Composer, Int, Unit>
        get() = _chatBackIcon

    internal val startPhoneLoginButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _startPhoneLoginButtonText

    internal val attachIcon: Function2<Composer, Int, Unit>
        get() = _attachIcon

    /**
     * RowScope-typed; backed by _retryButtonText, which reads retryButtonTextInstance.
     */
    internal val retryButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _retryButtonText

    internal val forwardLabel: Function2<Composer, Int, Unit>
        get() = _forwardLabel

    internal val checkIcon: Function2<Composer, Int, Unit>
        get() = _checkIcon

    internal val maxSessionAvatar: Function2<Composer, Int, Unit>
        get() = _maxSessionAvatar

    /**
     * Backed by themeSettingsBackIconInstance.
     */
    internal val themeSettingsBackIcon: Function2<Composer, Int, Unit>
        get() = _themeSettingsBackIcon

    internal val maxSessionExpiredNotice: Function2<Composer, Int, Unit>
        get() = _maxSessionExpiredNotice

    internal val saveChangesQuestion: Function2<Composer, Int, Unit>
        get() = _saveChangesQuestion

    internal val dialogIdOrNameText: Function2<Composer, Int, Unit>
        get() = _dialogIdOrNameText

    /**
     * RowScope-typed; backed by _forwardCancelButtonText.
     */
    internal val forwardCancelButtonText: Function3<RowScope, Composer, Int, Unit>
        get() = _forwardCancelButtonText

    internal val forwardSendIcon: Function2<Composer, Int, Unit>
        get() = _forwardSendIcon

    /**
     * Last accessor; backed by _nextPhotoIcon.
     */
    internal val nextPhotoIcon: Function2<Composer, Int, Unit>
        get() = _nextPhotoIcon

    /**
     * Referenced by _previousMatchIcon through this::previousMatchIconBody. Function references do
     * not depend on declaration order, unlike property initializers, which run from top to bottom.
     */
    @Composable
    private fun previousMatchIconBody() = ComposableSingletonsMainActivityKt.previousMatchIcon()

    /**
     * Referenced by _searchMenuIcon.
     */
    @Composable
    private fun searchMenuIconBody() = ComposableSingletonsMainActivityKt.searchMenuIcon()

    /**
     * Referenced by _videoIcon.
     */
    @Composable
    private fun videoIconBody() = ComposableSingletonsMainActivityKt.videoIcon()

    /**
     * Referenced by _refreshMenuText.
     */
    @Composable
    private fun refreshMenuTextBody() = ComposableSingletonsMainActivityKt.refreshMenuText()

    /**
     * Referenced by _scrollDownIcon.
     */
    @Composable
    private fun scrollDownIconBody() = ComposableSingletonsMainActivityKt.scrollDownIcon()

    /**
     * Referenced by _editIcon; it calls the other object's editIcon, not this file's EditIcon
     * composable.
     */
    @Composable
    private fun editIconBody() = ComposableSingletonsMainActivityKt.editIcon()

    /**
     * Referenced by _deleteMessageLabel; it calls the other object's deleteMessageLabel.
     */
    @Composable
    private fun deleteMessageLabelBody() = ComposableSingletonsMainActivityKt.deleteMessageLabel()

    /**
     * Referenced by _deleteMessageInfo, the last singleton built from a body of this object.
     */
    @Composable
    private fun deleteMessageInfoBody() = ComposableSingletonsMainActivityKt.deleteMessageInfo()
}
