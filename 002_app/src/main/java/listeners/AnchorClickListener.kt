/*
 * Routes clicks from live multi-guest, voice-chat and effect screens to static handlers. Each
 * handler casts the listener's shared target field to the one type it expects and acts on that
 * object. Most handlers follow the same path: report an analytics event, set a flag or value on
 * the target, then call a show, dismiss or submit method on it. Some also read from or write to a
 * data channel held by the target, keyed by event classes, or post an event on a global bus. The
 * target must be set before a click arrives and must match the type the running handler casts to,
 * because every cast here is unchecked.
 */
package listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.AlertDialogBuilder3
import app.AnchorListPanelState
import app.ui.BattleEventReporter
import app.BillingScene
import app.ui.ClickTracker10
import app.ui.CommonParams
import app.ConfirmDialog
import app.CountdownDialogHelper
import app.CountdownEntry
import app.DialogAction
import app.ui.DialogDisplayHelper
import app.DialogUtils
import app.EventBus7
import app.ui.EventLogger11
import app.ui.EventTracker12
import app.ui.EventTracker13
import app.ui.EventTracker2
import app.FeatureGate
import app.GiftRankHost
import app.ui.GiftRankOpener
import app.GoLiveCancelAction
import app.ui.GroupViewHost
import app.ui.GuestEventReporter
import app.GuestRequestTracker
import app.ui.InputHolder
import app.ui.InviteGuestEvent
import app.LetsDanceAdapter
import app.ui.Logger13
import app.NoopClickListener
import app.ui.NoticeBoardView
import app.PanelDialog
import app.ui.ParamBuilder
import app.ui.PlaybookHelper
import app.ui.ProfileOpener
import app.ui.QuickConnectViewHolder
import app.RedDotType
import app.RoomDataKey
import app.ui.RoomIdProvider
import app.ui.SettingsProvider3
import app.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.gamelink.fragment.GameLinkMediaManagePanel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.MultiGuestPreviewFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.privilege.voicewave.MultiGuestVoiceWaveSettingSheet
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAudienceNumChangedEvent
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatGoLiveFragment
import com.bytedance.android.live.uikit.reddot.consumeRedDot
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLeaveGiftRankIsUSRegionSetting
import com.bytedance.android.livesdk.model.ShowMultiGuestAnchorListChannel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlin.jvm.internal.AwS414S0200000_18_I1
import online.lihon.tiktok.R

// Dispatches click callbacks for the live interaction panels: each function here handles
// one click for the listener's target.
open class AnchorClickListener : View.OnClickListener {

