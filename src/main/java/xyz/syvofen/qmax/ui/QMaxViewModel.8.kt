package xyz.syvofen.qmax.ui

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

import java.io.File

import xyz.syvofen.qmax.core.QMaxRepository

class QMaxViewModel : ViewModel() {
    private val repository: QMaxRepository
    lateinit var state: MutableState<QMaxUiState>
        private set

    fun upload(uri: Uri) = launchLoading(showLoading = false) {
        val current = requireSession()
        val chat = state.value.selectedChat ?: return@launchLoading
        // Blank composer text is sent as no caption.
        val text = state.value.composerText.takeIf { it.isNotBlank() }
        val message = repository.upload(current, chat.id, uri, text, state.value.replyTarget?.id)
        repository.clearDraft(chat.id)
        // The reply is merged into the message list only if the same chat is still selected,
        // because the user may have switched chats while the upload ran.
        state.value = state.value.copy(
            composerText = "",
            messages = if (state.value.selectedChat?.id == chat.id) state.value.messages.upsertMessage(message) else state.value.messages,
            replyTarget = null,
        )
        loadChats()
    }

    fun uploadVoice(file: File) = launchLoading(showLoading = false) {
        try {
            val current = requireSession()
            val chat = state.value.selectedChat ?: return@launchLoading
            val reply = repository.uploadVoice(current, chat.id, file, state.value.replyTarget?.id)
            state.value = state.value.copy(messages = if (state.value.selectedChat?.id == chat.id) state.value.messages.upsertMessage(reply) else state.value.messages, replyTarget = null)
            loadChats()
        } finally {
            // The recorded file is removed whether or not the upload went through.
            file.delete()
        }
    }

    fun loadMaxStatus() = launchLoading(showLoading = false) {
        val current = requireSession()
        refreshMaxStatus(current)
    }

    fun startMaxLogin() = launchLoading {
        val current = requireSession()
        applyMaxStatus(repository.startMaxLogin(current, null))
    }

    fun submitMaxCode() = launchLoading {
        val current = requireSession()
        val code = state.value.maxCode.trim()
        if (code.isBlank()) return@launchLoading
        applyMaxStatus(repository.submitMaxCode(current, code))
        // The entered code is cleared only after submitMaxCode returns, so it stays in place if
        // that call throws.
        state.value = state.value.copy(maxCode = "")
    }

    fun checkArgusUpdate() = launchLoading {
        val update = repository.checkArgusUpdate()
        if (update == null) {
            // The error field also carries this informational result.
            state.value = state.value.copy(error = "Обновлений нет")
        } else {
            state.value = state.value.copy(error = "Найдена версия ${update.release.version}")
            repository.downloadAndOpenArgusUpdate(update)
        }
    }

    fun openImage(url: String, gallery: List<String> = emptyList()) {
        val images = gallery.ifEmpty { listOf(url) }.filter { it.isNotBlank() }.distinct()
        // A url missing from the gallery falls back to index 0. If the gallery ends up empty, the
        // preview shows the url itself.
        val index = images.indexOf(url).takeIf { it >= 0 } ?: 0
        state.value = state.value.copy(previewImageUrl = images.getOrNull(index) ?: url, previewImageGallery = images, previewImageIndex = index)
    }

    fun closeImage() {
        state.value = state.value.copy(previewImageUrl = null, previewImageGallery = emptyList(), previewImageIndex = 0)
    }

    fun moveImagePreview(delta: Int) {
        val gallery = state.value.previewImageGallery
        if (gallery.size < 2) return
        // Wraps around at both ends of the gallery.
        val nextIndex = (state.value.previewImageIndex + delta + gallery.size) % gallery.size
        state.value = state.value.copy(previewImageUrl = gallery[nextIndex], previewImageIndex = nextIndex)
    }

}
