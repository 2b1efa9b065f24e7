package xyz.syvofen.qmax.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.QMaxRepository
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.PhoneContactDto

class QMaxViewModel(private val repository: QMaxRepository) : ViewModel() {
    val state: MutableState<QMaxUiState> = mutableStateOf(QMaxUiState())

    fun importPhoneContacts(contacts: List<PhoneContactDto>) = viewModelScope.launch {
        // Clears the previous error and notice so only this import's outcome is shown.
        state.value = state.value.copy(isLoading = true, error = null, notice = null)
        // An empty phone book never reaches the repository. The list is cleared and the import
        // ends with an error.
        if (contacts.isEmpty()) {
            state.value = state.value.copy(
                isLoading = false,
                contacts = emptyList(),
                error = "В телефонной книге нет контактов с номерами",
            )
            return@launch
        }
        try {
            val activeSession = requireSession()
            val imported = repository.importContacts(activeSession, contacts)
            // Zero matches still replace the list (with an empty one) but report an error. Results
            // are ordered by userId.
            state.value = state.value.copy(
                isLoading = false,
                contacts = imported.sortedBy { it.userId },
                error = if (imported.isEmpty()) "MAX не сопоставил ни один из ${contacts.size} номеров телефонной книги" else null,
                statusMessage = "MAX сопоставил контактов: ${imported.size}",
            )
        } catch (t: Throwable) {
            // Coroutine cancellation must propagate; catching it as a failure would show an error
            // for a cancelled import and keep the coroutine running.
            if (t is CancellationException) throw t
            Log.w("QMAX", "Phone contacts import failed", t)
            state.value = state.value.copy(
                isLoading = false,
                error = t.message ?: "Не удалось синхронизировать контакты",
            )
        }
    }

    fun addContact(contact: ContactDto) {
        launchLoading(false) {
            val activeSession = requireSession()
            val updated = repository.addContact(activeSession, contact.userId)
            // Only the entry with the returned userId is replaced. If none matches, the list is
            // unchanged.
            state.value = state.value.copy(contacts = state.value.contacts.map { if (it.userId == updated.userId) updated else it })
        }
    }

    fun removeContact(contact: ContactDto) {
        launchLoading(false) {
            val activeSession = requireSession()
            repository.removeContact(activeSession, contact.userId)
            // The flag is cleared locally by the argument's userId, since no result from the
            // repository is used here.
            state.value = state.value.copy(contacts = state.value.contacts.map { if (it.userId == contact.userId) it.copy(isAdded = false) else it })
        }
    }
}
