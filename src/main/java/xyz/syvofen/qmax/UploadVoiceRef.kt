package xyz.syvofen.qmax

import java.io.File

import kotlin.jvm.internal.FunctionReferenceImpl

import xyz.syvofen.qmax.ui.QMaxViewModel

/**
 * Forwards the File unchanged to uploadVoice on the QMaxViewModel passed as model.
 */
internal class UploadVoiceRef(model: Any) : FunctionReferenceImpl(1, model, QMaxViewModel::class.java, "uploadVoice", "uploadVoice(Ljava/io/File;)V", 0), Function1<File, Unit> {
    override fun invoke(file: File) = (receiver as QMaxViewModel).uploadVoice(file)
}
