/*
 * Drives the draw-and-guess play entity: it decides whether the play may be offered, opens or
 * applies for the host tool, and posts its dialog parameters to the room's data channel.
 * shouldPlay and isAllowedDefault gate the entry. onStartEntity stores the dialog controller and
 * may register the lazily built callback with the broadcast service. onReset, which cleanup and
 * destroy both run first, unregisters that callback and drops the controller. onReturnToSetting
 * either stops the entity while an application is pending or registers the callback again, and
 * onPlaybookEntry starts the play and hands dismissal, failure and unavailability back through the
 * dialog parameters.
 */
package com.bytedance.android.livesdk.interaction.playentity

import app.ui.ActionParams
import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.DialogController2
import app.ui.DisplayRequest
import app.ui.DrawGuessCallback
import app.ui.EffectManagerFacade
import app.ui.EntityDialogParams
import app.ui.EntityDisplayInfo
import app.ui.PageStateHolder
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.ResourceUtils
import app.ui.ServiceLocator3
import app.ui.ToastHelper2
import app.ui.isTrue
import app.ui.orFalse
import com.bytedance.android.livesdk.util.onOwnerEvent
import com.bytedance.android.livesdk.util.startPlay
import com.bytedance.android.livesdk.util.notifyPlayState
import com.bytedance.android.livesdk.util.reportPlayFailure
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.model.DrawGuessChannel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import online.lihon.tiktok.R
import org.json.JSONObject

class DrawGuessEntity : BasePlayEntity() {

    /**
     * Set in onStartEntity and set back to null in onReset, so it is held only between those two
     * calls.
     */
    var hostToolsUi: DialogController2? = null
    /**
     * Built on first access and then reused, so every add and remove call below passes this one
     * instance.
     */
    val callback: Lazy<DrawGuessCallback> = lazy { DrawGuessCallback(this) }

    override fun shouldPlay(session: CoHostSession, element: PlayElement, isSetting: Boolean): Boolean {
        // Set from the level check callback when the function stays available
        var pass = false
        // pass is read as soon as this call returns, so only a synchronous call of the second
        // lambda makes the result true. If the service calls that lambda later, or calls another
        // one, shouldPlay returns false. The same string resource is passed here and used as the
        // title in parseUiConfig.
        ServiceLocator3.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(
                dataChannel,
                {},
                { pass = true },
                {},
                ResourceUtils.getString(2131842688),
                true,
                null,
                isSetting,
        )
        return pass
    }

    override fun observeLifecycle(session: CoHostSession, manager: PanelController, owner: LifecycleOwner) {
        super.observeLifecycle(session, manager, owner)
        // The refresh runs after the base class has finished its own lifecycle setup.
        manager.refresh()
    }

    override fun onReset() {
        // Reading callback.value creates the callback if nothing has used it yet, so removal is
        // always given an instance.
        ServiceLocator3.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.DRAW_GUESS, callback.value)
        hostToolsUi = null
    }

    override fun onStartEntity(session: CoHostSession, sceneTag: String?, de: ActionParams?, dialogUI: DialogController2, context: Context?) {
        hostToolsUi = dialogUI
        // The callback is registered only for the liveCenter scene, but the open-or-apply request
        // below is sent for every scene, with an empty JSON object.
        if (sceneTag == "liveCenter")
            ServiceLocator3.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.DRAW_GUESS, callback.value)
        ServiceLocator3.getService(IBroadcastService::class.java).openOrApplyHostToolsAbility(ApplyType.DRAW_GUESS, dataChannel, context, JSONObject())
    }

    override fun getEntityConfig() = config

    override fun isAllowedDefault(entryKey: String): Boolean {
        val channel: DataChannel? = dataChannel
        // When the anchor check is not true, the entry is allowed without looking at effects.
        // Anchors are allowed only when a current effect exists and passes the local config check.
        if (channel?.get(UserIsAnchorChannel::class.java).isTrue()) {
            val hostToolsUtil = ServiceLocator3.getService(IEffectService::class.java).hostToolsUtil
            val effect: LiveEffect? = hostToolsUtil.getEffect(dataChannel)
            if (effect == null || !EffectManagerFacade.isEffectOverLocalConfigs(effect)) {
                return false
            }
        }
        return true
    }

    override fun cleanup() {
        // onReset runs before the base cleanup, so the callback is removed and the controller
        // cleared first.
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }

    override fun onReturnToSetting(session: CoHostSession) {
        // A pending application stops the entity. In every other status the callback is added
        // again, for any scene, unlike in onStartEntity.
        if (ServiceLocator3.getService(IBroadcastService::class.java).getHostToolsCurrentStatus(ApplyType.DRAW_GUESS).status == ApplyStatus2.APPLYING) {
            stop()
        } else ServiceLocator3.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.DRAW_GUESS, callback.value)
    }

    override fun onPlaybookEntry(session: CoHostSession, element: PlayElement?, owner: LifecycleOwner?, key: String, priority: Long?, tabScene: String, sceneTag: String) {
        var playElement = element
        // playElement is a captured var, so once the owner event fires, every lambda below that
        // runs afterwards passes null instead of the element.
        owner?.onOwnerEvent {
            playElement = null
        }
        // While a game effect is active the play is not started: a toast is shown and state 1 is
        // notified.
        if (ServiceLocator3.getService(IEffectService::class.java).liveGameEffectHelper.isGameEffectActive()) {
            ToastHelper2.show(2131856170)
            notifyPlayState(1, session, playElement)
        } else {
            startPlay(session, playElement, owner)
            // startPlay has already run at this point. When check gives true, the method stops
            // here and no dialog parameters are posted.
            if (ServiceLocator3.getService(IEffectService::class.java).hostToolsUtil.check(ResourceUtils.getContext(), dataChannel).orFalse()) {
                return
            }
            // The dialog reports back through these lambdas: reset stops the entity, dismissal
            // notifies state 2, unavailability notifies state 1 and failure reports a play
            // failure.
            dataChannel?.post(DrawGuessChannel::class.java, EntityDialogParams(
                    SceneTag = sceneTag,
                    resetEntity = { stop() },
                    onDismiss = { notifyPlayState(2, session, playElement) },
                    onFailed = { reportPlayFailure(session, playElement) },
                    animEnableWhenFirstShow = false,
                    entryName = entryName,
                    onUnavailable = { _ -> notifyPlayState(1, session, playElement) }
            ))
            val roomFunctionService = ServiceLocator3.getService(IRoomFunctionService::class.java)
            // The panel hide and the page state reset are both skipped when the service lookup
            // returns null.
            if (roomFunctionService != null) {
                roomFunctionService.hideRoomPanel()
                PageStateHolder.reset(dataChannel)
            }
        }
    }

    override fun parseUiConfig(de: DisplayRequest, priority: Int, sceneTag: String) = EntityDisplayInfo(
            title = ResourceUtils.getString(2131842688),
            tabIconUrls = emptyList(),
            tabIconResId = R.attr.ddw,
            listIconResId = R.attr.ddw,
            priority = priority,
            desc = ResourceUtils.getString(2131842688)
    )

    /**
     * defTab names the ongoing entry of extras as the default.
     */
    val config = PlayEntityConfig(
            entity = "draw_guess",
            dataVersion = 0,
            id = 39000003L,
            authId = 0,
            extras = listOf(
                    "draw_guess_ongoing",
                    "draw_guess_finished",
                    "never"
            ),
            defTab = "draw_guess_ongoing"
    )

}
