/*
 * Hands effect results to a two-argument callback, always on the main thread. An error gives the
 * code and a null effect, and a success gives the JSON and the effect.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.Unit
import kotlin.jvm.functions.Function2

class EffectResultAdapter2(
    private val callback: Function2<String?, LiveEffect?, Unit>
) : EffectCallback<LiveEffect> {

    override fun onError(errorCode: String?) {
        ViewUtils4.runOnMainThread {
            callback.invoke(errorCode, null)
        }
    }

    override fun onSuccess(result: LiveEffect?, jsonData: String?) {
        ViewUtils4.runOnMainThread {
            callback.invoke(jsonData, result)
        }
    }
}
