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

// Cached, non-tracked composable lambdas for MainActivity; each body is the matching lambda_*$lambda$0 member.
object `ComposableSingletons$MainActivityKt` {
    /**
     * The first argument is the group key the composer uses to match this lambda's output from one
     * composition to the next. Changing a key makes the runtime treat that content as new, so
     * state remembered inside it is lost. Every key in this object is distinct, and they must stay
     * that way.
     */
    private var `lambda$931124858`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(931124858,
        false, ::`lambda_931124858$lambda$0`) as (RowScope, Composer, Int) -> Unit

    /**
     * The false argument marks the instance as not tracked. It is built once, when this object is
     * first accessed, and the same instance is shared by every caller. The body is a plain
     * function reference that captures nothing, so there is never a new value to push into it.
     */
    private var `lambda$1844597855`: (Composer, Int) -> Unit = composableLambdaInstance(1844597855,
        false, ::`lambda_1844597855$lambda$0`) as (Composer, Int) -> Unit

    /**
     * The cast only fixes the static function type. The parameter list declared here must match
     * the referenced body, because callers invoke the lambda through this declared type.
     */
    private var `lambda$473841110`: (Composer, Int) -> Unit = composableLambdaInstance(473841110,
        false, ::`lambda_473841110$lambda$0`) as (Composer, Int) -> Unit

    /**
     * A leading underscore in a field name stands for the minus sign of its key. For example, this
     * field holds key -1399372427.
     */
    private var `_lambda$_1399372427`: (Composer, Int) -> Unit = composableLambdaInstance(-1399372427,
        false, ::`lambda__1399372427$lambda$0`) as (Composer, Int) -> Unit

    /**
     * The trailing Int carries the composer's change flags. It is part of every composable call,
     * and callers pass it along instead of reading it as data.
     */
    private var `lambda$2026928471`: (Composer, Int) -> Unit = composableLambdaInstance(2026928471,
        false, ::`lambda_2026928471$lambda$0`) as (Composer, Int) -> Unit

