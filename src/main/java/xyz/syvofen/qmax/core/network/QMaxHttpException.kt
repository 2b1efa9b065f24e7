/*
 * An IOException that also carries the HTTP status code.
 */
package xyz.syvofen.qmax.core.network

import java.io.IOException

class QMaxHttpException(
    val code: Int,
    message: String
) : IOException(message)
