/*
 * Turns the integer result of a touch point request into LoadCallback calls and stores the
 * subscription handle on the result holder.
 */
package app.ui

class TouchPointsObserver(
    /** 点位数据容器 */
    private val resultHolder: TouchPointResultHolder,
    private val callback: LoadCallback?,
) : Observer3 {
    override fun onComplete() {}

    override fun onError(e: Throwable) {
        MainThreadExecutor.post {
            callback?.onFail()
        }
    }

    override fun onNext(value: Any?) {
        // -1 maps to onFail and 1 to onSuccess with the points already stored on resultHolder; any
        // other number is ignored. Unlike onError, these calls run on the emitting thread.
        when ((value as Number).toInt()) {
            -1 -> {
                callback?.onFail()
            }
            1 -> {
                callback?.onSuccess(resultHolder.touchPoints)
            }
            else -> {}
        }
    }

    override fun onSubscribe(d: SubscriptionHandle) {
        resultHolder.disposable = d
    }
}
