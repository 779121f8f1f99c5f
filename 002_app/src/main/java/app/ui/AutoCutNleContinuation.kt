/*
 * Suspends for the given delay, then hands the NLE model, listener and params to the presenter.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlinx.coroutines.delay

private suspend fun applyNleAfterDelay(
    delayMillis: Long,
    presenter: AutoCutComponent.Presenter,
    nleModel: NLEModel,
    listener: PlayBgmExecutor2.Crash,
    params: Map<String, String>,
) {
    delay(delayMillis)
    // A null job after the delay counts as cancellation, so the model is not applied and only a
    // log line is written.
    if (presenter.job == null) {
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "AutoCutComponent onSuccessWhenRequestNLE: cancelled during delay")
        return
    }
    presenter.applyNleModel(nleModel, listener, params)
}
