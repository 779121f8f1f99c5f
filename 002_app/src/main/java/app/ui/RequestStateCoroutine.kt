package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.assem.DistributeStatusViewModel
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS102S0101000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

// Callback class for requestState
internal class RequestStateCoroutine(
    private val model: DistributeStatusViewModel,
    private val params: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("DistributeStatusViewModel@eb08.requestState\$1")
        model.setStateImmediate(AFwS182S0000000_18_I1.`get$arr$`(241))
        val resultObj = runCatching {
            ((model.operatorHolder.value as OperatorHolder).operator as StateOperator).getState()
        }

        if (resultObj.isSuccess) {
            val pendingResult = resultObj.getOrThrow()
            CoroutineLauncher6.handleResult(pendingResult, null, AwS102S0101000_18_I1(model, params, 10), null)
        }

        val error = resultObj.exceptionOrNull()
        if (error != null) {
            val callback: (Throwable) -> Unit = if (model.label < 0) {
                model.primaryCallback.value as (Throwable) -> Unit
            } else {
                model.fallbackCallback ?: run {
                    val callback = AFwS182S0000000_18_I1.`get$arr$`(43)
                    model.fallbackCallback = callback
                    callback
                }
            }
            callback.invoke(error)
            model.setState(AwS552S0100000_18_I1(error, 657))
        }

        TraceLogger.end("DistributeStatusViewModel@eb08.requestState\$1")
    }
}
