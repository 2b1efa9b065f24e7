/*
 * Hosts the Compose UI and opens a chat whose id comes from the launching or a later intent. Both
 * onCreate and onNewIntent write that id into a Compose-observed state. A LaunchedEffect keyed on
 * the id calls openChatById and then resets the state to null. Appearance settings collected from
 * the container's store drive the theme and the system bar icon colours, and edits are saved back
 * to the store on a coroutine.
 */
package xyz.syvofen.qmax

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxIsDarkTheme
import xyz.syvofen.qmax.ui.theme.QMaxTheme

class MainActivity : ComponentActivity() {
    /**
     * Observable state, so a write from onNewIntent recomposes the content and restarts the effect
     * keyed on it. Null means no chat is waiting to be opened.
     */
    private val pendingOpenChatId = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        pendingOpenChatId.value = chatIdExtra(intent)
        val container = (application as QMaxApplication).container
        setContent {
            val appearance by container.appearanceStore.settings.collectAsStateWithLifecycle(AppearanceSettings())
            val scope = rememberCoroutineScope()
            QMaxTheme(appearance) {
                // На светлой теме иконки системных панелей тёмные, на тёмной — светлые.
                val dark = QMaxIsDarkTheme
                // SideEffect runs after every successful composition, so the bar icons follow
                // theme switches.
                SideEffect {
                    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                    insetsController.isAppearanceLightStatusBars = !dark
                    insetsController.isAppearanceLightNavigationBars = !dark
                }
                val vm: QMaxViewModel = viewModel(factory = QMaxViewModel.Factory(container.repository))
                val pendingChat = pendingOpenChatId.value
                // Resetting to null after opening lets the same id open again when a later intent
                // carries it. A blank id is skipped and stays in the state.
                LaunchedEffect(pendingChat) {
                    pendingChat?.takeIf { it.isNotBlank() }?.let { chatId ->
                        vm.openChatById(chatId)
                        pendingOpenChatId.value = null
                    }
                }
                QMaxApp(
                    viewModel = vm,
                    appearance = appearance,
                    onAppearanceChange = { updated -> scope.launch { container.appearanceStore.save(updated) } },
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's stored intent so a later getIntent returns this one.
        setIntent(intent)
        pendingOpenChatId.value = chatIdExtra(intent)
    }
}
