/*
 * Adapts a result observer to two optional callbacks. Success ignores the value. Errors pass an
 * ApiException's code as text, or else the message, which is empty when null.
 */
package app.ui

class ResultCallbackAdapter(
    val onSuccessCallback: (() -> Unit)?,
    val onErrorCallback: ((String) -> Unit)?
) : ResultObserver {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Any?) {
        onSuccessCallback?.invoke()
    }

    override fun onError(e: Throwable) {
        if (e is ApiException) {
            onErrorCallback?.invoke(e.errorCode.toString())
        } else {
            onErrorCallback?.invoke(e.message ?: "")
        }
    }
}
