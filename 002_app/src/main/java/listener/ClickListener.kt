/*
 * Handles view clicks for live-preview dialogs, setting sheets, the speed test and effect panels.
 * Each static handler in the companion object receives the listener, casts its single `target`
 * field to the one type it serves, and acts on it: it dismisses a dialog, opens a follow-up sheet,
 * posts a signal or value on a data channel, or reports a tracking event. The speed-test handlers
 * share `StreamResolutionHolder.selectedResolution`. Applying a test result writes it with a
 * `true` flag, and opening the test sheet reads it back to choose the resolution shown before the
 * test.
 */
package listener

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.AboutMeChecker
import app.ui.AppConfig3
import app.ui.BanCapability
import app.ui.BannerSettings2
import app.ui.BroadcastDialogPage
import app.ui.ContainerMarker
import app.ui.CreativeToolHolder
import app.ui.DataChannelProvider
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventFactory
import app.ui.FeatureGate22
import app.ui.FragmentManagerKey
import app.ui.InteractSource
import app.ui.LevelSwitchReason
import app.ui.ListUtils
import app.ui.LiveModeUtils
import app.ui.Logger13
import app.ui.MapUtils2
import app.ui.PlaybookParams
import app.ui.PlaybookTracker
import app.ui.PreviewSettingHelper
import app.ui.RedDotType
import app.ui.RoomInfoProvider
import app.ui.ServiceLocator7
import app.ui.SettingEntryRegistry
import app.ui.SpeedTestTracker
import app.ui.StreamResolutionHolder
import app.ui.StringBuilderUtils
import app.ui.SwitchView2
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.WidgetController
import com.bytedance.android.live.DismissPreviewSettingDialogEvent
import com.bytedance.android.live.broadcast.api.CloseLiveHostSettingSheet
import com.bytedance.android.live.broadcast.api.PreviewSettingPanelDataChannel
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.effect.LiveEffectContainerDialog
import com.bytedance.android.live.effect.bgeffect.LiveBgDialogFragment
import com.bytedance.android.live.effect.livegoal.LiveGoalBackgroundDialogFragment
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.uikit.reddot.consumeRedDot
import com.bytedance.android.livesdk.broadcast.PreviewTitleChannel
import com.bytedance.android.livesdk.broadcast.SelectedStreamResolutionChannel
import com.bytedance.android.livesdk.broadcast.aisummary.LiveAISummaryDialogFragment
import com.bytedance.android.livesdk.broadcast.interaction.event.MultiGuestShowPlaybookEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.EEALiveReplayPromptDialog
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.PreviewReplayWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingDialog
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.CaptionExplainDialog
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveHighLightRecordGuideSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.NotionFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewLiveDetailSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewManualSpeedTestSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewTitleCoverFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewVideoQualityFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewVideoQualityFragmentSheet
import com.bytedance.android.livesdk.chatroom.model.GetSettingPanelData
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityGlobalChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * One listener class serves every handler. The handler that runs decides which concrete type
 * `target` must hold.
 */
class ClickListener : View.OnClickListener {
	@JvmField
	var target: Any? = null

