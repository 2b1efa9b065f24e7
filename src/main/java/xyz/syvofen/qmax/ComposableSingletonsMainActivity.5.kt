package xyz.syvofen.qmax

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxOnAccent

// Shared composable contents used by MainActivity: search bar, navigation,
// chat menu, selection mark and button labels.
object ComposableSingletonsMainActivityKt {

    /**
     * Each content is held in one val, so every caller reuses the same lambda instance instead of
     * creating a new one on each recomposition.
     */
    val `lambda$-873635735`: @Composable () -> Unit = {
        Text("Поиск в чате", color = QMaxMuted)
    }

    val `lambda$-2005460850`: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "Закрыть поиск")
    }

    val `lambda$823423255`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
    }

    val `lambda$-1283374491`: @Composable () -> Unit = {
        Icon(Icons.Filled.KeyboardArrowUp, "Предыдущее")
    }

    val `lambda$44201230`: @Composable () -> Unit = {
        Icon(Icons.Filled.KeyboardArrowDown, "Следующее")
    }

    val `lambda$1706324988`: @Composable () -> Unit = {
        Icon(Icons.Filled.MoreVert, "Меню чата")
    }

    val `lambda$1579024613`: @Composable () -> Unit = {
        Text("Поиск")
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    val `lambda$-1615877080`: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, null)
    }

    val `lambda$-2041033252`: @Composable () -> Unit = {
        Text("Материалы")
    }

    val `lambda$-1439943585`: @Composable () -> Unit = {
        Icon(Icons.Filled.Videocam, null)
    }

    val `lambda$-1392805795`: @Composable () -> Unit = {
        Text("Обновить")
    }

    val `lambda$-791716128`: @Composable () -> Unit = {
        Icon(Icons.Filled.Refresh, null)
    }

    /**
     * Same icon as lambda$44201230, kept separate because screen readers announce a different
     * description.
     */
    val `lambda$-1421837625`: @Composable () -> Unit = {
        Icon(Icons.Filled.KeyboardArrowDown, "Вниз")
    }

    /**
     * The RowScope receiver restricts this to slots that expect row content. It cannot be passed
     * where a plain () -> Unit is required.
     */
    val `lambda$-119168615`: @Composable RowScope.() -> Unit = {
        Text("Отмена")
    }

    val `lambda$81145652`: @Composable () -> Unit = {
        Text("Переслать")
    }

    val `lambda$1388665920`: @Composable () -> Unit = {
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
}
