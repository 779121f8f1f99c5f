/*
 * Routes view taps to per-screen actions through one shared listener object: the caller stores the
 * screen's object in `target`, and each static `onClickN` handler casts `target` to the type it
 * expects and runs that screen's action. The handlers keep no state of their own. They read and
 * write fields on the target, on global singletons such as `DrawerLogState` and `EventTracker31`,
 * and on services from `ServiceLocator7` and `ServiceLocator18`. Many handlers log or report an
 * event and then run a callback, show a dialog or dismiss a panel. Each handler assumes `target`
 * already holds its expected type when the tap arrives.
 */
package app.listener

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AppEventBus
import app.ui.AutoMatchRequest
import app.ui.BattleEventReporter
import app.ui.BattleFeatureHelper
import app.ui.BattleMatchTypeNames
import app.ui.BattleMvpContainer
import app.ui.ContextHelper
import app.ui.CoroutineLauncher
import app.ui.DesignatedGiftPanelLauncher
import app.ui.DrawerEntranceState
import app.ui.DrawerExtraParams
import app.ui.DrawerLauncher
import app.ui.DrawerLiveTypeHolder
import app.ui.DrawerLogState
import app.ui.DrawerPreloadEvent
import app.ui.EmptyList
import app.ui.EventFactory
import app.ui.EventTracker13
import app.ui.EventTracker31
import app.ui.InviteCheckFailure
import app.ui.InviteCheckMessages
import app.ui.InviteChecker
import app.ui.LiveVisibilityState
import app.ui.Logger13
import app.ui.MatchReporter
import app.ui.ParamsBuilder3
import app.ui.PkMode
import app.ui.PlaybookEditorUtils
import app.ui.RewardsPreviewTask
import app.ui.RoomDataKey
import app.ui.RoomIdKey
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.TextParser
import app.ui.ToastUtils
import app.ui.TwoMatchInviteListener
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchManagementPanelSheet
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchPlaybookPanelDialog
import com.bytedance.android.live.liveinteract.matchv2.connection.guide.LiveMatchModeGuideFragment
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view.IndividualMatchQuitRequestFragment
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view.TwoMatchInviterFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.DesignatedGiftEditDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.HowToPlayEditDialog
import com.bytedance.android.livesdk.chatroom.viewmodule.LiveDrawerEntranceWidget
import com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerFollowSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerLoadOptSetting
import com.bytedance.android.livesdk.pad.IPadMultiScreenService
import com.bytedance.android.livesdk.rethink.LiveRethinkBottomDialog
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.adapter.widget.game.GameRewardsPreviewCardWidget
import java.util.HashMap
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.text.b0

/**
 * Several handlers invoke nullable callback fields only when they are set, so a tap before the
 * target wires them does nothing for that step.
 */
class ClickListener : View.OnClickListener {
    /**
     * Must be assigned before any handler runs; each handler casts it with `as`, so a null or
     * wrongly typed target throws instead of being skipped.
     */
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Invokes the dialog's `onActionClick` callback, passing the dialog itself as the
         * argument.
         */
        @JvmStatic
        fun onClick3(listener: ClickListener, view: View?) {
            val dialog = listener.target as LiveRethinkBottomDialog
            dialog.onActionClick.invoke(dialog)
        }

        /**
         * The card animation runs only when a card layout exists, but the preview task below is
         * launched in both cases.
         */
        @JvmStatic
        fun onClick4(listener: ClickListener, view: View?) {
            val layout = (listener.target as GameRewardsPreviewCardWidget).getCardLayout()
            if (layout != null) {
                val widget = listener.target as GameRewardsPreviewCardWidget
                // The animator is stored on the widget through `also` before `start()`, so the
                // widget holds the running animator.
                GameRewardsPreviewCardWidget.createAnimator(layout).also { widget.cardAnimator = it }.start()
            }
            val widget = listener.target as GameRewardsPreviewCardWidget
            CoroutineLauncher.launch(widget, null, null, RewardsPreviewTask(widget, null), 3)
        }

