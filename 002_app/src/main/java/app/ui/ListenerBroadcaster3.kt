package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS180S0000000_17_I1

object ListenerBroadcaster3 : SugLifecycleListener {

    val listeners = ArrayList<SugLifecycleListener>()

    override fun onCleared() {
        listeners.forEach { it.onCleared() }
    }

    override fun onEvent(
        thirdParty: String,
        enterFrom: String,
        searchContext: Map<String, Any?>,
        params: SugEventParams?
    ) {
        listeners.forEach {
            it.onEvent(thirdParty, enterFrom, searchContext, params)
        }
    }

    override fun onDataChannel(channel: DataChannel) {
        listeners.forEach {
            it.onDataChannel(channel)
        }
    }

    override fun onFragmentCreated(fragment: Fragment, channel: DataChannel) {
        listeners.forEach {
            it.onFragmentCreated(fragment, channel)
        }
    }

    override fun onFragmentDestroyed() {
        listeners.forEach {
            it.onFragmentDestroyed()
        }
    }

    override fun onFragmentResumed(fragment: Fragment, channel: DataChannel) {
        listeners.forEach {
            it.onFragmentResumed(fragment, channel)
        }
    }

    override fun onFragmentPaused(fragment: Fragment, channel: DataChannel) {
        listeners.forEach {
            it.onFragmentPaused(fragment, channel)
        }
    }

    override fun onFlushPage() {
        listeners.forEach {
            it.onFlushPage()
        }
        ViewUtils3.record(listeners, AFwS180S0000000_17_I1.`get$arr$`(104))
    }

    override fun onPageStateChanged(active: Boolean, immediately: Boolean) {
        listeners.forEach {
            it.onPageStateChanged(active, immediately)
        }
        if (!immediately) {
            ViewUtils3.record(listeners, AFwS180S0000000_17_I1.`get$arr$`(105))
        }
    }

    override fun onPageVisible(active: Boolean) {
        listeners.forEach {
            it.onPageVisible(active)
        }
        ViewUtils3.record(listeners, AFwS180S0000000_17_I1.`get$arr$`(106))
        if (!active) {
            ViewUtils3.record(listeners, AFwS180S0000000_17_I1.`get$arr$`(107))
        }
    }

    override fun getRetention(): CacheRetention {
        return CacheRetention.LONG_TERM
    }

    override fun onFlush() {
        listeners.forEach {
            it.onFlush()
        }
    }
}