    /**
     * Every handler takes the listener and the clicked view. Apart from onEffectItemClick, which
     * reads the view's tag and posts work to the view, each uses only listener.target.
     */
    companion object {
        /**
         * Forwards the click to the target view, so that view's own click handling runs as if it
         * had been tapped.
         */
        @JvmStatic
        fun onPerformTargetClick(listener: AnchorClickListener, view: View) {
            (listener.target as View).performClick()
        }

        /**
         * The dismiss action is optional, so with no action set the click does nothing.
         */
        @JvmStatic
        fun onQuickConnectActionClick(listener: AnchorClickListener, view: View) {
            (listener.target as QuickConnectViewHolder).dismissAction?.invoke()
        }

        /**
         * Logs the countdown settings, then either opens a countdown dialog or submits the current
         * config directly, depending on a feature gate and on whether a room id is present.
         */
        @JvmStatic
        fun onCountdownSettingClick(listener: AnchorClickListener, view: View) {
            // The config is read once and reused for logging, the dialog and the submit path, so
            // both branches see the same values.
            val inputHolder = listener.target as InputHolder
            val countdownConfig = inputHolder.countdownConfig()
            val linkId = inputHolder.linkId
            val guestId = inputHolder.guestId
            val duration = countdownConfig.duration
            // The flag is inverted into a 1/0 value: a customDurationFlag of 0 gives 1, and any
            // other value gives 0. For example, flag 0, autoExpand true and duration 60 log
            // duration "60", is_customed_dur "1" and is_expand_guest "1".
            val isDefaultDuration = if (inputHolder.customDurationFlag == 0L) 1L else 0L
            val autoExpand = if (countdownConfig.autoExpand) 1L else 0L
            val targetScore = countdownConfig.targetScore

            val params = HashMap<String, String>()
            // Common parameters go in first, so the keys written below replace any common entry
            // with the same name.
            CommonParams.putCommonParams(null, params)
            params["link_id"] = linkId
            params["guest_id"] = guestId
            params["duration"] = duration.toString()
            params["is_customed_dur"] = isDefaultDuration.toString()
            params["is_expand_guest"] = autoExpand.toString()
            params["countdown_target"] = targetScore.toString()
            EventLogger11.log("livesdk_anchor_guest_countdown_setting_click", params, null, true)
            // The entry point is recorded as the bottom button before either branch runs, so it is
            // already set when the dialog or submit uses the holder.
            inputHolder.currentTag = CountdownEntry.BOTTOM_BUTTON

            SettingsProvider3.getInstance()
            // Both conditions must hold for the dialog path. Otherwise the config is submitted
            // immediately, with the same customDurationFlag == 0 test that produced
            // is_customed_dur.
            if (FeatureGate.isEnabled(7) && RoomIdProvider.hasRoomId()) {
                val ctx = inputHolder.context
                // The autoExpand flag is passed as the last dialog argument.
                val isAnchor = countdownConfig.autoExpand
                val callback = AwS414S0200000_18_I1(inputHolder, countdownConfig, 247)
                CountdownDialogHelper.show(ctx, "count_down_single", callback, isAnchor)
            } else {
                (listener.target as InputHolder).countdownController.submit(
                    countdownConfig,
                    inputHolder.customDurationFlag == 0L
                )
            }
        }

        /**
         * Selects the LiveEffect stored in the clicked view's tag, redraws only the affected rows,
         * then applies the effect.
         */
        @JvmStatic
        fun onEffectItemClick(listener: AnchorClickListener, view: View) {
            val tag = view.getTag(R.id.kyx)
            // A view without a LiveEffect tag is ignored.
            if (tag !is LiveEffect) return
            val effect = tag
            val adapter = listener.target as LetsDanceAdapter
            val newKey = LetsDanceAdapter.effectKey(effect)
            // Re-tapping the already selected effect only logs a warning, with no redraw and no
            // reselection.
            if (newKey == adapter.avatarView) {
                Logger13.warn("LetsDanceEffectAdapter", "onClick: already selected key=$newKey, skip")
                return
            }

            // The old key must be captured before avatarView is overwritten, or the previously
            // selected row could not be found to clear its highlight.
            val oldKey = adapter.avatarView
            adapter.avatarView = newKey
            runCatching {
                // An index below zero means the key is no longer in the list, so that row is
                // skipped. For example, old index 1 and new index 4 redraw rows 1 and 4, while old
                // index -1 redraws only row 4.
                val oldIndex = adapter.indexOfKey(oldKey)
                val newIndex = adapter.indexOfKey(newKey)
                if (oldIndex >= 0) adapter.notifyItemChanged(oldIndex)
                // The inequality check avoids notifying the same row twice when both keys map to
                // one index.
                if (newIndex >= 0 && newIndex != oldIndex) adapter.notifyItemChanged(newIndex)
            }.onFailure {
                // Any failure while looking up indexes or notifying rows falls back to a full list
                // refresh, so the selection still shows.
                adapter.notifyDataSetChanged()
            }
            // Preset effects are applied at once. Other effects are applied through a runnable
            // posted to the view, so selection happens after the current click returns.
            if (LetsDanceAdapter.isPreset(effect)) {
                adapter.diContainer.selectEffect(effect)
            } else {
                HandlerHook.viewPost(view, EffectSelectRunnable(adapter, newKey, effect, 2))
            }
        }

        /**
         * Shows a confirm dialog only when the room data has a room with an owner. The cancel_link
         * event is tracked in every case.
         */
        @JvmStatic
        fun onGoLiveCancelClick(listener: AnchorClickListener, view: View) {
            val fragment = listener.target as VoiceChatGoLiveFragment
            val dataChannel = DataChannelGlobal.instance
            // The room comes from the global data channel, not from the fragment, so a missing
            // room simply skips the dialog.
            val room = dataChannel.get(RoomDataKey::class.java) as Room?
            if (room != null && room.owner != null) {
                val builder = AlertDialogBuilder3(fragment.context)
                builder.setTitle(2131844718)
                builder.setMessage(2131844716)
                builder.setNegativeButton(2131844715, NoopClickListener(), false)
                builder.setPositiveButton(2131844717, GoLiveCancelAction(fragment), false)
                // The built dialog is kept on the fragment so that it is the same instance
                // configured and shown below.
                fragment.editPreviewApi = builder.create()
                EventTracker12.trackDialog(false, "voice", "show", "0")
                DialogDisplayHelper.setup(fragment.editPreviewApi, 5, true, false, false, 120)
                // The null-safe call means nothing is shown if the stored dialog is null.
                fragment.editPreviewApi?.let { ViewUtils.showDialog(it) }
            }
            EventTracker12.trackEvent("cancel_link", "audio")
        }

        /**
         * Both fields are set before goLive() so they are already in place when going live starts.
         */
        @JvmStatic
        fun onGoLiveConfirmClick(listener: AnchorClickListener, view: View) {
            val fragment = listener.target as VoiceChatGoLiveFragment
            fragment.confirmSource = "confirm_icon"
            fragment.connectionType = "connection"
            fragment.goLive()
        }

        /**
         * Hides the soft keyboard for the holder's input view. Each step is null-guarded, so a
         * missing view, context or input service makes the click a no-op.
         */
        @JvmStatic
        fun onHideKeyboardClick(listener: AnchorClickListener, view: View) {
            val linkInputView = (listener.target as InputHolder).feedView
            linkInputView?.let { view ->
                view.context?.let { ctx ->
                    (ViewUtils.getSystemService(ctx, "input_method") as InputMethodManager?)?.let { manager ->
                        view.hideSoftInput(manager, 0)
                    }
                }
            }
        }

        /**
         * Closes the sheet with an argument of 1.
         */
        @JvmStatic
        fun onVoiceWaveSheetCloseClick(listener: AnchorClickListener, view: View) {
            (listener.target as MultiGuestVoiceWaveSettingSheet).close(1)
        }

        /**
         * Logs the playbook view model's state under the dev_test tag and changes nothing. Any
         * missing link in the chain appears as null in the message.
         */
        @JvmStatic
        fun onPlaybookDebugClick(listener: AnchorClickListener, view: View) {
            // The target's darkTextColors is used as the data channel for looking up the playbook
            // service.
            val dataChannel = (listener.target as MultiLiveAsAnchorListDialogV2).darkTextColors
            if (dataChannel != null) {
                PlaybookHelper.getPlaybookService(dataChannel)?.let { playbookService ->
                    val handlerSize = (playbookService.avatarView as PlaybookAnchorViewModel?)?.detailState?.handlerDetails?.size
                    val playbookData = playbookService.avatarView?.editPreviewApi?.value?.playbook?.playbookId
                    val invite = playbookService.avatarView?.activeDetailData?.value?.playbook?.playbookId
                    val guest = playbookService.avatarView?.activePlaybookData?.value?.playbook?.playbookId
                    val detail2 = (playbookService.avatarView as PlaybookAnchorViewModel?)?.detailState?.handlerDetails
                    Logger13.info(
                        "dev_test",
                        "detailHandlerSize: $handlerSize, detail: $playbookData, activeDetail: $invite, activePlaybook: $guest, handlerDetail: $detail2"
                    )
                }
            }
        }

        /**
         * Delegates straight to the dialog's showAnchorList().
         */
        @JvmStatic
        fun onShowAnchorListClick(listener: AnchorClickListener, view: View) {
            (listener.target as MultiLiveAsAnchorListDialogV2).showAnchorList()
        }

        /**
         * Reports the click, records CONFIRM_BUTTON as the dialog's action, then runs the confirm
         * action. The dialog is not dismissed here.
         */
        @JvmStatic
        fun onConfirmDialogConfirmClick(listener: AnchorClickListener, view: View) {
            GuestEventReporter.reportClick("click", "confirm")
            val confirmDialog = listener.target as ConfirmDialog
            confirmDialog.action = DialogAction.CONFIRM_BUTTON
            confirmDialog.confirmAction.execute()
        }

        /**
         * The action is set before dismiss() so the cancel reason is already recorded when the
         * dialog closes. DialogUtils is then notified of the dismissal.
         */
        @JvmStatic
        fun onConfirmDialogCancelClick(listener: AnchorClickListener, view: View) {
            GuestEventReporter.reportClick("click", "cancel")
            val confirmDialog = listener.target as ConfirmDialog
            confirmDialog.action = DialogAction.CANCEL_BUTTON
            confirmDialog.dismiss()
            DialogUtils.onDismissed(confirmDialog)
        }

        /**
         * Invokes the notice board's dismiss callback.
         */
        @JvmStatic
        fun onNoticeBoardDismissClick(listener: AnchorClickListener, view: View) {
            (listener.target as NoticeBoardView).onDismiss.invoke()
        }

        /**
         * Reports the head tap, reports the current guest count, then posts a profile event for
         * the selected user.
         */
        @JvmStatic
        fun onProfileHeadClick(listener: AnchorClickListener, view: View) {
            val holder = listener.target as GroupViewHost
            val roomType = holder.featureEnabledCache.roomType
            // A missing title is reported as an empty string.
            val title = holder.editPreviewApi?.title ?: ""
            ClickTracker10.reportClick(
                8,
                roomType,
                title,
                "click",
                "profile_head",
                holder.editPreviewApi?.user,
                false,
                null,
                null,
                null,
                null,
                holder.editPreviewApi?.extra,
                1984
            )
            // The guest count is read from the holder's data channel and defaults to 0 when the
            // channel or value is missing.
            val guestCountAtClick = (holder.avatarView?.get(MultiGuestAudienceNumChangedEvent::class.java) as Int?) ?: 0
            BattleEventReporter.report(guestCountAtClick, "click", "panel_plus_guide", false)
            val user = holder.editPreviewApi?.user
            // The profile event is posted only when a user is present. The analytics calls above
            // run either way.
            if (user != null) {
                val bus = EventBus7.getInstance()
                val event = UserProfileEvent(user)
                event.clickModule = "multi_guest_panel_head"
                bus.post(event)
            }
        }

        /**
         * Like the profile-head handler, but instead of opening a profile it writes two entries
         * into the holder's data channel: the user under the hide-guide key, then an invite event.
         */
        @JvmStatic
        fun onHeadInviteClick(listener: AnchorClickListener, view: View) {
            val holder = listener.target as GroupViewHost
            // This write happens first and may store a null user if none is selected.
            holder.avatarView?.put(MultiGuestHideGuideLinkMicEvent::class.java, holder.editPreviewApi?.user)
            val roomType = holder.featureEnabledCache.roomType
            val title = holder.editPreviewApi?.title ?: ""
            ClickTracker10.reportClick(
                8,
                roomType,
                title,
                "click",
                "head_invite",
                holder.editPreviewApi?.user,
                false,
                null,
                null,
                null,
                null,
                holder.editPreviewApi?.extra,
                1984
            )
            // The guest count defaults to 0 and goes to the same report as the profile-head click.
            val guestCount = (holder.avatarView?.get(MultiGuestAudienceNumChangedEvent::class.java) as Int?) ?: 0
            BattleEventReporter.report(guestCount, "click", "panel_plus_guide", false)
            val inviteChannel = holder.avatarView
            // Without a data channel, only the analytics calls take effect.
            if (inviteChannel != null) {
                val inviteEvent = InviteGuestEvent(3, holder.editPreviewApi?.user, "panel_plus_guide", "user_profile_invite")
                // The invite event's reason falls back to an empty string when no extra is set.
                val extra = holder.editPreviewApi?.extra ?: ""
                inviteEvent.reason = extra
                inviteChannel.put(LinkInRoomAnchorInviteGuestEvent::class.java, inviteEvent)
            }
        }

        /**
         * Dismisses the game link media panel.
         */
        @JvmStatic
        fun onGameLinkPanelDismissClick(listener: AnchorClickListener, view: View) {
            (listener.target as GameLinkMediaManagePanel).dismiss()
        }

        /**
         * Picks the destination from the region setting: outside the region check, the host's
         * profile opens; inside it, the gift rank opens.
         */
        @JvmStatic
        fun onGiftRankClick(listener: AnchorClickListener, view: View) {
            val holder = listener.target as GiftRankHost
            if (!MultiGuestLeaveGiftRankIsUSRegionSetting.isInUS()) {
                val user = holder.hostSlot?.user
                // With no host user, the profile opener receives 0 as the user id.
                val userId = user?.id ?: 0L
                ProfileOpener.open(holder.context, userId)
            } else {
                val context = holder.context
                // The gift rank path needs a non-null context and does nothing without one. The
                // gift rank info itself may be null.
                if (context != null) {
                    val channelHolder = holder.hostSlot
                    GiftRankOpener.open(context, channelHolder?.giftRankInfo)
                }
            }
        }

        /**
         * Switches from the anchor list dialog to the request panel. It tracks the click, hides
         * the bubble, clears two red dots, signals the panel state, then dismisses.
         */
        @JvmStatic
        fun onRequestPanelClick(listener: AnchorClickListener, view: View) {
            EventTracker13.track("click")
            val dialog = listener.target as MultiLiveAsAnchorListDialogV2
            // Hiding the bubble and consuming both red dots happen before dismissal, so these
            // markers are cleared whenever the user opens the request panel.
            ViewUtils4.setVisible(dialog.bubbleView, false)
            consumeRedDot(RedDotType.MULTI_GUEST_TEXT_BANNER_RED_DOT_DIRECT)
            consumeRedDot(RedDotType.GUEST_SHOWDOWN_ENTRANCE_DIRECT)
            ((listener.target as MultiLiveAsAnchorListDialogV2).darkTextColors?.get(ShowMultiGuestAnchorListChannel::class.java) as AnchorListPanelState?)?.let { callback ->
                callback.callback()?.dispatchInt(1)
            }
            (listener.target as MultiLiveAsAnchorListDialogV2).requestPanelShown = true
            (listener.target as MultiLiveAsAnchorListDialogV2).dismiss()
            // requestPanelShown was set before dismiss(), so it is already true during dismissal
            // and when DialogUtils is notified.
            DialogUtils.onDismissed(listener.target as MultiLiveAsAnchorListDialogV2)
            // Tracking uses the dialog's data channel, which may be null here.
            GuestRequestTracker.track((listener.target as MultiLiveAsAnchorListDialogV2).darkTextColors, "request_panel", null)
        }

        /**
         * Closes the target through the shared panel dismiss helper.
         */
        @JvmStatic
        fun onDismissPanelClick(listener: AnchorClickListener, view: View) {
            ViewUtils4.dismissPanel(listener.target as PanelDialog)
        }

        /**
         * Logs the icon tap, then shows the auto-approval bubble, the same action as the next two
         * handlers.
         */
        @JvmStatic
        fun onInteractiveSettingIconClick(listener: AnchorClickListener, view: View) {
            Logger13.info("MultiLiveAsAnchorListDialogV2", "ANCHOR_INTERACTIVE_SETTING_ICON click")
            (listener.target as MultiLiveAsAnchorListDialogV2).showAutoApprovalBubble()
        }

        /**
         * Shows the auto-approval bubble without logging.
         */
        @JvmStatic
        fun onShowAutoApprovalBubbleClick(listener: AnchorClickListener, view: View) {
            (listener.target as MultiLiveAsAnchorListDialogV2).showAutoApprovalBubble()
        }

        /**
         * Same as onShowAutoApprovalBubbleClick but also logs the tap.
         */
        @JvmStatic
        fun onAutoApprovalBubbleClick(listener: AnchorClickListener, view: View) {
            Logger13.info("MultiLiveAsAnchorListDialogV2", "showAutoApprovalBubble click")
            (listener.target as MultiLiveAsAnchorListDialogV2).showAutoApprovalBubble()
        }

        /**
         * Opens the invite dialog from the anchor list dialog.
         */
        @JvmStatic
        fun onShowInviteDialogClick(listener: AnchorClickListener, view: View) {
            (listener.target as MultiLiveAsAnchorListDialogV2).showInviteDialog()
        }

        /**
         * Opens the billing payment-method screen, then tracks the click. If the live service or
         * its billing info is missing, it returns before any tracking.
         */
        @JvmStatic
        fun onAdFreeReminderClick(listener: AnchorClickListener, view: View) {
            // The service comes from a pluggable lookup and may be absent, so each step is
            // null-safe.
            val liveService = (pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?)?.liveService
            val billingInfo = liveService?.billingInfo ?: return
            // Here the target must be a Context, not a dialog or view holder like in the other
            // handlers.
            billingInfo.show(BillingScene.PAYMENT_METHOD, listener.target as Context)
            val params = ParamBuilder()
            params.put(2, "prompt_type")
            params.put(2, "click_value")
            EventTracker2.track("click_ttadfree_reminder", params.values)
        }

        /**
         * The close way is set to outside before dismissPreview() so it is already recorded when
         * the preview closes.
         */
        @JvmStatic
        fun onPreviewOutsideClick(listener: AnchorClickListener, view: View) {
            val fragment = listener.target as MultiGuestPreviewFragment
            fragment.closeWay = "outside"
            fragment.dismissPreview()
        }
    }

    /**
     * Shared state for every handler. It is untyped, each handler casts it to the type it needs,
     * and a null or mismatched target makes that cast throw.
     */
    @JvmField
    var target: Any? = null
}
