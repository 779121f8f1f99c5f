/*
 * Watches network quality during publishing. Once the publish click waiter fires its callback,
 * checkNetworkStatus runs on a main-looper handler, shows a throttled poor-network toast when the
 * status is not STRONG, and reschedules itself an hour later. Any of onSpan, onError or onRecord
 * stops the cycle by clearing the handler queue and dropping the network observer.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils

class NetworkStatusMonitor : AbstractEventTracker(2, "DefaultWavePublisher") {

    private val tag = "DefaultWavePublisher"

    /**
     * A negative priority makes getHandler use the lazy holder; otherwise the handler is created
     * on the first call and kept in the field. Both point at the main looper.
     */
    private val priority = FeatureFlags9.networkPriority;

    private val lazyHandler =
        if (priority < 0) lazy { Handler(Looper.getMainLooper()) } else null

    private var handler: Handler? = null

    private var networkChangeObserver: PublishNetworkObserver? = null

    fun getHandler(): Handler {
        if (priority < 0) {
            return lazyHandler!!.value
        } else {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            return handler!!
        }
    }
    private val checkNetworkRunnable = Runnable {
        checkNetworkStatus()
    }

    private val networkStateService: INetworkStateService? =
        pluggableSpi(INetworkStateService::class.java)

    /**
     * Volatile, so a read on another thread sees the last status written.
     */
    @Volatile
    private var isNetworkStrong = false

    fun checkNetworkStatus() {
        isNetworkStrong = networkStateService?.getNetworkStatus() == AppState2.STRONG
        Logger11.logInfo("PublishNetworkStatusMonitor", "Current network status: $isNetworkStrong")
        if (!isNetworkStrong) {
            //只有处于弱网状态才要弹框
            Logger11.logInfo(
                "PublishNetworkStatusMonitor",
                "currentNetwork is poor"
            )
            val scheduledDelayTime: Int =
                PoorNetworkToastSettings.intervalLazy.value
            showPoorNetworkToast(
                scheduledDelayTime
            )
        }

        // 3,600,000 ms is one hour; the runnable calls this method again, which forms a repeating
        // check until the handler queue is cleared.
        getHandler().postDelayed(checkNetworkRunnable, 3_600_000L)
    }

    private var lastToastTime: Long = 0
    /**
     * delayTime is compared in milliseconds with the time since the last toast: with 60000 and a
     * toast 30 s ago, the call returns early. A zero lastToastTime means no toast has been shown
     * yet.
     */
    fun showPoorNetworkToast(delayTime: Int) {
        // skip when the last toast was shown less than delayTime ago
        if (lastToastTime != 0L && (System.currentTimeMillis() - lastToastTime < delayTime)) {
            Logger11.logInfo(
                "PublishNetworkStatusMonitor",
                "currentNetwork is poor and last show toast time is so short"
            )
            return
        }
        Logger11.logDebug("currentNetwork is poor and last show toast time is so long " +
                " or lastToastTime is 0")
        // The time is stamped before the toast is built, so a null current activity still starts a
        // new throttle window.
        lastToastTime = System.currentTimeMillis()
        // Off the main thread, the toast is posted to the main handler and always uses
        // ToastBuilder; on the main thread, the publish edit flow gets ToastBuilder4 instead.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            getHandler().post {
                ActivityProvider.currentActivity()?.let {
                    val toast = ToastBuilder(it)
                    toast.setText(2131850378)
                    toast.show()
                }
            }
        } else {
            val activity = ActivityProvider.currentActivity()
            activity?.apply {
                if(PublishEditUtils.isPublishEditFlow()) {
                    val toast = ToastBuilder4(this)
                    toast.setText(2131850378)
                    toast.show()
                    return
                }

                val toast = ToastBuilder(this)
                toast.setText(2131850378)
                toast.show()
            }
        }
    }

    override fun onEnd(
        dispatcher: Any?,
        e: PrefabSublistResult
    ) {
        // Both an EditModelContainer and a ClickPublishWaiter are required in e.items; the
        // non-null casts throw when either is absent.
        val model = (e.items.firstOrNull { it is EditModelContainer } as EditModelContainer).model
        val waiter = e.items.firstOrNull { it is ClickPublishWaiter } as ClickPublishWaiter
        waiter.setCallback {
            if (model != null) {
                getHandler().post(checkNetworkRunnable)
            }
        }
    }

    override fun onSpan(
        dispatcher: Any?,
        e: BasePayload,
        hash: Int,
        traceId: Int
    ) {
        // Passing null removes every pending runnable, including the hourly check.
        getHandler().removeCallbacksAndMessages(null)
        networkChangeObserver?.let {
            networkStateService?.removeNetworkChangeObserver(it)
        }
        networkChangeObserver = null
    }

    override fun onError(
        dispatcher: Any?,
        e: NodeError,
        hash: Int,
        traceId: Int
    ) {
        getHandler().removeCallbacksAndMessages(null)
        networkChangeObserver?.let {
            networkStateService?.removeNetworkChangeObserver(it)
        }
        networkChangeObserver = null
    }

    override fun onRecord(
        dispatcher: Any?,
        receiver: Any?,
        traced: Boolean,
        hash: Int,
        traceId: Int
    ) {
        getHandler().removeCallbacksAndMessages(null)
        networkChangeObserver?.let {
            networkStateService?.removeNetworkChangeObserver(it)
        }
        networkChangeObserver = null
    }
}
