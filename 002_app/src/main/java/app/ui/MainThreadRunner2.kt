package app.ui

import Y.ActionRunnable12
import Y.ActionRunnable17

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper

import com.ss.android.ugc.aweme.component.nativecountdownlabel.AnoleCountDownModel

import kotlin.jvm.internal.AFwS165S0000000_39_I1

class MainThreadRunner2 {
    val mode: Int = FeatureFlags52.lazyInitMode
    val handlerLazy: LazyValue<*>?
    @JvmField
    var mainHandler: Handler? = null
    var onTextCallback: (String) -> Unit = { _: String -> }
    var onToggleCallback: (Boolean) -> Unit = { _: Boolean -> }
    var onCompleteCallback: () -> Unit = {}
    var countDownModel: AnoleCountDownModel? = null
    var animator: ValueAnimator? = null
    var running: Boolean = false
    var pendingTask: ActionRunnable12? = null

    init {
        this.handlerLazy = if (mode < 0) {
            LazyFactory.createWithMode(LazyMode.SYNCHRONIZED, AFwS165S0000000_39_I1.`get$arr$`(165))
        } else {
            null
        }
    }

    fun runOnMainThread(function: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function()
        } else {
            val actionRunnable: ActionRunnable17 = ActionRunnable17(function, 42)
            ViewUtils.post(getMainHandler(), actionRunnable)
        }
    }

    fun getMainHandler(): Handler {
        if (mode < 0) {
            return handlerLazy!!.getValue() as Handler
        } else {
            return mainHandler ?: Handler(Looper.getMainLooper()).also { handler: Handler -> mainHandler = handler }
        }
    }
}
