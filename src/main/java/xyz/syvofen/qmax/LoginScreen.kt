/*
 * Runs the two-step phone sign-in. Field edits and both steps are forwarded to the view model
 * through callbacks that are remembered once per view model. Whether the second step is shown
 * depends only on state.phoneAuthChallenge: once it is set, the MAX code field and the sign-in
 * button appear below the first step. The loading flag disables every button, so a step can't be
 * started twice while one is running.
 */
package xyz.syvofen.qmax

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Phone sign-in: server URL, MAX phone number and the optional server registration code ask MAX
 * for a code ("Получить код MAX"); once the challenge is there the MAX code signs in ("Войти в
 * QMAX"). An error is shown with "Повторить", which repeats the step that failed.
 */
@Composable
internal fun LoginScreen(state: QMaxUiState, viewModel: QMaxViewModel) {
    // Each callback is remembered per view model, so the fields keep stable lambdas across
    // recompositions.
    val onServerUrlChange = remember(viewModel) { LoginScreenUpdateServerUrl(viewModel) }
    val onPhoneNumberChange = remember(viewModel) { LoginScreenUpdatePhoneNumber(viewModel) }
    val onPairingCodeChange = remember(viewModel) { LoginScreenUpdatePairingCode(viewModel) }
    val onMaxCodeChange = remember(viewModel) { LoginScreenUpdateMaxCode(viewModel) }
    val login = remember(viewModel) { LoginScreenLogin(viewModel) }
    val completePhoneLogin = remember(viewModel) { LoginScreenCompletePhoneLogin(viewModel) }
    // The challenge from the first step is what reveals the second, so it must be set before the
    // MAX code can be entered.
    val challengeReceived = state.phoneAuthChallenge != null

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The URI keyboard is only a typing aid; the text is passed on as typed.
        OutlinedTextField(
            value = state.serverUrl,
            onValueChange = onServerUrlChange,
            label = ComposableSingletonsMainActivityKt.serverLabel,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.phoneNumber,
            onValueChange = onPhoneNumberChange,
            label = ComposableSingletonsMainActivityKt.phoneNumberLabel,
            placeholder = ComposableSingletonsMainActivityKt.phoneNumberPlaceholder,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.pairingCode,
            onValueChange = onPairingCodeChange,
            label = ComposableSingletonsMainActivityKt.pairingCodeLabel,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The code request stays available after the challenge arrives, so a new code can be asked
        // for.
        Button(
            onClick = login,
            enabled = !state.loading,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsMainActivityKt.requestMaxCodeButtonText,
        )
        if (challengeReceived) {
            // The number keyboard only shapes input; non-digits can still reach onMaxCodeChange.
            OutlinedTextField(
                value = state.maxCode,
                onValueChange = onMaxCodeChange,
                label = ComposableSingletonsMainActivityKt.maxCodeText,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
            )
            Button(
                onClick = completePhoneLogin,
                enabled = !state.loading,
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsMainActivityKt.loginInQmaxLabel,
            )
        }
        // The progress bar follows the same flag that disables the buttons.
        if (state.loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The error text stays until the view model clears it from state.
        state.error?.let { error ->
            Text(text = error, color = Color(0xFFD84343))
            // The challenge stays after a failed sign-in, so the retry repeats the step that failed.
            TextButton(
                onClick = if (challengeReceived) completePhoneLogin else login,
                enabled = !state.loading,
                content = ComposableSingletonsMainActivityKt.retryButtonText,
            )
        }
    }
}
