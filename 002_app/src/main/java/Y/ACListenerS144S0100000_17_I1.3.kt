/*
 * Routes clicks from the live preview settings screens to per-target actions. The listener holds
 * one untyped `target`, and each static onClick$N handler casts it to the host type that handler
 * expects, so `target` must hold a matching object before the click arrives or the cast throws.
 * Most handlers reach their host through a DataChannel: they read state such as the LiveMode, post
 * events such as DismissPreviewSettingDialogEvent to close the settings sheet, or put a
 * BroadcastDialogPage into BroadcastDialogPageChannel to switch pages. Many also clear persisted
 * flags, mark red dots as seen with showRedDot, and send analytics built with EventFactory.
 * Handlers re-read and re-cast `target` at each use instead of keeping a typed local, so every
 * cast in one call relies on `target` staying the same for the whole call.
 */
package Y

import app.ui.CoroutineLauncher
import app.ui.ServiceLocator7
import app.ui.ResourceUtils
import app.ui.PersistentValue
import app.ui.EventBuilder3
import app.ui.EventFactory
import app.ui.BannerSettings2
import app.ui.LiveSettings5
import app.ui.ViewUtils4
import app.ui.CreativeToolHolder
import app.ui.FragmentManagerKey
import app.ui.LiveModeUtils
import app.ui.BcToggleState
import app.ui.RedDotType
import app.ui.DataChannelProvider
import app.ui.CapsuleContext
import app.ui.StringResolver7
import app.ui.FlagUtils2
import app.ui.LiveEventTracker7
import app.ui.ErrorCodeMapper
import app.ui.ShowSettingsCoroutine
import app.ui.ToastHelper
import app.ui.SubscriptionCoroutine
import app.ui.PlaybookParams
import app.ui.BroadcastDialogPage
import app.ui.LongTypeTokenB
import app.ui.LiveModeCheck
import app.ui.EnterTimeHolder
import app.ui.PlaybookTracker
import app.ui.VoiceEffectHolder
import app.ui.VoiceEffectCoroutine
import app.ui.ToastUtils
import app.ui.DataChannelUtils
import app.ui.InteractSource
import app.ui.PendingTask3
import app.ui.TaskHolder2
import app.ui.PageHolder2
import app.ui.TopProgressHolder
import app.ui.AnalyticsReporter9
import app.ui.LivePageSettingKey
import app.ui.FanClubSettingKey
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope

import com.bytedance.android.live.DismissPreviewSettingDialogEvent
import com.bytedance.android.live.broadcast.api.CloseLiveHostSettingSheet
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.live.effect.api.PreviewRevisionOpenBoardEvent
import com.bytedance.android.live.effect.singleselector.SingleStickerEffectSelectorDialog
import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet
import com.bytedance.android.live.effect.voiceeffect.LiveVoiceEffectDialogFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.slot.model.ECBcToggleChannel
import com.bytedance.android.live.uikit.reddot.showRedDot
import com.bytedance.android.livesdk.broadcast.interaction.event.MultiGuestShowPlaybookEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverSelectDialog
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.CaptionExplainDialog
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewLiveDetailSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge
import com.bytedance.android.livesdk.broadcast.settingpage.LivePreviewSettingGiftWrapperFragmentSheet
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.GameRoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.LinkAudienceTurnOnGuideEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEventPageLynxUrl
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

import online.lihon.tiktok.R

import webcast.api.game.CreateInfoResponse

/**
 * One listener class serves many unrelated hosts. The handler that runs is fixed per instance
 * together with the object stored in `target`, and every handler receives the listener explicitly
 * instead of using `this`.
 */
