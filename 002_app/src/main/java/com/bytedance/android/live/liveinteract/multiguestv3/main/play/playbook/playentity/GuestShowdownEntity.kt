/*
 * Runs a guest showdown step inside a playbook. The session's config JSON is parsed into a
 * GuestShowdownEntityConfig, and any all-zero result is dropped. It is then converted to the
 * GuestShowdownConfig that the readiness check, the editor panel and the start call all use. The
 * editor panel is a hybrid page opened from a settings schema, with the config appended as query
 * parameters. Panel status and setting submissions return through the shared LynxPanelValue
 * callbacks. Entering the playbook binds the element and publishes dialog parameters on the data
 * channel, and starting the entity either shows a toast and closes the dialog or hands the config
 * to the play controller.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownEnableSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownRemainTaskSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.bindOwnerCallback
import com.bytedance.android.live.liveinteract.multiguestv3.service.usermanage.anchor.AnchorBusinessUserManager
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFeSchemaConfigSetting
import com.bytedance.android.livesdk.model.GuestShowdownConfigChannel
import com.bytedance.android.livesdk.model.GuestShowdownEntityFinishEvent
import com.bytedance.android.livesdk.util.bindPlayElement
import com.bytedance.android.livesdk.util.unbindPlayElement

import java.util.ArrayList

import app.ui.AbilityRegistry
import app.ui.ActionParams
import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.CountUtil
import app.ui.DialogController
import app.ui.DisplayRequest
import app.ui.EntityDialogParams
import app.ui.EntityDisplayInfo
import app.ui.EventKey
import app.ui.EventReporter
import app.ui.ForwardingTypeGuideTips
import app.ui.JsonConverter
import app.ui.LinkMicSceneHelper
import app.ui.LinkModeUtils
import app.ui.ListSizeUtil
import app.ui.LiveUtils
import app.ui.LynxEventSender
import app.ui.LynxPanelValue
import app.ui.ManagerRegistry
import app.ui.MultiGuestFreeFlow
import app.ui.PanelController
import app.ui.PlayControllerHolder
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PlaybookManager
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.ShowdownCallback
import app.ui.ShowdownGate
import app.ui.ToastHelper

import online.lihon.tiktok.R

import webcast.data.multi_guest_play.GuestShowdownConfig

class GuestShowdownEntity : BasePlayEntity() {
    /**
     * The name "guest_showdown" also serves as the event key reported in onPlaybookEntry, and the
     * last argument repeats one of the listed statuses.
     */
    @JvmField
    val entityConfig = PlayEntityConfig(
        "guest_showdown",
        0L,
        38500000L,
        0,
        listOf("guest_showdown_ongoing", "guest_showdown_publishing", "guest_showdown_finished", "never"),
        "guest_showdown_ongoing"
    )
    /**
     * Created on first use in observeLifecycle, and every later call overwrites its callbacks, so
     * only the most recent panel receives status and setting updates.
     */
    @JvmField
    val lynxPanelValue: Lazy<LynxPanelValue> = lazy { LynxPanelValue() }

    override fun getEntityConfig(): PlayEntityConfig = entityConfig

    /**
     * Uses the same AbilityRegistry check as isRestricted.
     */
    override fun isBlocked(): Boolean =
        LiveUtils.isTrue(AbilityRegistry.current()?.isRestricted("guest_showdown"))

    override fun onReturnToSetting(session: CoHostSession) {
        // The entity finishes only when a GuestShowdownEntityFinishEvent arrives for
        // sessionHolder, and with no data channel nothing is observed.
        dataChannel?.observeEvent(sessionHolder, GuestShowdownEntityFinishEvent::class.java) {
            finish()
        }
    }

    /**
     * The argument is ignored, so the result matches isBlocked.
     */
    fun isRestricted(extra: Any?): Boolean =
        LiveUtils.isTrue(AbilityRegistry.current()?.isRestricted("guest_showdown"))

    override fun isAllowedDefault(key: String): Boolean {
        // The key is not consulted. Outside link-mic scenes and link mode, the enable setting and
        // the free-flow flag decide; otherwise ShowdownGate alone decides.
        return if (!LinkMicSceneHelper.currentLinkMicAllowed() && !LinkModeUtils.isActive()) {
            MultiGuestGuestShowdownEnableSetting.isEnable && !MultiGuestFreeFlow.isDisabled()
        } else {
            ShowdownGate.check()
        }
    }

    override fun isRuleReady(session: CoHostSession, autoHandleCase: Boolean): Boolean {
        // A missing, blank, unparsable or all-zero config makes the rule not ready, whatever the
        // guest count.
        session.configJson?.takeIf { it.isNotBlank() }
            ?.let { parseConfig(it) }
            ?.let { toGuestShowdownConfig(it) }
            ?: return false
        // Ready when guests are already linked, or when the case is handled automatically
        val manager = ManagerRegistry.getManager("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorBusinessUserManager?
        val guestCount = manager?.userList?.let { ListSizeUtil.sizeOf(it) } ?: 0
        return guestCount > 0 || autoHandleCase
    }

    override fun shouldPlay(session: CoHostSession, element: PlayElement, autoHandleCase: Boolean): Boolean {
        // Without a data channel the entity never plays; otherwise checkBeforePlay decides and is
        // given a callback that binds this element.
        val channel = dataChannel ?: return false
        return LinkMicSceneHelper.checkBeforePlay(
            channel,
            { bindPlayElement(this, session, element, null) },
            autoHandleCase
        )
    }

    override fun observeLifecycle(session: CoHostSession, panelInstance: PanelController, fragment: LifecycleOwner) {
        super.observeLifecycle(session, panelInstance, fragment)
        val panelValue = lynxPanelValue.value
        // Status changes go straight to the panel, and submitted settings are stored under this
        // session's id while the callback's second argument is ignored.
        panelValue.statusCallback = panelInstance::onPanelStatusChange
        panelValue.configCallback = { settingSource, _ ->
            panelInstance.submitSetting(session.sessionId, settingSource)
        }
        // The callbacks are set before posting, so the posted value already carries them.
        LynxEventSender.post("multi_guest_lynx_panel_status_change", panelValue)
        // When the session has no usable config, the defaults from
        // MultiGuestGuestShowdownConfigSetting fill all three fields.
        val config: GuestShowdownConfig = session.configJson.takeIf { it?.isNotBlank() == true }
            ?.let { parseConfig(it) }
            ?.let { toGuestShowdownConfig(it) }
            ?: GuestShowdownConfig().apply {
                duration = MultiGuestGuestShowdownConfigSetting.getSettingValue().defaultDuration
                loserNum = MultiGuestGuestShowdownConfigSetting.getSettingValue().defaultLoserNum
                winnerNum = MultiGuestGuestShowdownConfigSetting.getSettingValue().defaultWinnerNum
            }

        // The string starts with '&' and is appended to the schema unchanged. For example,
        // duration 60, loserNum 1 and winnerNum 2 produce
        // "...guest_showdown_duration=60&guest_showdown_loser_num=1&guest_showdown_winner_num=2&max_position=9&layout_id=...".
        val statusJson = "&fe_enter_from=playbook_editor&user_type=anchor&guest_showdown_duration=${config.duration}" +
                "&guest_showdown_loser_num=${config.loserNum}" +
                "&guest_showdown_winner_num=${config.winnerNum}" +
                "&max_position=9" +
                "&layout_id=${PlaybookManager.instance().getDataSource().getLayoutId()}"

        val lynxSchema = MultiGuestFeSchemaConfigSetting.getValue().guestShowdownSetting + statusJson

        // Without a context the page is not opened, but the callbacks have already been posted.
        LiveUtils.getContext()?.let { context ->
            ServiceLocator.getService(IHybridContainerService::class.java).openUrl(context, lynxSchema, null)
        }
    }

    override fun parseUiConfig(
        session: DisplayRequest,
        priority: Int,
        fromDialog: String
    ): EntityDisplayInfo {
        // A null or all-zero config gives an empty configList while still returning titles.
        val data = parseConfig(session.configJson)
        val configList = if (data != null) {
            ArrayList<String>().apply {
                // A winnerNum of zero or less is shown as 1 here, whereas toGuestShowdownConfig
                // falls back to the settings default.
                val winnerTips = ResourceUtils.getStringWith(R.string.pausing_1130397_matching_votes_to_p5_short, if (data.winnerNum > 0) data.winnerNum else 1)
                add(winnerTips)
                if (data.duration > 0) {
                    // The duration is split into minutes and seconds, so 90 is shown as "1" and
                    // "30". A duration of zero or less adds no line.
                    add(ResourceUtils.getStringWith(R.string.pausing_1130397_voting_time_ms, "${data.duration / 60}", "${data.duration % 60}"))
                }
                add(ResourceUtils.getStringWith(R.string.pausing_1130397_number_of_guests_support_winner, data.loserNum))
            }
        } else {
            emptyList()
        }
        return EntityDisplayInfo(
            statusName = ResourceUtils.getString(R.string.pause_1130397_set),
            panelTitle = ResourceUtils.getString(R.string.pause_1130397_set),
            statusTypeline = R.attr.doa,
            panelTypeline = R.attr.doa,
            configList = configList,
            replayTip = null,
            priority = priority
        )
    }

    override fun onStartEntity(
        session: CoHostSession,
        status: String,
        UID: ActionParams,
        controller: DialogController,
        context: Context
    ) {
        // When the count is zero or below, the showdown does not start. A toast names 1 or 2
        // depending on the remain-task setting, and that number is both the plural quantity and
        // the format argument.
        if (CountUtil.countOf(ForwardingTypeGuideTips.current()) <= 0) {
            val remainTasks = if (MultiGuestGuestShowdownRemainTaskSetting.isChangeMinGuestCount()) {
                1
            } else {
                2
            }
            ToastHelper.show(
                ResourceUtils.getPluralString(
                    R.plurals.tips_no_to1_is1_piap43b37, remainTasks, remainTasks
                )
            )
            controller.close(false, true)
        } else {
            // With no usable config nothing starts and the controller is not closed here.
            session.configJson?.takeIf { it.isNotBlank() }
                ?.let { parseConfig(it) }
                ?.let { toGuestShowdownConfig(it) }
                ?.let { config ->
                    val playController = PlayControllerHolder.get()
                    // playId is 0 without a controller, so isPlaybook is false. It is true only
                    // for a positive id while the controller is running.
                    val playId = playController?.getPlayId() ?: 0L
                    val isPlaybook = playId > 0L && PlayControllerHolder.get()?.isRunning() == true
                    PlayControllerHolder.get()?.startShowdown(
                        config.duration,
                        config.loserNum,
                        config.winnerNum,
                        playId,
                        isPlaybook,
                        UID,
                        ShowdownCallback(controller)
                    )
                }
        }
    }

    override fun onPlaybookEntry(
        session: CoHostSession,
        status: PlayElement,
        schedulerProvider: LifecycleOwner?,
        source: String,
        category: Long?,
        settingSource: String,
        replayTip: String
    ) {
        // sheet starts as the given element and is replaced by each element bindOwnerCallback
        // delivers, and the lambdas below read it when invoked.
        var sheet = status
        schedulerProvider?.let {
            bindOwnerCallback(it) { event ->
                sheet = event
                event
            }
        }
        // A restricted entity is still bound and published, only with isEditable false.
        if (isRestricted(null)) {
            EventReporter.report(EventKey.of(245, entityConfig.name), "toastOnGoing", null, null)
            ToastHelper.showRes(R.string.pause_1130397_battle_feature_cannot_be_used_after)
        }
        bindPlayElement(this, session, sheet, schedulerProvider)

        // rules stays null for a missing, blank, unparsable or all-zero config.
        val rules = session.configJson?.takeIf { it.isNotBlank() }
            ?.let { parseConfig(it) }
            ?.let { toGuestShowdownConfig(it) }

        // Without a data channel the element is already bound, but no dialog parameters are
        // published.
        val channel = dataChannel ?: return
        val isEditable = !isRestricted(null)
        // The dialog parameters are stored under GuestShowdownConfigChannel; the edit, unbind and
        // bind callbacks use the current sheet except the second, which uses the original status.
        channel.put(
            GuestShowdownConfigChannel::class.java,
            EntityDialogParams(
                rules,
                replayTip,
                { updateBindable("entityEdit", session, sheet) },
                { unbindPlayElement(this, session, status) },
                { isRunning() },
                { unbindPlayElement(this, session, sheet) },
                null,
                { bindPlayElement(this, session, sheet, null) },
                isEditable,
                sourceTag,
                null,
                ActionParams(source, category, settingSource)
            )
        )
    }

    companion object {
        @JvmStatic
        fun toGuestShowdownConfig(guestShowdownEntityConfig: GuestShowdownEntityConfig): GuestShowdownConfig {
            return GuestShowdownConfig().apply {
                duration = guestShowdownEntityConfig.duration
                loserNum = guestShowdownEntityConfig.loserNum
                winnerNum = if (guestShowdownEntityConfig.winnerNum > 0) guestShowdownEntityConfig.winnerNum else MultiGuestGuestShowdownConfigSetting.getSettingValue().defaultWinnerNum
            }
        }

        // An unparsable or all-zero config counts as no config
        @JvmStatic
        fun parseConfig(data: String?): GuestShowdownEntityConfig? {
            // Any exception thrown by the parser becomes null.
            return runCatching {
                JsonConverter.parse(data, GuestShowdownEntityConfig::class.java)
            }.getOrNull()?.takeIf {
                // Only all three values at zero are rejected, so duration 0, loserNum 0 and
                // winnerNum 2 is kept.
                !(it.loserNum == 0 && (it.duration == 0L)
                        && (it.winnerNum == 0))
            }
        }
    }
}
