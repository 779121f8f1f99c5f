/*
 * Drives the lightning question play: it registers a host tools callback, gates the entry, and
 * asks for confirmation before the play starts. onStartEntity stores the dialog controller, adds
 * the lazily built callback only for the liveCenter scene, then always requests the tool. onReset,
 * which cleanup and destroy both call first, removes the callback and clears the controller.
 * onReturnToSetting stops the entity while an application is pending and otherwise adds the
 * callback again. onPlaybookEntry checks game effects, the owner's context and the muted state
 * before showing a dialog whose positive button calls startPlay.
 */
package com.bytedance.android.livesdk.interaction.playentity

import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.ActionParams
import app.ui.AlertDialogBuilder
import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.DialogController2
import app.ui.DialogShowHelper
import app.ui.DisplayRequest
import app.ui.EntityDisplayInfo
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.ResourceUtils
import app.ui.RoomHelper
import app.ui.ServiceLocator3
import app.ui.ToastHelper2
import app.ui.DialogCancelListener
import app.ui.LightningQaCallback
import app.ui.isTrue
import com.bytedance.android.livesdk.util.startPlay
import com.bytedance.android.livesdk.util.reportPlayFailure
import com.bytedance.android.livesdk.util.getContextFromOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import online.lihon.tiktok.R
import org.json.JSONObject

class LightningQaEntity : BasePlayEntity() {

    override fun observeLifecycle(session: CoHostSession, manager: PanelController, owner: LifecycleOwner) {
        super.observeLifecycle(session, manager, owner)
        manager.refresh()
    }
    /**
     * Always true, so the rule check never blocks this entity.
     */
    override fun isRuleReady(session: CoHostSession, isSetting: Boolean): Boolean {
        return true
    }
    /**
     * Set in onStartEntity and cleared in onReset.
     */
    var dialogController: DialogController2? = null
    /**
     * One lazily built instance is shared by every add and remove call, so removal is given the
     * same object that was added.
     */
    val callbackHolder: Lazy<LightningQaCallback> = lazy { LightningQaCallback(this) }

    override fun onReset() {
        ServiceLocator3.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.LIGHTING_QUESTION, callbackHolder.value)
        dialogController = null
    }

    override fun onStartEntity(session: CoHostSession, sceneTag: String?, de: ActionParams?, dialogUI: DialogController2, context: Context?) {
        dialogController = dialogUI
        if (sceneTag == "liveCenter")
            ServiceLocator3.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.LIGHTING_QUESTION, callbackHolder.value)
        ServiceLocator3.getService(IBroadcastService::class.java).openOrApplyHostToolsAbility(ApplyType.LIGHTING_QUESTION, dataChannel, context, JSONObject())
    }

    override fun getEntityConfig() = config

    override fun isAllowedDefault(entryKey: String): Boolean {
        // With no data channel the entry is refused at once. Anchors are allowed only when the
        // room's interaction question reports hasQuickAnswer as true.
        val channel = dataChannel ?: return false
        if (channel.get(UserIsAnchorChannel::class.java).isTrue()) {
            val room: Room? = RoomHelper.getRoom(channel)
            return room?.interactionQuestion?.hasQuickAnswer.isTrue()
        }
        // Users who are not anchors are always allowed once the channel exists.
        return true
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
        // A pending application stops the entity; in any other status the callback is added again,
        // whatever the scene.
        if (ServiceLocator3.getService(IBroadcastService::class.java).getHostToolsCurrentStatus(ApplyType.LIGHTING_QUESTION).status == ApplyStatus2.APPLYING) {
            stop()
        } else ServiceLocator3.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.LIGHTING_QUESTION, callbackHolder.value)
    }

    override fun onPlaybookEntry(session: CoHostSession, element: PlayElement?, owner: LifecycleOwner?, key: String, priority: Long?, tabScene: String, sceneTag: String) {
        val playElement = element
        if (ServiceLocator3.getService(IEffectService::class.java).liveGameEffectHelper.isGameEffectActive()) {
            ToastHelper2.show(2131845942)
        } else {
            // Without a context from the owner, the failure is reported with a reason and nothing
            // starts; the confirmation dialog below needs this context.
            val context = owner?.getContextFromOwner() ?: return reportPlayFailure(session, playElement, context = "context null")
            // canUseRoomFunction returns the muted state. A muted room therefore gets a toast and
            // its element is finished with -1 before any dialog is shown.
            if (canUseRoomFunction(null)) {
                ToastHelper2.show(2131856170)
                playElement?.finish(-1L)
                return
            }
            // startPlay is deferred into this lambda, so the play starts only when the positive
            // button is pressed.
            val confirmChosen = {
                startPlay(session, playElement, owner)
            }
            val builder = AlertDialogBuilder(context).apply {
                mTitle = ResourceUtils.getString(2131856213)
                setMessage(ResourceUtils.getString(2131856211))
                isCancelable = false
                // The negative button only uses the shared cancel listener and never calls
                // startPlay.
                setNegativeButton(ResourceUtils.getString(2131856159), DialogCancelListener)
                setPositiveButton(ResourceUtils.getString(2131856212)) { _, _ ->
                    confirmChosen()
                }
            }
            DialogShowHelper.show(builder.create())
        }
    }

    override fun parseUiConfig(de: DisplayRequest, priority: Int, sceneTag: String) = EntityDisplayInfo(
            title = ResourceUtils.getString(2131844241),
            tabIconUrls = emptyList(),
            tabIconResId = R.attr.ddt,
            listIconResId = R.attr.ddt,
            priority = priority,
            desc = ResourceUtils.getString(2131844241),
            showRedDot = false
    )

    /**
     * The element argument is ignored; the result is only the muted flag for the data channel.
     */
    fun canUseRoomFunction(element: Any?): Boolean = ServiceLocator3.getService(IRoomFunctionService::class.java).isMuted(dataChannel)
    /**
     * defTab names the ongoing entry of extras as the default.
     */
    val config = PlayEntityConfig(
            entity = "lightning_qa",
            dataVersion = 0,
            id = 35600000L,
            authId = 0,
            extras = listOf(
                    "lightning_qa_ongoing",
                    "lightning_qa_finished",
                    "never"
            ),
            defTab = "lightning_qa_ongoing"
    )
}
