package app.ui

/**
 * Posts the popup task, then passes the result to the handler
 */
suspend fun onGetResult(handler: (Boolean) -> Unit, isSuccess: Boolean) {
    // The empty task is queued before the handler receives the result.
    PopupTaskQueue.post { }
    handler(isSuccess)
}