        /**
         * Handles the drawer entrance tap. On a pad in split-screen mode only the screen
         * controller is told; otherwise the drawer opens and a click event is logged.
         */
        @JvmStatic
        fun onClick5(listener: ClickListener, view: View?) {
            val widget = listener.target as LiveDrawerEntranceWidget
            // `screenControllerRef().get()` may return null, which falls through to the normal
            // drawer path.
            val controller = ServiceLocator7.getService(IPadMultiScreenService::class.java).screenControllerRef().get()
            // On a split-screen pad the tap is handed to the screen controller.
            if (controller != null && controller.isSplitScreen()) {
                controller.onDrawerTrigger("Tap")
            } else {
                DrawerLogState.actionType = "click"
                // `action_type` is copied into the shared common params only while the session is
                // not yet reported, so later taps in a reported session leave those params
                // unchanged.
                if (!DrawerLogState.sessionReported) {
                    DrawerLogState.commonParams().put("action_type", "click")
                }
                val roomId = widget.dataChannel.query(RoomIdKey::class.java)
                val bundle = Bundle()
                ViewUtils.putExtra("pull_type", "button", bundle)
                bundle.putLong("room_id", roomId)
                val entranceState = DrawerEntranceState
                entranceState.pullType = "button"
                // `findActivity` is called with `false` on the widget's context, and the drawer is
                // opened before the click event is built and sent.
                DrawerLauncher.open(ContextHelper.findActivity(widget.context, false), true)
                val params = HashMap<String, String>()
                val entranceName = DrawerLogState.entranceName
                if (!TextUtils.isEmpty(entranceName)) {
                    params.put("entrance_name", entranceName)
                }
                val followingCount = DrawerLogState.followingCount
                // The following count is capped at 2, so 5 followed users logs "2" and 1 logs "1";
                // a count of zero or less omits the key entirely.
                if (followingCount > 0) {
                    val min = Math.min(2, followingCount)
                    params.put("following_number", "$min")
                }
                val event = EventFactory.create("livesdk_explore_click")
                event.withDataChannel(widget.dataChannel)
                event.setDefaults()
                event.putAll(params)
                event.addParam("click", "ops_type")
                event.addParam(DrawerLogState.isComplete, "is_complete")
                event.addParam(DrawerLiveTypeHolder.liveType, "drawer_live_type")
                // The preloaded flag is sent as 1 or 0 rather than as a boolean.
                event.addParam(if (entranceState.isPreloaded()) 1 else 0, DrawerEntranceState.KEY_PRELOADED)
                event.addParam(DrawerExtraParams.current(), DrawerEntranceState.KEY_EXTRA)
                event.addParam(entranceState.getEntranceType(), "entrance_type")
                event.send()
                // The entrance status is reset only after `send()`, so the event carries the
                // entrance type and preload state from before the reset.
                entranceState.status = DrawerEntranceState.DEFAULT_STATUS
                DrawerLogState.gameEntranceExp = LiveDrawerFollowSetting.isGameEntranceExp()
                DrawerLogState.updateEnterSource(widget.getEnterSource())
                // `getValue()` may return null; the preload event is posted only when the setting
                // exists and either the game or the "for you" preload flag is on.
                val value = LiveDrawerLoadOptSetting.getValue()
                if (value != null && (value.isPreLoadingGameUI || value.isPreLoadingForuUI)) {
                    AppEventBus.getDefault().post(DrawerPreloadEvent())
                    return
                }
            }
        }

        /**
         * Runs the target as a no-argument function and ignores its result.
         */
        @JvmStatic
        fun onClick29(listener: ClickListener, view: View?) {
            (listener.target as Function0<*>).invoke()
        }

        /**
         * Logs the panel click first. The action callback runs only while the match service
         * reports the match as open; otherwise the user sees a toast and the sheet closes.
         */
        @JvmStatic
        fun onClick30(listener: ClickListener, view: View?) {
            EventTracker31.logPanelClick()
            if (ServiceLocator18.matchService().isMatchOpen()) {
                val sheet = listener.target as MatchManagementPanelSheet
                val func = sheet.onActionRequest
                // The callback is optional, so nothing is requested if the sheet has not set
                // `onActionRequest`.
                func?.let { it.invoke(AwS562S0100000_28_I1(sheet, 143)) }
            } else {
                Logger13.warn("MatchManagementPanelSheet", "Match was closed")
                ToastUtils.showRes(2131857076)
                (listener.target as MatchManagementPanelSheet).close(1)
            }
        }

