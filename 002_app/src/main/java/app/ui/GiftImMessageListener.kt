/*
 * Routes incoming IM messages to the gift receiver. When the async-queue setting is off, or the
 * receiver has no pipe controller, each message goes straight to receive() on the calling thread.
 * Otherwise each message is appended under the controller's lock to its pending pipe. Only a
 * message that finds no drain scheduled triggers drainPipes on the controller's task dispatcher.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftReceivingRefactorSetting
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

internal class GiftImMessageListener(
    val receiver: GiftIMReceiver
) : OnIMMessageListener {

    override fun messageListenerBizTag(): String = "GiftIMRegister"

    /**
     * The listener type reads the same async-queue setting that onMessage checks, so ASYNC
     * delivery goes with the queued path.
     */
    override fun messageListenerType(): IMListenerType =
        if (LiveGiftReceivingRefactorSetting.isAsyncQueue()) IMListenerType.ASYNC else IMListenerType.SYNC

    override fun onMessage(message: IMessage?) {
        val receiver = receiver
        if (message == null) return
        if (!LiveGiftReceivingRefactorSetting.isAsyncQueue()) {
            receiver.receive(message)
            return
        }
        val pipeController = receiver.pipeController
        if (pipeController == null) {
            receiver.receive(message)
            return
        }
        val shouldDrain = synchronized(pipeController.lock) {
            // A released controller drops the message instead of queueing it; the early return
            // also leaves the synchronized block, which releases the lock.
            if (pipeController.isReleased) return
            SystemClock.uptimeMillis()
            val pendingPipe = pipeController.pendingPipe
            pendingPipe.messages.isEmpty()
            pendingPipe.messages.addLast(message)
            // The flag is checked and set under the same lock as the enqueue, so two concurrent
            // messages cannot both schedule a drain. For example, three messages arriving while
            // the flag is set produce one drain over a three-element pipe.
            if (!pipeController.isDrainScheduled) {
                pipeController.isDrainScheduled = true
                true
            } else {
                false
            }
        }
        // Only the message that scheduled the drain posts it; drain inline when posting is refused
        if (shouldDrain && !pipeController.taskDispatcher.tryPost("GiftIMPipeController.drainPipes") { pipeController.drainPipes() }) {
            pipeController.drainPipes()
        }
    }
}
