/*
 * Holds one click target and an integer dispatch id, and provides a set of static click handlers
 * for live-broadcast screens. Each handler casts the stored target to one specific widget,
 * fragment, dialog or helper type, then acts on it: it closes sheets, sends events or values
 * through data channels, logs analytics events, toggles the mic and pause states, launches host
 * tools from a guidance card, or closes the preview. A handler with a target of the wrong type
 * throws ClassCastException at its first cast. The class keeps no state apart from target and
 * dispatchId; handlers share state only through data channels, settings and service lookups.
 */
package Y

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import anchor.AnchorIdProvider
import app.ActionHandler
import app.AlertDialogBuilder
import app.ui.AppContext
import app.ui.ApplyType
import app.ui.AssetDownloader
import app.BackAction
import app.ui.BroadcastDialogPage
import app.ui.BroadcastPresenter
import app.ui.CommentKeywordHelper
import app.ui.DataChannelProvider
import app.ui.DecorationPermissionStore
import app.ui.DialogButtonBuilder
import app.ui.DialogButtonConfig
import app.ui.DialogContent2
import app.ui.DialogItem
import app.ui.DialogItemList
import app.ui.DialogItemWrapper
import app.DrawAndGuessLauncher
import app.EffectModel
import app.ui.EffectStateReset
import app.ui.EventFactory
import app.ui.FastBlockWordPresenter
import app.ui.FeatureFlags76
import app.GuidanceTracker
import app.GuidanceViewHolder
import app.GuideDialog
import app.HostToolsUtil
import app.InnerRoomMergeChannel
import app.InnerRoomParamsChannel
import app.ui.IntegerTypeToken2
import app.LiveBackgroundLauncher
import app.ui.LiveSettings5
import app.ui.LiveState4
import app.ui.Logger13
import app.ui.LopStatusHelper
import app.ui.ModeratorCardViewHolder
import app.MuteMicStateHelper
import app.PollLauncher
import app.PreviewService
import app.RetainDialogCancelListener
import app.RetainDialogShowListener
import app.ui.ServiceLocator7
import app.SettingsIntentHelper
import app.StickerPanelLauncher
import app.StickerPanelOptions
import app.StringBuilderUtils
import app.ui.ToastUtils
import app.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.api.CheckOverlayPermissionEvent
import com.bytedance.android.live.broadcast.api.OpenMorePanelAndScrollEvent
import com.bytedance.android.live.broadcast.api.ShowStickerPanelEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.ToShowSpecialIconEvent
import com.bytedance.android.livesdk.adminsetting.fastaddblockwords.LiveFastAddBlockKeywordsFragment
import com.bytedance.android.livesdk.adminsetting.fastfiltercomment.FastFilterCommentFragmentSheet
import com.bytedance.android.livesdk.billboard.broadcast.BillboardMultiDeleteConfirmSheetFragment
import com.bytedance.android.livesdk.broadcast.PreviewHideKeyboardEvent
import com.bytedance.android.livesdk.broadcast.floatwindow.FloatWindowTipsDialog
import com.bytedance.android.livesdk.broadcast.interaction.widget.ShortCutPanelPalletWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.mutemic.MuteMicMiniWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.pause.PauseLiveWidget
import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment
import com.bytedance.android.livesdk.broadcast.preview.EcommerceBlockSheetFragment
import com.bytedance.android.livesdk.broadcast.preview.helper.CppAgeVerifyDialogHelper
import com.bytedance.android.livesdk.broadcast.preview.onetap.entrance.GroupChatGoLiveSettingSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.GamePreviewDecouplingBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCloseWidget
import com.bytedance.android.livesdk.comp.api.gamecommon.GameBroadcastStateChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.DismissSettingDialogEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostBackToInnerSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveMixCardEventConfig
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewBackOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.HideEffectEntrySetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator
import java.util.LinkedHashMap
import online.lihon.tiktok.R

