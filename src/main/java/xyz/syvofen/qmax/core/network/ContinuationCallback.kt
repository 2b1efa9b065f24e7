/*
 * Connects OkHttp's asynchronous Callback to a suspended coroutine. A response is read on the
 * callback thread and resumes the continuation with a QMaxApi.HttpResult. A transport failure or a
 * body-reading error resumes it with the exception instead.
 */
package xyz.syvofen.qmax.core.network

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ContinuationCallback(
    private val continuation: CancellableContinuation<QMaxApi.HttpResult>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Resumes only while the coroutine is still active, for example not after it was
        // cancelled.
        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path, even when reading the body throws.
        response.use {
            try {
                // A missing body becomes an empty string, so non-2xx responses still resume with a
                // result.
                val body = it.body?.string().orEmpty()
                if (continuation.isActive) {
                    continuation.resume(
                        QMaxApi.HttpResult(
                            it.code,
                            it.isSuccessful,
                            body
                        )
                    )
                }
            } catch (throwable: Throwable) {
                if (continuation.isActive) {
                    continuation.resumeWithException(throwable)
                }
            }
        }
    }
}
