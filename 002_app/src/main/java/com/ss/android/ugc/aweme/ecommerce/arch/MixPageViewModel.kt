/*
 * Holds the state shared by a Mix page and its cells, mostly as NextLiveData channels that other
 * components write to and observe. MixAssemPowerCell feeds itemLiveData on each bind and reads
 * statusLiveData when deciding column span. bridge is lateinit, so it must be assigned before
 * sendDataToBridge is called.
 */
package com.ss.android.ugc.aweme.ecommerce.arch

import androidx.lifecycle.MutableLiveData
import app.ui.CoroutineBuilders
import app.ui.DispatcherHolder
import app.ui.EventQueue
import app.ui.EventQueues
import app.ui.FeatureFlagHolder
import app.ui.InitialPageStatus
import app.ui.ItemEvent
import app.ui.LockHolder
import app.ui.LynxEventBridge
import app.ui.MixPageState
import app.ui.PageData
import app.ui.PageMessage
import app.ui.PageStateValue
import app.ui.SearchParams
import app.ui.SearchResult
import app.ui.SnakeCaseGsonHolder
import app.ui.SpanStatus
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import kotlin.concurrent.withLock

class MixPageViewModel : AssemViewModel<MixPageState>() {
    var mixId: String? = null
    var pageState: SearchParams? = null
    lateinit var bridge: LynxEventBridge

    var label = ""

    val extras = mutableMapOf<String, Any?>()
    val stateLiveData = MutableLiveData<PageData>()
    val eventChannel: EventQueue = EventQueues.create(Int.MAX_VALUE)
    val itemLiveData = NextLiveData<ItemEvent>()

    val flagLiveData = NextLiveData<Boolean>()
    val intLiveData = NextLiveData<Int>()
    /**
     * Starts with a value, so cells that read statusLiveData.value on attach get a status even
     * before any update arrives.
     */
    val statusLiveData = NextLiveData<SpanStatus>().apply {
        value = SpanStatus(2)
    }
    val eventLiveData = NextLiveData<SearchResult>()
    val countLiveData = NextLiveData<Int>()

    val refreshLiveData = NextLiveData<Unit>()
    val messageLiveData = NextLiveData<PageMessage>()

    /**
     * Does nothing when the feature flag is off. Otherwise, on the immediate dispatcher, it
     * replaces the state with a copy of itself and resets statusLiveData to SpanStatus(2).
     */
    suspend fun flushWhenEnabled() {
        if (!FeatureFlagHolder.featureEnabled.value) return
        CoroutineBuilders.withDispatcher(DispatcherHolder.dispatcher.immediate()) {
            setState {
                copy()
            }
            statusLiveData.value = SpanStatus(2)
        }
    }

    /**
     * Only the argument's state is stored here; the current state that withState supplies is not
     * read.
     */
    fun dispatchState(pageStateValue: PageStateValue) {
        withState {
            pageState = pageStateValue.state
        }
    }

    override fun defaultState(): MixPageState = MixPageState(InitialPageStatus)

    fun sendDataToBridge(data: Any?, type: String) {
        val target = bridge
        // Only the Gson serialization runs under the shared lock. The bridge call runs after the
        // lock is released.
        val json = LockHolder.lock.withLock {
            SnakeCaseGsonHolder.gson.toJson(data)
        }
        target.sendTemplate(TemplateData.fromString(json), type, false)
    }
}
