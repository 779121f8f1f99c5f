/*
 * Wraps a DownloadCallback2 so that each download is timed. It reports the outcome to
 * resultCallback first, then forwards events to the optional delegate, then sends the elapsed
 * milliseconds, source type, scene and panel to the optional reporter.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class EffectTaskCallback2(
    val sourceType: Int,
    val sceneName: String,
    val panelId: String,
    val delegate: DownloadCallback2?,
    val reporter: EffectDownloadReporter?,
    val resultCallback: Function2<Boolean, Effect, Unit>,
    val completeCallback: Function0<Unit>
) : DownloadCallback2 {

    /**
     * The timer starts when this callback is built, so the elapsed time includes any wait before
     * onStart.
     */
    val stopwatch = ElapsedTimer.startNew()

    override fun onStart(effect: Effect) {
        delegate?.onStart(effect)
    }

    override fun onSuccess(effect: Effect) {
        val elapsed = stopwatch.elapsed(TimeUnit.MILLISECONDS)
        resultCallback.invoke(true, effect)

        val l1 = delegate
        // A SourceAwareDownloadCallback gets onPrimarySourceSuccess instead of onSuccess only when
        // sourceType is 1. Any other delegate or source type gets onSuccess.
        if (l1 is SourceAwareDownloadCallback && sourceType == 1) {
            l1.onPrimarySourceSuccess(effect)
        } else {
            l1?.onSuccess(effect)
        }

        val u = reporter
        u?.reportSuccess(effect, elapsed, sourceType, sceneName, panelId)
    }

    override fun onProgress(i: Int, effect: Effect) {
        delegate?.onProgress(i, effect)
    }

    override fun onFailure(effect: Effect, result: ExceptionResult) {
        val elapsed = stopwatch.elapsed(TimeUnit.MILLISECONDS)
        resultCallback.invoke(false, effect)
        delegate?.onFailure(effect, result)

        val u = reporter
        u?.reportFailure(effect, elapsed, sourceType, sceneName, panelId, result)
    }
}
