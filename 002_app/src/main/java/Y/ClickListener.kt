package Y

import X.AIBeautyApplyState
import X.AIBeautyGuideBubble
import X.AIBeautyPanelBinder
import X.AIBeautyPreviewParams
import X.AIBeautyState
import X.AdminTypeHelper
import X.AiAnalysisLoadTask
import X.AiAnalysisPanel
import X.BroadcastDialogPage
import X.BundleHelper
import X.CommentFilterSettingHolder
import X.CommentSettingItem
import X.CoroutineBuilders
import X.EffectDetailLoadTask
import X.EffectDetailRetryPanel
import X.EffectListLoadTask
import X.EffectListRetryPanel
import X.EffectPageHolder
import X.FloatWindowPanel
import X.InteractDialogType
import X.InteractionEnterFromChannel
import X.InteractionLogger
import X.LinkMicLayoutChecker
import X.LiveActionEvent
import X.LiveEventBus
import X.LiveEventFactory
import X.LiveLog
import X.LiveToast
import X.MultiGuestStickerTracker
import X.RedDotType
import X.ResUtil
import X.ServiceManager
import X.StickerSelectionStore
import X.StickerShortcutAdapter
import X.ViewHelper
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.SchemaOpenAIBeautyPreviewEvent
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.effect.AIBeautyInterceptEvent
import com.bytedance.android.live.effect.OpenBroadcastAIBeautyPreviewEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.MultiGuestShrinkStickerEvent
import com.bytedance.android.live.effect.singleselector.SingleBackgroundEffectSelectorDialog
import com.bytedance.android.live.effect.singleselector.SingleMusicSelectorDialog
import com.bytedance.android.live.effect.singleselector.SingleVoiceEffectSelectorDialog
import com.bytedance.android.live.effect.sticker.page.multiguest.MultiGuestStickerDialogView
import com.bytedance.android.live.liveinteract.api.FloatWindowWakeEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.android.livesdk.broadcast.preview.PreviewLiveGrowthCenterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewIncentiveCampaignWidget
import com.bytedance.android.livesdk.dataChannel.AudienceInteractionDialogLinkHostClickEvent
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.interaction.AudienceInteractionFeaturesDialog
import com.bytedance.android.livesdk.interaction.InteractionFeaturesDialog
import com.bytedance.android.livesdk.livesetting.broadcast.CreatorGrowthMainSchemaSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class ClickListener(o: Any?) : View.OnClickListener {
    @JvmField
    var target: Any? = o

    companion object {
        @JvmStatic
        fun openCommentSettingPage(listener: ClickListener, view: View) {
            val channel = (listener.target as CommentSettingItem).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.COMMENT_SETTING
                page.pre()
                channel.put(BroadcastDialogPageChannel::class.java, page)
            }
        }

        @JvmStatic
        fun openFunKitDialog(listener: ClickListener, view: View) {
            (listener.target as LiveAdminSettingGuideAdapter).logEvent("click", "multi_guest_fun_kit")
            ServiceManager.getService(IInteractService::class.java).openDialog(InteractDialogType.FUN_KIT_DIALOG)
            val channel = (listener.target as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.DISMISS
                page.next()
                channel.put(BroadcastDialogPageChannel::class.java, page)
            }
        }

        @JvmStatic
        fun onStickerMoreClick(listener: ClickListener, view: View) {
            val stickerView = listener.target as MultiGuestStickerDialogView
            val controller = stickerView.panelController
            if (controller != null && controller.moreEntry != null) {
                MultiGuestStickerTracker.INSTANCE.logClick(stickerView.dataChannel, "more")
            }
            val currentController = (listener.target as MultiGuestStickerDialogView).panelController
            if (currentController != null) {
                currentController.showMorePanel(null)
            }
        }

        @JvmStatic
        fun openMultiGuestSettingsDialog(listener: ClickListener, view: View) {
            (listener.target as LiveAdminSettingGuideAdapter).logEvent("click", "multi_guest_settings")
            ServiceManager.getService(IInteractService::class.java).openDialog(InteractDialogType.SETTING_DIALOG)
            val channel = (listener.target as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.DISMISS
                page.next()
                channel.put(BroadcastDialogPageChannel::class.java, page)
            }
        }

        @JvmStatic
        fun openLocationScopeSetting(listener: ClickListener, view: View) {
            val channel = (listener.target as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.LOCATION_SCOPE_SETTING
                page.next()
                channel.put(BroadcastDialogPageChannel::class.java, page)
            }
        }

        @JvmStatic
        fun wakeFloatWindow(listener: ClickListener, view: View) {
            val channel = (listener.target as FloatWindowPanel).dataChannel
            if (channel != null) {
                channel.dispatch(FloatWindowWakeEvent::class.java)
            }
        }

        @JvmStatic
        fun wakeFloatWindowAndPostEvent(listener: ClickListener, view: View) {
            val channel = (listener.target as FloatWindowPanel).dataChannel
            if (channel != null) {
                channel.dispatch(FloatWindowWakeEvent::class.java)
            }
            LiveEventBus.getInstance().post(LiveActionEvent(6))
        }

        @JvmStatic
        fun hideIncentiveCampaign(listener: ClickListener, view: View) {
            (listener.target as PreviewIncentiveCampaignWidget).hide()
        }

        @JvmStatic
        fun invokeCallback(listener: ClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun openContributorProfile(listener: ClickListener, view: View) {
            val event = UserProfileEvent(listener.target as User)
            event.enigmaEnterFrom = "pk_contributor_rank"
            LiveEventBus.getInstance().post(event)
        }

        @JvmStatic
        fun dismissVoiceEffectDialog(listener: ClickListener, view: View) {
            (listener.target as SingleVoiceEffectSelectorDialog).dismiss()
        }

        @JvmStatic
        fun retryEffectList(listener: ClickListener, view: View) {
            ViewHelper.hide((listener.target as EffectListRetryPanel).errorView)
            (listener.target as EffectListRetryPanel).resetState()
            ViewHelper.show((listener.target as EffectListRetryPanel).loadingView)
            val panel = listener.target as EffectListRetryPanel
            CoroutineBuilders.launch(panel.scope, null, null, EffectListLoadTask(panel, null), 3)
        }

        @JvmStatic
        fun retryAiAnalysis(listener: ClickListener, view: View) {
            ViewHelper.hide((listener.target as AiAnalysisPanel).errorView)
            (listener.target as AiAnalysisPanel).resetState()
            ViewHelper.show((listener.target as AiAnalysisPanel).loadingView)
            val result = (listener.target as AiAnalysisPanel).lastResult
            if (result != null) {
                val content = result.content
                // A previous result is still present: show it again instead of reloading
                if (content != null && content.length != 0) {
                    val analysisPanel = listener.target as AiAnalysisPanel
                    val lastResult = analysisPanel.lastResult
                    if (lastResult != null) {
                        analysisPanel.showResult(lastResult)
                    }
                    return
                }
            }
            val panel = listener.target as AiAnalysisPanel
            CoroutineBuilders.launch(panel.scope, null, null, AiAnalysisLoadTask(panel, null), 3)
        }

        @JvmStatic
        fun openGrowthCenter(listener: ClickListener, view: View) {
            (listener.target as PreviewLiveGrowthCenterWidget).reportEvent("banner_click")
            ServiceManager.getService(IActionHandlerService::class.java)
                .handle(
                    (listener.target as PreviewLiveGrowthCenterWidget).context,
                    UriProtector.parse(CreatorGrowthMainSchemaSetting.getSchema()).buildUpon()
                        .appendQueryParameter("enter_from", "live_take_page").build().toString()
                )
        }

        @JvmStatic
        fun onStickerPanelBack(listener: ClickListener, view: View) {
            (listener.target as MultiGuestStickerDialogView).callbacks.onBackClick.invoke()
            val channel = (listener.target as MultiGuestStickerDialogView).dataChannel
            val event = LiveEventFactory.create("livesdk_guest_connection_sticker_panel_return_click")
            event.withDataChannel(channel)
            event.includeCommonParams(false)
            val eventPage = EffectPageHolder.currentPage?.eventPage ?: ""
            event.put(eventPage, "event_page")
            event.send()
            val currentChannel = (listener.target as MultiGuestStickerDialogView).dataChannel
            if (currentChannel != null) {
                currentChannel.dispatch(MultiGuestShrinkStickerEvent::class.java)
            }
        }

        @JvmStatic
        fun retryEffectDetail(listener: ClickListener, view: View) {
            ViewHelper.hide((listener.target as EffectDetailRetryPanel).errorView)
            (listener.target as EffectDetailRetryPanel).resetState()
            ViewHelper.show((listener.target as EffectDetailRetryPanel).loadingView)
            val panel = listener.target as EffectDetailRetryPanel
            CoroutineBuilders.launch(panel.scope, null, null, EffectDetailLoadTask(panel, null), 3)
        }

        @JvmStatic
        fun dismissBackgroundEffectDialog(listener: ClickListener, view: View) {
            (listener.target as SingleBackgroundEffectSelectorDialog).dismiss()
        }

        @JvmStatic
        fun openBackgroundEffectMore(listener: ClickListener, view: View) {
            (listener.target as SingleBackgroundEffectSelectorDialog).openMorePanel()
        }

        @JvmStatic
        fun onBackgroundEffectEntryClick(listener: ClickListener, view: View) {
            val controller = (listener.target as SingleBackgroundEffectSelectorDialog).effectController
            if (controller != null) {
                controller.handleEntryClick()
            }
        }

        @JvmStatic
        fun dismissMusicDialog(listener: ClickListener, view: View) {
            (listener.target as SingleMusicSelectorDialog).dismiss()
        }

        @JvmStatic
        fun onAudienceLinkHostClick(listener: ClickListener, view: View) {
            (listener.target as AudienceInteractionFeaturesDialog).dismiss()
            val dataChannel = (listener.target as AudienceInteractionFeaturesDialog).dataChannel
            if (dataChannel != null) {
                dataChannel.postValue(AudienceInteractionDialogLinkHostClickEvent::class.java, "")
            }
        }

        @JvmStatic
        fun onRestrictedFeatureClick(listener: ClickListener, view: View) {
            val service = ServiceManager.getService(IBroadcastService::class.java)
            val dialog = listener.target as InteractionFeaturesDialog
            service.disableFunctionAccordingLevel(
                dialog.dataChannel, AFwS180S0000000_17_I1.`get$arr$`(163),
                AwS551S0100000_17_I1(dialog, 961), AFwS180S0000000_17_I1.`get$arr$`(164),
                (listener.target as InteractionFeaturesDialog).getString(2131845205), true
            )
        }

        @JvmStatic
        fun onRestrictedFeatureClickWithLog(listener: ClickListener, view: View) {
            val dataChannel = (listener.target as InteractionFeaturesDialog).dataChannel
            val enterFrom = (dataChannel?.get(InteractionEnterFromChannel::class.java) as String?) ?: "other"
            InteractionLogger.logFeatureClick(dataChannel, enterFrom)
            val service = ServiceManager.getService(IBroadcastService::class.java)
            val dialog = listener.target as InteractionFeaturesDialog
            service.disableFunctionAccordingLevel(
                dialog.dataChannel, AFwS180S0000000_17_I1.`get$arr$`(165),
                AwS551S0100000_17_I1(dialog, 963), AFwS180S0000000_17_I1.`get$arr$`(166),
                ResUtil.getString(2131854404), true
            )
        }

        @JvmStatic
        fun openFlaggedCommentsManage(listener: ClickListener, view: View) {
            val holder = listener.target as CommentFilterSettingHolder
            val owner = holder.lifecycleOwner
            val navigator = (owner as? LiveSheetFragment)?.navigator
            if (navigator != null) {
                // Inside a sheet: go back if already on the manage page, otherwise open it
                if (holder.currentPageTag == "comment_community_flagged_manage") {
                    navigator.pop()
                } else {
                    val bundle = Bundle()
                    BundleHelper.putString("from_page", "live_comment_setting", bundle)
                    navigator.push(CommunityFlaggedManageSheetFragment::class.java, "comment_community_flagged_manage", null, bundle)
                }
            } else {
                val channel = holder.dataChannel
                if (channel != null) {
                    val page = BroadcastDialogPage.COMMUNITY_FLAGGED_FILTER
                    page.next()
                    channel.put(BroadcastDialogPageChannel::class.java, page)
                }
            }
            val event = LiveEventFactory.create("livesdk_comment_filter_review_filtered_comments_click")
            event.withDataChannel((listener.target as CommentFilterSettingHolder).dataChannel)
            event.put(AdminTypeHelper.getAdminType((listener.target as CommentFilterSettingHolder).dataChannel), "admin_type")
            val redDotView = (listener.target as CommentFilterSettingHolder).redDotView
            event.put(if (redDotView != null && redDotView.visibility == 0) 1 else 0, "red_dot")
            event.report()
            clearRedDot(RedDotType.COMMUNITY_FLAG_FILTERED_ENTRANCE)
            clearRedDot(RedDotType.COMMUNITY_FLAG_FILTERED_ADMIN_ENTRANCE)
        }

        @JvmStatic
        fun togglePrimaryFilterSwitch(listener: ClickListener, view: View) {
            val button = (listener.target as CommentFilterSettingHolder).primaryFilterSwitch
            if (button != null) {
                button.setChecked(!button.isChecked())
            }
        }

        @JvmStatic
        fun onStickerShortcutClick(listener: ClickListener, view: View) {
            if (view.getTag(R.id.kyx) !is LiveEffect) {
                return
            }
            val tag = view.getTag(R.id.kyx) as LiveEffect
            if (TextUtils.equals((listener.target as StickerShortcutAdapter).selectedStickerId, StickerShortcutAdapter.getStickerId(tag))) {
                return
            }
            val adapter = listener.target as StickerShortcutAdapter
            adapter.selectedStickerId = StickerShortcutAdapter.getStickerId(tag)
            (listener.target as StickerShortcutAdapter).notifyDataSetChanged()
            if (TextUtils.equals((listener.target as StickerShortcutAdapter).selectedStickerId, "")) {
                (listener.target as StickerShortcutAdapter).stickerListener.applySticker(tag)
                val logManager = ServiceManager.getService(IEffectService::class.java)
                    .getLiveMultiGuestStickerLogManager()
                if (logManager != null) {
                    logManager.onStickerCancel()
                }
                val channel = (listener.target as StickerShortcutAdapter).dataChannel
                val currentLogManager = ServiceManager.getService(IEffectService::class.java)
                    .getLiveMultiGuestStickerLogManager()
                if (currentLogManager != null) {
                    currentLogManager.logClick(channel, "shortcut")
                }
                if (!(listener.target as StickerShortcutAdapter).isPreview) {
                    StickerSelectionStore.getInstance().lastSelectedSticker = tag
                }
                return
            }
            if (tag.isDownloaded()) {
                (listener.target as StickerShortcutAdapter).stickerListener.applySticker(tag)
                val channel = (listener.target as StickerShortcutAdapter).dataChannel
                val logManager = ServiceManager.getService(IEffectService::class.java)
                    .getLiveMultiGuestStickerLogManager()
                if (logManager != null) {
                    logManager.logApply(tag, channel, 0, false, null)
                }
            } else if (!tag.isDownloading()) {
                (listener.target as StickerShortcutAdapter).stickerListener.downloadSticker(tag)
            }
            if (!(listener.target as StickerShortcutAdapter).isPreview) {
                StickerSelectionStore.getInstance().lastSelectedSticker = tag
            }
        }

        @JvmStatic
        fun toggleSecondaryFilterSwitch(listener: ClickListener, view: View) {
            val button = (listener.target as CommentFilterSettingHolder).secondaryFilterSwitch
            if (button != null) {
                button.setChecked(!button.isChecked())
            }
        }

        @JvmStatic
        fun toggleExtraFilterSwitch(listener: ClickListener, view: View) {
            val button = (listener.target as CommentFilterSettingHolder).extraFilterSwitch
            if (button != null) {
                button.setChecked(!button.isChecked())
            }
        }

        @JvmStatic
        fun toggleCommunityFlagSwitch(listener: ClickListener, view: View) {
            val button = (listener.target as CommentFilterSettingHolder).communityFlagSwitch
            if (button != null) {
                button.setChecked(!button.isChecked())
            }
        }

        @JvmStatic
        fun onAIBeautyGuideClick(listener: ClickListener, view: View) {
            if (AIBeautyState.isPreviewOpened) {
                return
            }
            val bubble = listener.target as AIBeautyGuideBubble
            bubble.guideShowing = false
            ViewHelper.hide(bubble.guideView)
            ViewHelper.show((listener.target as AIBeautyGuideBubble).entryView)
            val callback = (listener.target as AIBeautyGuideBubble).onGuideClick
            if (callback != null) {
                callback.invoke()
            }
        }

        @JvmStatic
        fun onAIBeautyInterceptCancel(listener: ClickListener, view: View) {
            val binder = listener.target as AIBeautyPanelBinder
            binder.viewModel.logInterceptAction(binder.dataChannel, "cancel")
            if ((listener.target as AIBeautyPanelBinder).viewModel.shouldNotifyIntercept()) {
                val channel = (listener.target as AIBeautyPanelBinder).dataChannel
                if (channel != null) {
                    channel.postValue(AIBeautyInterceptEvent::class.java, "Cancel")
                }
            }
        }

        @JvmStatic
        fun onAIBeautyPreviewEntryClick(listener: ClickListener, view: View) {
            val entryView = (listener.target as AIBeautyPanelBinder).previewEntryView
            if (entryView != null && entryView.isEnabled) {
                if (LinkMicLayoutChecker.isInLinkMicLayout((listener.target as AIBeautyPanelBinder).dataChannel)) {
                    LiveLog.info("AIBeauty#InLive", "Optimize click blocked: in linkmic layout")
                    LiveToast.show(ResUtil.getString(2131855181))
                    return
                }
                val binder = listener.target as AIBeautyPanelBinder
                val viewModel = binder.viewModel
                val suggested = if (viewModel.suggestedBeautySetting.length > 0) viewModel.suggestedBeautySetting else ""
                if (suggested.length == 0) {
                    LiveLog.warn("AIBeauty#Preview", "preview entry click with empty suggestedBeautySetting")
                } else {
                    LiveLog.info("AIBeauty#Preview", "preview entry click, open in-room preview")
                    val currentViewModel = binder.viewModel
                    if (currentViewModel.applyState == AIBeautyApplyState.PENDING) {
                        currentViewModel.restoreBeauty(currentViewModel.previousSetting)
                    }
                    currentViewModel.suggestedBeautySetting = ""
                    binder.refreshPreviewEntry()
                    DataChannelGlobal.INSTANCE.dispatch(
                        SchemaOpenAIBeautyPreviewEvent::class.java,
                        AIBeautyPreviewParams(suggested, AIBeautyState.previewSource)
                    )
                    val channel = binder.dataChannel
                    if (channel != null) {
                        channel.dispatch(OpenBroadcastAIBeautyPreviewEvent::class.java)
                        return
                    }
                }
                return
            }
        }
    }
}
