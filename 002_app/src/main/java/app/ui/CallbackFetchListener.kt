/*
 * Adapts two plain function callbacks to the fetch-effect listener interface: onSuccess runs the
 * no-argument callback and ignores its argument, onFail forwards only the ExceptionResult, and
 * onStart does nothing.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class CallbackFetchListener(
    val onSuccessCallback: Function0<Unit>,
    val onFailCallback: Function1<ExceptionResult, Unit>
) : IFetchEffectListener {

    override fun onStart(effect: Effect) {
    }

    override fun onSuccess(o: Any?) {
        onSuccessCallback.invoke()
    }

    override fun onFail(effect: Effect, result: ExceptionResult) {
        onFailCallback.invoke(result)
    }
}
