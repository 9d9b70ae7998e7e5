// Stand-in for kotlinx.coroutines.tasks.await (kotlinx-coroutines-play-services): suspends until
// a Play services Task completes, then returns its result or throws its exception.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        val error = task.exception
        // Cancellation is not checked here, unlike kotlinx's await, which throws
        // CancellationException for a cancelled task.
        if (error != null) continuation.resumeWithException(error) else continuation.resume(task.result)
    }
}
