package xyz.syvofen.qmax.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.ChatDto
import xyz.syvofen.qmax.core.realtime.QMaxRealtimeClient

class QMaxViewModel(
    private val repository: QMaxRepository,
) : ViewModel() {
    private val realtime = QMaxRealtimeClient()

    // Sorts chats by three descending keys, then one ascending key.
    private fun orderedChats(chats: List<ChatDto>): List<ChatDto> {
        return chats.sortedWith(
            compareByDescending<ChatDto> { if (it.id == "self") Int.MAX_VALUE else 0 }
                .thenByDescending { it.unread > 0 }
                .thenByDescending { it.unread }
                .thenBy { it.chatType in listOf("user", "private") && !it.isBot }
        )
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch {
            realtime.disconnect()
        }
    }

    private companion object

    class Factory(
        private val repository: QMaxRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = QMaxViewModel(repository) as T
    }
}