        /**
         * Refreshes the dialog's `promptText` each time the view is tapped.
         */
        @JvmStatic
        fun onClick31(listener: ClickListener, view: View?) {
            (listener.target as MatchPlaybookPanelDialog).promptText.refresh()
        }

        /**
         * Passes true to the container's cached callback when it is set; `onClick33` passes false
         * through the same callback.
         */
        @JvmStatic
        fun onClick32(listener: ClickListener, view: View?) {
            val func = (listener.target as BattleMvpContainer).featureEnabledCache
            if (func != null) {
                func.invoke(true)
            }
        }

        @JvmStatic
        fun onClick33(listener: ClickListener, view: View?) {
            // `enter` returns a flag, and `exit` is called only when that flag is true, so the
            // enter and exit calls stay paired.
            val st = MethodIDManager.enter(72110)
            val func = (listener.target as BattleMvpContainer).featureEnabledCache
            if (func != null) {
                func.invoke(false)
            }
            if (st) {
                MethodIDManager.exit()
            }
        }

        /**
         * Passes true to the cached callback, but only when the text check on the container's text
         * view does not report true.
         */
        @JvmStatic
        fun onClick34(listener: ClickListener, view: View?) {
            val textView = (listener.target as BattleMvpContainer).aimeRepository
            val text: CharSequence? = textView?.text
            // `blank` is null when the text view or its text is null, and that null is passed
            // straight to `ViewUtils4.isTrue`.
            val blank: Boolean? = if (text != null) b0.LJJJJIZL(text) else null
            if (!ViewUtils4.isTrue(blank)) {
                val func = (listener.target as BattleMvpContainer).featureEnabledCache
                if (func != null) {
                    func.invoke(true)
                }
            }
        }

        /**
         * `adData` must be non-null, because the `!!` throws otherwise. A toast is shown only when
         * the parsed text is non-empty.
         */
        @JvmStatic
        fun onClick35(listener: ClickListener, view: View?) {
            val adData = (listener.target as LiveVisibilityState).adData
            val text: String = TextParser.parse(adData!!.aimeRepository).toString()
            if (!TextUtils.isEmpty(text)) {
                ToastUtils.showText(text)
            }
        }

        /**
         * Hides the rule detail and then reports the task click with the task's properties, its
         * task type and whether it is active.
         */
        @JvmStatic
        fun onClick36(listener: ClickListener, view: View?) {
            (listener.target as LiveVisibilityState).showRuleDetail(false)
            val adData = (listener.target as LiveVisibilityState).adData
            val delegatedProperties = adData!!.emptyCallbacks
            BattleEventReporter.reportTaskClick(
                adData.delegatedProperties,
                delegatedProperties,
                adData.isActive()
            )
        }

