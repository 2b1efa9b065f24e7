/*
 * Cancels the wrapped OkHttp call when invoked, ignoring the throwable passed in.
 */
package xyz.syvofen.qmax.core.network

import okhttp3.Call

internal class CancelCallOnCancel(
    private val call: Call
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        call.cancel()
    }
}