	companion object {
		@JvmStatic
		fun onClick141(listener: ClickListener, view: View) {
			// `onConfirm` runs before the dialog is dismissed. If no callback was installed, the
			// safe call skips it and only the dismissal and report happen. The action code here is
			// "2", while the dismiss-only handler below reports "0".
			val b = listener.target as EEALiveReplayPromptDialog
			b.onConfirm?.invoke(true)
			(listener.target as EEALiveReplayPromptDialog).dismissAllowingStateLoss()
			(listener.target as EEALiveReplayPromptDialog).reportAction("2")
		}

		/**
		 * Dismisses without invoking `onConfirm`, so the callback installed by the replay widget
		 * never runs on this path.
		 */
		@JvmStatic
		fun onClick142(listener: ClickListener, view: View) {
			(listener.target as EEALiveReplayPromptDialog).dismissAllowingStateLoss()
			(listener.target as EEALiveReplayPromptDialog).reportAction("0")
		}

		@JvmStatic
		fun onClick143(listener: ClickListener, view: View) {
			val prw = listener.target as PreviewReplayWidget
			// The click is reported with "0" before branching, so it is counted whether or not the
			// prompt appears.
			prw.reportClick("0")
			if (prw.shouldShowPrompt()) {
				// This callback wraps the widget and becomes the dialog's `onConfirm`, so
				// confirming in the prompt routes back to this same widget.
				val block = AwS551S0100000_17_I1(prw, 69)
				// The prompt dialog is shared and created lazily
				if (EEALiveReplayPromptDialog.instance == null) EEALiveReplayPromptDialog.instance = EEALiveReplayPromptDialog()
				// The dialog is a single shared instance, so each click replaces `onConfirm` with
				// the latest widget's callback. If the widget has no context or no fragment
				// manager is found, the callback is still replaced but nothing is shown.
				val dialog = EEALiveReplayPromptDialog.instance
				dialog?.onConfirm = block
				prw.context?.let {
					CreativeToolHolder.findFragmentManager(it, false)?.let { fm ->
						dialog?.show(fm, "EEALiveReplayPromptDialog")
					}
				}
			} else {
				// Without a prompt, replay is enabled at once and the flag stored under this
				// widget's `preferenceKey` is set to false.
				prw.setReplayEnabled(true)
				BannerSettings2.replayFlag.setForKey(false, prw.preferenceKey)
			}
		}

		@JvmStatic
		fun onClick144(listener: ClickListener, view: View) {
			(listener.target as BasePreviewSettingDialog).dismiss()
		}

		@JvmStatic
		fun onClick145(listener: ClickListener, view: View) {
			(listener.target as BasePreviewSettingMainFragment.NotionFragment).dismiss()
		}

		@JvmStatic
		fun onClick146(listener: ClickListener, view: View) {
			(listener.target as BasePreviewSettingMainFragment.NotionFragment).dismiss()
		}

		/**
		 * Hands the click to the switch's own click handling, so tapping this view acts exactly
		 * like tapping the switch.
		 */
		@JvmStatic
		fun onClick147(listener: ClickListener, view: View) {
			(listener.target as SwitchView2).performClick()
		}

		@JvmStatic
		fun onClick148(listener: ClickListener, view: View) {
			// The order matters: the red-dot guide is consumed, then the host setting sheet is
			// closed with the tag "ai_summary", then the summary dialog opens. The dialog is shown
			// only if the data channel exists and holds a FragmentManager under
			// `FragmentManagerKey`. Otherwise the sheet closes and nothing opens.
			consumeRedDot(RedDotType.LIVE_AI_SUMMARY_PREVIEW_SETTING_GUIDE)
			(listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel?.postEvent(CloseLiveHostSettingSheet::class.java, "ai_summary")
			(listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel?.getValue<FragmentManager>(FragmentManagerKey::class.java)?.let {
				LiveAISummaryDialogFragment(0).show(it, "LiveAISummaryDialog")
			}
		}

		@JvmStatic
		fun onClick149(listener: ClickListener, view: View) {
			// Shown on the owning fragment's child fragment manager with an empty tag, so it lives
			// and dies with that fragment.
			NotionFragment().show((listener.target as BasePreviewSettingMainFragmentSheetInitializer).fragment.childFragmentManager, "")
		}

		@JvmStatic
		fun onClick15(listener: ClickListener, view: View) {
			val dialog = listener.target as LiveEffectContainerDialog
			val isContainerPanel = dialog.currentPanel is ContainerMarker
			dialog.dismiss()
		}

		@JvmStatic
		fun onClick150(listener: ClickListener, view: View) {
			// Tracking and red-dot consumption happen first. Then the settings dialog is told to
			// dismiss, and after that the playbook is requested with page "live_take_page" and the
			// multi-guest source.
			PlaybookTracker.track("click")
			consumeRedDot(RedDotType.MG_PLAYBOOK_PREVIEW_SETTING_GUIDE)
			(listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel?.postSignal(DismissPreviewSettingDialogEvent::class.java)
			(listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel?.postEvent(MultiGuestShowPlaybookEvent::class.java,
				PlaybookParams("live_take_page", InteractSource.MULTI_GUEST)
			)
		}

		@JvmStatic
		fun onClick151(listener: ClickListener, view: View) {
			// Guarded because showing a DialogFragment commits a transaction, and committing after
			// the host's state is saved throws IllegalStateException. If the fragment is detached
			// or its state is saved, the click does nothing.
			if ((listener.target as BasePreviewSettingMainFragmentSheetInitializer).fragment.isAdded && !(listener.target as BasePreviewSettingMainFragmentSheetInitializer).fragment.isStateSaved) {
				CreativeToolHolder.getFragmentManagerOf((listener.target as BasePreviewSettingMainFragmentSheetInitializer).fragment)?.let {
					CaptionExplainDialog().show(it, CaptionExplainDialog::class.java.canonicalName)
				}
			}
		}

		@JvmStatic
		fun onClick152(listener: ClickListener, view: View) {
			// A detached fragment has no context, and then the banned popup is skipped.
			val context = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).fragment.context
			if (context != null) {
				ServiceLocator7.getService(IGiftService::class.java).showGiftBannedPopup(context, true)
			}
		}

		@JvmStatic
		fun onClick153(listener: ClickListener, view: View) {
			(listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel?.postSignal(DismissPreviewSettingDialogEvent::class.java)
			(listener.target as BasePreviewSettingMainFragmentSheetInitializer).fragment.context?.let { context ->
				val value = if (AppConfig3.groupChatOrder.getValue()) ListUtils.listOf(arrayOf(8, 6, 5)) else ListUtils.listOf(arrayOf(6, 8, 5))
				// The host-action service lookup may return null, and then the panel is silently
				// not opened, although the dismiss signal above has already been posted.
				ServiceLocator7.getService(IHostAction::class.java)?.openLiveGroupChatManagePanel(context, "live_setting_panel", "", 4, value, null, true)
			}
		}

		@JvmStatic
		fun onClick154(listener: ClickListener, view: View) {
			(listener.target as CaptionExplainDialog).dismiss()
		}

		@JvmStatic
		fun onClick155(listener: ClickListener, view: View) {
			(listener.target as LiveHighLightRecordGuideSheet).close(1)
		}

		@JvmStatic
		fun onClick156(listener: ClickListener, view: View) {
			(listener.target as NotionFragment).dismiss()
		}

		@JvmStatic
		fun onClick157(listener: ClickListener, view: View) {
			(listener.target as NotionFragment).dismiss()
		}

		@JvmStatic
		fun onClick158(listener: ClickListener, view: View) {
			// The title is read only for logging here. When the edit text is absent, the log line
			// becomes "Title: null".
			val titleEditText = (listener.target as PreviewLiveDetailSheet).titleEditText
			var sequence: CharSequence? = null
			Logger13.info("SimplifySheet", StringBuilder("Title: ").append(
				if (titleEditText != null) EditTextUtils.getText(titleEditText,
					EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQqyHvo93dVp1B8DMJolxCqBTNZOxQEDp8F7nrSJv4lISuj3WkvgRqj+B3yPdNShxUKPRBR+CdG7elEmC9XA=", null)
				) else null
			).toString())
			val previewLiveDetailSheet = listener.target as PreviewLiveDetailSheet
			// The event is reported whether or not the title is locked. Its live type comes from
			// the mode channel and falls back to VIDEO when the channel or value is missing, and
			// its position is fixed to "live_detail".
			val event = EventFactory.create("livesdk_anchor_title_modify_over")
			event.withDataChannel(DataChannelProvider.getDataChannel(previewLiveDetailSheet))
			val mode = DataChannelProvider.getDataChannel(previewLiveDetailSheet)?.getValue<LiveMode>(LiveModeChannel::class.java) ?: LiveMode.VIDEO
			event.appendParam(LiveModeUtils.toLiveType(mode), "live_type")
			event.appendParam("live_detail", "position")
			event.report()
			// The title is written to `PreviewTitleChannel` only when it is not locked and a host
			// data channel exists.
			if (!previewLiveDetailSheet.titleLocked) {
				val channel = previewLiveDetailSheet.hostDataChannel
				if (channel != null) {
					val editText = previewLiveDetailSheet.titleEditText
					if (editText != null) {
						val editable = EditTextUtils.getText(editText,
							EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQqyHvo93dVp1B8DMJolxCqBTNZOxQEDp8F7nrSJv4lISuj3WkvgRqj+B3yPdNShxUKPRBR+CdG7elEmC9XA=", null)
						)
						if (editable != null) {
							sequence = b0.LJLJI(editable)
						}
					}
					channel.setValue(PreviewTitleChannel::class.java, sequence.toString())
				}
			}
			(listener.target as PreviewLiveDetailSheet).promptText.close()
		}

		@JvmStatic
		fun onClick159(listener: ClickListener, view: View) {
			// A return is tracked only when a test produced a result. Without one, the click has
			// no effect.
			if ((listener.target as PreviewManualSpeedTestSheet).testResult != null) {
				SpeedTestTracker.trackAction(DataChannelProvider.getDataChannel(listener.target as PreviewManualSpeedTestSheet), "success_return")
			}
		}

		@JvmStatic
		fun onClick16(listener: ClickListener, view: View) {
			(listener.target as LiveBgDialogFragment).dismiss()
		}

		@JvmStatic
		fun onClick160(listener: ClickListener, view: View) {
			// The end button is disabled before the test restarts, so the sheet cannot be finished
			// while a new test is running.
			SpeedTestTracker.trackButton(DataChannelProvider.getDataChannel(listener.target as PreviewManualSpeedTestSheet), "retest")
			(listener.target as PreviewManualSpeedTestSheet).changeAvatarApi.setEndTextButtonEnable(false)
			(listener.target as PreviewManualSpeedTestSheet).startSpeedTest()
		}

		@JvmStatic
		fun onClick161(listener: ClickListener, view: View) {
			(listener.target as PreviewManualSpeedTestSheet).applied = true
			// `applied` is set true even when there is no result, so the sheet counts as applied
			// on every click of this button.
			val testResult = (listener.target as PreviewManualSpeedTestSheet).testResult
			if (testResult != null) {
				SpeedTestTracker.trackButton(DataChannelProvider.getDataChannel(listener.target as PreviewManualSpeedTestSheet), "success_apply")
				// -1 means no resolution was picked by the test
				if (testResult.getResolution() != -1) {
					val pageId = PreviewManualSpeedTestSheet._pnsPageId
					Logger13.info("PreviewManualSpeedTestSheet",
						StringBuilderUtils.release(StringBuilderUtils.acquire().append("onApply: ").append(testResult.getResolution()).append(" : ").append(testResult.label))
					)
					// The `true` in the pair marks the resolution as manually applied.
					// `onClick165` reads that flag to prefer this value over the quality state's
					// own selection.
					StreamResolutionHolder.selectedResolution = Pair(testResult.getResolution(), true)
					DataChannelProvider.getDataChannel(listener.target as PreviewManualSpeedTestSheet)?.setValue(SelectedStreamResolutionChannel::class.java, testResult.getResolution())
					val resolution = testResult.getResolution()
					val reason = LevelSwitchReason.MANUAL_PROBE_APPLY
					// The holder and the channel are already updated before this call. If the
					// manager or switcher is null, only the actual stream switch is skipped.
					StreamResolutionHolder.manager?.getSwitcher()?.switchLevel(resolution, reason)
				}
			}
			(listener.target as PreviewManualSpeedTestSheet).promptText.close()
		}

		@JvmStatic
		fun onClick162(listener: ClickListener, view: View) {
			// Unlike the retest handler, the end button is left enabled when retrying.
			SpeedTestTracker.trackAction(DataChannelProvider.getDataChannel(listener.target as PreviewManualSpeedTestSheet), "retry")
			(listener.target as PreviewManualSpeedTestSheet).startSpeedTest()
		}

		@JvmStatic
		fun onClick163(listener: ClickListener, view: View) {
			// `pre()` is called on the GUIDE constant before it is published, so listeners on
			// `BroadcastDialogPageChannel` see the page after that call.
			DataChannelProvider.getDataChannel(listener.target as PreviewTitleCoverFragment)?.setValue(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.GUIDE.also { it.pre() })
		}

		@JvmStatic
		fun onClick164(listener: ClickListener, view: View) {
			DataChannelProvider.getDataChannel(listener.target as PreviewVideoQualityFragment)?.setValue(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.GUIDE.also { it.pre() })
		}

		@JvmStatic
		fun onClick165(listener: ClickListener, view: View) {
			// `options` stays null when the sheet has no context. Otherwise its max height ratio
			// is read from a dimension resource as a float, with references resolved.
			SpeedTestTracker.trackAction(DataChannelProvider.getDataChannel(listener.target as PreviewVideoQualityFragmentSheet), "icon")
			val dataChannel = (listener.target as PreviewVideoQualityFragmentSheet).promptText
			val context = (listener.target as PreviewVideoQualityFragmentSheet).context
			val options = context?.let { ctx ->
				SheetOptions().apply {
					TypedValue().let {
						ctx.resources.getValue(R.dimen.speed_test_sheet_max_height_ratio, it, true)
						maxHeightRatio = it.getFloat()
					}
				}
			}
			val argResults2 = Bundle()
			val qualityState = (listener.target as PreviewVideoQualityFragmentSheet).qualityState
			// Resolution shown before the test: a manually applied one wins over the current selection
			val index: Int
			// For example, a holder of (3, true) gives 3. A holder of (3, false) or no holder
			// gives the quality state's selected resolution, say 5, and if nothing is selected it
			// gives the first value of `defaultResolution`. With no quality state at all, the
			// result is -1.
			if (qualityState != null) {
				val pair = StreamResolutionHolder.selectedResolution
				if (pair == null || !pair.second) {
					val selected = qualityState.getSelectedResolution()
					index = selected ?: (qualityState.defaultResolution.first as Number).toInt()
				} else {
					val pair1 = StreamResolutionHolder.selectedResolution
					index = if (pair1 != null) (pair1.first as Number).toInt() else -1
				}
			} else {
				index = -1
			}
			// The speed-test sheet receives this value under "prev_def". It is opened through
			// `promptText` with the key "preview_manual_speedtest".
			argResults2.putInt("prev_def", index)
			dataChannel.open(PreviewManualSpeedTestSheet::class.java, "preview_manual_speedtest", options, argResults2)
		}

		@JvmStatic
		fun onClick166(listener: ClickListener, view: View) {
			(listener.target as BasePreviewSettingDialog).dataChannel?.setValue(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.COMMENT_SETTING.also { it.pre() })
		}

		@JvmStatic
		fun onClick167(listener: ClickListener, view: View) {
			// Shown on this fragment's child fragment manager with an empty tag.
			BasePreviewSettingMainFragment.NotionFragment().show((listener.target as BasePreviewSettingMainFragment).childFragmentManager, "")
		}

		@JvmStatic
		fun onClick168(listener: ClickListener, view: View) {
			// When the global ban capability reports banned, only a toast is shown. The settings
			// dialog stays open, and no panel is opened and no event is reported.
			if ((DataChannelGlobal.instance.getValue<BanCapability>(LiveBanCapabilityGlobalChannel::class.java))?.banned == true) {
				ToastUtils.show(2131845499)
			} else {
				// The preview settings dialog is dismissed before the setting panel opens, and the
				// panel opens only if an activity can be found from the fragment's context.
				DataChannelProvider.getDataChannel(listener.target as BasePreviewSettingMainFragment)?.postSignal(DismissPreviewSettingDialogEvent::class.java)
				val activity = ViewUtils4.findActivity((listener.target as BasePreviewSettingMainFragment).context)
				if (activity != null) {
					val entries = SettingEntryRegistry.entries
					// The about-me data is passed only while `AboutMeChecker` is enabled.
					// Otherwise, or when the channel holds no panel data, null is passed.
					PreviewSettingHelper.openSettingPanel(
						true,
						activity,
						false,
						if (AboutMeChecker.isEnabled()) DataChannelProvider.getDataChannel(listener.target as BasePreviewSettingMainFragment)?.getValue<GetSettingPanelData>(PreviewSettingPanelDataChannel::class.java)?.aboutMeInfo else null,
						MapUtils2.newMap()
					)
				}
				// The room-setting flag is cleared on every non-banned click, even when no
				// activity was found and no panel opened.
				BannerSettings2.roomSettingFlag.set(false)
				val event = EventFactory.create("livesdk_room_detail_setting")
				event.withCommonParams()
				// The subscription service is preloaded between building and reporting the event.
				// This does not change the event's parameters.
				ServiceLocator7.getService(ISubscribeService::class.java).preload()
				event.withParams(FeatureGate22.buildParams(RoomInfoProvider.current()))
				event.withType("click")
				event.report()
			}
		}

		@JvmStatic
		fun onClick169(listener: ClickListener, view: View) {
			(listener.target as PreviewSettingWidget).showBroadcastSettingDialog()
		}

		@JvmStatic
		fun onClick17(listener: ClickListener, view: View) {
			// Background changes are saved only when the state reports a change. The dialog is
			// dismissed in both cases.
			if ((listener.target as LiveGoalBackgroundDialogFragment).backgroundState.changed) {
				(listener.target as LiveGoalBackgroundDialogFragment).saver.save()
			}
			(listener.target as LiveGoalBackgroundDialogFragment).dismiss()
		}

		@JvmStatic
		fun onClick170(listener: ClickListener, view: View) {
			// The guide view is also made non-clickable and its animation is cancelled, so it
			// stops responding and no longer animates.
			ViewUtils.setVisibility(8, (listener.target as WidgetController).guideView)
			(listener.target as WidgetController).guideView.setClickable(false)
			(listener.target as WidgetController).lottieView.cancelAnimation()
		}

	}

}