        /**
         * Logs a rule-click event when a battle is known, then opens the rule page by building its
         * schema with user, channel, battle and room parameters.
         */
        @JvmStatic
        fun onClick37(listener: ClickListener, view: View?) {
            val fragment = EventTracker31
            val text = (listener.target as LiveVisibilityState).adData!!.getTaskPeriodType()
            val potatoIns = listener.target as LiveVisibilityState
            val delegatedProperties = potatoIns.adData!!.emptyCallbacks
            // `editModel` is zero-based but logged one-based, so an `editModel` of 0 produces
            // "role_notice_1".
            val editModel: Int = potatoIns.editModel + 1
            val battle = ServiceLocator18.matchService().currentBattle(false)
            val var9: Long
            if (battle != null) {
                var9 = battle.getMatchId()
            } else {
                var9 = 0L
            }

            // The event is logged only if the current battle has a positive match id or a positive
            // id was recorded earlier. With no battle and a `lastBattleId` of 0, nothing is
            // logged.
            if (var9 > 0L || EventTracker31.lastBattleId > 0L) {
                val content = HashMap<String, String?>()
                content.put(
                    EventTracker31.KEY_USER_ID,
                    UserService.getInstance().user().currentUserId.toString()
                )
                content.put(
                    EventTracker31.KEY_BATTLE_ID,
                    ServiceLocator18.matchService().currentBattle(false)?.getBattleId()?.toString() ?: "0"
                )
                content.put(
                    EventTracker31.KEY_USER_TYPE,
                    if (EventTracker31.isAnchor()) "anchor" else "user"
                )
                EventTracker31.addCommonParams(content)
                EventTracker31.addMatchParams(content)
                content.put("rule_show_type", "role_notice_$editModel")
                content.put("task_period_type", text)
                content.put("pk_task_type", delegatedProperties)
                content.put("pk_reward", "GIFT_MULTIPLE")
                // A `sub_match_type` already present in the shared match params wins. Only when it
                // is missing is the value derived from the match type and the count of linked
                // users.
                var event = EventTracker31.matchParams.get("sub_match_type")
                if (event == null) {
                    event = BattleMatchTypeNames.getSubMatchType(
                        ServiceLocator18.matchService().getMatchType(),
                        ServiceLocator18.linkMicService().getLinkedUsers(true).size
                    )
                }

                fragment.logEvent(
                    "livesdk_pk_task_rule_click",
                    if (BattleFeatureHelper.isEnabled()) "1" else "0",
                    PkMode.MANUAL_PK.type,
                    event,
                    content
                )
            }

            // The schema is built on every tap, even when the event above was skipped.
            val emptyCallbacks =
                ParamsBuilder3((listener.target as LiveVisibilityState).adData!!.ruleSchema)
            val var10 = UserService.getInstance()
            // Falls back to 0 when `UserService` or its user is unavailable.
            val currentUserId: Long = var10?.user()?.currentUserId ?: 0L
            emptyCallbacks.appendLong(currentUserId, "user_id")
            emptyCallbacks.appendLong(
                ServiceLocator18.linkMicService().channelId,
                "channel_id"
            )
            // `pk_id` is appended as null when there is no current battle or battle setting.
            val champion = ServiceLocator18.matchService().currentBattle(false)?.getBattleSetting()
            val var12: String?
            if (champion != null) {
                var12 = champion.battleId.toString()
            } else {
                var12 = null
            }

            emptyCallbacks.appendString("pk_id", var12)
            val dataChannel = DataChannelGlobal
            val room = dataChannel.query(RoomDataKey::class.java)
            emptyCallbacks.appendString(
                "room_id",
                if (room != null) room.idStr else null
            )
            emptyCallbacks.appendString(
                "sub_match_type",
                BattleMatchTypeNames.getSubMatchType(
                    ServiceLocator18.matchService().getMatchType(),
                    ServiceLocator18.linkMicService().getLinkedUsers(true).size
                )
            )
            val room2 = dataChannel.query(RoomDataKey::class.java)
            // The anchor id is 0 when the room or its owner is missing.
            val anchorId: Long = room2?.owner?.id ?: 0L

            emptyCallbacks.appendLong(anchorId, "anchor_id")
            emptyCallbacks.appendString(
                "user_type",
                if (!EventTracker31.isAnchor()) "user" else "anchor"
            )
            emptyCallbacks.appendString("page_from", "pk_task_rule")
            // Uses the same one-based rule index as the logged event, so both carry matching
            // `rule_show_type` values.
            val ruleIndex: Int = (listener.target as LiveVisibilityState).editModel + 1
            emptyCallbacks.appendString(
                "rule_show_type",
                "role_notice_$ruleIndex"
            )
            emptyCallbacks.appendString(
                "task_period_type",
                (listener.target as LiveVisibilityState).adData!!.getTaskPeriodType()
            )
            emptyCallbacks.appendString(
                "pk_task_type",
                (listener.target as LiveVisibilityState).adData!!.emptyCallbacks
            )
            emptyCallbacks.appendString("pk_reward", "GIFT_MULTIPLE")
            // The built schema is handed to the action handler service together with the target's
            // context.
            ServiceLocator7.getService(IActionHandlerService::class.java).handle(
                (listener.target as LiveVisibilityState).context,
                emptyCallbacks.build()
            )
        }

