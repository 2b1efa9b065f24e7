package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.ui.theme.QMaxBlue
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxOnAccent

/**
 * A top-level val is created once, so every caller gets the same lambda instance.
 */
internal val lambda1048520204: @Composable () -> Unit = @Composable { lambda1048520204Content() }

internal val lambda1099605839: @Composable () -> Unit = @Composable { lambda1099605839Content() }

internal val lambda1114835090: @Composable () -> Unit = @Composable { lambda1114835090Content() }

/**
 * The RowScope receiver is passed on as an ordinary argument to the content function.
 */
internal val lambda119168615: @Composable RowScope.() -> Unit = @Composable { lambda119168615Content(this) }

@Composable
fun lambda1006680222Content() {
    Icon(
        Icons.AutoMirrored.Filled.Forward, "Переслать", tint = Color.White,
    )
}
internal val lambda1006680222: @Composable () -> Unit = @Composable { lambda1006680222Content() }

internal val lambda116570261: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Next photo", tint = Color.White)
}

@Composable
fun lambda2085976143Content() {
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
fun lambda809393963Content(scope: RowScope) {
    Text("Отмена")
}

@Composable
fun lambda747911966Content() {
    Icon(Icons.AutoMirrored.Filled.Send, "Отправить", tint = QMaxOnAccent)
}

@Composable
fun lambda486213109Content() {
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
fun lambda536908092Content() {
    // At 15dp this icon is drawn smaller than the 24dp Material default.
    Icon(Icons.Filled.Close, "Убрать вложение", modifier = Modifier.size(15.dp), tint = Color.White)
}

@Composable
fun lambda1398430567Content() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад", tint = Color.White)
}

@Composable
fun lambda552089766Content() {
    Icon(Icons.Filled.Share, "Поделиться", tint = Color.White)
}

@Composable
fun lambda2005941424Content(scope: RowScope) {
    Text("Открыть", color = Color.White)
}

@Composable
fun lambda1340456116Content() {
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Previous photo", tint = Color.White)
}

@Composable
fun lambda1284028505Content(scope: RowScope) {
    Text("Сбросить", color = Color.White)
}
