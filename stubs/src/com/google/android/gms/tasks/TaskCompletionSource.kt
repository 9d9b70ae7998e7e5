// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Google Play services): the
// producer side of a Task.
package com.google.android.gms.tasks

class TaskCompletionSource<TResult> {
    private val lock = Any()
    private var done = false
    private var value: TResult? = null
    private var error: Exception? = null
    private val listeners = mutableListOf<OnCompleteListener<TResult>>()

    val task: Task<TResult> = object : Task<TResult>() {
        override val isComplete: Boolean get() = synchronized(lock) { done }
        override val isSuccessful: Boolean get() = synchronized(lock) { done && error == null }
        override val isCanceled: Boolean get() = false

        @Suppress("UNCHECKED_CAST")
        override val result: TResult
            get() = synchronized(lock) {
                check(done) { "Task is not yet complete" }
                error?.let { throw RuntimeExecutionException(it) }
                value as TResult
            }

        override val exception: Exception? get() = synchronized(lock) { error }

        override fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
            val runNow = synchronized(lock) {
                if (!done) listeners.add(listener)
                done
            }
            if (runNow) listener.onComplete(this)
            return this
        }

        override fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> =
            addOnCompleteListener { if (it.isSuccessful) listener.onSuccess(it.result) }

        override fun addOnFailureListener(listener: OnFailureListener): Task<TResult> =
            addOnCompleteListener { task -> task.exception?.let { listener.onFailure(it) } }
    }

    fun setResult(result: TResult) = complete(result, null)

    fun setException(e: Exception) = complete(null, e)

    private fun complete(result: TResult?, e: Exception?) {
        val toRun = synchronized(lock) {
            check(!done) { "Task is already complete" }
            done = true
            value = result
            error = e
            listeners.toList().also { listeners.clear() }
        }
        // Listeners run here on the completing thread, or on the adding thread once done, whereas
        // Play services calls listeners added without an executor on the main thread.
        toRun.forEach { it.onComplete(task) }
    }
}

/** Thrown by [Task.result] when the task failed. */
class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
