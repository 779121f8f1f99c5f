/*
 * Forwards effect results to a two-argument callback. It posts to the main thread only when
 * mainThread is true; otherwise it calls straight through on the caller's thread. Errors pass the
 * code with a null effect, and successes pass the JSON and the effect.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ThreadedEffectCallbackAdapter(
    private val callback: Function2<String?, LiveEffect?, Unit>,
    private val mainThread: Boolean
) : EffectCallback<LiveEffect> {

    override fun onError(errorCode: String?) {
        if (mainThread) {
            ViewUtils4.runOnMainThread {
                callback.invoke(errorCode, null)
            }
        } else {
            callback.invoke(errorCode, null)
        }
    }

    override fun onSuccess(result: LiveEffect?, jsonData: String?) {
        if (mainThread) {
            ViewUtils4.runOnMainThread {
                callback.invoke(jsonData, result)
            }
        } else {
            callback.invoke(jsonData, result)
        }
    }
}
