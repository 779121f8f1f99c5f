/*
 * Declares the operations a playbook rule object exposes, with no state or behaviour of its own.
 * Setters hand it listeners, callbacks, a URL, a source string, an optional data channel and a
 * weak context reference. Lifecycle calls drive it, from prefetch and launch through resume,
 * pause, stop and destroy. The task-scoped methods take a PlaybookTask to read conditions, test
 * readiness, bind a trigger and run or end a rule. Any call order or shared state comes from the
 * implementing class, because the interface fixes neither.
 */
package com.bytedance.android.livesdk.entity

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ui.BannerParams
import app.ui.ConditionItem
import app.ui.ConditionProvider
import app.ui.CohostState
import app.ui.EntryCallback
import app.EventCallback
import app.ItemListener
import app.LoadListener
import app.ui.PlaybookCleanupListener
import app.ui.PlaybookEntryListener
import app.ui.PlaybookStateRemovalListener
import app.ui.PlaybookTask
import app.ui.PlaybookTaskListener
import app.ui.PlaybookTimingListener
import app.PlaybookVisibilityListener
import app.ui.RuleConfig
import app.TaskDetail
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS424S0200000_28_I1
import webcast.data.multi_guest_play.Playbook

interface PlayRule {
    fun setRenderListener(listener: PlaybookStateRemovalListener)
    fun setLoadListener(listener: LoadListener)
    fun setProgressListener(listener: PlaybookVisibilityListener)
    fun setStateListener(listener: PlaybookTaskListener)
    fun setEventCallback(callback: EventCallback)
    fun setPlayerCallback(callback: PlaybookCleanupListener)
    fun setUrl(url: String)
    fun setSource(source: String)
    fun getConfig(): RuleConfig
    fun getPlaybook(): Playbook
    /**
     * The parameter is nullable, so implementations must accept a null channel.
     */
    fun setDataChannel(channel: DataChannel?)
    fun prefetch()
    fun launch(task: PlaybookTask, url: String, params: BannerParams, callback: EntryCallback, context: Context)
    fun refresh()
    fun createPlayer(request: CohostState, url: String): TaskDetail
    fun setRoomInfo(entryListener: PlaybookEntryListener)
    fun resume()
    fun pause()
    fun stop()
    fun destroy()
    fun clearCache()
    fun isRunning(): Boolean
    fun getCurrentState(): String
    /**
     * startTime is the only nullable argument, so implementations must handle a missing start
     * time. eventId, sessionId and title always arrive as non-null strings.
     */
    fun startRule(task: PlaybookTask, entryListener: PlaybookEntryListener, owner: LifecycleOwner, eventId: String, startTime: Long?, sessionId: String, title: String)
    /**
     * The context arrives through a WeakReference, so the implementation must check that it has
     * not been cleared before using it.
     */
    fun setContextRef(contextRef: WeakReference<Context>?)
    fun setStateCallback(callback: ConditionProvider?)
    fun setDisplayRequest(request: CohostState?)
    fun setResultListener(listener: PlaybookTimingListener)
    /**
     * The callback's argument and result types are star projections, so the implementation must
     * cast whatever it passes in or reads back.
     */
    fun setOnResult(callback: Function2<*, *, *>)
    fun reset()
    fun showMessage(message: String)
    fun applyPlaybook(playbook: Playbook)
    fun bindRuleTrigger(task: PlaybookTask, trigger: AwS424S0200000_28_I1)
    fun getConditions(task: PlaybookTask): List<ConditionItem>
    fun onRuleEnded(task: PlaybookTask)
    fun isRuleReady(task: PlaybookTask, skipCache: Boolean): Boolean
    fun onRuleChanged(task: PlaybookTask)
    fun runWithCallback(task: PlaybookTask, skipCache: Boolean, isEnd: Boolean, afterPlay: Function0<Unit>)
    fun shouldPlay(task: PlaybookTask, entryListener: PlaybookEntryListener, autoStart: Boolean): Boolean
    fun observeLifecycle(task: PlaybookTask, lifecycleKey: ItemListener, owner: LifecycleOwner)
}
