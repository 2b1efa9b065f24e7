/*
 * Result of a DisposableEffect that, when the effect leaves composition or restarts, calls
 * stopRecording with send set to false. It passes along the recorder, file, recording flag and
 * seconds states, and the callback that it holds.
 */
package xyz.syvofen.qmax

import android.media.MediaRecorder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import java.io.File

internal class RecordingDisposable(
    private val onVoiceRecorded: (File) -> Unit,
    private val recorder: MutableState<MediaRecorder?>,
    private val recordingFile: MutableState<File?>,
    private val isRecording: MutableState<Boolean>,
    private val recordingSeconds: MutableState<Int>,
) : DisposableEffectResult {
    override fun dispose() {
        stopRecording(
            onVoiceRecorded = onVoiceRecorded,
            recorder = recorder,
            recordingFile = recordingFile,
            isRecording = isRecording,
            recordingSeconds = recordingSeconds,
            send = false,
        )
    }
}
