/*
 * Stand-in for com.google.android.gms.tasks.Task (Google Play services can't be had here): a task
 * that is already complete, with only the members QMAX calls on FirebaseMessaging's token.
 */
package com.google.android.gms.tasks

class Task<TResult> internal constructor(
    private val result: TResult?,
    private val exception: Exception?,
) {
    /**
     * The task is complete, so the listener runs at once when it succeeded.
     */
    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<TResult>): Task<TResult> {
        if (exception == null) listener.onSuccess(result as TResult)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        if (exception != null) listener.onFailure(exception)
        return this
    }

    companion object {
        internal fun <TResult> of(block: () -> TResult): Task<TResult> =
            try {
                Task(block(), null)
            } catch (exception: Exception) {
                Task(null, exception)
            }
    }
}

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
