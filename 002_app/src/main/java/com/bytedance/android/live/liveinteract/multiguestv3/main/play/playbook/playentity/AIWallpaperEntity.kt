/*
 * Defines the playbook entity for the AI wallpaper play. When the entity runs, it marks the play
 * as started and sends a dialog request over the data channel. It then sends a "play_book" link
 * message through IInteractService. The dialog's success, close, intent and exit callbacks update
 * play state, report failure, or register the lazily created end observer with the current
 * AbilityRegistry. onReset removes that observer, and both cleanup and destroy call onReset before
 * the base teardown.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import androidx.lifecycle.LifecycleOwner
import app.ui.AIWallpaperEndObserver
import app.ui.AbilityRegistry
import app.ui.ActionParams
import app.ui.BasePlayEntity
import app.ui.ChannelHelper2
import app.ui.CoHostSession
import app.ui.DisplayRequest
import app.ui.EntityDialogParams
import app.ui.EntityDisplayInfo
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PlayResultCode
import app.ui.ResourceUtils
import app.ui.ServiceLocator3
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.doOnDestroy
import com.bytedance.android.livesdk.model.AIWallpaperChannel
import com.bytedance.android.livesdk.util.reportPlayFailure
import com.bytedance.android.livesdk.util.startPlayEntity
import com.bytedance.android.livesdk.util.updatePlayState
import online.lihon.tiktok.R

class AIWallpaperEntity : BasePlayEntity() {
    /**
     * Static settings for this entity: the "aigc" key and the play states it declares.
     */
    override val entityConfig: PlayEntityConfig =
        PlayEntityConfig(
            key = "aigc",
            interval = 0,
            version = 39000003,
            much = 0,
            states =
            listOf(
                "ai_wallpaper_ongoing",
                "ai_wallpaper_finished",
                "never",
            ),
        )

    /**
     * Lazy, so every add and remove uses the same AIWallpaperEndObserver instance. Reading value
     * in onReset creates it if it was never added.
     */
    val endObserver =
        lazy {
            AIWallpaperEndObserver(this)
        }

    override fun shouldPlay(
        session: CoHostSession,
        element: PlayElement,
        force: Boolean,
    ): Boolean {
        // With no data channel this returns false without consulting ChannelHelper2. Otherwise the
        // check receives a lambda that enters the playbook with only session and element, and
        // every other argument null.
        val data = dataChannel ?: return false
        return ChannelHelper2.checkPlay(
            data,
            { onPlaybookEntry(session, element, null, null, null, null, null) },
            force,
        )
    }

    override fun observeLifecycle(
        session: CoHostSession,
        panel: PanelController,
        owner: LifecycleOwner,
    ) {
        super.observeLifecycle(session, panel, owner)
        // Dismisses the panel right after the base class has attached its lifecycle handling, so
        // no settings panel stays open for this entity.
        panel.dismiss()
    }

    /**
     * Registers the end observer again when returning to settings. The same instance is registered
     * by the dialog's success barrier.
     */
    override fun onReturnToSetting(session: CoHostSession) {
        AbilityRegistry.current()?.addObserver(endObserver.value)
    }

    override fun onReset() {
        AbilityRegistry.current()?.removeObserver(endObserver.value)
    }

    /**
     * Unregisters the observer before the base cleanup runs.
     */
    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }

    override fun parseUiConfig(
        display: DisplayRequest,
        duration: Int,
        action: String?,
    ): EntityDisplayInfo =
        EntityDisplayInfo(
            publicState = ResourceUtils.getString(2131843778),
            reservedState =
            ResourceUtils.getString(2131843778),
            publicStateIconId = R.attr.d8b,
            reservedStateIconId = R.attr.d8b,
            extendDuration = duration,
        )

    override fun onPlaybookEntry(
        session: CoHostSession,
        element: PlayElement?,
        owner: LifecycleOwner?,
        token: String?,
        playId: Long?,
        agent: String?,
        taskId: String?,
    ) {
        // Local var shadowing the parameter, which the callbacks below capture by reference. Once
        // the owner is destroyed they see null instead of the old element.
        var element = element
        owner?.doOnDestroy {
            element = null
        }

        // Uses the element as it is at call time, before any destroy can clear it.
        startPlayEntity(
            this,
            session,
            element,
            owner,
        )

        // Sends the dialog request only when a data channel exists. The link message below is sent
        // either way.
        dataChannel?.send(
            AIWallpaperChannel::class.java,
            EntityDialogParams(
                title = taskId,
                successBarrierAction = {
                    AbilityRegistry.current()?.addObserver(endObserver.value)
                },
                closeCallback = {
                    updatePlayState(this, 2, session, element, false)
                },
                intentAction = { action ->
                    setNotifyPrefix(action, session, element)

                    true
                },
                checkStatus = false,
                sourceEvent = sourceTag,
                exitAction = {
                    reportPlayFailure(
                        this,
                        session,
                        element,
                        PlayResultCode.NORMAL_ERROR,
                        "user abort",
                    )
                },
                params = ActionParams(token, playId, agent),
            ),
        )

        // The data channel is passed here even when it is null.
        ServiceLocator3.getService(IInteractService::class.java).sendLinkMessage(
            dataChannel,
            "play_book",
        )
    }
}
