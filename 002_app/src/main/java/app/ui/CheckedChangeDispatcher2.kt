/*
 * Routes checked-state changes from many compound buttons to one of 37 handlers, chosen by the
 * index fixed at construction. Each handler casts the shared target to the type it expects, so
 * whoever creates the listener must pair the index with a target of that type. Handlers do one of
 * four things: store the new state, start a coroutine in the owner's lifecycle, delegate to a
 * method on the target, or run a longer flow that checks gift status, shows dialogs and sends
 * analytics events. Some handlers read flags on the target so that programmatic setChecked calls
 * do not loop back through them.
 */
package app.ui

import Y.ActionClickListener
import Y.CallbackDispatcher5
import Y.GiftPermissionSuccessCallback
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.CompoundButton
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.broadcast.BroadcastSettingApi
import com.bytedance.android.live.broadcast.api.PublicScreenAutoTranslationSwitchEvent
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragmentSheet
import com.bytedance.android.livesdk.aireply.LiveAIReplySettingFragment
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel
import com.bytedance.android.livesdk.broadcast.OptOutGiftGalleryChannel
import com.bytedance.android.livesdk.broadcast.preview.onetap.entrance.GroupGoLiveVisibleScopeSettingSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.dataChannel.GiftDisableVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.GroupChatGoLiveAutoApproveSwitch
import com.bytedance.android.livesdk.dataChannel.LiveGoalVisibilityChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdk.livesetting.game.GameDualDevicePublicScreenSetting
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragmentSheet
import com.bytedance.android.livesdk.wallet.CustomErrorExtra
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.google.gson.Gson
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChooseMusicDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.ui.LiveModeratorCell
import kotlin.jvm.internal.AwS16S0010000_17_I1
import kotlin.text.Regex
import java.util.HashMap

/**
 * The target field is mutable and is cast again on every callback. Replacing it with an object of
 * another type makes the next callback throw ClassCastException for that index.
 */
