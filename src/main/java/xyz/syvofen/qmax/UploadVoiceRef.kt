/*
 * Adapts a QMaxViewModel into a function that hands each voice File to uploadVoice.
 */
package xyz.syvofen.qmax

import java.io.File

import xyz.syvofen.qmax.ui.QMaxViewModel

internal class UploadVoiceRef(private val model: QMaxViewModel) : Function1<File, Unit> {
    override fun invoke(file: File) = model.uploadVoice(file)
}
