/*
 * Result handler that, when a task sets notifyOnMainThread, posts a runnable carrying this handler
 * and the task to the main looper, by one of two routes picked by a setting; otherwise it forwards
 * the task unchanged.
 */
package app.ui

import android.os.Looper
import app.lambda.CallbackDispatchRunnable
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AwS435S0200000_39_I1

class CallbackDispatcher5(next: ResultHandler?) : ResultHandler(next) {

    override fun handle(task: DownloadTask6) {
        if (task.notifyOnMainThread) {
            if (LiveGiftResourceOptSetting.optimizeDownloadThreadEfficiency) {
                BooleanUtils3.runOnMainThread(AwS435S0200000_39_I1(this, task, 35))
            } else {
                HandlerHelper.post(BPEAHandler(Looper.getMainLooper()), CallbackDispatchRunnable(task, this, 35))
            }
        } else {
            // This path stays on the caller's thread and calls the next handler synchronously.
            next?.handle(task)
        }
    }
}