open class ACListenerS144S0100000_17_I1 : View.OnClickListener {

    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun `onClick$233`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // Any pending task on the holder runs synchronously first, so its effects always come
            // before the settings coroutine starts. A null task is skipped.
            val pendingTask: PendingTask3? = (listener.target as TaskHolder2).pendingTask
            if (pendingTask != null) {
                pendingTask.run()
            }
            val holder = listener.target as TaskHolder2
            // ShowSettingsCoroutine is launched in the holder's own scope, so its lifetime is
            // bound to that scope and not to this listener.
            CoroutineLauncher.launch(holder.scope, null, null, ShowSettingsCoroutine(holder, null), 3)
        }

        @JvmStatic
        fun `onClick$234`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            (listener.target as LiveLocationScopeSettingFragment).refreshLocationScope()
        }

        @JvmStatic
        fun `onClick$235`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            val widget = listener.target as PreviewSettingWidget
            // Setting the flag before openSettingDialog lets the dialog tell this entry point
            // apart from onClick$243, which opens the same dialog without marking settingClicked.
            widget.settingClicked = true
            widget.openSettingDialog()
        }

        @JvmStatic
        fun `onClick$236`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // Both LiveMode and the game create info fall back to null when the initializer has no
            // DataChannel. LiveModeCheck then receives nulls rather than being skipped.
            val channel: DataChannel? = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
            val mode: LiveMode? = if (channel != null) {
                channel.get(LiveModeChannel::class.java) as LiveMode?
            } else {
                null
            }
            val channel1: DataChannel? = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
            val createInfo: CreateInfoResponse.ResponseData? = if (channel1 != null) {
                channel1.get(GameRoomCreateInfoChannel::class.java) as CreateInfoResponse.ResponseData?
            } else {
                null
            }
            // A restricted mode shows a tip instead of the cover picker. The tip needs a non-null
            // mode, so a restricted result with a null mode shows nothing.
            if (LiveModeCheck.isRestricted(mode, createInfo)) {
                if (mode != null) {
                    LiveModeCheck.showRestrictedTip(
                        (listener.target as BasePreviewSettingMainFragmentSheetInitializer).fragment.requireContext(),
                        mode
                    )
                }
            } else {
                // The cover dialog needs a FragmentManager taken from the channel. With no channel
                // or no manager, the click only records the enter time and dismisses the sheet.
                val channel2: DataChannel? = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
                if (channel2 != null) {
                    val manager = channel2.get(FragmentManagerKey::class.java) as FragmentManager?
                    if (manager != null) {
                        PreviewCoverSelectDialog().show(manager, "PreviewCoverSelectDialog")
                    }
                }
            }
            // Recording the enter time and dismissing the settings sheet run after either branch,
            // so the sheet also closes when only the restricted tip was shown.
            EnterTimeHolder.recordEnter((listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel)
            val channel3: DataChannel? = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
            if (channel3 != null) {
                channel3.postEvent(DismissPreviewSettingDialogEvent::class.java)
            }
        }

        @JvmStatic
        fun `onClick$237`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // The height callback runs only when the global channel holds a BcToggleState. The
            // red-dot reset and the view reveal below run in every case.
            val toggleState = DataChannelGlobal.instance.get(ECBcToggleChannel::class.java) as BcToggleState?
            if (toggleState != null) {
                val fragment: Fragment = listener.target as BasePreviewSettingMainFragment
                val onHeightChanged: (String) -> Unit = toggleState.onHeightChanged
                val fragmentView = fragment.view
                // Reports the panel height, or a default share of the screen when there is no view
                onHeightChanged.invoke(
                    (if (fragmentView != null) ResourceUtils.pxToDp(fragmentView.height) else "73%").toString()
                )
            }
            // The persisted red-dot flag for this toggle is cleared on the first click, so later
            // loads treat the entry as seen.
            BannerSettings2.ecToggleRedDot.set(false)
            val settingFragment = listener.target as BasePreviewSettingMainFragment
            // The toggle view is looked up once by id and cached on the fragment. When the
            // fragment has no root view, the cache stays null and the lookup is tried again on the
            // next click.
            var ecToggleView: View? = settingFragment.ecToggleView
            if (ecToggleView == null) {
                val rootView = settingFragment.view
                ecToggleView = if (rootView != null) {
                    rootView.findViewById<View>(R.id.c05)
                } else {
                    null
                }
                settingFragment.ecToggleView = ecToggleView
            }
            ViewUtils4.show(ecToggleView)
        }

        @JvmStatic
        fun `onClick$238`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            (listener.target as LiveLocationScopeSettingSheet).loadLocationScope()
        }

        @JvmStatic
        fun `onClick$239`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // CreativeToolHolder supplies the manager from the fragment's context. When it returns
            // null, the caption explanation is silently not shown.
            val fragmentManager: FragmentManager? =
                CreativeToolHolder.getFragmentManager((listener.target as BasePreviewSettingMainFragment).context, false)
            if (fragmentManager != null) {
                CaptionExplainDialog().show(fragmentManager, CaptionExplainDialog::class.java.canonicalName)
            }
        }

        @JvmStatic
        fun `onClick$24`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            (listener.target as SingleStickerEffectSelectorDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$240`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // A suppressed guard returns before the debounce check, so suppressed clicks never
            // update lastClickTime.
            if ((listener.target as BasePreviewSettingMainFragmentSheet).guard.isSuppressed()) {
                return
            }
            val sheet = listener.target as BasePreviewSettingMainFragmentSheet
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore clicks that follow the previous one within 500 ms
            if (currentTimeMillis - sheet.lastClickTime < 500L) {
                return
            }
            // Only accepted clicks move lastClickTime. Clicks at 0, 400 and 800 ms run at 0 and
            // 800, because 400 − 0 < 500 rejects the middle click while 800 − 0 passes.
            sheet.lastClickTime = currentTimeMillis
            // Both subscription-related red dots are marked seen on every accepted click. The fan
            // club dot and toggle are added only when FanClubSettingKey reads true.
            showRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_SUBSCRIPTION)
            showRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_CUSTOM_DISCOUNT)
            if (ViewUtils4.isTrue(DataChannelGlobal.instance.get(FanClubSettingKey::class.java) as Boolean?)) {
                showRedDot(RedDotType.SUBSCRIPTION_INTEGRATE_FANS_CLUB)
                (listener.target as BasePreviewSettingMainFragmentSheet).toggleFanClub(true)
            }
            // The PCS state manager is refreshed and the click reported before the subscription
            // coroutine is launched, so both happen even if the coroutine later fails.
            ServiceLocator7.get(IPcsService::class.java).getStateManager().refresh()
            LiveEventTracker7.tracker.reportClick()
            val sheet1 = listener.target as BasePreviewSettingMainFragmentSheet
            // SubscriptionCoroutine is started through the sheet's scoped launcher with false as
            // its flag argument.
            ViewUtils4.launchScoped(sheet1, null, SubscriptionCoroutine(sheet1, false, null), 3)
        }

        @JvmStatic
        fun `onClick$241`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            val channel: DataChannel? = DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)
            if (channel != null) {
                // next() is called on the COMMENT_SETTING constant before that same constant is
                // put into the page channel. The page switch happens only when the fragment has a
                // channel.
                val dialogPage = BroadcastDialogPage.COMMENT_SETTING
                dialogPage.next()
                channel.put(BroadcastDialogPageChannel::class.java, dialogPage)
            }
            // The click event carries the fragment's channel, the streaming type from the current
            // LiveMode (null when there is no channel or mode) and the admin type taken from the
            // channel.
            val reporter1: EventBuilder3 = EventFactory.create("livesdk_comment_settings_click")
            reporter1.addChannel(DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment))
            val channel1: DataChannel? = DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)
            val mode: LiveMode? = if (channel1 != null) channel1.get(LiveModeChannel::class.java) as LiveMode? else null
            val logStreamingType: String? = if (mode != null) mode.logStreamingType else null
            reporter1.setStreamingType(logStreamingType)
            reporter1.put(
                ErrorCodeMapper.getAdminType(DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)),
                "admin_type"
            )
            reporter1.send()
            // Both stored forms of the comment-settings marker are set to false. The map is read,
            // updated under key "1" and written back with set, so the stored map holds the change.
            val commentFlag: PersistentValue<Boolean> = BannerSettings2.commentSettingsFlag
            val disabled = false
            commentFlag.set(disabled)
            val commentMap: PersistentValue<MutableMap<String, Boolean>> = LiveSettings5.commentSettingsMap
            val flags = commentMap.get()
            flags.put("1", disabled)
            commentMap.set(flags)
            // The settings view is revealed and the comment-setting red dot is marked seen only
            // after the analytics event has been sent.
            ViewUtils4.show((listener.target as BasePreviewSettingMainFragment).getSettingsView())
            showRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_COMMENT_SETTING)
        }

        @JvmStatic
        fun `onClick$242`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // This bare cast checks the target type up front and discards the result.
            // isMultiGuestUnavailable is a static check on the class and does not use this
            // instance.
            listener.target as BasePreviewSettingMainFragmentSheetInitializer
            // When multi-guest is available, the handler asks the host to open the revision board,
            // closes the settings sheet and returns. Otherwise it only shows the resolved "not
            // available" toast.
            if (!BasePreviewSettingMainFragmentSheetInitializer.isMultiGuestUnavailable()) {
                val dataChannel2: DataChannel? = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
                if (dataChannel2 != null) {
                    dataChannel2.postEvent(PreviewRevisionOpenBoardEvent::class.java)
                }
                val dataChannel3: DataChannel? = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
                if (dataChannel3 != null) {
                    dataChannel3.postEvent(DismissPreviewSettingDialogEvent::class.java)
                }
                return
            }
            ToastUtils.show(StringResolver7.resolve(2131856610, "ttlive_multiguest_golivepage_settings_notavailable_error_toast"))
        }

        @JvmStatic
        fun `onClick$243`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            (listener.target as PreviewSettingWidget).openSettingDialog()
        }

        @JvmStatic
        fun `onClick$244`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            val sheet = listener.target as PreviewLiveDetailSheet
            // Focus is cleared and the keyboard hidden before any dialog opens, so the title
            // editor does not keep the keyboard up under the dialog.
            val titleInput: LiveEditText? = sheet.titleInput
            if (titleInput != null) {
                titleInput.clearFocus()
                KeyBoardUtil.hideKeyboard(sheet.context, titleInput)
            }
            val sheet1 = listener.target as PreviewLiveDetailSheet
            val dialog: DialogFragment
            // A negative selectedIndex uses the lazily built dialog. Otherwise a
            // PreviewCoverSelectDialog with autoClose=true is created once, stored in dialogRef
            // and reused; for example, the first click with index 2 creates and caches it, and
            // later clicks show the same instance.
            if (sheet1.selectedIndex < 0) {
                dialog = sheet1.dialogLazy.value as DialogFragment
            } else {
                val existing = sheet1.dialogRef
                if (existing == null) {
                    val coverDialog = PreviewCoverSelectDialog()
                    dialog = coverDialog
                    val bundle = Bundle()
                    bundle.putBoolean("autoClose", true)
                    dialog.arguments = bundle
                    sheet1.dialogRef = coverDialog
                } else {
                    dialog = existing
                }
            }
            // Both dialog kinds are shown on the sheet's childFragmentManager under one tag, and
            // the enter time is recorded after the show call.
            dialog.show((listener.target as PreviewLiveDetailSheet).childFragmentManager, "PreviewCoverSelectDialog")
            EnterTimeHolder.recordEnter(DataChannelProvider.getChannel(listener.target as PreviewLiveDetailSheet))
        }

        @JvmStatic
        fun `onClick$245`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            (listener.target as PreviewSettingsConfigBridge).config.showFragment(
                LivePreviewSettingGiftWrapperFragmentSheet((listener.target as PreviewSettingsConfigBridge).initializer),
                "live_preview_gifts_setting_wrapper"
            )
        }

        @JvmStatic
        fun `onClick$246`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // The current event id comes from the channel and is null when there is no channel or
            // no stored value.
            val dataChannel: DataChannel? = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
            var liveType: String? = null
            val eventId: Long? = if (dataChannel != null) {
                dataChannel.get(LongTypeTokenB::class.java) as Long?
            } else {
                null
            }
            val liveEventEnabled: PersistentValue<Boolean> = LiveSettings5.liveEventEnabled
            val enabled = liveEventEnabled.get()
            // The persisted liveEventEnabled flag picks the URL: the event list schema once
            // enabled, and the sticker guidance schema before that.
            val url: String = if (enabled) {
                LiveEventPageLynxUrl.getInLiveEventListSchema()
            } else {
                LiveEventPageLynxUrl.getLiveEventStickerGuidanceSchema()
            }
            // An empty URL ends the click with a toast. No page opens, no red dot is marked, no
            // analytics are sent and the flag stays unchanged.
            if (url.length == 0) {
                ToastHelper.instance.toast(true)
                return
            }
            // enter_from is always appended, and current_event_id only when an id exists. For
            // example, id 42 yields …?enter_from=live_take_page&current_event_id=42.
            val uriBuilder: Uri.Builder = UriProtector.parse(url).buildUpon()
                .appendQueryParameter("enter_from", "live_take_page")
            if (eventId != null) {
                uriBuilder.appendQueryParameter("current_event_id", eventId.toString())
            }
            val schema = uriBuilder.build().toString()
            // Without a fragment context the handler returns after building the URI. Nothing is
            // opened, tracked or closed in that case.
            val context: Context = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).fragment.context
                ?: return
            ServiceLocator7.get(IHybridContainerService::class.java).openSchema(context, schema, null)
            // The red dot is marked seen before has_red_dot is read, so the reported value
            // reflects its state after marking.
            val redDot = RedDotType.RED_DOT_LIVE_BROADCAST_PREVIEW_LIVE_EVENT_STICKER_SETTING
            showRedDot(redDot)
            val initializer = listener.target as BasePreviewSettingMainFragmentSheetInitializer
            val reporter: EventBuilder3 = EventFactory.create("livesdk_live_event_module_entrance")
            reporter.put("live_take_page", "event_page")
            reporter.put("click", "action_type")
            val channel1: DataChannel? = initializer.dataChannel
            if (channel1 != null) {
                val mode = channel1.get(LiveModeChannel::class.java) as LiveMode?
                if (mode != null) {
                    // live_type stays null when there is no channel or no LiveMode, and is
                    // reported as null.
                    liveType = LiveModeUtils.getLiveType(mode)
                }
            }
            reporter.put(liveType, "live_type")
            reporter.put(if (ViewUtils4.isTrue(redDot.isShowing())) 1 else 0, "has_red_dot")
            reporter.markShown()
            reporter.send()
            // The first successful visit sets liveEventEnabled, so later clicks open the event
            // list schema instead of the guidance page.
            if (!enabled) {
                liveEventEnabled.update(true)
            }
            val channel2: DataChannel? = (listener.target as BasePreviewSettingMainFragmentSheetInitializer).dataChannel
            if (channel2 != null) {
                // The host settings sheet is closed last, with "live_event" as the event value.
                channel2.postEventValue(CloseLiveHostSettingSheet::class.java, "live_event")
            }
        }

        @JvmStatic
        fun `onClick$247`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // The moderator-list flag is cleared first, then the page channel is switched to
            // MODERATOR_LIST after calling next() on that constant.
            BannerSettings2.moderatorListFlag.set(false)
            val channel: DataChannel? = DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)
            if (channel != null) {
                val dialogPage = BroadcastDialogPage.MODERATOR_LIST
                dialogPage.next()
                channel.put(BroadcastDialogPageChannel::class.java, dialogPage)
            }
            val settingFragment = listener.target as BasePreviewSettingMainFragment
            // The same lazy lookup and cache as the toggle view: found once by id, stored on the
            // fragment, and retried while the root view is absent.
            var anchorView: View? = settingFragment.anchorView
            if (anchorView == null) {
                val rootView = settingFragment.view
                anchorView = if (rootView != null) {
                    rootView.findViewById<View>(R.id.p_n)
                } else {
                    null
                }
                settingFragment.anchorView = anchorView
            }
            ViewUtils4.show(anchorView)
            (listener.target as BasePreviewSettingMainFragment).reportSettingsClick("click")
        }

        @JvmStatic
        fun `onClick$248`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // Tracking and the red dot run before any channel work. The dismiss event is posted
            // before the playbook event, so the settings sheet is closing when the playbook
            // request is sent.
            PlaybookTracker.track("click")
            showRedDot(RedDotType.MG_PLAYBOOK_PREVIEW_SETTING_GUIDE)
            val channel: DataChannel? = DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)
            if (channel != null) {
                channel.postEvent(DismissPreviewSettingDialogEvent::class.java)
            }
            val channel2: DataChannel? = DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)
            if (channel2 != null) {
                // The playbook is requested with the live_take_page source and the multi-guest
                // interaction source.
                channel2.postEventValue(
                    MultiGuestShowPlaybookEvent::class.java,
                    PlaybookParams("live_take_page", InteractSource.MULTI_GUEST)
                )
            }
        }

        @JvmStatic
        fun `onClick$249`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // The ranking click is reported first, then a global broadcast under
            // LivePageSettingKey goes out, and finally the page channel switches to
            // PREVIEW_RANK_SWITCH.
            val reporter0: EventBuilder3 = EventFactory.create("livesdk_anchor_ranking_icon_click")
            reporter0.addChannel(DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment))
            val channel: DataChannel? = DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)
            val mode: LiveMode? = if (channel != null) channel.get(LiveModeChannel::class.java) as LiveMode? else null
            val liveType: String? = if (mode != null) LiveModeUtils.getLiveType(mode) else null
            reporter0.put(liveType, "live_type")
            reporter0.send()
            DataChannelGlobal.instance.broadcast(LivePageSettingKey::class.java, "live_page_setting")
            val channel1: DataChannel? = DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)
            if (channel1 != null) {
                val dialogPage = BroadcastDialogPage.PREVIEW_RANK_SWITCH
                dialogPage.next()
                channel1.put(BroadcastDialogPageChannel::class.java, dialogPage)
            }
        }

        @JvmStatic
        fun `onClick$25`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            (listener.target as LivePreviewableEffectSheet).effectViewModel.loadEffects()
        }

        @JvmStatic
        fun `onClick$250`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // The channel is switched straight to VIDEO_QUALITY, without the next() call that the
            // comment, moderator and rank handlers make first.
            val channel: DataChannel? = DataChannelProvider.getChannel(listener.target as BasePreviewSettingMainFragment)
            if (channel != null) {
                channel.put(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.VIDEO_QUALITY)
            }
        }

        @JvmStatic
        fun `onClick$251`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // VoiceEffectCoroutine runs in the ViewModel's viewModelScope, so it is cancelled when
            // that ViewModel is cleared.
            CoroutineLauncher.launch(
                (listener.target as VoiceEffectHolder).viewModel.viewModelScope,
                null,
                null,
                VoiceEffectCoroutine(listener.target as VoiceEffectHolder, null),
                3
            )
        }

        @JvmStatic
        fun `onClick$252`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            (listener.target as LiveVoiceEffectDialogFragment).dismiss()
        }

        @JvmStatic
        fun `onClick$253`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // The clicked view, its context and the capsule's channel must all be non-null.
            // Otherwise the click does nothing.
            val channel: DataChannel? = (listener.target as CapsuleContext).dataChannel
            if (view != null && view.context != null && channel != null) {
                // When the link retry count carries the checked flag, a toast is shown and the
                // handler stops before binding the channel or posting anything.
                if (FlagUtils2.hasFlag(ServiceLocator7.get(IInteractService::class.java).getLinkRetryCount(), 2)) {
                    ToastUtils.show(ResourceUtils.getString(2131844080))
                    return
                }
                // The channel is bound before the guide event is posted. The popup click is
                // reported only on this path.
                DataChannelUtils.bindChannel(channel, null)
                channel.postEventValue(LinkAudienceTurnOnGuideEvent::class.java, "")
                val analytics: EventBuilder3 = EventFactory.create("livesdk_anchor_invite_guest_popup_click")
                analytics.markShown()
                analytics.send()
            }
        }

        @JvmStatic
        fun `onClick$254`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            // Every page in debugMatcherView is paused in order. An empty collection makes the
            // click a no-op.
            for (page: PageHolder2 in (listener.target as TopProgressHolder).debugMatcherView) {
                page.onPause()
            }
        }

        @JvmStatic
        fun `onClick$255`(listener: ACListenerS144S0100000_17_I1, view: View?) {
            val holder = listener.target as TopProgressHolder
            // Toggles sound. The analytics action is always reported before the state changes, as
            // "unmute" when currently muted and as "mute" otherwise.
            if (holder.muted) {
                AnalyticsReporter9.report(holder.reportContext, "unmute")
                // Any exception thrown while clearing the flag or starting the player is
                // swallowed, and setMuted(false) still runs afterwards.
                try {
                    holder.muted = false
                    val player: MediaPlayer? = holder.player
                    if (player != null) {
                        player.start()
                    }
                } catch (e: Exception) {
                    // Playback failures are ignored
                }
                holder.setMuted(false)
                return
            }
            // On the muting path the player is paused through the holder before the muted state is
            // set to true.
            AnalyticsReporter9.report(holder.reportContext, "mute")
            holder.pausePlayer()
            holder.setMuted(true)
        }
    }
}
