/*
 * Drives the poll play, which covers three host tool types: normal, quick gift and customizable
 * polls. One lazily built callback is added for all three types in onReturnToSetting and removed
 * for all three in onReset, which cleanup and destroy both run first. shouldPlay and
 * isAllowedDefault gate the entry. onPlaybookEntry starts the play and shows a tool dialog through
 * the fragment manager stored in the data channel. hasApplyingPoll reports whether any of the
 * three types is applying, and it also stops the entity when one is.
 */
package com.bytedance.android.livesdk.interaction.playentity

import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.EntityDisplayInfo
import app.ui.FragmentKey
import app.ui.FragmentUtils6
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PollCallback
import app.ui.ResourceUtils
import app.ui.RoomFeatureChecks
import app.ui.ServiceLocator3
import app.ui.TagDefaultTypeToken
import app.ui.ToastHelper2
import app.ui.DisplayRequest
import app.ui.isTrueValue
import com.bytedance.android.livesdk.util.onOwnerEvent
import com.bytedance.android.livesdk.util.startPlay
import com.bytedance.android.livesdk.util.notifyPlayState
import com.bytedance.android.livesdk.util.reportPlayState
import com.bytedance.android.livesdk.util.reportPlayFailure
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import androidx.lifecycle.LifecycleOwner
import online.lihon.tiktok.R

class PollAndGiftVoteEntity : BasePlayEntity() {

    /**
     * extras holds an ongoing key and a finished key for each of the quick, text and gift polls,
     * plus never. No defTab is passed here.
     */
    val config = PlayEntityConfig(
            entity = "poll",
            dataVersion = 0,
            id = 35600000L,
            authId = 0,
            extras = listOf(
                    "quick_poll_ongoing",
                    "quick_poll_finished",
                    "text_poll_ongoing",
                    "text_poll_finished",
                    "gift_poll_ongoing",
                    "gift_poll_finished",
                    "never"
            )
    )

    override fun shouldPlay(session: CoHostSession, element: PlayElement, isSetting: Boolean): Boolean {
        // Set from the level check callback when the function stays available
        var pass = false
        // Only a synchronous call of the second lambda makes the result true, because pass is
        // returned as soon as this call ends.
        ServiceLocator3.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(
                dataChannel,
                {},
                { pass = true },
                {},
                ResourceUtils.getString(2131842608),
                true,
                null,
                isSetting
        )
        return pass
    }

    override fun observeLifecycle(session: CoHostSession, manager: PanelController, owner: LifecycleOwner) {
        super.observeLifecycle(session, manager, owner)
        manager.refresh()
    }

    /**
     * Built on first use; getHostToolsCallback hands out this one instance for all three poll
     * types.
     */
    val callback: Lazy<PollCallback> = lazy { PollCallback(this) }

    override fun onReset() {
        // The same callback is removed from each of the three poll types that onReturnToSetting
        // adds it to.
        ServiceLocator3.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.POLL_NORMAL, getHostToolsCallback())
        ServiceLocator3.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.POLL_QUICK_GIFT, getHostToolsCallback())
        ServiceLocator3.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.POLL_CUSTOMIZABLE, getHostToolsCallback())
    }

    override fun getEntityConfig() = config

    override fun isAllowedDefault(entryKey: String): Boolean {
        val channel = dataChannel ?: return false
        // Users who are not anchors are always allowed. Anchors need the room feature enabled,
        // poll permission and no ban, and a missing ban capability value counts as not banned
        // because null != true. A missing data channel returns false.
        return !channel.get(UserIsAnchorChannel::class.java).isTrueValue() || (
                RoomFeatureChecks.isRoomFeatureEnabled() && RoomFeatureChecks.hasPollPermission()
                && channel.get(LiveBanCapabilityChannel::class.java)?.isBanned != true
                )
    }

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }

    override fun onReturnToSetting(session: CoHostSession) {
        // hasApplyingPoll may stop the entity as a side effect. The callbacks are added only when
        // no poll type is applying.
        if (!hasApplyingPoll()) {
            ServiceLocator3.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.POLL_NORMAL, getHostToolsCallback())
            ServiceLocator3.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.POLL_QUICK_GIFT, getHostToolsCallback())
            ServiceLocator3.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.POLL_CUSTOMIZABLE, getHostToolsCallback())
        }
    }

    fun getHostToolsCallback(): PollCallback = callback.value

    /**
     * Returns true and calls stop() as soon as any of the three types is APPLYING. The || chain
     * skips the remaining lookups once one matches: if only the quick gift poll is applying, the
     * customizable status is never queried.
     */
    fun hasApplyingPoll(): Boolean {
        val broadcastService = ServiceLocator3.getService(IBroadcastService::class.java)
        if (broadcastService.getHostToolsCurrentStatus(ApplyType.POLL_NORMAL).status == ApplyStatus2.APPLYING
                || broadcastService.getHostToolsCurrentStatus(ApplyType.POLL_QUICK_GIFT).status == ApplyStatus2.APPLYING
                || broadcastService.getHostToolsCurrentStatus(ApplyType.POLL_CUSTOMIZABLE).status == ApplyStatus2.APPLYING) {
            stop()
            return true
        }
        return false
    }

    override fun onPlaybookEntry(session: CoHostSession, element: PlayElement?, owner: LifecycleOwner?, key: String, priority: Long?, tabScene: String, sceneTag: String) {

        if (ServiceLocator3.getService(IEffectService::class.java).liveGameEffectHelper.isGameEffectActive()) {
            ToastHelper2.show(2131845942)
        } else {
            // Without a fragment manager in the data channel, the failure is reported before
            // startPlay runs.
            val fragmentManager = dataChannel?.get(FragmentKey::class.java) ?: return reportPlayFailure(session, element)
            var playElement = element
            // playElement is a captured var: after the owner event fires, the dialog lambdas below
            // pass null instead of the element.
            owner?.onOwnerEvent {
                playElement = null
            }
            startPlay(session, playElement, owner)
            // The first lambda notifies state 1 and the second reports a play failure.
            ServiceLocator3.getService(IRoomFunctionService::class.java).createToolWrapperDialog(
                    { _ -> notifyPlayState(1, session, playElement) },
                    { _ -> reportPlayFailure(session, playElement) }
            )?.let {
                // A dialog that is already showing is left alone. Otherwise state 2 is reported,
                // toolbar_vote is stored as the default tag type, and the dialog is shown under
                // the entity name poll.
                if (!it.isShowing) {
                    reportPlayState(2, session, playElement, true)
                    dataChannel?.put(TagDefaultTypeToken::class.java, "toolbar_vote")
                    FragmentUtils6.show(it, fragmentManager, config.entity)
                }
                // let is inline, so this returns from onPlaybookEntry itself. The elvis branch
                // therefore reports dialog null only when no dialog was created.
                return
            } ?: reportPlayFailure(session, playElement, context = "dialog null")
        }
    }

    /**
     * Title and description use the same string resource, and one icon attribute serves both the
     * tab and the list.
     */
    override fun parseUiConfig(de: DisplayRequest, priority: Int, sceneTag: String) = EntityDisplayInfo(
            title = ResourceUtils.getString(2131854404),
            tabIconUrls = emptyList(),
            tabIconResId = R.attr.da9,
            listIconResId = R.attr.da9,
            priority = priority,
            desc = ResourceUtils.getString(2131854404)
    )

}
