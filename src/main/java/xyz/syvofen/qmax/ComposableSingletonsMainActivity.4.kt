package xyz.syvofen.qmax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.ui.theme.qMaxText

/**
 * Each content block is held once on this object, so every caller passes the same lambda instance
 * across recompositions and Compose can treat that parameter as unchanged.
 */
object `ComposableSingletons$MainActivityKt` {

    @JvmField
    val `lambda$-746664304`: @Composable () -> Unit = {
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
    val `lambda$-885160066`: @Composable RowScope.() -> Unit = {
        Text(text = "Обновить статус")
    }

    @JvmField
    val `lambda$1658151839`: @Composable () -> Unit = {
        Text(text = "Новый код MAX")
    }

    @JvmField
    val `lambda$1787147436`: @Composable RowScope.() -> Unit = {
        Text(text = "Отдать код")
    }

    @JvmField
    val `lambda$-274258727`: @Composable RowScope.() -> Unit = {
        Text(text = "Сбросить текст")
    }

    @JvmField
    val `lambda$541022152`: @Composable () -> Unit = {
        Text(text = "Новая цветовая тема")
    }

    @JvmField
    val `lambda$-161573687`: @Composable () -> Unit = {
        Text(text = "Настройте нужные цвета, чтобы создать собственную тему оформления. В этом же разделе можно вернуться к теме по умолчанию.")
    }

    @JvmField
    val `lambda$-1615675327`: @Composable RowScope.() -> Unit = {
        Text(text = "Создать тему")
    }

    @JvmField
    val `lambda$1274100291`: @Composable RowScope.() -> Unit = {
        Text(text = "Отмена")
    }

    /**
     * This is identical to the other back icons but kept as a separate field, so changing one
     * leaves the others as they are.
     */
    @JvmField
    val `lambda$-1431118157`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = qMaxText
        )
    }

    // Intentionally draws nothing.
    @JvmField
    val `lambda$-1549880156`: @Composable () -> Unit = {
    }

    @JvmField
    val `lambda$988718170`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = qMaxText
        )
    }

    @JvmField
    val `lambda$188086777`: @Composable RowScope.() -> Unit = {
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
    val `lambda$-892505928`: @Composable () -> Unit = {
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
    val `lambda$-133723259`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Добавить цвет",
            modifier = Modifier.size(30.dp),
            tint = qMaxText
        )
    }

    @JvmField
    val `lambda$-264082955`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = "Дополнительно",
            tint = qMaxText
        )
    }

    @JvmField
    val `lambda$764433145`: @Composable () -> Unit = {
        Text(text = "Удалить выбранный цвет")
    }

    @JvmField
    val `lambda$-486838946`: @Composable () -> Unit = {
        Text(text = "Сбросить эту группу")
    }
}
