/*
 * Shows the Contacts tab and its rows. ContactsScreen loads the contacts once per view model and
 * builds callbacks that are remembered per view model. It passes them, with the contact list, to
 * the item factory that draws each row in a LazyColumn. Removing a contact is done in two steps:
 * the row's callback only stores the contact, and a dialog calls removeContact after the user
 * confirms. The sync button requests READ_CONTACTS; a grant starts the phone import in the
 * screen's coroutine scope, and a refusal is reported to the view model. ContactRow offers remove
 * for saved contacts and add for the others.
 */
package xyz.syvofen.qmax

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import xyz.syvofen.qmax.core.model.ContactDto
import xyz.syvofen.qmax.core.model.QMaxSession
import xyz.syvofen.qmax.ui.QMaxUiState
import xyz.syvofen.qmax.ui.QMaxViewModel
import xyz.syvofen.qmax.ui.theme.QMaxMuted
import xyz.syvofen.qmax.ui.theme.QMaxSurface
import xyz.syvofen.qmax.ui.theme.QMaxText

/**
 * The Contacts tab: the contacts from the server, loaded when the tab opens, with add, remove (after
 * "Удалить контакт" is confirmed) and open. The sync button asks for the contacts permission and
 * imports the phone book; a refusal is reported to the view model.
 */
@Composable
internal fun ContactsScreen(state: QMaxUiState, viewModel: QMaxViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The importer is rebuilt only when the view model or the context changes.
    val importPhoneContacts = remember(viewModel, context) { PhoneContactsImporter(viewModel, context) }
    // An already granted permission is answered at once, without a prompt.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // The coroutine belongs to this screen's composition scope, so leaving the screen
            // cancels an import still running. The importer is given that coroutine's scope.
            scope.launch { importPhoneContacts(this) }
        } else {
            viewModel.reportContactsPermissionDenied()
        }
    }
    // A non-null value opens the confirmation dialog for that contact.
    var contactToRemove by remember { mutableStateOf<ContactDto?>(null) }
    val onCacheAvatar = remember(viewModel) { CacheAvatarRef(viewModel) }
    val onAddContact = remember(viewModel) { { contact: ContactDto -> viewModel.addContact(contact) } }
    // This only marks the contact. Nothing is removed until the dialog is confirmed.
    val onRemoveContact = remember { { contact: ContactDto -> contactToRemove = contact } }
    val onOpenContact = remember(viewModel) { { contact: ContactDto -> viewModel.openContact(contact) } }
    val contacts = state.contacts
    val contactItem = TelegramChatListContactItem(
        items = contacts,
        state = state,
        onCacheAvatar = onCacheAvatar,
        onAddContact = onAddContact,
        onRemoveContact = onRemoveContact,
        onOpenContact = onOpenContact,
    )

    // Keyed on the view model, the load runs when the screen first composes and again only if the
    // view model changes, not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.loadContacts() }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(QMaxSurface)
                .padding(4.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // Every tap starts a new permission request, so a later tap can repeat an import or a
            // refusal.
            IconButton(
                onClick = { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) },
                content = ComposableSingletonsMainActivityKt.syncContactsIcon,
            )
        }
        if (state.contactsLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        state.contactsError?.let { ErrorLine(it) }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each item's key comes from mainListItemKey applied to the contact at that index.
            items(
                count = contacts.size,
                key = TelegramChatListKeyLambda(::mainListItemKey, contacts),
                contentType = TelegramChatListContentTypeLambda(TelegramChatListNoContentType, contacts),
                itemContent = { index -> contactItem(this, index) },
            )
        }
    }

    // Confirming clears the mark before calling removeContact, so the dialog closes at once.
    // Dismissing or cancelling only clears the mark.
    contactToRemove?.let { contact ->
        AlertDialog(
            onDismissRequest = { contactToRemove = null },
            title = ComposableSingletonsMainActivityKt.deleteContactQuestion,
            text = { Text(contact.displayName) },
            confirmButton = {
                TextButton(
                    onClick = {
                        contactToRemove = null
                        viewModel.removeContact(contact)
                    },
                    content = ComposableSingletonsMainActivityKt.deleteLabel,
                )
            },
            dismissButton = {
                TextButton(onClick = { contactToRemove = null }, content = ComposableSingletonsMainActivityKt.cancelDialogButtonText)
            },
        )
    }
}

/**
 * One contact: avatar, name and phone; tapping opens the direct chat. A saved contact can be
 * removed, another one added.
 */
@Composable
internal fun ContactRow(
    contact: ContactDto,
    session: QMaxSession?,
    cachedAvatarPaths: Map<String, String>,
    onCacheAvatar: (String) -> Unit,
    onAdd: () -> Unit,
    onRemove: () -> Unit,
    onOpen: () -> Unit,
) {
    val avatarPath = cachedAvatarPath(session, contact.avatarUrl, cachedAvatarPaths, onCacheAvatar)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(QMaxSurface)
            .clickable(onClick = onOpen)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(contact.displayName, 48.dp, avatarPath)
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
        ) {
            Text(
                text = contact.displayName,
                color = QMaxText,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            (contact.phoneNumber ?: contact.status)?.let {
                // The phone number comes first. The status shows only when there is no phone
                // number, and with neither the second line is left out.
                Text(text = it, color = QMaxMuted, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // A saved contact gets a delete button and any other contact an add button. What each
        // button does is up to the caller's callbacks.
        if (contact.isSavedContact) {
            IconButton(onClick = onRemove) {
                Icon(Icons.Filled.Delete, "Удалить контакт", tint = QMaxMuted)
            }
        } else {
            IconButton(onClick = onAdd) {
                Icon(Icons.Filled.PersonAdd, "Добавить контакт", tint = QMaxMuted)
            }
        }
    }
}
