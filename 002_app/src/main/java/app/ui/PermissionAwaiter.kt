/*
 * Suspends the caller and posts requestRecordPermission to the main thread with the continuation
 * that is to supply the PermissionStatus.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionAwaiter {
    suspend fun await(context: Context): PermissionStatus =
        suspendCancellableCoroutine { continuation ->
            MainThreadRunner.post(Runnable { requestRecordPermission(context, continuation) })
        }
}
