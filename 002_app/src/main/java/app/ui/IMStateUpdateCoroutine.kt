package app.ui

import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlinx.coroutines.CoroutineScope

class IMStateUpdateCoroutine(private val handler: IMStateHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("IMStateHandler@4ed1.updateState$1")
        val result = runCatching {
            val stateStore = if (handler.lazyInitMode < 0) {
                handler.stateStoreLazy.value
            } else {
                handler.stateStore ?: handler.stateStoreFactory.create().also { handler.stateStore = it }
            }
            stateStore.updateState(handler.stateVersion.get())
        }
        result.onSuccess {
            StateResultHandler.handle(it, null, AwS552S0100000_18_I1(handler, 642), null)
        }
        val errorHandler = if (handler.lazyInitMode < 0) {
            handler.errorHandlerLazy.value
        } else {
            handler.errorHandler ?: AFwS182S0000000_18_I1.`get$arr$`(235).also { handler.errorHandler = it }
        }
        result.onFailure {
            errorHandler.invoke(it)
        }
        TraceLogger.end("IMStateHandler@4ed1.updateState$1")
    }
}
