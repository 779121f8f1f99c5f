/*
 * Defines the playbook entity for the countdown-for-all play, which is configured through a
 * settings dialog and started through CountdownAbilityHolder. Every config comes from
 * session.extra through parseConfig, which always returns a wrapper and falls back to defaults.
 * isRuleReady, observeLifecycle and onStartEntity each decide differently what a missing or blank
 * extra means. onPlaybookEntry sends an entry-click event whose started action loops back into
 * onStartEntity. isOngoing, which asks whether the countdown ability is running, is read at
 * several points to refuse a second start and to clean up once the countdown stops.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityRegistry
import app.ui.ActionParams
import app.ui.BasePlayEntity
import app.ui.ChannelHelper2
import app.ui.CoHostSession
import app.ui.CountdownAbilityHolder
import app.ui.CountdownGate
import app.ui.DialogController2
import app.ui.DialogLauncher2
import app.ui.DisplayRequest
import app.ui.EntityDialogParams
import app.ui.EntityDisplayInfo
import app.ui.EventKey2
import app.ui.EventReporter7
import app.ui.FragmentKey
import app.ui.ImageSpec
import app.ui.ListSizeUtil
import app.ui.Logger7
import app.ui.ManagerRegistry
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PropHelper
import app.ui.ResourceUtils
import app.ui.RoomPlayManagers
import app.ui.SettingsCallback2
import app.ui.TimeFormatter2
import app.ui.ToastHelper2
import app.ui.ViewUtils3
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllV2StatusChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.doOnDestroy
import com.bytedance.android.live.liveinteract.multiguestv3.service.usermanage.anchor.AnchorBusinessUserManager
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlayWidgetLazyLoadEnableSetting
import com.bytedance.android.livesdk.model.CountDownForAllEntryClickEvent
import com.bytedance.android.livesdk.model.CountdownForAllConfigWrapper
import com.bytedance.android.livesdk.util.startPlayEntity
import com.bytedance.android.livesdk.util.updatePlayState
import online.lihon.tiktok.R
import webcast.data.multi_guest_play.CountdownForAllConfig

class CountDownForAllEntity : BasePlayEntity() {
    /**
     * cancelByState names the ongoing state, which is the first of the four listed states.
     */
    override val entityConfig: PlayEntityConfig =
        PlayEntityConfig(
            key = "count_down_for_all",
            interval = 0,
            version = 35600000,
            much = 0,
            cancelByState = "countdown_for_all_ongoing",
            states =
            listOf(
                "countdown_for_all_ongoing",
                "countdown_for_all_reach_goal_one",
                "countdown_for_all_finished",
                "never",
            ),
        )

    override fun shouldPlay(
        session: CoHostSession,
        element: PlayElement,
        force: Boolean,
    ): Boolean {
        val data = dataChannel ?: return false
        // Returns false when there is no data channel. Otherwise the lambda enters the playbook
        // with only session and element set.
        return ChannelHelper2.checkPlay(
            data,
            {
                onPlaybookEntry(session, element, null, null, null, null, null)
            },
            force,
        )
    }

    override fun isAllowedDefault(key: String?): Boolean {
        // Uses CountdownGate's idle rule only when not interacting and not in host mode. Any other
        // combination uses the linked rule.
        if (!ChannelHelper2.isInteracting() && !ViewUtils3.isHostMode()) {
            return CountdownGate.allowedWhileIdle()
        }
        return CountdownGate.allowedWhileLinked()
    }

    /**
     * True when the current ability registry reports an ability under this entity's key string. A
     * missing registry passes null to orFalse.
     */
    override fun isBlocked(): Boolean = ViewUtils3.orFalse(AbilityRegistry.current()?.hasAbility("count_down_for_all"))

    /**
     * A null or blank extra leaves the result false. Because parseConfig never returns null, a
     * non-blank extra always reaches the anchor check. Example: non-blank extra with no anchors
     * gives false when force is false and true when force is true.
     */
    override fun isRuleReady(session: CoHostSession, force: Boolean): Boolean {
        var result: Boolean = false
        val extra = session.extra
        val config =
            if (extra == null || extra.isBlank()) {
                null
            } else {
                parseConfig(extra)
            }
        if (config != null) {
            // 需要有主播
            val anchorService =
                ManagerRegistry
                    .getManager("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorBusinessUserManager?
            val hasAnchors = anchorService?.getAnchorUsers()
            // True when the anchor manager or its list is missing or the list is empty. Despite
            // its name, this flag means "no anchors".
            val needAnchorCount = hasAnchors == null || ListSizeUtil.sizeOf(hasAnchors) <= 0
            result = force || !needAnchorCount
        }
        return result
    }

    override fun onReturnToSetting(session: CoHostSession) {
        // Each status-change event seen on sessionHolder re-checks the ability. Once the countdown
        // is no longer running, the entity cleans up.
        dataChannel?.observeEvent(
            sessionHolder,
            CountDownForAllV2StatusChangeEvent::class.java,
        ) {
            if (!isOngoing(null)) {
                cleanup()
            }
        }
    }

    /**
     * The source argument is ignored. The result depends only on whether the countdown ability is
     * running, and a missing holder is passed to orFalse.
     */
    fun isOngoing(source: Any?): Boolean = ViewUtils3.orFalse(CountdownAbilityHolder.get()?.isRunning())

    override fun observeLifecycle(
        session: CoHostSession,
        panel: PanelController,
        owner: LifecycleOwner,
    ) {
        super.observeLifecycle(session, panel, owner)

        // Three cases. A null extra opens the dialog with a null config. A blank extra uses a
        // default of 180 seconds, target 0 and no resource. Anything else is parsed.
        val extra = session.extra
        val config =
            if (extra == null) {
                null
            } else if (extra.isBlank()) {
                CountdownForAllConfigWrapper().apply {
                    duration = 180
                    targetScore = 0
                    resourceId = ""
                }
            } else {
                parseConfig(extra)
            }

        try {
            var dialog: CountDownForAllV2SettingsDialog? = null
            // The callback reads the dialog through a lambda because the dialog is built only
            // afterwards, on the following lines. The lambda sees the assignment made below.
            val settingsCallback = SettingsCallback2(session, panel) { dialog }

            // A missing data channel or fragment manager ends the method quietly, without showing
            // a dialog or logging.
            val dataChannel = dataChannel ?: return

            val fragmentManager =
                dataChannel.query(
                    FragmentKey::class.java,
                ) as FragmentManager? ?: return

            val settingsDialog =
                CountDownForAllV2SettingsDialog(
                    dataChannel,
                    1,
                    "playbook_edit",
                    config,
                    settingsCallback,
                    null,
                )
            dialog = settingsDialog

            DialogLauncher2.showDialog(
                fragmentManager,
                settingsDialog,
                "CountDownForAllEntity",
                null,
                0,
            )
        } catch (e: Exception) {
            // Any exception while building or showing the dialog is only logged, so the lifecycle
            // call never throws from here.
            Logger7.logError("CountDownForAllEntity", e)
        }
    }

    override fun parseUiConfig(
        display: DisplayRequest,
        duration: Int,
        action: String?,
    ): EntityDisplayInfo {
        val info = parseConfig(display.configJson)

        val items = mutableListOf<String>()
        // Whole minutes by integer division. For example, 180 shows "3", and 90 shows "1".
        if (info.duration > 0) {
            items.add(ResourceUtils.formatString(2131856199, (info.duration / 60).toString()))
        }
        // Only positive values add an item, so the default wrapper produces no extra lines.
        if (info.targetScore > 0) {
            items.add(ResourceUtils.formatString(2131856200, TimeFormatter2.format(info.targetScore)))
        }

        return EntityDisplayInfo(
            publicState = ResourceUtils.getString(2131855990),
            publicStateIconId = R.attr.dpg,
            reservedState = ResourceUtils.getString(2131855990),
            reservedStateIconId =
            R.attr.dpg,
            extendItems = items,
            extendImage =
            if (info.resourceId.isBlank()) {
                null
            } else {
                ImageSpec(
                    reservedImage =
                    info.resourceId,
                    altText = { info },
                )
            },
            extendDuration = duration,
        )
    }

    override fun onStartEntity(
        session: CoHostSession,
        token: String?,
        params: ActionParams?,
        callback: DialogController2,
        context: Context,
    ) {
        // If the countdown is already running, the callback gets (false, true) and nothing starts.
        if (isOngoing(null)) {
            callback.onResult(
                false,
                true,
            )
            return
        }

        val extra = session.extra
        // With no usable extra the method returns without calling the callback at all.
        val config =
            (
                if (extra == null || extra.isBlank()) {
                    null
                } else {
                    parseConfig(extra)
                }
            ) ?: return

        // Copies the parsed fields into the service config type used to start the countdown.
        val initConfig =
            CountdownForAllConfig().apply {
                this.duration = config.duration
                this.targetScore = config.targetScore
                this.resourceId = config.resourceId
            }
        // The success result (true, false) is delivered only through the completion lambda given
        // to start. If the holder is missing, nothing starts and no result is sent.
        CountdownAbilityHolder.get()?.start(
            initConfig,
            params,
            { callback.onResult(true, false) },
        )
    }

    override fun onPlaybookEntry(
        session: CoHostSession,
        element: PlayElement?,
        owner: LifecycleOwner?,
        token: String?,
        playId: Long?,
        agent: String?,
        taskId: String?,
    ) {
        // 懒加载玩法组件
        if (PlayWidgetLazyLoadEnableSetting.enable()) {
            // Loads the play widget for this key only when the lazy-load setting is enabled and
            // the manager and loader exist.
            RoomPlayManagers
                .getManager(dataChannel)
                ?.widgetLoader
                ?.loadWidget("count_down_for_all")
        }

        var element = element
        owner?.doOnDestroy {
            element = null
        }

        // Logs an event and shows a toast when a countdown is already running, but does not
        // return. The entry click below is still sent.
        if (isOngoing(null)) {
            EventReporter7.logEvent(
                EventKey2.of(245, entityConfig.key),
                "toastOnGoing",
                null,
                null,
            )
            ToastHelper2.show(2131856170)
        }

        val extra = session.extra
        // A blank or null extra sends a null config with the entry event.
        val config =
            if (extra == null || extra.isBlank()) {
                null
            } else {
                parseConfig(extra)
            }

        startPlayEntity(
            this,
            session,
            element,
            owner,
        )

        dataChannel?.send(
            CountDownForAllEntryClickEvent::class.java,
            EntityDialogParams(
                config = config,
                title = taskId,
                startedAction = { entityToken, actionParams, resultCallback, viewContext ->
                    onStartEntity(session, entityToken, actionParams, resultCallback, viewContext)
                },
                successBarrierAction = {
                    isOngoing(null)
                },
                closeCallback = {
                    updatePlayState(this, 2, session, element, false)
                },
                intentAction = { action ->
                    setNotifyPrefix(action, session, element)

                    true
                },
                checkStatus = !isOngoing(null),
                sourceEvent = sourceTag,
                params = ActionParams(token, playId, agent),
            ),
        )
    }

    companion object {
        /**
         * Accepts null input. It returns a fresh default wrapper whenever PropHelper cannot
         * produce one.
         */
        fun parseConfig(config: String?): CountdownForAllConfigWrapper =
            PropHelper.parse(
                CountdownForAllConfigWrapper::class.java,
                config,
                CountdownForAllConfigWrapper(),
            )
    }
}