        /**
         * Shows the prompt toast when the task is active. It opens the rule detail and reports the
         * click only the first time, while the detail is not already shown.
         */
        @JvmStatic
        fun onClick38(listener: ClickListener, view: View?) {
            if ((listener.target as LiveVisibilityState).adData!!.isActive()) {
                val adData = (listener.target as LiveVisibilityState).adData
                ToastUtils.showText(TextParser.parse(adData!!.promptText).toString())
            }

            val potatoIns = listener.target as LiveVisibilityState
            // Guarding on `ruleDetailShown` means repeated taps while the detail is open do not
            // report again.
            if (!potatoIns.ruleDetailShown) {
                potatoIns.showRuleDetail(true)
                val adData = (listener.target as LiveVisibilityState).adData
                val var3 = adData!!.emptyCallbacks
                BattleEventReporter.reportTaskClick(
                    adData.delegatedProperties,
                    var3,
                    adData.isActive()
                )
            }
        }

        /**
         * Passes the selected mode to the optional avatar callback, marks `buildFlag` true and
         * then dismisses the optional dialog.
         */
        @JvmStatic
        fun onClick39(listener: ClickListener, view: View?) {
            Logger13.info("MatchModeGuideFragment", "onclick try it")
            val guide = listener.target as LiveMatchModeGuideFragment
            val var1 = guide.avatarView
            if (var1 != null) {
                var1.invoke(guide.selectedMode)
            }

            val guide2 = listener.target as LiveMatchModeGuideFragment
            guide2.buildFlag = true
            val var2 = guide2.featureEnabledCache
            if (var2 != null) {
                var2.dismiss()
            }
        }

        @JvmStatic
        fun onClick40(listener: ClickListener, view: View?) {
            (listener.target as Function0<*>).invoke()
        }

        /**
         * Confirms quitting the match.
         */
        @JvmStatic
        fun onClick41(listener: ClickListener, view: View?) {
            val var1 = (listener.target as IndividualMatchQuitRequestFragment).aiLivePhotoApi
            val var2: Boolean =
                if (var1 != null) var1.isChecked else false
            // A checked box reports action 3 and an unchecked or missing box reports 2;
            // `onClick42` reports 1 for cancel.
            MatchReporter.reportQuitAction(if (var2) 3 else 2)
            val var4 = (listener.target as IndividualMatchQuitRequestFragment).quitHandler
            if (var4 != null) {
                var4.confirmQuit(var2)
            }

            // Passes false here, while the cancel path in `onClick42` passes true, so the callback
            // can tell a confirm from a cancel.
            val var5 = (listener.target as IndividualMatchQuitRequestFragment).buildFlag
            if (var5 != null) {
                var5.invoke(false)
            }

            val var3 = (listener.target as IndividualMatchQuitRequestFragment).featureEnabledCache
            if (var3 != null) {
                var3.dismiss()
            }
        }

        /**
         * Cancels the quit request. Like the confirm path, it reports the action, notifies the
         * optional handler and callback, and dismisses the dialog.
         */
        @JvmStatic
        fun onClick42(listener: ClickListener, view: View?) {
            MatchReporter.reportQuitAction(1)
            val var1 = (listener.target as IndividualMatchQuitRequestFragment).quitHandler
            if (var1 != null) {
                var1.cancelQuit()
            }

            val var2 = (listener.target as IndividualMatchQuitRequestFragment).buildFlag
            if (var2 != null) {
                var2.invoke(true)
            }

            val var3 = (listener.target as IndividualMatchQuitRequestFragment).featureEnabledCache
            if (var3 != null) {
                var3.dismiss()
            }
        }

