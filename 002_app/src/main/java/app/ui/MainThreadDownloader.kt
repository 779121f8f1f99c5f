/*
 * Download stage that, when the task forces async or the call is on the main looper, schedules a
 * runnable holding this stage, the consumer and the task, and returns without going further.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import app.lambda.MainThreadDownloadRunnable
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting

class MainThreadDownloader(next: StageContext) : ForwardingStage(next) {

    override fun handle(consumer: ResultHandler?, task: DownloadTask6) {
        if (task.forceAsync || Looper.myLooper() == Looper.getMainLooper()) {
            if (LiveGiftResourceOptSetting.optimizeDownloadThreadEfficiency) {
                HandlerHelper.post(DownloadThread.handlerLazy.value as Handler, MainThreadDownloadRunnable(this, consumer, task, 22))
            } else {
                LiveEffectHelper.execute(MainThreadDownloadRunnable(this, consumer, task, 23))
            }
            return
        }
        // Wrapping the consumer in CallbackDispatcher5 lets tasks that set notifyOnMainThread get
        // their result delivered on the main thread.
        next?.handle(CallbackDispatcher5(consumer), task)
    }
}