    /**
     * The RowScope form takes the row scope as its first parameter. It can only be supplied where
     * row-scoped content is expected, so it cannot be swapped with the two-parameter form.
     */
    private var `lambda$810820560`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(810820560,
        false, ::`lambda_810820560$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$647917571`: (Composer, Int) -> Unit = composableLambdaInstance(647917571,
        false, ::`lambda_647917571$lambda$0`) as (Composer, Int) -> Unit

    /**
     * Declaration order only sets the order of initialisation when the object is first accessed.
     * No entry depends on another, so entries can be reordered as long as each key stays paired
     * with its own body.
     */
    private var `_lambda$_65547175`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-65547175,
        false, ::`lambda__65547175$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$626462219`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(626462219,
        false, ::`lambda_626462219$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_2085965813`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-2085965813,
        false, ::`lambda__2085965813$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_2093964787`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-2093964787,
        false, ::`lambda__2093964787$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1893690258`: (Composer, Int) -> Unit = composableLambdaInstance(1893690258,
        false, ::`lambda_1893690258$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$587157225`: (Composer, Int) -> Unit = composableLambdaInstance(587157225,
        false, ::`lambda_587157225$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_2044465308`: (Composer, Int) -> Unit = composableLambdaInstance(-2044465308,
        false, ::`lambda__2044465308$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_963539973`: (Composer, Int) -> Unit = composableLambdaInstance(-963539973,
        false, ::`lambda__963539973$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_797926291`: (Composer, Int) -> Unit = composableLambdaInstance(-797926291,
        false, ::`lambda__797926291$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$11778121`: (Composer, Int) -> Unit = composableLambdaInstance(11778121,
        false, ::`lambda_11778121$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_82436302`: (Composer, Int) -> Unit = composableLambdaInstance(-82436302,
        false, ::`lambda__82436302$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$402200529`: (Composer, Int) -> Unit = composableLambdaInstance(402200529,
        false, ::`lambda_402200529$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1368217288`: (Composer, Int) -> Unit = composableLambdaInstance(1368217288,
        false, ::`lambda_1368217288$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_933219522`: (Composer, Int) -> Unit = composableLambdaInstance(-933219522,
        false, ::`lambda__933219522$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_697549209`: (Composer, Int) -> Unit = composableLambdaInstance(-697549209,
        false, ::`lambda__697549209$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1302750750`: (Composer, Int) -> Unit = composableLambdaInstance(1302750750,
        false, ::`lambda_1302750750$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1703511483`: (Composer, Int) -> Unit = composableLambdaInstance(1703511483,
        false, ::`lambda_1703511483$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_247910265`: (Composer, Int) -> Unit = composableLambdaInstance(-247910265,
        false, ::`lambda__247910265$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$977003198`: (Composer, Int) -> Unit = composableLambdaInstance(977003198,
        false, ::`lambda_977003198$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1186391079`: (Composer, Int) -> Unit = composableLambdaInstance(1186391079,
        false, ::`lambda_1186391079$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$696540609`: (Composer, Int) -> Unit = composableLambdaInstance(696540609,
        false, ::`lambda_696540609$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1751923769`: (Composer, Int) -> Unit = composableLambdaInstance(-1751923769,
        false, ::`lambda__1751923769$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1633532802`: (Composer, Int) -> Unit = composableLambdaInstance(-1633532802,
        false, ::`lambda__1633532802$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1608291815`: (Composer, Int) -> Unit = composableLambdaInstance(1608291815,
        false, ::`lambda_1608291815$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1615706322`: (Composer, Int) -> Unit = composableLambdaInstance(-1615706322,
        false, ::`lambda__1615706322$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$2137935865`: (Composer, Int) -> Unit = composableLambdaInstance(2137935865,
        false, ::`lambda_2137935865$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$2080840216`: (Composer, Int) -> Unit = composableLambdaInstance(2080840216,
        false, ::`lambda_2080840216$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1048520204`: (Composer, Int) -> Unit = composableLambdaInstance(-1048520204,
        false, ::`lambda__1048520204$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_746664304`: (Composer, Int) -> Unit = composableLambdaInstance(-746664304,
        false, ::`lambda__746664304$lambda$0`) as (Composer, Int) -> Unit

    /**
     * A new entry needs a key not used anywhere else in this object, plus a body with the matching
     * parameter list. If two entries shared a key, the composer could mistake two unrelated groups
     * for one.
     */
    private var `_lambda$_885160066`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-885160066,
        false, ::`lambda__885160066$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1658151839`: (Composer, Int) -> Unit = composableLambdaInstance(1658151839,
        false, ::`lambda_1658151839$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1787147436`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1787147436,
        false, ::`lambda_1787147436$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_274258727`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-274258727,
        false, ::`lambda__274258727$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_1615675327`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1615675327,
        false, ::`lambda__1615675327$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1274100291`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1274100291,
        false, ::`lambda_1274100291$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$541022152`: (Composer, Int) -> Unit = composableLambdaInstance(541022152,
        false, ::`lambda_541022152$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_161573687`: (Composer, Int) -> Unit = composableLambdaInstance(-161573687,
        false, ::`lambda__161573687$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1431118157`: (Composer, Int) -> Unit = composableLambdaInstance(-1431118157,
        false, ::`lambda__1431118157$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1549880156`: (Composer, Int) -> Unit = composableLambdaInstance(-1549880156,
        false, ::`lambda__1549880156$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$988718170`: (Composer, Int) -> Unit = composableLambdaInstance(988718170,
        false, ::`lambda_988718170$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$188086777`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(188086777,
        false, ::`lambda_188086777$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_892505928`: (Composer, Int) -> Unit = composableLambdaInstance(-892505928,
        false, ::`lambda__892505928$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_133723259`: (Composer, Int) -> Unit = composableLambdaInstance(-133723259,
        false, ::`lambda__133723259$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_264082955`: (Composer, Int) -> Unit = composableLambdaInstance(-264082955,
        false, ::`lambda__264082955$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$764433145`: (Composer, Int) -> Unit = composableLambdaInstance(764433145,
        false, ::`lambda_764433145$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_486838946`: (Composer, Int) -> Unit = composableLambdaInstance(-486838946,
        false, ::`lambda__486838946$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1470406552`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1470406552,
        false, ::`lambda_1470406552$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1881016918`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1881016918,
        false, ::`lambda_1881016918$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_1099605839`: (Composer, Int) -> Unit = composableLambdaInstance(-1099605839,
        false, ::`lambda__1099605839$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1253182992`: (Composer, Int) -> Unit = composableLambdaInstance(1253182992,
        false, ::`lambda_1253182992$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$974759874`: (Composer, Int) -> Unit = composableLambdaInstance(974759874,
        false, ::`lambda_974759874$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1878578010`: (Composer, Int) -> Unit = composableLambdaInstance(-1878578010,
        false, ::`lambda__1878578010$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1905195727`: (Composer, Int) -> Unit = composableLambdaInstance(1905195727,
        false, ::`lambda_1905195727$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1207538834`: (Composer, Int) -> Unit = composableLambdaInstance(-1207538834,
        false, ::`lambda__1207538834$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_25306099`: (Composer, Int) -> Unit = composableLambdaInstance(-25306099,
        false, ::`lambda__25306099$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1938223494`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1938223494,
        false, ::`lambda_1938223494$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$1605580356`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(1605580356,
        false, ::`lambda_1605580356$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_251910753`: (Composer, Int) -> Unit = composableLambdaInstance(-251910753,
        false, ::`lambda__251910753$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1114835090`: (Composer, Int) -> Unit = composableLambdaInstance(-1114835090,
        false, ::`lambda__1114835090$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1778161897`: (Composer, Int) -> Unit = composableLambdaInstance(-1778161897,
        false, ::`lambda__1778161897$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$1640934068`: (Composer, Int) -> Unit = composableLambdaInstance(1640934068,
        false, ::`lambda_1640934068$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1959386221`: (Composer, Int) -> Unit = composableLambdaInstance(-1959386221,
        false, ::`lambda__1959386221$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_1749212229`: (Composer, Int) -> Unit = composableLambdaInstance(-1749212229,
        false, ::`lambda__1749212229$lambda$0`) as (Composer, Int) -> Unit

    private var `lambda$2056266533`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(2056266533,
        false, ::`lambda_2056266533$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `lambda$886648796`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(886648796,
        false, ::`lambda_886648796$lambda$0`) as (RowScope, Composer, Int) -> Unit

    private var `_lambda$_873635735`: (Composer, Int) -> Unit = composableLambdaInstance(-873635735,
        false, ::`lambda__873635735$lambda$0`) as (Composer, Int) -> Unit

    private var `_lambda$_2005460850`: (Composer, Int) -> Unit = composableLambdaInstance(-2005460850,
        false, ::`lambda__2005460850$lambda$0`) as (Composer, Int) -> Unit

    // Each body hands over to the content of the same key in ComposableSingletonsMainActivityKt.
    @Composable
    private fun `lambda_931124858$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda931124858(scope)

    @Composable
    private fun `lambda_1844597855$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1844597855()

    @Composable
    private fun `lambda_473841110$lambda$0`() = ComposableSingletonsMainActivityKt.lambda473841110()

    @Composable
    private fun `lambda__1399372427$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1399372427()

    @Composable
    private fun `lambda_2026928471$lambda$0`() = ComposableSingletonsMainActivityKt.lambda2026928471()

    @Composable
    private fun `lambda_810820560$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda810820560(scope)

    @Composable
    private fun `lambda_647917571$lambda$0`() = ComposableSingletonsMainActivityKt.lambda647917571()

    @Composable
    private fun `lambda__65547175$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambdam65547175(scope)

    @Composable
    private fun `lambda_626462219$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda626462219(scope)

    @Composable
    private fun `lambda__2085965813$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambdam2085965813(scope)

    @Composable
    private fun `lambda__2093964787$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambdam2093964787(scope)

    @Composable
    private fun `lambda_1893690258$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1893690258()

    @Composable
    private fun `lambda_587157225$lambda$0`() = ComposableSingletonsMainActivityKt.lambda587157225()

    @Composable
    private fun `lambda__2044465308$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam2044465308()

    @Composable
    private fun `lambda__963539973$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam963539973()

    @Composable
    private fun `lambda__797926291$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam797926291()

    @Composable
    private fun `lambda_11778121$lambda$0`() = ComposableSingletonsMainActivityKt.lambda11778121()

    @Composable
    private fun `lambda__82436302$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam82436302()

    @Composable
    private fun `lambda_402200529$lambda$0`() = ComposableSingletonsMainActivityKt.lambda402200529()

    @Composable
    private fun `lambda_1368217288$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1368217288()

    @Composable
    private fun `lambda__933219522$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam933219522()

    @Composable
    private fun `lambda__697549209$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam697549209()

    @Composable
    private fun `lambda_1302750750$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1302750750()

    @Composable
    private fun `lambda_1703511483$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1703511483()

    @Composable
    private fun `lambda__247910265$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam247910265()

    @Composable
    private fun `lambda_977003198$lambda$0`() = ComposableSingletonsMainActivityKt.lambda977003198()

    @Composable
    private fun `lambda_1186391079$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1186391079()

    @Composable
    private fun `lambda_696540609$lambda$0`() = ComposableSingletonsMainActivityKt.lambda696540609()

    @Composable
    private fun `lambda__1751923769$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1751923769()

    @Composable
    private fun `lambda__1633532802$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1633532802()

    @Composable
    private fun `lambda_1608291815$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1608291815()

    @Composable
    private fun `lambda__1615706322$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1615706322()

    @Composable
    private fun `lambda_2137935865$lambda$0`() = ComposableSingletonsMainActivityKt.lambda2137935865()

    @Composable
    private fun `lambda_2080840216$lambda$0`() = ComposableSingletonsMainActivityKt.lambda2080840216()

    @Composable
    private fun `lambda__1048520204$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1048520204()

    @Composable
    private fun `lambda__746664304$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam746664304()

    @Composable
    private fun `lambda__885160066$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambdam885160066(scope)

    @Composable
    private fun `lambda_1658151839$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1658151839()

    @Composable
    private fun `lambda_1787147436$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda1787147436(scope)

    @Composable
    private fun `lambda__274258727$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambdam274258727(scope)

    @Composable
    private fun `lambda__1615675327$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambdam1615675327(scope)

    @Composable
    private fun `lambda_1274100291$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda1274100291(scope)

    @Composable
    private fun `lambda_541022152$lambda$0`() = ComposableSingletonsMainActivityKt.lambda541022152()

    @Composable
    private fun `lambda__161573687$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam161573687()

    @Composable
    private fun `lambda__1431118157$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1431118157()

    @Composable
    private fun `lambda__1549880156$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1549880156()

    @Composable
    private fun `lambda_988718170$lambda$0`() = ComposableSingletonsMainActivityKt.lambda988718170()

    @Composable
    private fun `lambda_188086777$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda188086777(scope)

    @Composable
    private fun `lambda__892505928$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam892505928()

    @Composable
    private fun `lambda__133723259$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam133723259()

    @Composable
    private fun `lambda__264082955$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam264082955()

    @Composable
    private fun `lambda_764433145$lambda$0`() = ComposableSingletonsMainActivityKt.lambda764433145()

    @Composable
    private fun `lambda__486838946$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam486838946()

    @Composable
    private fun `lambda_1470406552$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda1470406552(scope)

    @Composable
    private fun `lambda_1881016918$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda1881016918(scope)

    @Composable
    private fun `lambda__1099605839$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1099605839()

    @Composable
    private fun `lambda_1253182992$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1253182992()

    @Composable
    private fun `lambda_974759874$lambda$0`() = ComposableSingletonsMainActivityKt.lambda974759874()

    @Composable
    private fun `lambda__1878578010$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1878578010()

    @Composable
    private fun `lambda_1905195727$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1905195727()

    @Composable
    private fun `lambda__1207538834$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1207538834()

    @Composable
    private fun `lambda__25306099$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam25306099()

    @Composable
    private fun `lambda_1938223494$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda1938223494(scope)

    @Composable
    private fun `lambda_1605580356$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda1605580356(scope)

    @Composable
    private fun `lambda__251910753$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam251910753()

    @Composable
    private fun `lambda__1114835090$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1114835090()

    @Composable
    private fun `lambda__1778161897$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1778161897()

    @Composable
    private fun `lambda_1640934068$lambda$0`() = ComposableSingletonsMainActivityKt.lambda1640934068()

    @Composable
    private fun `lambda__1959386221$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1959386221()

    @Composable
    private fun `lambda__1749212229$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam1749212229()

    @Composable
    private fun `lambda_2056266533$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda2056266533(scope)

    @Composable
    private fun `lambda_886648796$lambda$0`(scope: RowScope) = ComposableSingletonsMainActivityKt.lambda886648796(scope)

    @Composable
    private fun `lambda__873635735$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam873635735()

    @Composable
    private fun `lambda__2005460850$lambda$0`() = ComposableSingletonsMainActivityKt.lambdam2005460850()

    // Composable lambda singletons for MainActivity and their internal accessors.
    /**
     * The first argument is the group key this lambda opens when it runs, and it is the negated
     * digits of the field name (-1399372427 for _lambda1399372427). A group key should stay fixed
     * for a given lambda, so renaming a field must not quietly change its key, and two singletons
     * should not share a key.
     */
    private val _lambda1283374491: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1283374491,
        false,
        this::lambda1283374491Lambda0,
    ) as Function2<Composer, Int, Unit>

    /**
     * tracked is false because a singleton's body never changes after it is built, so there is
     * nothing to watch for replacement. A lambda here must not capture state from the caller.
     * Anything it needs has to come through the Composer and Int parameters or be read inside its
     * own body.
     */
    private val _lambda1615877080: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1615877080,
        false,
        this::lambda1615877080Lambda0,
    ) as Function2<Composer, Int, Unit>

    /**
     * Construction only stores the bound reference and does not invoke it, so declaration order
     * among these fields has no effect. A body may read another singleton because it runs later,
     * at composition time, after the whole object has been initialised.
     */
    private val _lambda1439943585: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1439943585,
        false,
        this::lambda1439943585Lambda0,
    ) as Function2<Composer, Int, Unit>

    /**
     * The trailing Int in every shape is the change bitmask the caller passes alongside the
     * Composer. It has to be forwarded unchanged. Passing 0 only means nothing is known about the
     * arguments, which prevents skipping but keeps the output correct.
     */
    private val _lambda1392805795: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1392805795,
        false,
        this::lambda1392805795Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1421837625: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1421837625,
        false,
        this::lambda1421837625Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1530763631: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1530763631,
        false,
        this::lambda1530763631Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1250142890: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1250142890,
        false,
        this::lambda1250142890Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1355935687: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1355935687,
        false,
        this::lambda1355935687Lambda0,
    ) as Function2<Composer, Int, Unit>

    private val _lambda823423255: Function2<Composer, Int, Unit> = composableLambdaInstance(
        823423255,
        false,
        ComposableSingletonsMainActivityKt.lambda823423255,
    ) as Function2<Composer, Int, Unit>

    private val _lambda44201230: Function2<Composer, Int, Unit> = composableLambdaInstance(
        44201230,
        false,
        ComposableSingletonsMainActivityKt.lambda44201230,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1706324988: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1706324988,
        false,
        ComposableSingletonsMainActivityKt.lambda1706324988,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1579024613: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1579024613,
        false,
        ComposableSingletonsMainActivityKt.lambda1579024613,
    ) as Function2<Composer, Int, Unit>

    private val _lambda2041033252: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2041033252,
        false,
        ComposableSingletonsMainActivityKt.lambdam2041033252,
    ) as Function2<Composer, Int, Unit>

    private val _lambda791716128: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -791716128,
        false,
        ComposableSingletonsMainActivityKt.lambdam791716128,
    ) as Function2<Composer, Int, Unit>

    /**
     * composableLambdaInstance returns a single lambda type that implements several function
     * arities. The cast only picks the shape the caller will invoke, and the generic arguments are
     * not checked at runtime. This one takes three parameters because it is content invoked with a
     * RowScope receiver, as a Row-scoped slot expects. If it were cast to the two-parameter shape,
     * the caller would pass the wrong number of arguments.
     */
    private val _lambda119168615: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -119168615,
        false,
        ComposableSingletonsMainActivityKt.lambdam119168615,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _lambda81145652: Function2<Composer, Int, Unit> = composableLambdaInstance(
        81145652,
        false,
        ComposableSingletonsMainActivityKt.lambda81145652,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1388665920: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1388665920,
        false,
        ComposableSingletonsMainActivityKt.lambda1388665920,
    ) as Function2<Composer, Int, Unit>

    private val _lambda362942209: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -362942209,
        false,
        ComposableSingletonsMainActivityKt.lambdam362942209,
    ) as Function2<Composer, Int, Unit>

    private val _lambda383083457: Function2<Composer, Int, Unit> = composableLambdaInstance(
        383083457,
        false,
        ComposableSingletonsMainActivityKt.lambda383083457,
    ) as Function2<Composer, Int, Unit>

    private val _lambda2080457517: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        2080457517,
        false,
        ComposableSingletonsMainActivityKt.lambda2080457517,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _lambda883317708: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -883317708,
        false,
        ComposableSingletonsMainActivityKt.lambdam883317708,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1583662831: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1583662831,
        false,
        ComposableSingletonsMainActivityKt.lambda1583662831,
    ) as Function2<Composer, Int, Unit>

    private val _lambda905284148: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -905284148,
        false,
        ComposableSingletonsMainActivityKt.lambdam905284148,
    ) as Function2<Composer, Int, Unit>

    private val _lambda932190220: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -932190220,
        false,
        ComposableSingletonsMainActivityKt.lambdam932190220,
    ) as Function2<Composer, Int, Unit>

    private val _lambda938750872: Function2<Composer, Int, Unit> = composableLambdaInstance(
        938750872,
        false,
        ComposableSingletonsMainActivityKt.lambda938750872,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1357487925: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1357487925,
        false,
        ComposableSingletonsMainActivityKt.lambda1357487925,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1991787639: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1991787639,
        false,
        ComposableSingletonsMainActivityKt.lambda1991787639,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1884442604: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1884442604,
        false,
        ComposableSingletonsMainActivityKt.lambdam1884442604,
    ) as Function2<Composer, Int, Unit>

    private val _lambda949066547: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -949066547,
        false,
        ComposableSingletonsMainActivityKt.lambdam949066547,
    ) as Function2<Composer, Int, Unit>

    private val _lambda313902608: Function2<Composer, Int, Unit> = composableLambdaInstance(
        313902608,
        false,
        ComposableSingletonsMainActivityKt.lambda313902608,
    ) as Function2<Composer, Int, Unit>

    private val _lambda831405837: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -831405837,
        false,
        ComposableSingletonsMainActivityKt.lambdam831405837,
    ) as Function2<Composer, Int, Unit>

    private val _lambda38556097: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        38556097,
        false,
        ComposableSingletonsMainActivityKt.lambda38556097,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _lambda1737518977: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1737518977,
        false,
        ComposableSingletonsMainActivityKt.lambdam1737518977,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _lambda467898150: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -467898150,
        false,
        ComposableSingletonsMainActivityKt.lambdam467898150,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1006680222: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1006680222,
        false,
        ComposableSingletonsMainActivityKt.lambdam1006680222,
    ) as Function2<Composer, Int, Unit>

    private val _lambda2085976143: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2085976143,
        false,
        ComposableSingletonsMainActivityKt.lambdam2085976143,
    ) as Function2<Composer, Int, Unit>

    private val _lambda189842699: Function2<Composer, Int, Unit> = composableLambdaInstance(
        189842699,
        false,
        ComposableSingletonsMainActivityKt.lambda189842699,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1681247753: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1681247753,
        false,
        ComposableSingletonsMainActivityKt.lambda1681247753,
    ) as Function2<Composer, Int, Unit>

    private val _lambda809393963: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        809393963,
        false,
        ComposableSingletonsMainActivityKt.lambda809393963,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _lambda747911966: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -747911966,
        false,
        ComposableSingletonsMainActivityKt.lambdam747911966,
    ) as Function2<Composer, Int, Unit>

    private val _lambda486213109: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -486213109,
        false,
        ComposableSingletonsMainActivityKt.lambdam486213109,
    ) as Function2<Composer, Int, Unit>

    private val _lambda199014536: Function2<Composer, Int, Unit> = composableLambdaInstance(
        199014536,
        false,
        ComposableSingletonsMainActivityKt.lambda199014536,
    ) as Function2<Composer, Int, Unit>

    private val _lambda903273419: Function2<Composer, Int, Unit> = composableLambdaInstance(
        903273419,
        false,
        ComposableSingletonsMainActivityKt.lambda903273419,
    ) as Function2<Composer, Int, Unit>

    private val _lambda536908092: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -536908092,
        false,
        ComposableSingletonsMainActivityKt.lambdam536908092,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1398430567: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1398430567,
        false,
        ComposableSingletonsMainActivityKt.lambda1398430567,
    ) as Function2<Composer, Int, Unit>

    private val _lambda552089766: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -552089766,
        false,
        ComposableSingletonsMainActivityKt.lambdam552089766,
    ) as Function2<Composer, Int, Unit>

    private val _lambda2005941424: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        2005941424,
        false,
        ComposableSingletonsMainActivityKt.lambda2005941424,
    ) as Function3<RowScope, Composer, Int, Unit>

    private val _lambda1340456116: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1340456116,
        false,
        ComposableSingletonsMainActivityKt.lambda1340456116,
    ) as Function2<Composer, Int, Unit>

    private val _lambda116570261: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -116570261,
        false,
        ComposableSingletonsMainActivityKt.lambdam116570261,
    ) as Function2<Composer, Int, Unit>

    private val _lambda1284028505: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1284028505,
        false,
        ComposableSingletonsMainActivityKt.lambda1284028505,
    ) as Function3<RowScope, Composer, Int, Unit>

    // The keys MainActivity's own fields above hold are handed out under the accessor names too.
    private val _lambda931124858 get() = `lambda$931124858`
    private val _lambda1844597855 get() = `lambda$1844597855`
    private val _lambda473841110 get() = `lambda$473841110`
    private val _lambda1399372427 get() = `_lambda$_1399372427`
    private val _lambda2026928471 get() = `lambda$2026928471`
    private val _lambda810820560 get() = `lambda$810820560`
    private val _lambda647917571 get() = `lambda$647917571`
    private val _lambda65547175 get() = `_lambda$_65547175`
    private val _lambda626462219 get() = `lambda$626462219`
    private val _lambda2085965813 get() = `_lambda$_2085965813`
    private val _lambda2093964787 get() = `_lambda$_2093964787`
    private val _lambda1893690258 get() = `lambda$1893690258`
    private val _lambda587157225 get() = `lambda$587157225`
    private val _lambda2044465308 get() = `_lambda$_2044465308`
    private val _lambda963539973 get() = `_lambda$_963539973`
    private val _lambda797926291 get() = `_lambda$_797926291`
    private val _lambda11778121 get() = `lambda$11778121`
    private val _lambda82436302 get() = `_lambda$_82436302`
    private val _lambda402200529 get() = `lambda$402200529`
    private val _lambda1368217288 get() = `lambda$1368217288`
    private val _lambda933219522 get() = `_lambda$_933219522`
    private val _lambda697549209 get() = `_lambda$_697549209`
    private val _lambda1302750750 get() = `lambda$1302750750`
    private val _lambda1703511483 get() = `lambda$1703511483`
    private val _lambda247910265 get() = `_lambda$_247910265`
    private val _lambda977003198 get() = `lambda$977003198`
    private val _lambda1186391079 get() = `lambda$1186391079`
    private val _lambda696540609 get() = `lambda$696540609`
    private val _lambda1751923769 get() = `_lambda$_1751923769`
    private val _lambda1633532802 get() = `_lambda$_1633532802`
    private val _lambda1608291815 get() = `lambda$1608291815`
    private val _lambda1615706322 get() = `_lambda$_1615706322`
    private val _lambda2137935865 get() = `lambda$2137935865`
    private val _lambda2080840216 get() = `lambda$2080840216`
    private val _lambda1048520204 get() = `_lambda$_1048520204`
    private val _lambda746664304 get() = `_lambda$_746664304`
    private val _lambda885160066 get() = `_lambda$_885160066`
    private val _lambda1658151839 get() = `lambda$1658151839`
    private val _lambda1787147436 get() = `lambda$1787147436`
    private val _lambda274258727 get() = `_lambda$_274258727`
    private val _lambda1615675327 get() = `_lambda$_1615675327`
    private val _lambda1274100291 get() = `lambda$1274100291`
    private val _lambda541022152 get() = `lambda$541022152`
    private val _lambda161573687 get() = `_lambda$_161573687`
    private val _lambda1431118157 get() = `_lambda$_1431118157`
    private val _lambda1549880156 get() = `_lambda$_1549880156`
    private val _lambda988718170 get() = `lambda$988718170`
    private val _lambda188086777 get() = `lambda$188086777`
    private val _lambda892505928 get() = `_lambda$_892505928`
    private val _lambda133723259 get() = `_lambda$_133723259`
    private val _lambda264082955 get() = `_lambda$_264082955`
    private val _lambda764433145 get() = `lambda$764433145`
    private val _lambda486838946 get() = `_lambda$_486838946`
    private val _lambda1470406552 get() = `lambda$1470406552`
    private val _lambda1881016918 get() = `lambda$1881016918`
    private val _lambda1099605839 get() = `_lambda$_1099605839`
    private val _lambda1253182992 get() = `lambda$1253182992`
    private val _lambda974759874 get() = `lambda$974759874`
    private val _lambda1878578010 get() = `_lambda$_1878578010`
    private val _lambda1905195727 get() = `lambda$1905195727`
    private val _lambda1207538834 get() = `_lambda$_1207538834`
    private val _lambda25306099 get() = `_lambda$_25306099`
    private val _lambda1938223494 get() = `lambda$1938223494`
    private val _lambda1605580356 get() = `lambda$1605580356`
    private val _lambda251910753 get() = `_lambda$_251910753`
    private val _lambda1114835090 get() = `_lambda$_1114835090`
    private val _lambda1778161897 get() = `_lambda$_1778161897`
    private val _lambda1640934068 get() = `lambda$1640934068`
    private val _lambda1959386221 get() = `_lambda$_1959386221`
    private val _lambda1749212229 get() = `_lambda$_1749212229`
    private val _lambda2056266533 get() = `lambda$2056266533`
    private val _lambda886648796 get() = `lambda$886648796`
    private val _lambda873635735 get() = `_lambda$_873635735`
    private val _lambda2005460850 get() = `_lambda$_2005460850`

    /**
     * Each accessor returns the one instance built when the object was first touched, never a new
     * one. A parent that passes it as a parameter therefore sees the same reference on every
     * recomposition, so equality checks can skip that parameter. Returning a fresh lambda from the
     * getter would make the argument compare unequal each time and force recomposition.
     */
    internal val lambda1207538834: Function2<Composer, Int, Unit>
        get() = _lambda1207538834

    internal val lambda1250142890: Function2<Composer, Int, Unit>
        get() = _lambda1250142890

    internal val lambda1283374491: Function2<Composer, Int, Unit>
        get() = _lambda1283374491

    internal val lambda133723259: Function2<Composer, Int, Unit>
        get() = _lambda133723259

    internal val lambda1355935687: Function2<Composer, Int, Unit>
        get() = _lambda1355935687

    internal val lambda1392805795: Function2<Composer, Int, Unit>
        get() = _lambda1392805795

    /**
     * The internal accessors and the private backing fields are paired by name. Adding a singleton
     * means declaring both with the same digits and the same function shape, and getting either
     * wrong fails to compile rather than misbehaving at runtime.
     */
    internal val lambda1399372427: Function2<Composer, Int, Unit>
        get() = _lambda1399372427

    internal val lambda1421837625: Function2<Composer, Int, Unit>
        get() = _lambda1421837625

    internal val lambda1431118157: Function2<Composer, Int, Unit>
        get() = _lambda1431118157

    internal val lambda1439943585: Function2<Composer, Int, Unit>
        get() = _lambda1439943585

    internal val lambda1530763631: Function2<Composer, Int, Unit>
        get() = _lambda1530763631

    internal val lambda1549880156: Function2<Composer, Int, Unit>
        get() = _lambda1549880156

    /**
     * This accessor keeps the RowScope receiver from its backing field. It can only be passed
     * where the slot type has that receiver, such as content inside a Row, and not to a plain
     * content parameter.
     */
    internal val lambda1615675327: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1615675327

    internal val lambda1615706322: Function2<Composer, Int, Unit>
        get() = _lambda1615706322

    internal val lambda161573687: Function2<Composer, Int, Unit>
        get() = _lambda161573687

    internal val lambda1615877080: Function2<Composer, Int, Unit>
        get() = _lambda1615877080

    internal val lambda1633532802: Function2<Composer, Int, Unit>
        get() = _lambda1633532802

    internal val lambda1737518977: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1737518977

    internal val lambda1749212229: Function2<Composer, Int, Unit>
        get() = _lambda1749212229

    internal val lambda1751923769: Function2<Composer, Int, Unit>
        get() = _lambda1751923769

    internal val lambda1778161897: Function2<Composer, Int, Unit>
        get() = _lambda1778161897

    internal val lambda1878578010: Function2<Composer, Int, Unit>
        get() = _lambda1878578010

    internal val lambda1884442604: Function2<Composer, Int, Unit>
        get() = _lambda1884442604

    internal val lambda1959386221: Function2<Composer, Int, Unit>
        get() = _lambda1959386221

    internal val lambda2005460850: Function2<Composer, Int, Unit>
        get() = _lambda2005460850

    internal val lambda2041033252: Function2<Composer, Int, Unit>
        get() = _lambda2041033252

    internal val lambda2044465308: Function2<Composer, Int, Unit>
        get() = _lambda2044465308

    internal val lambda2085965813: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2085965813

    internal val lambda2085976143: Function2<Composer, Int, Unit>
        get() = _lambda2085976143

    internal val lambda2093964787: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2093964787

    internal val lambda247910265: Function2<Composer, Int, Unit>
        get() = _lambda247910265

    internal val lambda251910753: Function2<Composer, Int, Unit>
        get() = _lambda251910753

    internal val lambda25306099: Function2<Composer, Int, Unit>
        get() = _lambda25306099

    internal val lambda264082955: Function2<Composer, Int, Unit>
        get() = _lambda264082955

    internal val lambda274258727: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda274258727

    internal val lambda362942209: Function2<Composer, Int, Unit>
        get() = _lambda362942209

    internal val lambda467898150: Function2<Composer, Int, Unit>
        get() = _lambda467898150

    internal val lambda486213109: Function2<Composer, Int, Unit>
        get() = _lambda486213109

    internal val lambda486838946: Function2<Composer, Int, Unit>
        get() = _lambda486838946

    internal val lambda536908092: Function2<Composer, Int, Unit>
        get() = _lambda536908092

    internal val lambda552089766: Function2<Composer, Int, Unit>
        get() = _lambda552089766

    internal val lambda65547175: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda65547175

    internal val lambda697549209: Function2<Composer, Int, Unit>
        get() = _lambda697549209

    internal val lambda746664304: Function2<Composer, Int, Unit>
        get() = _lambda746664304

    internal val lambda747911966: Function2<Composer, Int, Unit>
        get() = _lambda747911966

    internal val lambda791716128: Function2<Composer, Int, Unit>
        get() = _lambda791716128

    internal val lambda797926291: Function2<Composer, Int, Unit>
        get() = _lambda797926291

    internal val lambda82436302: Function2<Composer, Int, Unit>
        get() = _lambda82436302

    internal val lambda831405837: Function2<Composer, Int, Unit>
        get() = _lambda831405837

    internal val lambda873635735: Function2<Composer, Int, Unit>
        get() = _lambda873635735

    internal val lambda883317708: Function2<Composer, Int, Unit>
        get() = _lambda883317708

    internal val lambda885160066: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda885160066

    internal val lambda892505928: Function2<Composer, Int, Unit>
        get() = _lambda892505928

    internal val lambda905284148: Function2<Composer, Int, Unit>
        get() = _lambda905284148

    internal val lambda932190220: Function2<Composer, Int, Unit>
        get() = _lambda932190220

    internal val lambda933219522: Function2<Composer, Int, Unit>
        get() = _lambda933219522

    internal val lambda949066547: Function2<Composer, Int, Unit>
        get() = _lambda949066547

    internal val lambda963539973: Function2<Composer, Int, Unit>
        get() = _lambda963539973

    internal val lambda11778121: Function2<Composer, Int, Unit>
        get() = _lambda11778121

    internal val lambda1186391079: Function2<Composer, Int, Unit>
        get() = _lambda1186391079

    internal val lambda1253182992: Function2<Composer, Int, Unit>
        get() = _lambda1253182992

    internal val lambda1274100291: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1274100291

    internal val lambda1284028505: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1284028505

    internal val lambda1302750750: Function2<Composer, Int, Unit>
        get() = _lambda1302750750

    internal val lambda1340456116: Function2<Composer, Int, Unit>
        get() = _lambda1340456116

    internal val lambda1357487925: Function2<Composer, Int, Unit>
        get() = _lambda1357487925

    internal val lambda1368217288: Function2<Composer, Int, Unit>
        get() = _lambda1368217288

    internal val lambda1388665920: Function2<Composer, Int, Unit>
        get() = _lambda1388665920

    internal val lambda1398430567: Function2<Composer, Int, Unit>
        get() = _lambda1398430567

    internal val lambda1470406552: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1470406552

    internal val lambda1579024613: Function2<Composer, Int, Unit>
        get() = _lambda1579024613

    internal val lambda1583662831: Function2<Composer, Int, Unit>
        get() = _lambda1583662831

    internal val lambda1605580356: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1605580356

    internal val lambda1608291815: Function2<Composer, Int, Unit>
        get() = _lambda1608291815

    internal val lambda1640934068: Function2<Composer, Int, Unit>
        get() = _lambda1640934068

    internal val lambda1658151839: Function2<Composer, Int, Unit>
        get() = _lambda1658151839

    internal val lambda1681247753: Function2<Composer, Int, Unit>
        get() = _lambda1681247753

    internal val lambda1703511483: Function2<Composer, Int, Unit>
        get() = _lambda1703511483

    internal val lambda1706324988: Function2<Composer, Int, Unit>
        get() = _lambda1706324988

    internal val lambda1787147436: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1787147436

    internal val lambda1844597855: Function2<Composer, Int, Unit>
        get() = _lambda1844597855

    internal val lambda188086777: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda188086777

    internal val lambda1881016918: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1881016918

    internal val lambda1893690258: Function2<Composer, Int, Unit>
        get() = _lambda1893690258

    internal val lambda189842699: Function2<Composer, Int, Unit>
        get() = _lambda189842699

    internal val lambda1905195727: Function2<Composer, Int, Unit>
        get() = _lambda1905195727

    internal val lambda1938223494: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda1938223494

    internal val lambda199014536: Function2<Composer, Int, Unit>
        get() = _lambda199014536

    internal val lambda1991787639: Function2<Composer, Int, Unit>
        get() = _lambda1991787639

    internal val lambda2005941424: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2005941424

    internal val lambda2026928471: Function2<Composer, Int, Unit>
        get() = _lambda2026928471

    internal val lambda2056266533: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2056266533

    internal val lambda2080457517: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda2080457517

    internal val lambda2080840216: Function2<Composer, Int, Unit>
        get() = _lambda2080840216

    internal val lambda2137935865: Function2<Composer, Int, Unit>
        get() = _lambda2137935865

    internal val lambda313902608: Function2<Composer, Int, Unit>
        get() = _lambda313902608

    internal val lambda383083457: Function2<Composer, Int, Unit>
        get() = _lambda383083457

    internal val lambda38556097: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda38556097

    internal val lambda402200529: Function2<Composer, Int, Unit>
        get() = _lambda402200529

    internal val lambda44201230: Function2<Composer, Int, Unit>
        get() = _lambda44201230

    internal val lambda473841110: Function2<Composer, Int, Unit>
        get() = _lambda473841110

    internal val lambda541022152: Function2<Composer, Int, Unit>
        get() = _lambda541022152

    internal val lambda587157225: Function2<Composer, Int, Unit>
        get() = _lambda587157225

    internal val lambda626462219: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda626462219

    internal val lambda647917571: Function2<Composer, Int, Unit>
        get() = _lambda647917571

    internal val lambda696540609: Function2<Composer, Int, Unit>
        get() = _lambda696540609

    internal val lambda764433145: Function2<Composer, Int, Unit>
        get() = _lambda764433145

    internal val lambda809393963: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda809393963

    internal val lambda810820560: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda810820560

    internal val lambda81145652: Function2<Composer, Int, Unit>
        get() = _lambda81145652

    internal val lambda823423255: Function2<Composer, Int, Unit>
        get() = _lambda823423255

    internal val lambda886648796: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda886648796

    internal val lambda903273419: Function2<Composer, Int, Unit>
        get() = _lambda903273419

    internal val lambda931124858: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda931124858

    internal val lambda938750872: Function2<Composer, Int, Unit>
        get() = _lambda938750872

    internal val lambda974759874: Function2<Composer, Int, Unit>
        get() = _lambda974759874

    internal val lambda977003198: Function2<Composer, Int, Unit>
        get() = _lambda977003198

    internal val lambda988718170: Function2<Composer, Int, Unit>
        get() = _lambda988718170

    internal val lambda1048520204: Function2<Composer, Int, Unit>
        get() = _lambda1048520204

    internal val lambda1099605839: Function2<Composer, Int, Unit>
        get() = _lambda1099605839

    internal val lambda1114835090: Function2<Composer, Int, Unit>
        get() = _lambda1114835090

    internal val lambda119168615: Function3<RowScope, Composer, Int, Unit>
        get() = _lambda119168615

    internal val lambda1006680222: Function2<Composer, Int, Unit>
        get() = _lambda1006680222

    internal val lambda116570261: Function2<Composer, Int, Unit>
        get() = _lambda116570261

    @Composable
    private fun lambda1283374491Lambda0() = ComposableSingletonsMainActivityKt.lambdam1283374491()

    @Composable
    private fun lambda1615877080Lambda0() = ComposableSingletonsMainActivityKt.lambdam1615877080()

    @Composable
    private fun lambda1439943585Lambda0() = ComposableSingletonsMainActivityKt.lambdam1439943585()

    @Composable
    private fun lambda1392805795Lambda0() = ComposableSingletonsMainActivityKt.lambdam1392805795()

    @Composable
    private fun lambda1421837625Lambda0() = ComposableSingletonsMainActivityKt.lambdam1421837625()

    @Composable
    private fun lambda1530763631Lambda0() = ComposableSingletonsMainActivityKt.lambdam1530763631()

    @Composable
    private fun lambda1250142890Lambda0() = ComposableSingletonsMainActivityKt.lambdam1250142890()

    @Composable
    private fun lambda1355935687Lambda0() = ComposableSingletonsMainActivityKt.lambdam1355935687()
}
