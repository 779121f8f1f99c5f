package app.ui

import com.ss.android.ugc.aweme.ecommerce.action.framework.ECActionDto

/**
 * Runtime representation of a single action execution state.
 * Holds the DTO, shared state, and parameters.
 */
class ActionExecution(
    val dto: ECActionDto,
    val state: ActionState5,
    params: Map<String, Any>
) {

  val params = params

  /**
   * The result is stored before next.success is dispatched. Off the main thread this method
   * reposts itself, so every step runs on the main thread.
   */
  fun onSuccess(result: Any?) {
    val handler = MainThreadHandler.handler
    if (ThreadUtils.currentThread() == handler.looper.thread) {
      storeReturn(result)
      state.debugInfo?.update()
      state.dispatcher.dispatch(dto.next?.success, state)
      return
    }
    // Re-run on the main thread.
    ThreadUtils.post(handler, Runnable { onSuccess(result) })
  }

  fun onFail(result: Any?) {
    val handler = MainThreadHandler.handler
    if (ThreadUtils.currentThread() == handler.looper.thread) {
      storeReturn(result)
      state.debugInfo?.update()
      state.dispatcher.dispatch(dto.next?.fail, state)
      return
    }
    // Re-run on the main thread.
    ThreadUtils.post(handler, Runnable { onFail(result) })
  }

  /**
   * A null result or missing returnKey leaves state.values unchanged. Otherwise the result
   * overwrites any earlier value under that key.
   */
  fun storeReturn(result: Any?) {
    if (result == null) {
      return
    }
    val key = dto.returnKey ?: return
    mapOf(key to result).let { state.values.putAll(it) }
  }
}
