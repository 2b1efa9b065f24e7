package xyz.syvofen.qmax

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import xyz.syvofen.qmax.core.settings.AppearanceSettings
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxBackground

/**
 * The app's root: the sign-in screen while there is no session, the open chat while one is
 * selected, otherwise the main screen with its tabs.
 */
@Composable
fun QMaxApp(
    viewModel: QMaxViewModel,
    appearance: AppearanceSettings,
    onAppearanceChange: (AppearanceSettings) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    Surface(modifier = Modifier.fillMaxSize(), color = QMaxBackground) {
        when {
            state.session == null -> LoginScreen(state, viewModel)
            state.selectedChat != null -> ChatScreen(state, viewModel, appearance)
            else -> MainScreen(state, viewModel, appearance, onAppearanceChange)
        }
    }
}
