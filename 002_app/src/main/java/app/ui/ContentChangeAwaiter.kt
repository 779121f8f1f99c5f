/*
 * Suspends until the content at a URI changes, then runs a block and resumes with its result.
 */
package app.ui

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 等待 uri 对应内容变化后执行 block，并返回其结果
 */
suspend fun <T> ContentResolver.awaitChange(uri: Uri, block: suspend () -> T): T =
    suspendCancellableCoroutine { continuation ->
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                // Unregistering on the first change keeps later changes from launching the block
                // again.
                unregisterContentObserver(this)
                CoroutineScope(continuation.context).launch {
                    val result = block()
                    continuation.resume(result)
                }
            }
        }
        // Passing false watches only this exact URI, not its descendants.
        registerContentObserver(uri, false, observer)
        // Cancelling the waiting caller removes the observer so it does not outlive the wait.
        continuation.invokeOnCancellation { unregisterContentObserver(observer) }
    }
