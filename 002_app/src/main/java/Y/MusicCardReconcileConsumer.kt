/*
 * Sends each value passed to accept to one of three handlers picked by caseIndex. Case 0 stores a
 * status on a DataChannel and reports true to a callback. Cases 1 and 2 handle the response and
 * the error of one music-card reconcile attempt. The channel and callback slots change type per
 * case, and the first constructor swaps which of them holds the scheduler and which the target.
 * Both reconcile handlers retry or finalize only while the scheduler's currentIdentity still
 * equals the target's identity, so results for an earlier target change nothing.
 */
package Y

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestEarFeedbackStatus
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.battle.model.BattleReconcileItemCardResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCardQueue
import com.bytedance.ies.sdk.datachannel.DataChannel
import common.CardQueueUtil
import common.Consumer
import common.LiveLogger
import common.MusicCardReconcileScheduler
import common.ReconcileTarget
import common.StringBuilderUtils
import common.TraceLogger
import kotlin.jvm.internal.AwS87S0110000_12_I1

class MusicCardReconcileConsumer : Consumer {
    /**
     * Case 0 writes this value into the DataChannel as the MultiGuestEarFeedbackStatus. Cases 1
     * and 2 only log it as the attempt number.
     */
    var attempt: Int
    val caseIndex: Int
    /**
     * Holds a DataChannel in case 0, a MusicCardReconcileScheduler in case 1 and a ReconcileTarget
     * in case 2. callback holds the other type in cases 1 and 2.
     */
    var channel: Any?
    var callback: Any?

    constructor(attempt: Int, target: ReconcileTarget?, scheduler: MusicCardReconcileScheduler?, caseIndex: Int) {
        this.caseIndex = caseIndex
        // The response handler (case 1) reads the scheduler from the first slot, the error handler the target
        when(1 - caseIndex) {
            0 -> {
                this.channel = scheduler
                this.callback = target
                this.attempt = attempt
            }
            else -> {
                this.attempt = attempt
                this.channel = target
                this.callback = scheduler
            }
        }
    }

    /**
     * Constructor for case 0, whose callback is later cast to Function1 and invoked with true.
     */
    constructor(channel: DataChannel?, attempt: Int, callback: AwS87S0110000_12_I1?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.channel = channel
        this.attempt = attempt
        this.callback = callback
    }

    private inline fun handleUpdateEarFeedback(i: MusicCardReconcileConsumer, o: Any?) {
        TraceLogger.begin("MultiGuestV3Manager@4508.updateGuestEarFeedbackStatus${'$'}1")
        LiveLogger.info("OneVn_MultiGuestV3Manager", "updateGuestEarFeedbackStatus success")
        
        (i.channel as DataChannel?)?.putValue(MultiGuestEarFeedbackStatus::class.java, i.attempt)
        
        (i.callback as Function1<Any?, *>?)?.invoke(true)
        TraceLogger.end("MultiGuestV3Manager@4508.updateGuestEarFeedbackStatus${'$'}1")
    }

    private inline fun handleFireAttempt(i: MusicCardReconcileConsumer, o: Any?) {
        TraceLogger.begin("MusicCardReconcileScheduler@e635.fireAttempt${'$'}1")
        val resp = o as BaseResponse<*>?
        val scheduler = i.channel as MusicCardReconcileScheduler
        val target = i.callback as ReconcileTarget
        
        // A response for a target the scheduler has since replaced is ignored: no retry, no state
        // change and no log.
        if (scheduler.currentIdentity == target.identity) {
            val data = resp?.data as BattleReconcileItemCardResponse.ResponseData?
            val result = data?.result ?: 0
            
            val logBuilder = StringBuilderUtils.obtain().append("reconcile response attempt=")
                .append(i.attempt)
                .append(" result=")
                .append(result)
                .append(" hasQueue=")
                .append(data?.cardQueue != null)
            
            LiveLogger.debug("MusicCardReconcile", StringBuilderUtils.release(logBuilder))
            
            // Only result 2 with a non-null card queue that CardQueueUtil.isValid accepts
            // finalizes; 0, 1 and any other value retry. Example: result 2 with cardQueue null
            // logs the FINALIZED-without-card_queue line and retries.
            when (result) {
                0, 1 -> scheduler.retry()
                2 -> {
                    if (data != null) {
                        val validQueue: EffectingCardQueue? = data.cardQueue
                        if (validQueue != null && CardQueueUtil.isValid(validQueue)) {
                            val currentId = target.identity
                            scheduler.setState("finalized")
                            scheduler.onFinalized.invoke(validQueue)
                            
                            val checkLog = StringBuilderUtils.obtain().append("applied FINALIZED identity=")
                                .append(currentId)
                            LiveLogger.debug("MusicCardReconcile", StringBuilderUtils.release(checkLog))
                        } else {
                            LiveLogger.debug("MusicCardReconcile", "FINALIZED without card_queue, retry")
                            scheduler.retry()
                        }
                    } else {
                        LiveLogger.debug("MusicCardReconcile", "FINALIZED without card_queue, retry")
                        scheduler.retry()
                    }
                }
                else -> scheduler.retry()
            }
        }
        TraceLogger.end("MusicCardReconcileScheduler@e635.fireAttempt${'$'}1")
    }

    private inline fun handleFireAttemptError(i: MusicCardReconcileConsumer, o: Any?) {
        TraceLogger.begin("MusicCardReconcileScheduler@e635.fireAttempt${'$'}2")
        // The error is logged before the identity check, so a failure for a replaced target is
        // still logged but not retried.
        val t = o as Throwable?
        
        val logBuilder = StringBuilderUtils.obtain().append("reconcile error attempt=")
            .append(i.attempt)
            .append(" identity=")
            .append((i.channel as ReconcileTarget).identity)
        
        LiveLogger.error("MusicCardReconcile", StringBuilderUtils.release(logBuilder), t)
        
        val scheduler = i.callback as MusicCardReconcileScheduler
        if (scheduler.currentIdentity == (i.channel as ReconcileTarget).identity) {
            scheduler.retry()
        }
        TraceLogger.end("MusicCardReconcileScheduler@e635.fireAttempt${'$'}2")
    }

    /**
     * Any caseIndex outside 0 to 2 makes accept do nothing.
     */
    override fun accept(p0: Any?) {
        when(caseIndex) {
            0 -> handleUpdateEarFeedback(this, p0)
            1 -> handleFireAttempt(this, p0)
            2 -> handleFireAttemptError(this, p0)
            else -> return
        }
    }
}
