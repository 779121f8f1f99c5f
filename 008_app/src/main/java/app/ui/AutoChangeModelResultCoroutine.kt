/*
 * Suspends until the sticker callback holder reports a Boolean result for the given id. It resumes
 * with false right away when the holder or the id is null.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.TTLiquefyViewModelV2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TTLiquefyViewModelV2.autoChangeModelResultCoroutine(id: Long?): Boolean {
    return suspendCancellableCoroutine { continuation ->
        val callbackHolder = StickerCallbackHolder.get()
        if (callbackHolder != null && id != null) {
            callbackHolder.onResult(id, BooleanResumeListener(continuation))
        } else if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
