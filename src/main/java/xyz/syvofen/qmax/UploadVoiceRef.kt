package xyz.syvofen.qmax

import java.io.File

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Forwards the File unchanged to uploadVoice on the QMaxViewModel passed as model.
 */
internal class UploadVoiceRef(model: Any) : Function1<File, Unit> {
    private val receiver = model

    override fun invoke(file: File) = (receiver as QMaxViewModel).uploadVoice(file)
}