        /**
         * Sends a 2v2 team invite only after the room and link-mic state pass the invite check.
         */
        @JvmStatic
        fun onClick43(listener: ClickListener, view: View?) {
            Logger13.info("TwoMatchInvitePanel", "onClick: teamPairButton")
            // A failed check shows its matching message and returns, so no invite is sent or
            // logged.
            val result = InviteChecker(ServiceLocator18.roomService(), ServiceLocator18.linkMicService()).check()
            if (result is InviteCheckFailure) {
                ToastUtils.showRes(InviteCheckMessages.getMessageRes(result))
                return
            }
            // The request carries a listener bound to the inviter fragment, which lets the
            // fragment receive the outcome of the invite.
            val var4 = AutoMatchRequest(
                3,
                TwoMatchInviteListener(listener.target as TwoMatchInviterFragment),
                3
            )
            // If the view model is not set, no invite is sent, but the invite action and report
            // below are still logged.
            val inviteViewModel = (listener.target as TwoMatchInviterFragment).inviteViewModel
            if (inviteViewModel != null) {
                inviteViewModel.sendInvite(var4)
            }

            (listener.target as TwoMatchInviterFragment).logAction("invite", "2v2", true)
            MatchReporter.reportInvite(0L, "invite", (listener.target as TwoMatchInviterFragment).enterFrom)
        }

        /**
         * Delegates the close tap to `onCloseClick` on the editor dialog.
         */
        @JvmStatic
        fun onClick44(listener: ClickListener, view: View?) {
            (listener.target as PlaybookEditorDialog).onCloseClick()
        }

        /**
         * Opens the AI playbook list, but only when a playbook channel exists and the tap passes
         * the one-second debounce.
         */
        @JvmStatic
        fun onClick45(listener: ClickListener, view: View?) {
            val potatoIns = listener.target as PlaybookEditorDialog
            val channel = potatoIns.playbookChannel
            if (channel != null) {
                // Uses the uptime clock, so changes to wall-clock time do not affect the debounce.
                val time: Long = SystemClock.uptimeMillis()
                // Ignore repeated taps within one second.
                if (time - potatoIns.loadStartTime >= 1000L) {
                    // With a `loadStartTime` of 10000, a tap at 10600 is ignored; a tap at 11000
                    // proceeds and becomes the new start time.
                    potatoIns.loadStartTime = time
                    EventTracker13.logPlaybookEvent(
                        "edit_playbook",
                        "ai_generate_playbook",
                        potatoIns.getPlaybookId(),
                        potatoIns.getActionName(),
                        potatoIns.hasPlaybookFlag(),
                        null,
                        null
                    )
                    // With no parent fragment, a null fragment manager is passed to
                    // `showFragment`.
                    val parentFragment: Fragment? = potatoIns.parentFragment
                    PlaybookEditorUtils.showFragment(
                        if (parentFragment != null) parentFragment.parentFragmentManager else null,
                        PlaybookAIListFragment(channel, potatoIns.hasCloseButton),
                        "PlaybookAIListFragment"
                    )
                }
            }
        }

        /**
         * Dismisses the panel attached to the dialog's editor view.
         */
        @JvmStatic
        fun onClick46(listener: ClickListener, view: View?) {
            PlaybookEditorUtils.dismissPanel((listener.target as PlaybookEditorDialog).editorView)
        }

        /**
         * Opens the gift selection panel using the dialog's presenter, data channel, gift source,
         * current config and selection callback, tied to the dialog's view lifecycle.
         */
        @JvmStatic
        fun onClick47(listener: ClickListener, view: View?) {
            val dialog = listener.target as DesignatedGiftEditDialog
            DesignatedGiftPanelLauncher.open(
                dialog.giftPresenter,
                dialog.dataChannel,
                dialog.giftSource,
                dialog.giftConfig,
                dialog.onGiftSelected,
                null,
                dialog.viewLifecycleOwner,
                AwS562S0100000_28_I1(dialog, 545),
                false
            )
        }

        /**
         * Clears the designated gift by setting a config with id 0 and an empty gift list. The
         * label is refreshed after the assignment so it shows the cleared config.
         */
        @JvmStatic
        fun onClick48(listener: ClickListener, view: View?) {
            (listener.target as DesignatedGiftEditDialog).giftConfig = DesignatedGiftConfig(
                0L,
                "",
                EmptyList
            )
            (listener.target as DesignatedGiftEditDialog).refreshGiftLabel()
        }

        /**
         * Clears the how-to-play text by passing an empty string to `updateText`.
         */
        @JvmStatic
        fun onClick49(listener: ClickListener, view: View?) {
            (listener.target as HowToPlayEditDialog).updateText("")
        }
    }
}
