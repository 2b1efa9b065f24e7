/*
 * Runs a blocking POST on the IO dispatcher and discards the body on success. On a non-2xx status
 * it throws QMaxHttpException.
 */
package xyz.syvofen.qmax.core.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun QMaxApi.postNoContent(request: Request) {
    withContext(Dispatchers.IO) {
        debugLog("POST ${request.url.encodedPath}")
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            debugLog("POST ${request.url.encodedPath} -> ${response.code}")
            if (!response.isSuccessful) {
                throw QMaxHttpException(response.code, httpErrorMessage(response.code, body))
            }
        }
    }
}
