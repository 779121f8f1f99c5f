/*
 * Runs the live-goal playbook entry: a host picks it, the entity marks itself active, schedules an
 * optional timeout on a main-looper WeakHandler, and listens on the legacy event bus for the
 * goal-setup finish event. onGoalFinished is the single exit for both the finish event and the
 * timeout; it cancels the pending message, resets state, and unregisters the listener.
 * onReturnToSetting watches the global data channel for a current goal and calls stop() once one
 * exists. onReset removes those channel observers, which is why cleanup and destroy both route
 * through it.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import app.BasePlayEntity
import app.PlayEntityConfig
import app.CoHostSession
import app.PlayElement
import app.DialogController
import app.DisplayRequest
import app.EntityDisplayInfo
import app.ui.LiveGoalRequestCallback
import app.ServiceLocator3
import app.ResourceUtils
import app.ui.IconSourceType
import app.LegacyEventBus
import app.EventReporter8
import app.ToastUtil
import app.ui.ZoomMonitor
import app.ui.GoalProgressEvent
import app.ViewUtils3
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.requireContext
import com.bytedance.android.livesdk.livesetting.linkmic.LiveGoalIntegrationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookLiveGoalSetting
import com.bytedance.android.livesdkapi.depend.event.LiveCurrentGoalGlobalData
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.lang.ref.WeakReference
import online.lihon.tiktok.R
import org.json.JSONObject

class LiveGoalEntity : BasePlayEntity(), WeakHandler.IHandler {

    /**
     * The display state (0 or 1) is read from this config in onPlaybookEntry and changed through
     * updateState elsewhere.
     */
    @JvmField
    val entityConfig: PlayEntityConfig = PlayEntityConfig(
        "live_goal", 0L, 35600000L, 0,
        listOf("live_goal_ongoing", "live_goal_achieved_one", "live_goal_achieved_all", "live_goal_deleted", "never"),
        null
    )

    /**
     * Read once when the entity is built; zero or a negative value means no timeout is ever
     * scheduled.
     */
    @JvmField
    val delayMs = MultiGuestPlaybookLiveGoalSetting.getValue()

    /**
     * Registered under the jump-in finish event in onPlaybookEntry and unregistered in
     * onGoalFinished; it reaches the per-entry callback only through a WeakReference.
     */
    @JvmField
    val jumpInFinishListener = LiveGoalRequestCallback(this)

    /**
     * Holds this entity weakly and delivers message 0 to handleMsg on the main thread.
     */
    @JvmField
    val handler: WeakHandler = WeakHandler(Looper.getMainLooper(), this)

    override fun shouldPlay(
        anchorSession: CoHostSession,
        playElement: PlayElement?,
        isRealPlay: Boolean
    ): Boolean {
        // The flag is read straight after the call, so it is true only if the service ran the
        // second callback before returning.
        var played = false
        ServiceLocator3.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(
            dataChannel,
            {},
            {
                // Only the second of the three callbacks marks the entity and the element active;
                // the other two do nothing.
                updateState(1)
                playElement?.setState(1, anchorSession.pageType)
                played = true
            },
            {},
            ResourceUtils.getString(R.string.live_goal_feature_name),
            true,
            null,
            isRealPlay
        )
        return played
    }

    override fun observeLifecycle(
        anchorSession: CoHostSession,
        dialogController: DialogController,
        lifecycleOwner: LifecycleOwner?
    ) {
        super.observeLifecycle(anchorSession, dialogController, lifecycleOwner)
        // The dialog is dismissed automatically after the base class has attached its lifecycle
        // handling.
        dialogController.autoDismiss()
    }

    override fun onReset() {
        // Drops the LiveCurrentGoalGlobalData observer that onReturnToSetting may have added for
        // this entity.
        DataChannelGlobal.instance.removeObservers(this)
    }

    override fun getEntityConfig(): PlayEntityConfig = entityConfig

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun parseUiConfig(request: DisplayRequest, state: Int, anchorImAppId: String?): EntityDisplayInfo {
        val desc = ResourceUtils.getString(R.string.live_goal_feature_name)
        return EntityDisplayInfo(
            desc,
            desc,
            R.drawable.cm1,
            R.drawable.cm1,
            emptyList(),
            null,
            state,
            IconSourceType.DRAWABLE,
            isFeatureEnabled || isHost
        )
    }

    override fun onPlaybookEntry(
        anchorSession: CoHostSession,
        playElement: PlayElement?,
        lastDialog: LifecycleOwner?,
        playElementTitle: String?,
        showInSecond: Long?,
        entrance: String?,
        extra: String?
    ) {
        // When the entity is already active, the only step is to restart the timeout; no second
        // bus registration or report happens.
        if (entityConfig.state == 1) {
            if (delayMs > 0L) {
                handler.sendEmptyMessageDelayed(0, delayMs)
            }
            return
        }
        // Without a context from the previous dialog, nothing changes: no state update, timer or
        // listener.
        if (lastDialog?.requireContext() == null) return
        updateState(1)
        if (delayMs > 0L) {
            handler.sendEmptyMessageDelayed(0, delayMs)
        }
        // Called through jumpInFinishListener when the jump-in finishes, and resets the play
        // element to state 0.
        val onFinish = { _: Int?, _: String? ->
            playElement?.setState(0, anchorSession.pageType)
            playElement?.reportState(0, anchorSession.pageType)
        }
        jumpInFinishListener.callbackRef = WeakReference(onFinish)
        LegacyEventBus.register(
            "live_goal_jump_in_finish_event",
            jumpInFinishListener
        )
        val eventParams = JSONObject()
        eventParams.put("entrance", "playbook")
        eventParams.put("gift_id", "")
        eventParams.put("gift_count", "")
        EventReporter8.report("live_goal_jump_in_event", eventParams, System.currentTimeMillis(), false)
    }

    override fun onEnterLegacy(
        anchorSession: CoHostSession,
        playElement: PlayElement?,
        lifecycle: LifecycleOwner?,
        params: String?
    ) {
        updateState(1)
        ServiceLocator3.getService(IHybridContainerService::class.java).openSchema(
            ResourceUtils.getAppContext(),
            "aweme://roma_redirect/?spark_page=goal_edit_preset_page&roma_group_key=spark_page_goal_edit_preset_page&roma_page_key=p&entrance=playbook",
            {}
        )
        playElement?.setState(1, anchorSession.pageType)
        playElement?.reportState(1, anchorSession.pageType)
        updateState(0)
    }

    override fun onReturnToSetting(anchorSession: CoHostSession) {
        val channel = DataChannelGlobal.instance
        val event = channel.get(LiveCurrentGoalGlobalData::class.java) as GoalProgressEvent?
        val goalInfo = event?.data
        if (goalInfo != null && goalInfo.goalId > 0L) {
            // A goal with a positive id already exists, so there is nothing left to set up.
            stop()
            return
        }
        channel.observe(
            LiveCurrentGoalGlobalData::class.java,
            this
        ) {
            // The observer stays registered until onReset removes it.
            if (it?.data != null) {
                stop()
            }
        }
    }

    fun onGoalFinished(integer: Int?, s: String?) {
        // Cancels the pending timeout so a finish event arriving first stops it from firing
        // afterwards.
        handler.removeMessages(0)
        updateState(0)
        // Example: the timeout calls (-1, "time out"); with integration enabled the goal edit page
        // opens, otherwise -1 is non-zero and the failure toast plus a monitor report follow.
        if (s == "time out" && LiveGoalIntegrationSetting.isEnable()) {
            ServiceLocator3.getService(IHybridContainerService::class.java).openSchema(
                ResourceUtils.getAppContext(),
                "aweme://roma_redirect/?spark_page=goal_edit_preset_page&roma_group_key=spark_page_goal_edit_preset_page&roma_page_key=p&entrance=playbook",
                {}
            )
        } else if (integer != null && integer != 0) {
            ToastUtil.show(R.string.video_playbook_live_goal_failed)
            ZoomMonitor.report(
                integer, "entity_ready_to_start", entityConfig.source, 0L, "anchor", s, ""
            )
        }
        // Runs on every path, so each entry's registration ends here whatever the outcome.
        LegacyEventBus.unregister(
            "live_goal_jump_in_finish_event", jumpInFinishListener
        )
        jumpInFinishListener.callbackRef = null
    }

    override fun destroy() {
        super.destroy()
        handler.removeMessages(0)
        // onReset touches the global data channel, so it is posted to the main thread.
        ViewUtils3.runOnMainThread { onReset() }
    }

    // Message 0 is the delayed timeout for the goal setup.
    override fun handleMsg(msg: Message?) {
        if (msg?.what == 0) {
            onGoalFinished(-1, "time out")
        }
    }
}
