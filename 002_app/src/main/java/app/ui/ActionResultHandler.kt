package app.ui

/**
 * Callback that stores the values returned by an action and dispatches the action's
 * next trigger action on the main thread.
 */
class ActionResultHandler(val action: ActionExecution) : ActionCallback12 {
  /**
   * The parameter named action is the returned value map; this.action is the execution whose
   * return key and next trigger are used.
   */
  override fun dispatch(action: Map<String, Any>, state: Map<String, Any>) {
    val handler = MainThreadHandler.handler
    if (ThreadUtils.currentThread() == handler.looper.thread) {
      // The map is stored before the trigger is dispatched, so the next action can already read
      // it.
      this.action.storeReturn(action)
      this.action.state.dispatcher.dispatch(this.action.dto.next?.trigger, this.action.state)
      return
    }
    // Not on the main thread: post the same work to the main handler.
    ThreadUtils.post(handler, Runnable {
      this.action.storeReturn(action)
      this.action.state.dispatcher.dispatch(this.action.dto.next?.trigger, this.action.state)
    })
  }
}
