/*
 * Runs the live-show playbook entry: it builds a ShowConfig from the session's show info JSON,
 * shows the mic-setting panel for editing, and starts a show through the live-show service.
 * onPlaybookEntry does not open UI itself; it puts a LiveShowEntryClickEvent with state callbacks
 * into the data channel for other code to handle. State goes back to 0 through the shared lazily
 * created ShowCallback once a show stops, and onReset and onReturnToSetting register that callback
 * with the service. createShow subscriptions are collected in a DisposableBag, which destroy
 * clears.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.BasePlayEntity
import app.PlayEntityConfig
import app.DisposableBag
import app.CoHostSession
import app.PlayElement
import app.DisplayRequest
import app.EntityDisplayInfo
import app.DialogController
import app.ActionParams
import app.DialogController2
import app.ui.MicSettingHolder
import app.ShowPanelCallback
import app.DialogDismisser
import app.ui.DialogMonitor
import app.ViewUtils3
import app.ResourceUtils
import app.PropHelper
import app.ui.RoomPlayManagers
import app.CountUtil
import app.AppServices2
import app.AbilityRegistry
import app.EventReporter7
import app.EventKey2
import app.ChannelHelper2
import app.ListSizeUtil
import app.ManagerRegistry
import app.ui.TraceInfoFactory
import app.ToastUtil
import app.EmptyObserver
import app.RoomDataKey
import app.ui.PreviewRoomKey
import app.ui.LiveShowServiceHelper
import app.LinkModeChecker
import app.ShowCallback
import app.EntityDialogParams
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.doOnDestroy
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.requireContext
import com.bytedance.android.live.liveinteract.multiguestv3.service.usermanage.anchor.AnchorBusinessUserManager
import com.bytedance.android.live.liveinteract.multilive.model.CreateShowParams
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlayWidgetLazyLoadEnableSetting
import com.bytedance.android.livesdk.model.LiveShowConfig
import com.bytedance.android.livesdk.model.LiveShowEntryClickEvent
import com.bytedance.android.livesdk.util.reportPlaybookEntryEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import online.lihon.tiktok.R
import webcast.data.multi_guest_play.ShowConfig

class LiveShowEntity : BasePlayEntity() {

    @JvmField
    val disposables = DisposableBag()

    @JvmField
    val entityConfig: PlayEntityConfig = PlayEntityConfig(
        "live_show",
        0L,
        35600000L,
        0,
        listOf(
            "liveshow_ongoing",
            "liveshow_change_user",
            "liveshow_finished",
            "never"
        ),
        "liveshow_ongoing"
    )

    // Falls back to the preview room when no live room is set.
    @JvmField
    val roomId: Long = run {
        val global = DataChannelGlobal.instance
        val room = global.get(RoomDataKey::class.java) as Room?
            ?: global.get(PreviewRoomKey::class.java) as Room?
        room?.id ?: 0L
    }

    @JvmField
    val listener: Lazy<ShowCallback> = lazy {
        ShowCallback { isShowing ->
            if (!isShowing) {
                updateState(0)
            }
        }
    }

    override fun onReset() {
        LiveShowServiceHelper.getService()?.setShowCallback(
            listener.value
        )
    }

    override fun getEntityConfig(): PlayEntityConfig = entityConfig

    /**
     * A missing ability checker counts as not blocked.
     */
    override fun isBlocked(): Boolean = ViewUtils3.orFalse(
        AbilityRegistry.getChecker()?.isAbilityBlocked("live_show")
    )

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        disposables.dispose()
        onReset()
        super.destroy()
    }

    override fun isAllowedDefault(anchorImAppId: String?): Boolean {
        // The entry is off by default whenever link mode 2 is active.
        return !LinkModeChecker.check(2)
    }

    override fun onReturnToSetting(anchorSession: CoHostSession) {
        LiveShowServiceHelper.getService()?.setPlayCallback(
            listener.value
        )
    }

    /**
     * Returns null when the show info is null or blank, or when the parsed transition duration is
     * negative; otherwise it copies the three fields one to one.
     */
    fun buildShowConfig(anchorSession: CoHostSession): ShowConfig? {
        val jsonStr = anchorSession.showInfo
        if (jsonStr.isNullOrBlank()) return null
        val liveShowConfig = PropHelper.parseJson(
            LiveShowConfig::class.java, jsonStr, LiveShowConfig()
        ) as LiveShowConfig
        if (liveShowConfig.transitionDurationOfConfig < 0L) return null
        return ShowConfig().apply {
            durationPerGuest = liveShowConfig.durationPerGuest
            allowOpenMicFreely = liveShowConfig.allowOpenMicFreely
            transitionDurationOfConfig = liveShowConfig.transitionDurationOfConfig
        }
    }

    /**
     * The argument is ignored; a missing service counts as inactive.
     */
    fun isLiveShowActive(roomInfo: Any?): Boolean {
        return ViewUtils3.orFalse(LiveShowServiceHelper.getService()?.isShowAllowed())
    }

    override fun isRuleReady(anchorSession: CoHostSession, isRealPlay: Boolean): Boolean {
        val config = buildShowConfig(anchorSession) ?: return false
        // A guest list is needed only for a rehearsal run; a real play passes with zero guests, as
        // long as a config can be built.
        val manager = ManagerRegistry.instance.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorBusinessUserManager?
        val guestList = manager?.getGuestList()
        if ((guestList == null || ListSizeUtil.size(guestList) <= 0) && !isRealPlay) {
            return false
        }
        return true
    }

    override fun shouldPlay(
        anchorSession: CoHostSession,
        playElement: PlayElement?,
        isRealPlay: Boolean
    ): Boolean {
        // With no data channel the entity never plays.
        val channel = dataChannel ?: return false
        return ChannelHelper2.playIfDesired(
            channel,
            {
                updateState(1)
                playElement?.setState(1, anchorSession.pageType)
            },
            isRealPlay
        )
    }

    override fun observeLifecycle(
        anchorSession: CoHostSession,
        dialogController: DialogController,
        lifecycleOwner: LifecycleOwner?
    ) {
        val showInfo = anchorSession.showInfo
        // Unlike buildShowConfig, blank show info yields defaults (180 s per guest, mic not free,
        // no transition) and negative transitions are kept; null info gives the panel a null
        // config.
        val config = if (showInfo != null) {
            if (showInfo.isBlank()) {
                ShowConfig().apply {
                    durationPerGuest = 180L
                    allowOpenMicFreely = false
                    transitionDurationOfConfig = 0L
                }
            } else {
                val liveShowConfig = PropHelper.parseJson(
                    LiveShowConfig::class.java, showInfo, LiveShowConfig()
                ) as LiveShowConfig
                ShowConfig().apply {
                    durationPerGuest = liveShowConfig.durationPerGuest
                    allowOpenMicFreely = liveShowConfig.allowOpenMicFreely
                    transitionDurationOfConfig = liveShowConfig.transitionDurationOfConfig
                }
            }
        } else {
            null
        }
        // The config is built before this check, but without a context no panel or loader work
        // happens.
        val host = lifecycleOwner?.requireContext() ?: return
        if (PlayWidgetLazyLoadEnableSetting.enable()) RoomPlayManagers.getManager(dataChannel)?.loaderManager?.load(
            "live_show"
        )
        MicSettingHolder(
            host, ShowPanelCallback(
                dialogController,
                anchorSession,
                this
            ),
            config,
            dataChannel,
            0,
            "playbook_edit"
        ).let {
            // The panel is shown and then registered with the dismisser and both popup monitors.
            it.show()
            DialogDismisser.register(it)
            PopupMonitorServiceImpl.monitorPopup(it)
            DialogMonitor.monitor(it)
        }
    }

    override fun parseUiConfig(request: DisplayRequest, state: Int, anchorImAppId: String?): EntityDisplayInfo {
        val liveShowConfig = PropHelper.parseJson(
            LiveShowConfig::class.java, request.showInfoStr, LiveShowConfig()
        ) as LiveShowConfig
        val details = ArrayList<String>()
        if (liveShowConfig.durationPerGuest > 0L) {
            // Seconds are turned into whole minutes by integer division, so 150 s shows as 2;
            // values under 60 show as 0.
            val durationMin = (liveShowConfig.durationPerGuest / 60).toInt().toString()
            details.add(ResourceUtils.formatString(R.string.video_playbook_live_show_duration, durationMin))
        }
        val switchTime = liveShowConfig.transitionDurationOfConfig
        // Example: 90 s gives 1 minute 30 seconds with the minutes string, while 45 s uses the
        // seconds-only string with 45.
        if (switchTime > 0L) {
            val minutes = (switchTime / 60).toInt()
            val seconds = (switchTime % 60)
            if (minutes > 0) {
                details.add(ResourceUtils.formatString(R.string.video_playbook_live_show_clear_image_switch_time, minutes, seconds))
            } else {
                details.add(ResourceUtils.formatString(R.string.video_playbook_live_show_clear_image_switch_time_second, switchTime))
            }
        }
        val title = ResourceUtils.getString(R.string.live_show_feature_name)
        return EntityDisplayInfo(
            title,
            title,
            R.attr.dov,
            R.attr.dov,
            details,
            null,
            state
        )
    }

    override fun onStartEntity(
        anchorSession: CoHostSession,
        links: String?,
        traceInfo: ActionParams?,
        dialogController: DialogController2,
        context: Context?
    ) {
        // An active show or no link users ends the dialog as failed without calling the service.
        if (isLiveShowActive(null) || CountUtil.getCount(AppServices2.getLinkService()) <= 0) {
            dialogController.finish(false, true)
        } else {
            // When no config can be built this returns without finishing the dialog.
            val config = buildShowConfig(anchorSession) ?: return
            LiveShowServiceHelper.getService()?.let {
                val params = CreateShowParams()
                params.roomId = roomId
                params.channelId = try {
                    // A missing session, a non-numeric id or any thrown exception leaves the
                    // channel id at 0.
                    AppServices2.getLinkService().getLinkSession()?.getChannelIdString()?.toLongOrNull() ?: 0L
                } catch (e: Exception) {
                    0L
                }
                params.showConfig = config
                params.mgTraceInfo = TraceInfoFactory.create(traceInfo)
                // Falls back to an empty list when the service is gone by this point.
                params.showUsers = LiveShowServiceHelper.getService()?.getShowUsers() ?: ArrayList()
                // Success finishes the dialog as true and an error finishes it as false; a null
                // observable leaves the dialog open.
                it.createShow(params)?.let { observable ->
                    disposables.add(
                        observable.compose(EmptyObserver())
                            .subscribe(
                                { dialogController.finish(true, true) }
                            ) { dialogController.finish(false, true) }
                    )
                }
            }
        }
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
        val channel = dataChannel ?: return
        if (PlayWidgetLazyLoadEnableSetting.enable()) RoomPlayManagers.getManager(dataChannel)?.loaderManager?.load(
            "live_show"
        )
        // Reported as playbook_entity when a show is active or more than one link user exists, and
        // as playbook_edit otherwise.
        val traceReporterSourceFromUI = if (isLiveShowActive(null)) {
            "playbook_entity"
        } else {
            val linkUsers = AppServices2.getLinkService().getLinkSession()?.getLinkUsers()
            if ((linkUsers?.size ?: 0) > 1) "playbook_entity" else "playbook_edit"
        }
        if (isLiveShowActive(null)) {
            EventReporter7.report(
                EventKey2.of(245, entityConfig.source),
                "toastOnGoing",
                null,
                null
            )
            ToastUtil.show(R.string.video_playbook_live_show_canceled)
        }

        var element = playElement
        // Clearing the element when the previous dialog is destroyed makes the later callbacks
        // skip any element update.
        lastDialog?.doOnDestroy {
            element = null
        }

        val config = buildShowConfig(anchorSession)
        reportPlaybookEntryEvent(anchorSession, element, lastDialog)
        // While a show is active the event carries no config, even when one could be built.
        val showConfig = if (isLiveShowActive(null)) null else config
        // The params carry, in order, callbacks that report element state 1, set entity state 0,
        // set entity and element to 1, set both to 0, and report element state 0.
        channel.put(
            LiveShowEntryClickEvent::class.java, EntityDialogParams(
                showConfig,
                traceReporterSourceFromUI,
                { element?.reportState(1, anchorSession.pageType) },
                null,
                { updateState(0) },
                {
                    updateState(1)
                    element?.setState(1, anchorSession.pageType)
                },
                {
                    updateState(0)
                    element?.setState(0, anchorSession.pageType)
                },
                { element?.reportState(0, anchorSession.pageType) },
                false,
                sourceTag,
                null,
                ActionParams(playElementTitle, showInSecond, entrance)
            )
        )
    }
}