class CheckedChangeDispatcher2(@JvmField var target: Any, @JvmField val index: Int) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    // An index outside 0..36 matches the empty else branch, so the change is silently ignored.
    // Indices 0, 1 and 25 run identical code, and so do 20 and 26.
    when(this.index) {
      0 -> onCheckedChanged0(buttonView, isChecked)
      1 -> onCheckedChanged1(buttonView, isChecked)
      2 -> onCheckedChanged2(buttonView, isChecked)
      3 -> onCheckedChanged3(buttonView, isChecked)
      4 -> onCheckedChanged4(buttonView, isChecked)
      5 -> onCheckedChanged5(buttonView, isChecked)
      6 -> onCheckedChanged6(buttonView, isChecked)
      7 -> onCheckedChanged7(buttonView, isChecked)
      8 -> onCheckedChanged8(buttonView, isChecked)
      9 -> onCheckedChanged9(buttonView, isChecked)
      10 -> onCheckedChanged10(buttonView, isChecked)
      11 -> onCheckedChanged11(buttonView, isChecked)
      12 -> onCheckedChanged12(buttonView, isChecked)
      13 -> onCheckedChanged13(buttonView, isChecked)
      14 -> onCheckedChanged14(buttonView, isChecked)
      15 -> onCheckedChanged15(buttonView, isChecked)
      16 -> onCheckedChanged16(buttonView, isChecked)
      17 -> onCheckedChanged17(buttonView, isChecked)
      18 -> onCheckedChanged18(buttonView, isChecked)
      19 -> onCheckedChanged19(buttonView, isChecked)
      20 -> onCheckedChanged20(buttonView, isChecked)
      21 -> onCheckedChanged21(buttonView, isChecked)
      22 -> onCheckedChanged22(buttonView, isChecked)
      23 -> onCheckedChanged23(buttonView, isChecked)
      24 -> onCheckedChanged24(buttonView, isChecked)
      25 -> onCheckedChanged25(buttonView, isChecked)
      26 -> onCheckedChanged26(buttonView, isChecked)
      27 -> onCheckedChanged27(buttonView, isChecked)
      28 -> onCheckedChanged28(buttonView, isChecked)
      29 -> onCheckedChanged29(buttonView, isChecked)
      30 -> onCheckedChanged30(buttonView, isChecked)
      31 -> onCheckedChanged31(buttonView, isChecked)
      32 -> onCheckedChanged32(buttonView, isChecked)
      33 -> onCheckedChanged33(buttonView, isChecked)
      34 -> onCheckedChanged34(buttonView, isChecked)
      35 -> onCheckedChanged35(buttonView, isChecked)
      36 -> onCheckedChanged36(buttonView, isChecked)
      else -> {}
    }
  }

  /**
   * Only records the new state in the shared holder. Whoever owns the holder reads it later;
   * nothing else is notified.
   */
  private fun onCheckedChanged0(buttonView: CompoundButton, isChecked: Boolean) {
    (target as BooleanHolder).element = isChecked
  }

  private fun onCheckedChanged1(buttonView: CompoundButton, isChecked: Boolean) {
    (target as BooleanHolder).element = isChecked
  }

  private fun onCheckedChanged2(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as LiveCommentSettingFragment
    // The work runs in the fragment's lifecycleScope, so it is tied to the fragment's lifecycle
    // rather than to the button.
    CoroutineLauncher.launch(fragment.lifecycleScope, null, null, SwitchCommentTrayCoroutine(fragment, isChecked, null), 3)
  }

  private fun onCheckedChanged3(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as LiveCommentSettingFragment

    // The click event is sent before the setting changes, so its params reflect the screen as it
    // was when tapped.
    val clickEvent = EventFactory.create("livesdk_live_anchor_translation_click")
    clickEvent.withDataChannel(DataChannelProvider.of(fragment))
    clickEvent.addParams(fragment.getLogParams())
    clickEvent.send()

    val hk = LiveSettings5.AUTO_TRANSLATION_ENABLED

    // The new value is written before the follow-default and user-set flags. The update event
    // below then derives both statuses from this stored value.
    hk.set(isChecked)

    // Only in the experiment group is the new state also posted on the fragment's data channel. If
    // the channel is null, the safe call skips the post.
    if (GameDualDevicePublicScreenSetting.isExperimentGroup()) {
      DataChannelProvider.of(fragment)?.post(PublicScreenAutoTranslationSwitchEvent::class.java, isChecked)
    }

    // Marks the value as an explicit user choice instead of one that follows the default.
    LiveSettings5.AUTO_TRANSLATION_FOLLOW_DEFAULT.set(false)
    LiveSettings5.AUTO_TRANSLATION_USER_SET.set(true)

    val updateEvent = EventFactory.create("livesdk_live_anchor_translation_update")
    updateEvent.withDataChannel(DataChannelProvider.of(fragment))
    val eventParams = fragment.getLogParams()
    // The setting has already been flipped, so the previous status is the opposite of the stored
    // value. For example, if the switch is turned on, get() returns true, so from_status is "off"
    // and to_status is "on".
    eventParams["from_status"] = if (!hk.get()) "on" else "off"
    eventParams["to_status"] = if (!hk.get()) "off" else "on"
    updateEvent.addParams(eventParams)
    updateEvent.send()
  }

  private fun onCheckedChanged4(buttonView: CompoundButton, isChecked: Boolean) {
    // Passes this dispatcher into the coroutine along with the fragment and the new state.
    val fragment = target as LiveCommentSettingFragment
    CoroutineLauncher.launch(fragment.lifecycleScope, null, null, CommentSettingToggleCoroutine(fragment, isChecked, this, null), 3)
  }

  private fun onCheckedChanged5(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as LiveCommentSettingFragment
    // Same launch pattern as index 4, but with the restore coroutine type.
    CoroutineLauncher.launch(fragment.lifecycleScope, null, null, CommentSettingRestoreCoroutine(fragment, isChecked, this, null), 3)
  }

  private fun onCheckedChanged6(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as LiveCommentSettingFragmentSheet
    // Sheet variant of index 2: same launch in the sheet's lifecycleScope.
    CoroutineLauncher.launch(fragment.lifecycleScope, null, null, CommentSheetSwitchCoroutine(fragment, isChecked, null), 3)
  }

  private fun onCheckedChanged7(buttonView: CompoundButton, isChecked: Boolean) {
    // Sheet variant of index 3. It has no experiment-gated post on the data channel; otherwise the
    // order and events are the same.
    val fragment = target as LiveCommentSettingFragmentSheet

    val clickEvent = EventFactory.create("livesdk_live_anchor_translation_click")
    clickEvent.withDataChannel(DataChannelProvider.of(fragment))
    clickEvent.addParams(fragment.getLogParams())
    clickEvent.send()

    val hk = LiveSettings5.AUTO_TRANSLATION_ENABLED

    hk.set(isChecked)

    LiveSettings5.AUTO_TRANSLATION_FOLLOW_DEFAULT.set(false)
    LiveSettings5.AUTO_TRANSLATION_USER_SET.set(true)

    val updateEvent = EventFactory.create("livesdk_live_anchor_translation_update")
    updateEvent.withDataChannel(DataChannelProvider.of(fragment))
    val eventParams = fragment.getLogParams()
    // As in index 3, the status before the change is read as the inverse of the value just
    // written.
    eventParams["from_status"] = if (!hk.get()) "on" else "off"
    eventParams["to_status"] = if (!hk.get()) "off" else "on"
    updateEvent.addParams(eventParams)
    updateEvent.send()
  }

  private fun onCheckedChanged8(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as LiveCommentSettingFragmentSheet
    // Sheet counterpart of the coroutine launches at indices 4 and 5, again handing this
    // dispatcher to the coroutine.
    CoroutineLauncher.launch(fragment.lifecycleScope, null, null, LiveCommentSheetTranslationCoroutine(fragment, isChecked, this, null), 3)
  }

  private fun onCheckedChanged9(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as LiveCommentSettingFragmentSheet
    CoroutineLauncher.launch(fragment.lifecycleScope, null, null, CommentSheetToggleCoroutine(fragment, isChecked, this, null), 3)
  }

  private fun onCheckedChanged10(buttonView: CompoundButton, isChecked: Boolean) {
    // The switch event records the requested status even if the service update below fails.
    val switchEvent = EventFactory.create("livesdk_ai_reply_switch")
    switchEvent.withUserInfo()
    switchEvent.addParam(if (isChecked) "on" else "off", "to_status")
    switchEvent.send()

    val fragment = target as LiveAIReplySettingFragment

    // The detail view changes only when the service reports success. On failure the view is left
    // as it was, even though the switch itself already shows the new state.
    val success = AIReplyServiceProvider.get().updateSwitchState(DataChannelProvider.of(fragment), isChecked)
    if (success) {
      if (!isChecked) {
        ViewUtils.hide(fragment.getDetailView())
        return
      }
      ViewUtils.show(fragment.getDetailView())
    }
  }

  /**
   * If the sheet has no data channel, the safe call drops the value without error.
   */
  private fun onCheckedChanged11(buttonView: CompoundButton, isChecked: Boolean) {
    (target as GroupGoLiveVisibleScopeSettingSheet).dataChannel?.put(GroupChatGoLiveAutoApproveSwitch::class.java, isChecked)
  }

  private fun onCheckedChanged12(buttonView: CompoundButton, isChecked: Boolean) {
    // Handles the gift toggle on the setting sheet. Depending on configuration, it either syncs
    // the change with the server first or applies it locally according to giftStatus. In the local
    // path it then publishes the feature status and notifies the fragment.
    val fragment = target as BasePreviewSettingMainFragmentSheetInitializer

    // Re-entry guard. setChecked calls made below while this flag is true come back through this
    // listener and stop here.
    if (fragment.suppressToggleCallback) return

    // Value sent to the server: 1 when turning on, changed to 2 when turning off.
    var permission = 1

    // When the permission is synced with the server, the toggle is reverted until the request finishes.
    if (fragment.syncGiftPermission) {
        // giftSwitchOn holds the last confirmed state. A mismatch means the user asked for a
        // change that must first be confirmed by the server.
        val targetSwitchStatus = fragment.giftSwitchOn
        if (isChecked != targetSwitchStatus) {
            // Puts the toggle back to the confirmed state while the flag blocks the nested
            // callback, so the displayed state changes only after the request answers.
            fragment.suppressToggleCallback = true
            fragment.giftToggle?.setChecked(targetSwitchStatus)
            fragment.suppressToggleCallback = false

            // Disabled so that no second change can start while this request is in flight.
            fragment.giftToggle?.setEnabled(false)

            // Cancels any earlier request still pending, so at most one update is outstanding at a
            // time.
            fragment.giftPermissionDisposable?.dispose()

            if (!isChecked) {
                permission = 2
            }

            // Results are delivered on the I/O scheduler. The success callback receives the
            // fragment, the requested state and the permission value sent.
            ApiFactory.getInstance()
            val api = ApiFactory.createApi(BroadcastSettingApi::class.java) as BroadcastSettingApi
            fragment.giftPermissionDisposable = api.updateGiftPermission(permission)
                .applyTransformer(RequestConfig.create("update_gift_permission", 0, RequestPriority.NORMAL, true))
                .observeOnScheduler(IoScheduler.get())
                .subscribeWith(GiftPermissionSuccessCallback(fragment, isChecked, permission, 2), CallbackDispatcher5(fragment, 85)) as SubscriptionHandle

            // Returns before the local status handling and channel updates. Those steps are not
            // run for this change here.
            return
        }
    }

    // Turning on is checked against giftStatus. Statuses 5, 6, 8 and 10 force the toggle back off,
    // and any other status accepts the change.
    if (isChecked) {
        when (fragment.giftStatus) {
            5 -> {
                // Unlike the server-sync path, these setChecked(false) calls are not wrapped in
                // suppressToggleCallback.
                fragment.giftToggle?.setChecked(false)
                fragment.handleGiftLock(fragment.giftStatus)
                fragment.refreshGiftSwitch(false, false)
            }
            6 -> {
                fragment.giftToggle?.setChecked(false)

                val dialogRef = ObjectHolder<LiveDialog>()
                val message = SpannableStringBuilder()
                val text = fragment.getString(2131842201)
                // The part between "[" and "]" becomes a clickable link.
                val linkStart = text.indexOf("[")
                // The index is shifted down by one because the "[" before it is removed from
                // plainText. For example, in "ab[cd]e", "[" is at 2 and "]" at 5, so the link
                // spans 2..4, which covers "cd" in "abcde".
                val linkEnd = text.indexOf("]") - 1
                val plainText = Regex("[\\[\\]]").replace(text, "")
                val context = fragment.host.getContext()
                // Falls back to the raw text with its brackets when a bracket is missing or
                // misordered. A missing "]" gives linkEnd -2, which fails linkStart <= linkEnd.
                if (linkStart >= 0 && linkStart <= linkEnd && linkEnd <= plainText.length) {
                    message.append(plainText)
                    if (!TextUtils.isEmpty(plainText)) {
                        // 33 is the flag value Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at
                        // either edge does not extend the link.
                        SpanUtils.applyFontWeight(message, linkStart, linkEnd, 33, 500)
                        val linkSpan = SheetLinkClickSpan(context, dialogRef, fragment)
                        // Any exception from setSpan is swallowed, leaving the message bold but
                        // without a clickable span.
                        try {
                            message.setSpan(linkSpan, linkStart, linkEnd, 33)
                        } catch (e: Throwable) {
                        }
                    }
                } else {
                    message.append(text)
                }
                val dialogBuilder = LiveDialogBuilder(context)
                dialogBuilder.cancelable = true
                dialogBuilder.dismissOnTouchOutside = false
                dialogBuilder.message = message
                dialogBuilder.title = fragment.getString(2131842202)
                dialogBuilder.setPositiveButton(2131853803, ContextDialogClickListener(context, fragment, 3), false)
                dialogBuilder.setNegativeButton(2131853804, DialogClickListener(fragment, 7), false)
                val dialog = dialogBuilder.build()
                // The holder is filled only after build, so the link span created earlier can
                // reach the dialog when it is clicked.
                dialogRef.element = dialog
                DialogHelper.showLiveDialog(dialog)

                // The popup event is sent right after the dialog is shown, whatever the user picks
                // later.
                val eventParams = MapFactory.createHashMap(Pair("action_type", "show"))
                val popupEvent = EventFactory.create("gpppa_popup")
                popupEvent.withAnchorInfo()
                popupEvent.setEnterFrom("start_broadcast")
                popupEvent.setPage("start_broadcast")
                popupEvent.setModule("live")
                popupEvent.setAction("click")
                popupEvent.addParams(eventParams)
                popupEvent.send()

                // Unlike statuses 5, 8 and 10, the second argument here is true.
                fragment.refreshGiftSwitch(false, true)
            }
            8 -> {
                fragment.giftToggle?.setChecked(false)
                fragment.handleGiftLock(fragment.giftStatus)
                fragment.refreshGiftSwitch(false, false)
            }
            10 -> {
                fragment.giftToggle?.setChecked(false)

                // With no stored error, the toggle is simply reverted and refreshed. Otherwise the
                // error is round-tripped through JSON into the wallet service's error type.
                val error = fragment.rechargeError
                if (error != null) {
                    try {
                        val gson: Gson = GsonHolder.gson
                        val customError = gson.fromJson(gson.toJson(error), CustomErrorExtra::class.java)
                        // Any exception from the conversion or the handler is only logged, and the
                        // switch refresh below still runs.
                        ServiceLocator.getService(IWalletService::class.java).walletException().handleCustomError(fragment.host.getContext(), customError, error.errCode, true)
                    } catch (e: Exception) {
                        Logger.error("FGW", e.message)
                    }
                }
                fragment.refreshGiftSwitch(false, false)
            }
            else -> {
                // Private accounts cannot turn the switch on. The handler reverts the toggle,
                // shows a toast, and returns before the channel update and the notification.
                if (ServiceLocator.getService(IHostAction::class.java).isPrivateAccount()) {
                    fragment.giftToggle?.setChecked(false)
                    ToastUtils.showToast(2131857576)
                    return
                }
                fragment.giftSwitchOn = true
                fragment.refreshGiftSwitch(true, false)
                // On success the goal visibility channel is shown and the gift-disabled channel
                // hidden. Turning off below does the reverse.
                DataChannelBus.show(KClassLookup.of(LiveGoalVisibilityChannel::class.java))
                DataChannelBus.hide(KClassLookup.of(GiftDisableVisibilityChannel::class.java))
            }
        }
    } else {
        fragment.giftSwitchOn = false
        fragment.refreshGiftSwitch(false, false)

        DataChannelBus.hide(KClassLookup.of(LiveGoalVisibilityChannel::class.java))
        DataChannelBus.show(KClassLookup.of(GiftDisableVisibilityChannel::class.java))
    }

    // Status 1 is split by the switch state: 1 when on, 2 when off. Every other status is
    // published unchanged. For example, status 1 with the switch off publishes 2.
    val giftStatus = fragment.giftStatus
    if (giftStatus == 1) {
      if (fragment.giftSwitchOn) {
          fragment.dataChannel?.put(GiftFeatureChannel::class.java, 1)
      } else {
          fragment.dataChannel?.put(GiftFeatureChannel::class.java, 2)
      }
    } else {
        fragment.dataChannel?.put(GiftFeatureChannel::class.java, giftStatus)
    }

    // The first argument is always false from this listener.
    fragment.onGiftSwitchChanged(false, fragment.giftSwitchOn)
  }

  /**
   * Indices 13, 15, 16, 34 and 35 forward to the edit fragment, and 14, 17, 18, 32 and 33 to the
   * sheet. The target type must match the index.
   */
  private fun onCheckedChanged13(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragment).onPermissionSwitchChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged14(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragmentSheet).onPermissionSwitchChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged15(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragment).onPermissionOptionChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged16(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragment).onPermissionOptionChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged17(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragmentSheet).onPermissionOptionChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged18(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragmentSheet).onPermissionOptionChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged19(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as HighlightChooseMusicDialogFragment
    // The view model receives a state object built from the new checked value.
    fragment.getViewModel().setState(AwS16S0010000_17_I1(isChecked, 8))
    // The music action is reported for every change, on or off.
    AnalyticsHub.reportMusicAction("original sound", null, null, fragment.logParams)
  }

  private fun onCheckedChanged20(buttonView: CompoundButton, isChecked: Boolean) {
    val cell = target as LiveModeratorCell
    // The coroutine is tied to the cell's lifecycle and also gets the button itself, so it can act
    // on that view.
    CoroutineLauncher.launch(cell.lifecycle.coroutineScope, null, null, ModeratorSwitchCoroutine(cell, isChecked, buttonView, null), 3)
  }

  private fun onCheckedChanged21(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as BasePreviewSettingMainFragment
    // Mirrors the new state onto the fragment's AIGC toggle view, if one exists.
    val it = fragment.getAigcToggle()
    if (it != null) {
      it.setChecked(isChecked)
    }

    // The setting is updated before the event is built, and the event stamps the current time in
    // milliseconds.
    LiveSettings3.AIGC_TOGGLE.update(isChecked)
    val currentRegionCode = ServiceLocator.getService(IHostAppContext::class.java).currentRegionCode()
    val channel = DataChannelProvider.of(fragment)
    val toggleEvent = EventFactory.create("live_aigc_toggle")
    toggleEvent.withDataChannel(channel)
    toggleEvent.addParam(if (isChecked) "on" else "off", "action_type")
    toggleEvent.addParam(System.currentTimeMillis(), "timestamp")
    toggleEvent.addParam("before", "enter_type")
    toggleEvent.addParam(currentRegionCode, "country_code")
    // Falls back to user id 0 when there is no data channel or it holds no user info.
    val userId = (channel?.get(UserInfoChannel::class.java) as ExchangeEventData?)?.userId ?: 0L
    toggleEvent.addParam(userId, "user_id")
    toggleEvent.send()
  }

  /**
   * Ignores isChecked and flips the stored caption setting instead, so the setting and the switch
   * can only stay in step if each callback is one real change.
   */
  private fun onCheckedChanged22(buttonView: CompoundButton, isChecked: Boolean) {
    val captionSetting = LiveSettings5.CAPTION_ENABLED
    // While captions are on, the first change ever shows a confirmation dialog and returns without
    // flipping the setting. The shown flag is set first, so the dialog appears at most once.
    if (captionSetting.get()) {
      val popupShown = LiveSettings5.CAPTION_OFF_POPUP_SHOWN
      if (!popupShown.get()) {
        popupShown.set(true)
        val fragment = target as BasePreviewSettingMainFragment
        val create = AlertDialogBuilder(fragment.getContext())
        create.setTitle(2131843991)
        create.setMessage(2131843990)
        create.setPositiveButton(2131843988, ActionClickListener(fragment, 15))
        create.setNegativeButton(2131843989, ActionClickListener(fragment, 16))
        DialogHelper.showAlertDialog(create.build())
        val popupEvent = EventFactory.create("livesdk_anchor_caption_off_popup")
        popupEvent.withAnchorInfo()
        popupEvent.addParams(fragment.getLogParams())
        popupEvent.setType("show")
        popupEvent.send()
        return
      }
    }
    // skipCaptionToggle lets one callback pass without flipping the setting. It is cleared after
    // this check, so it affects only the next call.
    if (!(target as BasePreviewSettingMainFragment).skipCaptionToggle) {
      captionSetting.set(!captionSetting.get())
      val changeEvent = EventFactory.create("livesdk_anchor_caption_icon_change")
      changeEvent.withAnchorInfo()
      val eventParams = (target as BasePreviewSettingMainFragment).getLogParams()
      // to_status is read after the flip, so it reports the new value.
      eventParams["to_status"] = if (captionSetting.get()) "on" else "off"
      changeEvent.addParams(eventParams)
      changeEvent.setType("show")
      changeEvent.send()
    }
    (target as BasePreviewSettingMainFragment).skipCaptionToggle = false
  }

  private fun onCheckedChanged23(buttonView: CompoundButton, isChecked: Boolean) {
    // Preview-screen version of the gift toggle in index 12, without the server-sync path, the
    // private-account check or the status 10 handling.
    val fragment = target as BasePreviewSettingMainFragment
    if (isChecked) {
      when (fragment.giftStatus) {
        5 -> {
          // getGiftToggle() is called without a null check here, unlike the safe calls in index
          // 12.
          fragment.getGiftToggle().setChecked(false)
          fragment.handleGiftLock(fragment.giftStatus)
          fragment.refreshGiftSwitch(false, false)
        }
        6 -> {
          fragment.getGiftToggle().setChecked(false)

          val dialogRef = ObjectHolder<LiveDialog>()
          val message = SpannableStringBuilder()
          val text = fragment.getString(2131842201)
          // The part between "[" and "]" becomes a clickable link.
          val linkStart = text.indexOf("[")
          // Same bracket handling as index 12: the end is shifted by one for the removed "[".
          val linkEnd = text.indexOf("]") - 1
          val plainText = Regex("[\\[\\]]").replace(text, "")
          if (linkStart >= 0 && linkStart <= linkEnd && linkEnd <= plainText.length) {
            message.append(plainText)
            if (!TextUtils.isEmpty(plainText)) {
              SpanUtils.applyFontWeight(message, linkStart, linkEnd, 33, 500)
              val linkSpan = FragmentLinkClickSpan(dialogRef, fragment)
              try {
                message.setSpan(linkSpan, linkStart, linkEnd, 33)
              } catch (e: Throwable) {
              }
            }
          } else {
            message.append(text)
          }
          val dialogBuilder = LiveDialogBuilder(fragment.getContext())
          dialogBuilder.cancelable = true
          dialogBuilder.dismissOnTouchOutside = false
          dialogBuilder.message = message
          dialogBuilder.title = fragment.getString(2131842202)
          // The positive and negative buttons use listeners on this fragment with selectors 5 and
          // 6. Index 12 uses a context-aware listener and selector 7.
          dialogBuilder.setPositiveButton(2131853803, DialogClickListener(fragment, 5), false)
          dialogBuilder.setNegativeButton(2131853804, DialogClickListener(fragment, 6), false)
          val dialog = dialogBuilder.build()
          dialogRef.element = dialog
          DialogHelper.showLiveDialog(dialog)

          val eventParams = MapFactory.createHashMap(Pair("action_type", "show"))
          val popupEvent = EventFactory.create("gpppa_popup")
          popupEvent.withAnchorInfo()
          popupEvent.setEnterFrom("start_broadcast")
          popupEvent.setPage("start_broadcast")
          popupEvent.setModule("live")
          popupEvent.setAction("click")
          popupEvent.addParams(eventParams)
          popupEvent.send()

          fragment.refreshGiftSwitch(false, true)
        }
        8 -> {
          fragment.getGiftToggle().setChecked(false)
          fragment.handleGiftLock(fragment.giftStatus)
          fragment.refreshGiftSwitch(false, false)
        }
        else -> {
          fragment.giftSwitchOn = true
          fragment.refreshGiftSwitch(true, false)
        }
      }
    } else {
      fragment.giftSwitchOn = false
      fragment.refreshGiftSwitch(false, false)
    }
    // Same status mapping as index 12: status 1 becomes 1 or 2 by the switch state, and any other
    // status is published unchanged.
    if (fragment.giftStatus == 1) {
      if (fragment.giftSwitchOn) {
        DataChannelProvider.of(fragment)?.put(GiftFeatureChannel::class.java, 1)
        return
      }
      DataChannelProvider.of(fragment)?.put(GiftFeatureChannel::class.java, 2)
    } else {
      DataChannelProvider.of(fragment)?.put(GiftFeatureChannel::class.java, fragment.giftStatus)
    }
  }

  private fun onCheckedChanged24(buttonView: CompoundButton, isChecked: Boolean) {
    val fragment = target as BasePreviewSettingMainFragmentSheetInitializer
    // The channel stores the opt-out flag, which is the inverse of the switch, while the event
    // logs the switch state itself.
    fragment.dataChannel?.put(OptOutGiftGalleryChannel::class.java, !isChecked)
    val toggleEvent = EventFactory.create("livesdk_gift_gallery_setting_toggle")
    toggleEvent.addParam(fragment.getAnchorId(), "anchor_id")
    toggleEvent.addParam(if (isChecked) "toggle_on" else "toggle_off", "toggle_status")
    toggleEvent.send()
  }

  private fun onCheckedChanged25(buttonView: CompoundButton, isChecked: Boolean) {
    (target as BooleanHolder).element = isChecked
  }

  private fun onCheckedChanged26(buttonView: CompoundButton, isChecked: Boolean) {
    val cell = target as LiveModeratorCell
    CoroutineLauncher.launch(cell.lifecycle.coroutineScope, null, null, ModeratorSwitchCoroutine(cell, isChecked, buttonView, null), 3)
  }

  private fun onCheckedChanged27(buttonView: CompoundButton, isChecked: Boolean) {
    // Indices 27 to 30 differ only in the integer key, the view passed along and, for 30, an extra
    // callback. Each sends a one-entry map to saveSettings.
    val preferenceSaver = target as PreferenceSaver
    val settings = HashMap<Int, Boolean>()
    settings[9] = isChecked
    preferenceSaver.saveSettings(settings, preferenceSaver.viewForKey9, this, null)
  }

  private fun onCheckedChanged28(buttonView: CompoundButton, isChecked: Boolean) {
    val preferenceSaver = target as PreferenceSaver
    val settings = HashMap<Int, Boolean>()
    settings[13] = isChecked
    preferenceSaver.saveSettings(settings, preferenceSaver.viewForKey13, this, null)
  }

  private fun onCheckedChanged29(buttonView: CompoundButton, isChecked: Boolean) {
    val preferenceSaver = target as PreferenceSaver
    val settings = HashMap<Int, Boolean>()
    settings[4] = isChecked
    preferenceSaver.saveSettings(settings, preferenceSaver.viewForKey4, this, null)
  }

  private fun onCheckedChanged30(buttonView: CompoundButton, isChecked: Boolean) {
    val preferenceSaver = target as PreferenceSaver
    // Only key 8 gets a callback built from the saver and the new state.
    val callback = PreferenceCallback(preferenceSaver, isChecked)
    val settings = HashMap<Int, Boolean>()
    settings[8] = isChecked
    preferenceSaver.saveSettings(settings, preferenceSaver.viewForKey8, this, callback)
  }

  private fun onCheckedChanged31(buttonView: CompoundButton, isChecked: Boolean) {
    Logger.info("LiveSmallItemBeautyListView",
      StringBuilderPool.release(StringBuilderPool.obtain().append("switchChangeListener isChecked: ").append(isChecked)))
    // The value is read back with get() for each consumer after being set, so all three panel
    // calls use the stored value.
    val hk = BeautyKey.BEAUTY_ENABLED
    hk.set(isChecked)
    // Records that the user changed beauty through this switch.
    BeautyKey.BEAUTY_SWITCH_CHANGED.set(true)
    (target as BeautyPanel).applyBeautyEnabled(hk.get())
    (target as BeautyPanel).beautyView.setBeautyEnabled(hk.get())
    (target as BeautyPanel).updateBeautySwitch(hk.get())
    // The event goes to the main handler only while the experiment is active.
    if (LiveBeautySwitchSetting.inExperiment()) {
      MainHandler2.post(BeautyTab.BEAUTY_SWITCH_EVENT)
    }
  }

  private fun onCheckedChanged32(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragmentSheet).onPermissionOptionChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged33(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragmentSheet).onPermissionSwitchChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged34(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragment).onPermissionOptionChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged35(buttonView: CompoundButton, isChecked: Boolean) {
    (target as ModeratorPermissionEditFragment).onPermissionSwitchChanged(buttonView, isChecked)
  }

  private fun onCheckedChanged36(buttonView: CompoundButton, isChecked: Boolean) {
    // isBinding suppresses the item callback while the holder is being bound, so state applied
    // during binding is not reported as a user change. A null item or callback is skipped.
    val holder = target as ToggleHolder
    if (!holder.isBinding) {
      holder.item?.getOnCheckedChanged()?.invoke(isChecked)
    }
  }
}