/**
 * A listener whose behaviour is chosen by dispatchId; the three constructors differ only in which
 * argument becomes target.
 */
class ACListenerS144S0100000_17_I1 : View.OnClickListener {
    @JvmField
    val dispatchId: Int

    /**
     * Nullable and mutable; handlers cast it with as, so a null or wrongly typed value throws
     * instead of skipping the action.
     */
    @JvmField
    var target: Any?

    constructor(holder: ModeratorCardViewHolder?, dispatchId: Int) {
        this.dispatchId = dispatchId
        when (dispatchId) {
            355, 356, 357 -> target = holder
            else -> target = holder
        }
    }

    /**
     * The PreviewService argument is accepted but not stored; only the effect model becomes the
     * target.
     */
    constructor(previewService: PreviewService?, effectModel: EffectModel?, dispatchId: Int) {
        this.dispatchId = dispatchId
        target = effectModel
    }

    /**
     * General constructor that stores any object as the target for the handler that will cast it.
     */
    constructor(obj: Any?, dispatchId: Int) {
        this.dispatchId = dispatchId
        target = obj
    }

    /**
     * Every handler receives the listener and the clicked view explicitly, so each can be called
     * as a static method; most of them ignore the view.
     */
    companion object {
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as ScrollToBottomIndicator).onScrollCallback.invoke()
            // The indicator's own scroll callback runs first. The indicator is then marked clicked
            // before scrolling, so hasClicked is already true when scrollTo runs with the stored
            // scroll target.
            val indicator = listener.target as ScrollToBottomIndicator
            indicator.hasClicked = true
            indicator.scrollTo(true, indicator.scrollTarget)
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val dialog = listener.target as GuideDialog
            // Passes visibility value 0, which is View.VISIBLE in Android, for the zbm view inside
            // the dialog's content root, and only then dismisses the dialog.
            ViewUtils.setVisibility(0, dialog.contentRoot.findViewById<View>(R.id.zbm))
            dialog.dismiss()
        }

        @JvmStatic
        fun `onClick$10`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // Records the entry source in the tracker's static field before the panel event is
            // sent.
            GuidanceTracker.enterFrom = "bubble_guidence"
            // buildFlag is the presenter's data channel; when it is null, the safe call skips the
            // event silently.
            val dataChannel = (listener.target as BroadcastPresenter).buildFlag
            dataChannel?.sendEvent(OpenMorePanelAndScrollEvent::class.java)
        }

        @JvmStatic
        fun `onClick$100`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // Dismisses the settings dialog first, then logs the close-prompt event carrying
            // whether the retain flag is set.
            val dataChannel = DataChannelProvider.getDataChannel(listener.target as LiveFastAddBlockKeywordsFragment)
            dataChannel?.sendEvent(DismissSettingDialogEvent::class.java)
            val fragment = listener.target as LiveFastAddBlockKeywordsFragment
            val event = EventFactory.create("quick_add_close_prompt")
            event.withDataChannel(fragment.dataChannel)
            // The cast expects retainFlag to hold a non-null Boolean. A null value throws here,
            // after the dismiss event has already been sent, so the analytics event is lost.
            val booleanValue = fragment.retainFlag.value as Boolean
            CommentKeywordHelper.addRetainParam(event, booleanValue)
            event.send()
        }

        @JvmStatic
        fun `onClick$101`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // The manage-keyword click is logged before navigating, so it is sent even when no
            // data channel is found afterwards.
            val event = EventFactory.create("quick_add_manage_keyword")
            event.withDataChannel((listener.target as LiveFastAddBlockKeywordsFragment).dataChannel)
            event.send()
            val dataChannel = DataChannelProvider.getDataChannel(listener.target as LiveFastAddBlockKeywordsFragment)
            if (dataChannel != null) {
                // The BLOCK_KEYWORDS constant has next() called on it and is then put into
                // BroadcastDialogPageChannel, where observers of the dialog page receive it.
                val broadcastDialogPage = BroadcastDialogPage.BLOCK_KEYWORDS
                broadcastDialogPage.next()
                dataChannel.put(BroadcastDialogPageChannel::class.java, broadcastDialogPage)
            }
        }

        @JvmStatic
        fun `onClick$102`(listener: ACListenerS144S0100000_17_I1, view: View) {
            ((listener.target as LiveFastAddBlockKeywordsFragment).apiComponent.value as FastBlockWordPresenter).confirm()
            // The presenter confirms before the dismiss goes out. If apiComponent.value is not a
            // FastBlockWordPresenter, the cast throws and no dismiss is sent.
            val dataChannel = DataChannelProvider.getDataChannel(listener.target as LiveFastAddBlockKeywordsFragment)
            dataChannel?.sendEvent(DismissSettingDialogEvent::class.java)
        }

        /**
         * Closes the sheet with argument 1; the billboard and e-commerce sheets below are closed
         * with the same value.
         */
        @JvmStatic
        fun `onClick$103`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as FastFilterCommentFragmentSheet).close(1)
        }

        @JvmStatic
        fun `onClick$104`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as BillboardMultiDeleteConfirmSheetFragment).close(1)
        }

        @JvmStatic
        fun `onClick$105`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // Logs the tip click and asks the data channel to check overlay permission before
            // leaving for system settings.
            GuidanceTracker.logTipEvent("tip_click")
            val dataChannel = (listener.target as FloatWindowTipsDialog).dataChannel
            dataChannel?.sendEvent(CheckOverlayPermissionEvent::class.java)
            val context: Context = (listener.target as FloatWindowTipsDialog).context
            // On API 28 and above the overlay-permission settings action is opened directly and
            // the method returns. Older versions fall back to the app's general settings page. For
            // example, on API 29 only the first branch runs.
            if (Build.VERSION.SDK_INT >= 28) {
                SettingsIntentHelper.openSettings(context, "android.settings.action.MANAGE_OVERLAY_PERMISSION")
                return
            }
            SettingsIntentHelper.openAppSettings(context)
        }

        @JvmStatic
        fun `onClick$106`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as FloatWindowTipsDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$107`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // Sends true with ToShowSpecialIconEvent and then hides the pallet widget; the hide
            // still runs when the data channel is null.
            val dataChannel = (listener.target as ShortCutPanelPalletWidget).dataChannel
            dataChannel?.sendEventWithData(ToShowSpecialIconEvent::class.java, true)
            (listener.target as ShortCutPanelPalletWidget).hide()
        }

        // Opens the tool named by the guidance key, otherwise follows the guidance's schema URL.
        @JvmStatic
        fun `onClick$108`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // Reporting comes first. Guidance type 0 puts the key in the second argument slot and
            // any other type puts it in the third; both send the same key as the fourth argument,
            // and a missing guidance sends nulls.
            val guidanceViewHolder = listener.target as GuidanceViewHolder
            val guidanceType = guidanceViewHolder.guidanceType
            if (guidanceType == 0) {
                val featureGuidance = guidanceViewHolder.editPreviewApi
                val key: String?
                val trackKey: String?
                if (featureGuidance != null) {
                    key = featureGuidance.key
                    trackKey = featureGuidance.key
                } else {
                    key = null
                    trackKey = null
                }
                LopStatusHelper.reportClick("click", key, "", trackKey)
            } else {
                val featureGuidance = guidanceViewHolder.editPreviewApi
                val key: String?
                val trackKey: String?
                if (featureGuidance != null) {
                    key = featureGuidance.key
                    trackKey = featureGuidance.key
                } else {
                    key = null
                    trackKey = null
                }
                LopStatusHelper.reportClick("click", "", key, trackKey)
            }
            // Status is reported on every click, whichever branch follows.
            LopStatusHelper.reportStatus((listener.target as GuidanceViewHolder).aiLivePhotoApi)
            val featureGuidance = (listener.target as GuidanceViewHolder).editPreviewApi
            // The tool branch is taken only when the key is in supportedKeys. A null guidance or
            // an unsupported key falls through to the schema URL branch.
            if (featureGuidance != null && LopStatusHelper.supportedKeys.contains(featureGuidance.key)) {
                // Uses the clicked view's context, while the URL branch uses the avatar view's
                // context.
                val context = view.context
                if (context != null) {
                    val holder = listener.target as GuidanceViewHolder
                    // aiLivePhotoApi serves as the holder's data channel here. Each tool branch
                    // checks it for null itself, except promote, which does not use it.
                    val dataChannel = holder.aiLivePhotoApi
                    val guidance = holder.editPreviewApi
                    if (guidance != null) {
                        // Any exception thrown while launching a tool is caught and dropped, so
                        // the final dismiss event is still sent.
                        try {
                            val key = guidance.key
                            if (key != null) {
                                when (key) {
                                    "effects" -> {
                                        ServiceLocator7.get(IEffectService::class.java).getHostToolsUtil() as HostToolsUtil
                                        // Effects open only when settings do not hide the entry
                                        // and a channel exists. If a game effect is already on, a
                                        // toast is shown instead of the sticker panel.
                                        if (!HideEffectEntrySetting.shouldHide() && dataChannel != null) {
                                            val stickerPanelLauncher = StickerPanelLauncher(dataChannel)
                                            val liveGameEffectHelper = ServiceLocator7.get(IEffectService::class.java)
                                                .getLiveGameEffectHelper() as EffectStateReset
                                            if (EffectStateReset.isGameEffectOn()) {
                                                ToastUtils.show(2131845942)
                                            } else {
                                                // The sticker panel is requested through the
                                                // launcher's channel, with both StickerPanelOptions
                                                // flags false.
                                                stickerPanelLauncher.dataChannel.sendEventWithData(
                                                    ShowStickerPanelEvent::class.java, StickerPanelOptions(false, false))
                                            }
                                        }
                                    }
                                    "promote" -> {
                                        // An anchor id of 0 skips the promote page. Any other id
                                        // is passed as a decimal string, with a fixed source tag
                                        // and the view's context.
                                        if (AnchorIdProvider.getAnchorId() != 0L) {
                                            ServiceLocator7.get(IHostAction::class.java)
                                                .openPromotePage(AnchorIdProvider.getAnchorId().toString(), context,
                                                    "live_lop_feature_guidance")
                                        }
                                    }
                                    "voice_effect" -> {
                                        val hostToolsUtil = ServiceLocator7.get(IEffectService::class.java)
                                            .getHostToolsUtil() as HostToolsUtil
                                        // canOpenVoiceEffect receives the channel even when it is
                                        // null; the null check after it guards only the dialog
                                        // call.
                                        if (HostToolsUtil.canOpenVoiceEffect(dataChannel) && dataChannel != null) {
                                            ServiceLocator7.get(IEffectService::class.java).openVoiceEffectDialog(dataChannel, "")
                                        }
                                    }
                                    "poll" -> {
                                        if (dataChannel != null) {
                                            // Polls opened from guidance always start as
                                            // ApplyType.POLL_NORMAL.
                                            PollLauncher(dataChannel).launch(ApplyType.POLL_NORMAL)
                                        }
                                    }
                                    "draw_and_guess" -> {
                                        val hostToolsUtil = ServiceLocator7.get(IEffectService::class.java)
                                            .getHostToolsUtil() as HostToolsUtil
                                        // Draw-and-guess needs both the view context and the
                                        // channel for its check, and launches only when that check
                                        // passes and the channel is non-null.
                                        if (HostToolsUtil.canOpenDrawAndGuess(context, dataChannel) && dataChannel != null) {
                                            DrawAndGuessLauncher(dataChannel).launch()
                                        }
                                    }
                                    "live_background" -> {
                                        ServiceLocator7.get(IEffectService::class.java).getHostToolsUtil() as HostToolsUtil
                                        // The background launcher is skipped whenever ViewUtils4
                                        // reports the background as unavailable for this channel.
                                        if (!ViewUtils4.isBackgroundUnavailable(dataChannel) && dataChannel != null) {
                                            LiveBackgroundLauncher(dataChannel).launch(context)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            } else {
                // Without an avatar view, or without its context, no URL is opened, but the
                // dismiss event below still runs.
                val avatarView = (listener.target as GuidanceViewHolder).avatarView
                if (avatarView != null) {
                    val context = avatarView.context
                    if (context != null) {
                        val holder = listener.target as GuidanceViewHolder
                        val guidance = holder.editPreviewApi
                        // TextUtils.isEmpty treats a null guidance or a null URL as empty, so the
                        // action handler is called only with a non-empty URL.
                        if (!TextUtils.isEmpty(guidance?.jumpSchemaUrl)) {
                            // The URL is read from the holder again just before it is handed to
                            // the action handler service.
                            val service = ServiceLocator7.get(IActionHandlerService::class.java)
                            val currentGuidance = holder.editPreviewApi
                            service.handle(context, currentGuidance?.jumpSchemaUrl)
                        }
                    }
                }
            }
            // Sent on every path through this handler, including after a failed or skipped tool
            // launch.
            val dataChannel = (listener.target as GuidanceViewHolder).aiLivePhotoApi
            dataChannel?.sendEvent(LiveCenterDismissEvent::class.java)
        }

        @JvmStatic
        fun `onClick$109`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // While the mic is in use, the toggle is refused. A toast shows and the checkable view
            // is reset to the current muted flag, undoing the tap's visual change.
            if (AppContext.get().isMicInUse) {
                ToastUtils.show(2131844509)
                val checkableView = (listener.target as MuteMicMiniWidget).editPreviewApi
                checkableView?.setChecked(FeatureFlags76.isMicMuted)
                return
            }
            // The click is reported with the new muted value, the inverse of isMicMuted, and the
            // same inverse is put into MuteMicChannel. For example, when isMicMuted is false, both
            // receive true.
            MuteMicStateHelper.reportMicClick((listener.target as MuteMicMiniWidget).dataChannel, "shortcut_panel", !FeatureFlags76.isMicMuted)
            val dataChannel = (listener.target as MuteMicMiniWidget).dataChannel
            dataChannel?.put(MuteMicChannel::class.java, !FeatureFlags76.isMicMuted)
        }

        @JvmStatic
        fun `onClick$11`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as ActionHandler).handleClick()
        }

        @JvmStatic
        fun `onClick$110`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // Only shows a toast and logs the click; the pause state itself is not changed here.
            ToastUtils.show(2131842258)
            val event = EventFactory.create("livesdk_live_pause_function_click_toast")
            event.withDataChannel((listener.target as PauseLiveWidget).dataChannel)
            event.send()
        }

        @JvmStatic
        fun `onClick$111`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as PauseLiveWidget).dataChannel.put(PauseLiveChannel::class.java, false)
            (listener.target as PauseLiveWidget).dataChannel.put(GameBroadcastStateChannel::class.java, LiveState4.STATE_CONNECTED)
            // After the pause channel is cleared to false and the game broadcast state is set to
            // connected, background music resumes, but only if the BGM function was used.
            if (AssetDownloader.get().hasUsedBGMFunction()) {
                AssetDownloader.get().resumeBGM()
            }
            val event = EventFactory.create("livesdk_live_anchor_resume_click")
            // live_type is video_live when LiveModeChannel holds LiveMode.VIDEO. Every other mode,
            // including a missing one, logs screen_share.
            event.put(if ((listener.target as PauseLiveWidget).dataChannel.get(LiveModeChannel::class.java) == LiveMode.VIDEO) "video_live"
                else "screen_share", "live_type")
            // This resume path always logs in_app as 1 and is_floating as 0.
            event.put(1, "in_app")
            event.put(0, "is_floating")
            event.withDataChannel((listener.target as PauseLiveWidget).dataChannel)
            event.send()
        }

        @JvmStatic
        fun `onClick$112`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // Finishes the hosting activity; when the fragment has no activity, the safe call does
            // nothing.
            val activity = (listener.target as LiveStudioMonitorFragment).activity
            activity?.finish()
        }

        @JvmStatic
        fun `onClick$113`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as EcommerceBlockSheetFragment).close(1)
        }

        /**
         * This handler and the next both dismiss the same age-verify helper.
         */
        @JvmStatic
        fun `onClick$114`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as CppAgeVerifyDialogHelper).dismiss()
        }

        @JvmStatic
        fun `onClick$115`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as CppAgeVerifyDialogHelper).dismiss()
        }

        /**
         * Dismisses the sheet's prompt with argument 1.
         */
        @JvmStatic
        fun `onClick$116`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as GroupChatGoLiveSettingSheet).promptText.dismiss(1)
        }

        /**
         * Hides the banner, passing true.
         */
        @JvmStatic
        fun `onClick$117`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.target as GamePreviewDecouplingBannerWidget).hideBanner(true)
        }

        // Closes the preview, offering a retain dialog first when the back-to-event conditions hold.
        @JvmStatic
        fun `onClick$118`(listener: ACListenerS144S0100000_17_I1, view: View) {
            // Releases the current store entry, if any, and hides the keyboard before any close
            // decision is made.
            val playbookViewModel = DecorationPermissionStore.getCurrent()
            playbookViewModel?.release()
            (listener.target as PreviewCloseWidget).dataChannel.sendEvent(PreviewHideKeyboardEvent::class.java)
            val previewCloseWidget = listener.target as PreviewCloseWidget
            val context = previewCloseWidget.context
            val dataChannel = previewCloseWidget.dataChannel
            // backAction wraps the widget. It is either invoked at once or handed to the retain
            // dialog's secondary button.
            val backAction = BackAction(listener.target as PreviewCloseWidget)
            // Only a stored value of exactly 1 enables the retain check; null or any other value
            // closes straight away.
            val backToEventData = dataChannel.get(IntegerTypeToken2::class.java) as Int?
            if (backToEventData != null && backToEventData == 1) {
                // Missing timestamp or count settings default to 0, so with nothing stored the
                // time condition holds and the count starts at 0.
                val timestampNumber = LiveSettings5.BACK_TO_EVENT_TIMESTAMP.getValue() as Number?
                val timestamp = (timestampNumber ?: 0).toLong()
                val countNumber = LiveSettings5.BACK_TO_EVENT_COUNT.getValue() as Number?
                val totalNumber = (countNumber ?: 0).toLong()
                val builder = StringBuilderUtils.obtain().append("totalNumber: ").append(totalNumber)
                    .append(", getWithdrawTimes: ")
                val config = LiveMixCardEventConfig
                Logger13.info("LiveBackToEventHelper",
                    StringBuilderUtils.release(builder.append(config.getWithdrawTimes()).append(", timestamp: ").append(timestamp)
                        .append(",  currentTime: ").append(System.currentTimeMillis())))
                // The dialog shows only when the stored count is below the configured withdraw
                // limit and the current time has reached the stored timestamp. Example: count 1,
                // limit 2, past timestamp shows the dialog; count 2, limit 2 invokes backAction at
                // once.
                if (totalNumber < config.getWithdrawTimes() && System.currentTimeMillis() >= timestamp) {
                    Logger13.info("LiveBackToEventHelper", "try show dialog")
                    Logger13.info("LiveBackToEventHelper", "showRetainDialogForLiveEvent")
                    val alertDialogBuilder = AlertDialogBuilder(context)
                    alertDialogBuilder.setTitle(2131854312)
                    alertDialogBuilder.setMessage(2131854311)
                    val dialogItemList = DialogItemList()
                    val primaryButton = DialogButtonBuilder()
                    primaryButton.setText(2131854309, context)
                    // The primary button's listener gets the context and channel with dispatch id
                    // 5. The secondary one gets the channel and backAction with id 6, so in this
                    // branch backAction runs only through that listener.
                    primaryButton.clickListener = AcS363S0200000_17_I1(context, dataChannel, 5)
                    dialogItemList.add(DialogItemWrapper(primaryButton))
                    val secondaryButton = DialogButtonConfig()
                    secondaryButton.setText(2131854310, context)
                    secondaryButton.clickListener = AcS363S0200000_17_I1(dataChannel, backAction, 6)
                    dialogItemList.add(DialogItem(secondaryButton))
                    dialogItemList.orientation = 2
                    alertDialogBuilder.setContent(DialogContent2(dialogItemList))
                    // cancelable is false while cancelOnTouchOutside is true; the cancel and show
                    // listeners both receive the same data channel.
                    alertDialogBuilder.cancelable = false
                    alertDialogBuilder.cancelOnTouchOutside = true
                    alertDialogBuilder.cancelListener = RetainDialogCancelListener(dataChannel)
                    alertDialogBuilder.showListener = RetainDialogShowListener(dataChannel)
                    alertDialogBuilder.style = 1
                    // When the dialog is shown, backAction is not invoked directly in this
                    // handler.
                    ViewUtils.showDialog(alertDialogBuilder.build())
                } else {
                    Logger13.info("LiveBackToEventHelper", "not match the requirements")
                    backAction.invoke()
                }
            } else {
                Logger13.info("LiveBackToEventHelper", "BackToEventData value not equals 1")
                backAction.invoke()
            }
            // Returns to the inner room the host came from, if its parameters were stored.
            if (LivePreviewBackOptSetting.getValue() || LiveHostBackToInnerSetting.enableOpt()) {
                // This block runs after either close path, including right after the retain dialog
                // was shown.
                val global = DataChannelGlobal.INSTANCE
                // The inner-room parameters live in a global map; a null map skips the return
                // entirely.
                val map = global.get(InnerRoomParamsChannel::class.java) as Map<*, *>?
                if (map != null) {
                    val widget: Widget = listener.target as PreviewCloseWidget
                    // All values are read first, and then the global map is replaced with an empty
                    // LinkedHashMap. Stored parameters are therefore consumed at most once, even
                    // when they turn out to be incomplete.
                    val roomId = map["inner_room_id"] as String?
                    val enterFromMerge = map["inner_enter_from_merge"] as String?
                    val enterMethod = map["inner_enter_from_merge"] as String?
                    global.set(InnerRoomParamsChannel::class.java, LinkedHashMap<Any?, Any?>())
                    // All three values must be non-null and non-empty, or nothing is opened and
                    // the merge flag stays unset.
                    if (roomId != null && roomId.length != 0 && enterFromMerge != null && enterFromMerge.length != 0
                        && enterMethod != null && enterMethod.length != 0) {
                        // A live-room URI built from the three values is handled only when no live
                        // play page already exists. InnerRoomMergeChannel is set to true in both
                        // cases, once the values are valid.
                        if (!ServiceLocator7.get(IHostAction::class.java).hasLivePlayPage()) {
                            ServiceLocator7.get(IActionHandlerService::class.java)
                                .handle(widget.context,
                                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("sslocal://live?room_id=").append(roomId)
                                        .append("&enter_from_merge=").append(enterFromMerge).append("&enter_method=").append(enterMethod)))
                        }
                        global.set(InnerRoomMergeChannel::class.java, true)
                    }
                }
            }
        }
    }
}
