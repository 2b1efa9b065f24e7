/*
 * Reads phone contacts through the content resolver on the IO dispatcher. It then hands them to
 * the view model on the calling coroutine's own context.
 */
package xyz.syvofen.qmax

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.syvofen.qmax.ui.QMaxViewModel

internal class PhoneContactsImporter(
    private val vm: QMaxViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contacts = withContext(Dispatchers.IO) {
            context.contentResolver.readPhoneContacts()
        }
        vm.importPhoneContacts(contacts)
    }
}
