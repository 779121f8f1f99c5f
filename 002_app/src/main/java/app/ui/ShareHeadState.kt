/*
 * Singleton whose setShareHeadShow is synchronized on the object, so running and clearing the
 * pending actions happen together.
 */
package app.ui

object ShareHeadState {

    // setShareHeadShow 调用时依次执行，随后清空
    private val pendingActions = lazy {
        mutableListOf<Runnable>()
    }

    @Synchronized
    fun setShareHeadShow(show: Boolean){
        "setShareHeadShow: $show"
        pendingActions.value.forEach(Runnable::run)
        pendingActions.value.clear()
    }

}
