package xyz.syvofen.qmax

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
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

// Stateless composable lambdas shared by the screens in MainActivity.
internal object `ComposableSingletons$MainActivityKt` {
  public val `lambda$977003198`: @Composable () -> Unit = {
    Avatar("M", 50.dp)
  }

  /**
   * Padding comes before clip, so the circle sits 2dp inside the slot. Clip comes before
   * background, so the surface colour fills only the circle.
   */
  public val `lambda$1186391079`: @Composable () -> Unit = {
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
  public val `lambda$696540609`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = "Снять выделение",
      modifier = Modifier.size(30.dp),
      tint = QMaxText,
    )
  }

  public val `lambda$1751923769`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.MoreVert,
      contentDescription = "Действия с выбранными чатами",
      modifier = Modifier.size(30.dp),
      tint = QMaxText,
    )
  }

  public val `lambda$1633532802`: @Composable () -> Unit = {
    Text(
      text = "Очистить историю",
    )
  }

  public val `lambda$1608291815`: @Composable () -> Unit = {
    Text(
      text = "Удалить чат",
    )
  }

  /**
   * No size is set, so the Material3 default icon size applies.
   */
  public val `lambda$1615706322`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = "Очистить поиск",
      tint = QMaxMuted,
    )
  }

  /**
   * A null description marks the check as decorative, so accessibility services skip it.
   */
  public val `lambda$2137935865`: @Composable () -> Unit = {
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
  public val `lambda$2080840216`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Add,
      contentDescription = "Новый чат",
      modifier = Modifier.size(30.dp),
    )
  }

  public val `lambda$1048520204`: @Composable () -> Unit = {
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
}
