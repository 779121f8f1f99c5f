/*
 * Runs the enhance tool as a play entity. Both start paths go to openEnhance, which publishes
 * dialog parameters on the entity's data channel and then asks the effect service to open the
 * enhance dialog. The dialog's success, finish and error callbacks are forwarded to the current
 * play element until the lifecycle owner is destroyed. checkToolStatus either marks the entity
 * applied at once or registers one lazily built tools callback. stop, destroy and dialog dismissal
 * all remove that same instance.
 */
package com.bytedance.android.live.effect.playentity

import app.ui.ApplyStatus
import app.ui.ApplyType
import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.DisplayRequest
import app.ui.EnhanceToolsCallback
import app.ui.EntityDialogParams
import app.ui.EntityDisplayInfo
import app.ui.IconSourceType
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.ResourceUtils
import app.ui.RoomFeatureChecks
import app.ui.ServiceLocator3
import app.ui.ViewUtils3
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt
import com.bytedance.android.livesdk.model.EnhanceChannel
import com.bytedance.android.livesdk.util.PlayEntityUtilKt
import online.lihon.tiktok.R

class EnhanceEntity : BasePlayEntity() {
    val entityConfig =
        PlayEntityConfig("enhance", 0L, 39000003L, 0, listOf("enhance_ongoing", "enhance_finish_setting", "enhance_finished", "never"), null)

    override fun provideEntityConfig(): PlayEntityConfig = entityConfig

    /**
     * The lazy instance is created once, so addHostToolsCallback and removeHostToolsCallback
     * always receive the same object.
     */
    val toolsCallback by lazy {
        EnhanceToolsCallback(this)
    }

    override fun onPanelClick(session: CoHostSession, panelController: PanelController, lifecycleOwner: LifecycleOwner) {
        super.onPanelClick(session, panelController, lifecycleOwner)
        panelController.finish()
    }

    override fun stop() {
        removeToolsCallback()
        super.stop()
    }

    override fun startPlayFromPanel(
        session: CoHostSession,
        playElement: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        fromPlay: String?
    ) {
        openEnhance(session, playElement, lifecycleOwner, fromPlay)
    }

    override fun checkToolStatus(session: CoHostSession) {
        val broadcastService = ServiceLocator3.getService(IBroadcastService::class.java)
        // If enhance is already applying, the entity is marked applied and no callback is added.
        // Otherwise the callback is registered with the broadcast service under ApplyType.ENHANCE.
        val currentStatus = broadcastService.getHostToolsCurrentStatus(ApplyType.ENHANCE).status
        if (currentStatus == ApplyStatus.APPLYING) {
            markApplied()
            return
        }
        broadcastService.addHostToolsCallback(ApplyType.ENHANCE, toolsCallback)
    }

    override fun startPlay(
        session: CoHostSession,
        playHandler: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        title: String?,
        feedId: Long?,
        tabType: String?,
        fromPlay: String?
    ) {
        // title, feedId and tabType are ignored here. Only fromPlay is passed on, and it becomes
        // the dialog's tabType.
        openEnhance(session, playHandler, lifecycleOwner, fromPlay)
    }

    override fun getDisplayInfo(
        display: DisplayRequest,
        priority: Int,
        scene: String?
    ): EntityDisplayInfo =
        EntityDisplayInfo(
            name = ResourceUtils.getString(RoomFeatureChecks.getEnhanceTitleRes()),
            nameInNull = ResourceUtils.getString(RoomFeatureChecks.getEnhanceTitleRes()),
            icon = R.attr.d9e,
            iconInNull = R.attr.d9e,
            tags = emptyList(),
            imageSpec = null,
            priority = priority,
            iconSourceType = IconSourceType.ATTR,
            showAvailableHint = ViewUtils3.shouldShowAvailableHint() || LinkCoreModelKt.currentUserIsAnchor(),
        )

    override fun destroy() {
        removeToolsCallback()
        super.destroy()
    }

    /**
     * This can run several times for one play, from stop, destroy and the dialog's onDismiss. Each
     * call passes the same toolsCallback instance.
     */
    override fun removeToolsCallback() {
        ServiceLocator3.getService(IBroadcastService::class.java).removeHostToolsCallback(
            ApplyType.ENHANCE,
            toolsCallback
        )
    }

    fun openEnhance(
        session: CoHostSession,
        playElement: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        fromPlay: String?
    ) {
        val context = ResourceUtils.getContext()
        // Without a context the play element is told of the error. Nothing is then published on
        // the channel and no dialog is requested.
        if (context == null) {
            PlayEntityUtilKt.notifyPlayError(this, session, playElement)
            return
        }
        // The callbacks below read this variable when they fire, not when they are created. Once
        // the owner is destroyed, the element is cancelled and set to null, so later dialog
        // results are dropped.
        var curPlayElement = playElement
        if (lifecycleOwner != null) {
            PlayEntityUtilKt.observeDestroy(lifecycleOwner) {
                curPlayElement?.cancel()
                curPlayElement = null
            }
        }
        // Start is reported before the dialog parameters are published, so the element hears of
        // the start before any success, finish or error from the dialog.
        PlayEntityUtilKt.notifyPlayStart(this, session, curPlayElement, lifecycleOwner)
        // The parameters go on the data channel first, and that same channel is then passed to
        // openEnhanceDialog. Dismissing the dialog also removes the tools callback.
        dataChannel?.k00(
            EnhanceChannel::class.java,
            EntityDialogParams(
                tabType = fromPlay,
                onDismiss = { removeToolsCallback() },
                successCallback = { curPlayElement?.onSuccess(this, session) },
                finishCallback = { curPlayElement?.onFinished(this, session) },
                errorCallback = { errorMsg, code -> curPlayElement?.onError(this, session, errorMsg, code) },
                agpContext = agpContext
            )
        )
        ServiceLocator3.getService(IEffectService::class.java).openEnhanceDialog(dataChannel, context)
    }
}
