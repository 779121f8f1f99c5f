/*
 * Companion-object handlers turn a view click into an action for live-room, match, multi-guest and
 * creator-tools screens. Each handler takes the listener and the clicked view, reads the
 * listener's target field and casts it to the one type it expects. The caller must therefore set
 * target to that type before the handler runs, or the cast throws. From there, control passes to
 * callbacks on the target, events posted or notified on a data channel, dialogs and sheets, router
 * pages, and analytics logs. Several handlers gate their action on a feature flag, a setting or a
 * state field, and show a toast or do nothing when the gate is closed.
 */
package Y

import X.ActionHolderB
import X.AnalyticsParams
import X.BaseDialog3
import X.ChannelHelper
import X.ChunkRequest
import X.ClickAction5
import X.ClickSource
import X.CommonParams
import X.ComplianceGate2
import X.ConfigProvider4
import X.CountryCodeProvider
import X.CreationEntryProvider
import X.DataChannelHolder
import X.DialogMonitor
import X.DialogUtils
import X.EnterRoomParams
import X.EventLogger11
import X.EventReporter23
import X.EventTracker2
import X.ExperimentHolder2
import X.FeatureFlags10
import X.FeatureGate23
import X.FeatureGate30
import X.FragmentManagerKey
import X.GiftEvent
import X.GuestStatusSetting
import X.InteractHolder
import X.InviteHintDialog
import X.InvokeHolder
import X.ItemHolder
import X.ListType2
import X.LiveEventTracker2
import X.Logger13
import X.MicSettingHolder
import X.NoticeBoardType
import X.ParamBuilder
import X.PlayEntryViewHolder
import X.PlaybookEventReporter
import X.PreviewTracker
import X.RedDotType
import X.ResourceUtils
import X.ResponseChecker
import X.RoomDataKey
import X.RoomPlayManagers
import X.ScreenUtils3
import X.ServiceLocator18
import X.ServiceLocator3
import X.ServiceLocator7
import X.SettingsHolder3
import X.StringBuilderUtils
import X.StringResolver7
import X.ThemeState
import X.TimedHolder
import X.ToastBuilder3
import X.ToastUtils
import X.ToggleHolder
import X.TuxSheetBuilder
import X.UrlBuilder
import X.UserService2
import X.ViewVisibility
import X.WebViewRouter
import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.linkroom.toolbarsheet.MultiGuestToolAndPlayFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.DialogPageChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.score.CountDownForAllV2ScoreDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.wallpaper.ShareBgSwitchLayoutController
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.MatchOnlyGiftSelectFragment
import com.bytedance.android.live.uikit.reddot.markRedDotRead
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicVEPluginAdapt
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlayWidgetLazyLoadEnableSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.experiment.AnalyticsSDUISetting
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.setting.services.ISettingService
import java.util.Locale
import kotlin.jvm.internal.AwS552S0100000_18_I1

// Static click handlers for the creator tools, match and multi-guest screens. Each handler
// reads its view holder, dialog or fragment from target and runs the action for that screen.
open class ClickListener : View.OnClickListener {
    /**
     * This is the only input every handler shares. It starts as null, so it must be assigned
     * before any handler is called; a null or mismatched value makes the handler's cast throw.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onClick294(i: ClickListener, view: View) {
            // useRefresh picks the callback. When true, the refresh callback runs if it is set.
            // Otherwise, the dismiss callback runs if it is set. If the chosen callback is null,
            // the click does nothing.
            val l0 = i.target as ToggleHolder
            if (l0.useRefresh) {
                val refreshCallback = l0.refreshCallback
                refreshCallback?.onRefresh()
            } else {
                val dismissCallback = l0.dismissCallback
                if (dismissCallback != null) {
                    dismissCallback.onDismiss()
                    return
                }
            }
        }

        @JvmStatic
        fun onClick295(i: ClickListener, view: View) {
            (i.target as InvokeHolder).action.invoke()
        }

        /**
         * The action runs with no checks, so any guard belongs inside the action itself.
         */
        @JvmStatic
        fun onClick296(i: ClickListener, view: View) {
            val l0 = i.target as ThemeState
            // While allowed is false, the action runs and a "click"/"allow" event is reported.
            // Once allowed is true, only a toast is shown and the action is skipped.
            if (!l0.allowed) {
                l0.action.invoke()
                EventReporter23.report(EventReporter23.current(), "click", "allow")
                return
            }
            ToastUtils.showResId(2131855944)
        }

        @JvmStatic
        fun onClick297(i: ClickListener, view: View) {
            (i.target as ThemeState).secondAction.invoke()
        }

        @JvmStatic
        fun onClick298(i: ClickListener, view: View) {
            val l0 = i.target as TimedHolder
            // This debounce uses a 1000 ms window on uptimeMillis, which does not jump with
            // wall-clock changes. For example, with lastClickTime at 5000, a click at 5600 gives
            // 600 < 1000, so only a toast shows and lastClickTime stays 5000. A click at 6100
            // passes.
            val uptimeMillis = SystemClock.uptimeMillis()
            if (uptimeMillis - l0.lastClickTime < 1000L) {
                ToastUtils.showText(ResourceUtils.getStringRes(2131858769))
            } else {
                // The time is stored before the callback is looked up, so the window restarts even
                // when the callback is null.
                l0.lastClickTime = uptimeMillis
                val e = (i.target as TimedHolder).callback
                if (e != null) {
                    e.onTimedClick()
                    return
                }
            }
        }

        @JvmStatic
        fun onClick299(i: ClickListener, view: View) {
            // When the callback is null, the click is ignored.
            val a = (i.target as ActionHolderB).callback
            if (a != null) {
                a.trigger()
            }
        }

        @JvmStatic
        fun onClick3(i: ClickListener, view: View) {
            val flg = (i.target as ItemHolder).callback
            if (flg != null) {
                flg.dismiss()
            }
        }

        @JvmStatic
        fun onClick30(i: ClickListener, view: View) {
            // FeatureGate23.check(true) picks the path. With the gate on, the creation page opens
            // directly. Otherwise, link options are applied and the link flow starts. Both paths
            // send the close event for the tool-and-play fragment on the holder's channel.
            if (FeatureGate23.check(true)) {
                Logger13.debug("ToolContentViewHolder", "openCreationPage")
                // With lazy loading on, a "header" loader is shown on the room play manager for
                // this channel before the page opens. A null manager or null loaderManager skips
                // this step.
                if (PlayWidgetLazyLoadEnableSetting.enable()) {
                    val manager = RoomPlayManagers.createManager((i.target as PlayEntryViewHolder).dataChannel)
                    if (manager != null) {
                        val l5s = manager.loaderManager
                        if (l5s != null) {
                            l5s.showLoader("header")
                        }
                    }
                }
                // A null provider leaves the page unopened, but the close event below is still
                // sent.
                val e = CreationEntryProvider.provide()
                if (e != null) {
                    e.openPage(ListType2.ALL_LIST_TYPE, NoticeBoardType.TOOLBAR)
                }
                val channel = (i.target as PlayEntryViewHolder).dataChannel
                if (channel != null) {
                    channel.notifyEvent(MultiGuestToolAndPlayFragment.ToolAndPlayFragmentCloseEvent::class.java)
                }
                return
            }
            // The order here is: apply link options for the multi-tool source, close the fragment,
            // then start the flow. The flow uses the default data channel, not the holder's
            // channel.
            ServiceLocator7.get(IInteractService::class.java).applyLinkOptions(ClickSource.MULTI_TOOL, false, ClickAction5.CLICK, false)
            val channel = (i.target as PlayEntryViewHolder).dataChannel
            if (channel != null) {
                channel.notifyEvent(MultiGuestToolAndPlayFragment.ToolAndPlayFragmentCloseEvent::class.java)
            }
            val service = ServiceLocator18.getInteractService()
            val context = view.context
            val channel1 = DataChannelHolder.getChannel(DataChannelHolder.defaultChannel)
            val hgo1 = NoticeBoardType.TOOLBAR
            // A null request id is passed to EnterRoomParams as an empty string.
            val s = ChunkRequest.requestId
            val s1 = s ?: ""
            service.startLinkFlow(context, channel1, hgo1, EnterRoomParams(2, 0L, s1), true, true, null, null, null, null)
        }

        @JvmStatic
        fun onClick300(i: ClickListener, view: View) {
            // The hint dialog is built from the item view's context. After show(), it is handed to
            // DialogUtils and then to both popup monitors, in that order.
            val vp: BaseDialog3 = InviteHintDialog((i.target as InteractHolder).itemView.context, 2)
            vp.show()
            DialogUtils.showDialog(vp)
            PopupMonitorServiceImpl.onPopupShow(vp)
            DialogMonitor.monitor(vp)
        }

        @JvmStatic
        fun onClick301(i: ClickListener, view: View) {
            // This is the back handler. It dismisses the gift adapter helper if present, runs
            // dismissAction only in co-host mode, reports "back" only when a designated gift
            // holder is set, and posts a pending match if one is waiting.
            val dialogHost = (i.target as MatchOnlyGiftSelectFragment).giftAdapterHelper
            dialogHost?.dismiss()
            val l0 = i.target as MatchOnlyGiftSelectFragment
            if (l0.isCoHostMode) {
                l0.dismissAction.invoke()
            }
            if ((i.target as MatchOnlyGiftSelectFragment).designatedGiftHolder != null) {
                // The mode flag is reported in its string form.
                val s = LiveEventTracker2.getModeFlag().toString()
                PlaybookEventReporter.report((i.target as MatchOnlyGiftSelectFragment).dataChannel, "back", s)
            }
            // postStartMatch runs only after the dismiss steps above have run.
            val cv = (i.target as MatchOnlyGiftSelectFragment).pendingMatch
            if (cv != null) {
                MatchOnlyGiftSelectFragment.postStartMatch(cv)
            }
        }

        @JvmStatic
        fun onClick302(i: ClickListener, view: View) {
            // When currentTag is null, nothing is refreshed.
            val uv = (i.target as CountDownForAllV2ScoreDialog).currentTag
            if (uv != null) {
                uv.refresh()
            }
        }

        @JvmStatic
        fun onClick303(i: ClickListener, view: View) {
            // The current selection is committed to creationVmLazy first. Then clickSource is set
            // to "bottom_button" and the dialog closes. Because clickSource is written before
            // dismiss, anything that reads it during dismissal sees "bottom_button".
            val l0 = i.target as MicSettingHolder
            l0.creationVmLazy.setValue(l0.getSelected())
            val l01 = i.target as MicSettingHolder
            l01.clickSource = "bottom_button"
            l01.dismiss()
            DialogUtils.dismissDialog(l01)
        }

        @JvmStatic
        fun onClick304(i: ClickListener, view: View) {
            (i.target as MicSettingHolder).creationVmLazy.reset()
            // creationVmLazy was reset just above, which drops the selection instead of committing
            // it as onClick303 does. Then the dialog closes through both dismiss calls.
            val l0 = i.target as MicSettingHolder
            l0.dismiss()
            DialogUtils.dismissDialog(l0)
        }

        @JvmStatic
        fun onClick305(i: ClickListener, view: View) {
            (i.target as MicSettingHolder).creationVmLazy.reset()
            // This repeats onClick304: reset first, then dismiss.
            val l0 = i.target as MicSettingHolder
            l0.dismiss()
            DialogUtils.dismissDialog(l0)
        }

        @JvmStatic
        fun onClick306(i: ClickListener, view: View) {
            // The sheet is built only when the holder has a data channel and that channel holds a
            // FragmentManager. The click event at the end is logged in every case.
            val l0 = i.target as MicSettingHolder
            val channel = l0.dataChannel
            if (channel != null) {
                val manager = channel.getValue(FragmentManagerKey::class.java) as FragmentManager?
                if (manager != null) {
                    val config = l0.showConfig
                    val s: String?
                    if (config != null) {
                        // The current interval from showConfig is sent as text with the show
                        // event. A missing config is sent as an empty string.
                        s = config.transitionDurationOfConfig.toString()
                    } else {
                        s = null
                    }
                    val map = AnalyticsParams.baseParams()
                    map.put("is_liveshow_ongoing", AnalyticsParams.isLiveOngoing())
                    map.put("intervals_before", s ?: "")
                    AnalyticsParams.logEvent("livesdk_mg_anchor_liveshow_setting_intervals_show", map)
                    // Any sheet kept from an earlier click is dismissed, allowing state loss,
                    // before a new one is built. This leaves at most one sheet in sheetDialog.
                    val fragment = l0.sheetDialog
                    if (fragment != null) {
                        fragment.dismissAllowingStateLoss()
                    }
                    val builder = TuxSheetBuilder()
                    builder.title = ResourceUtils.getStringRes(2131844651)
                    builder.setStyle(6)
                    builder.setRange(0L, 650000L)
                    val config1 = l0.showConfig
                    // setDuration gets transitionDurationOfConfig times 1000. For example, a
                    // config value of 30 gives 30000, which is inside the 0..650000 range set
                    // above. With no config, the duration is 0.
                    builder.setDuration((config1?.transitionDurationOfConfig ?: 0L) * 1000L)
                    builder.subtitle = ResourceUtils.getStringRes(2131844650)
                    builder.buttonStyle = 2
                    builder.callback = AwS552S0100000_18_I1(l0, 1124)
                    val sheet = builder.build().sheet
                    // sheetDialog is overwritten even when build() yields a null sheet. In that
                    // case the reference is cleared and nothing is shown.
                    l0.sheetDialog = sheet
                    if (sheet != null) {
                        sheet.show(manager, "LiveShowTransmissionDurationSheet")
                    }
                }
            }
            val map = AnalyticsParams.baseParams()
            map.put("is_liveshow_ongoing", AnalyticsParams.isLiveOngoing())
            AnalyticsParams.logEvent("livesdk_mg_anchor_liveshow_setting_intervals_click", map)
        }

        @JvmStatic
        fun onClick307(i: ClickListener, view: View) {
            (i.target as MultiGuestUserInfoFragment).onAvatarClick()
        }

        @JvmStatic
        fun onClick308(i: ClickListener, view: View) {
            // The preview click is reported first. The preview then opens only when the fragment
            // is attached to an Activity and, if the VE plugin adaptation is on, the creative tool
            // service is missing or reports its VE plugin ready for "preview_fragment_top_bar".
            val l0 = i.target as MultiGuestUserInfoFragment
            ConfigProvider4.getConfig().report("multi_guest_guest_preview_page", "other")
            val activity = l0.activity
            if (activity is Activity && (!LinkMicVEPluginAdapt.enable() ||
                        ServiceLocator7.get(IHostCreativeTool::class.java).let { it == null || it.checkVEPluginReady(activity, "preview_fragment_top_bar") })) {
                // pageSource is set before start is called, so it already reads "preview_panel"
                // while the preview starts.
                PreviewTracker.pageSource = "preview_panel"
                val z = ExperimentHolder2.enabled
                // The room id from roomInfo is converted to Long for this call.
                ExperimentHolder2.start(true, 0, activity, l0.roomInfo().roomId.toLong(), AwS552S0100000_18_I1(l0, 1129), null,
                    "preview_fragment_top_bar", null)
            }
            // The avatar red dot is marked read whether or not the preview opened.
            if ((i.target as MultiGuestUserInfoFragment).hasShowAvatarRedDot) {
                markRedDotRead(RedDotType.MULTI_GUEST_AVATAR)
            }
        }

        @JvmStatic
        fun onClick309(i: ClickListener, view: View) {
            val l0 = i.target as MultiGuestUserInfoFragment
            // Scene 1 shows a failure toast and opens nothing. Any other scene puts
            // GUEST_STATUS_SETTING, with goNextPage set, on the DialogPageChannel. If the fragment
            // has no channel, the click does nothing.
            if (l0.scene == 1) {
                ToastUtils.showText(StringResolver7.resolve(2131842543, "pm_mt_cohost_viewer_settingFail_toast"))
            } else {
                val channel = ChannelHelper.getChannel(l0)
                if (channel != null) {
                    val g2p1 = GuestStatusSetting.GUEST_STATUS_SETTING
                    g2p1.setGoNextPage(true)
                    channel.putValue(DialogPageChannel::class.java, g2p1)
                    return
                }
            }
        }

        @JvmStatic
        fun onClick31(i: ClickListener, view: View) {
            // The switch-layout event is posted with MULTI_SETTING as its source. With no channel,
            // no event is sent.
            val channel = (i.target as PlayEntryViewHolder).dataChannel
            if (channel != null) {
                channel.postValue(ShareBgSwitchLayoutController.ShareBgSwitchLayoutEvent::class.java, ClickSource.MULTI_SETTING)
            }
        }

        @JvmStatic
        fun onClick310(i: ClickListener, view: View) {
            // Settings open only when the value is exactly 1. A null value or any other number is
            // treated as off.
            val integer = SettingsHolder3.get().currentValue
            if (integer != null && integer.toInt() == 1) {
                (i.target as MultiGuestUserInfoFragment).showSettings()
            }
        }

        @JvmStatic
        fun onClick311(i: ClickListener, view: View) {
            // The gift event, the dialog dismissal and the log all need a room with an owner in
            // the global data channel. Without one, the click does nothing.
            val room = DataChannelGlobal.getValue(RoomDataKey::class.java) as Room?
            if (room != null) {
                val owner = room.owner
                if (owner != null) {
                    // The gift event is aimed at the room owner and tagged with the source
                    // "guest_application_panel".
                    val m = GiftEvent(owner)
                    m.flag = ResponseChecker.flag()
                    m.option = FeatureGate30.current()
                    m.source = "guest_application_panel"
                    val dataChannel = (i.target as MultiGuestUserInfoFragment).dataChannel
                    if (dataChannel != null) {
                        dataChannel.postValue(SendGiftEvent::class.java, m)
                    }
                    // The user-info dialog closes only after the gift event has been posted.
                    val mDialog = (i.target as MultiGuestUserInfoFragment).mDialog
                    if (mDialog != null) {
                        mDialog.dismiss()
                    }
                    val l0 = i.target as MultiGuestUserInfoFragment
                    // The waiting count and own rank are logged as strings, next to the common
                    // params filled into the same map.
                    val waitingCount = l0.waitingCount
                    val ownRank = l0.ownRank
                    val map = HashMap<String, String>()
                    CommonParams.fill(null, map)
                    map.put("applying_guest_cnt", waitingCount.toString())
                    map.put("own_rank", ownRank.toString())
                    EventLogger11.log("livesdk_guest_application_panel_gift_click", map, null, true)
                }
            }
        }

        @JvmStatic
        fun onClick312(i: ClickListener, view: View) {
            // A positive status bar height is converted through ViewVisibility. A height of 0 or
            // less falls back to 44, which is sent as is.
            val i1 = ScreenUtils3.getStatusBarHeight(i.target as CreatorToolsActivity)
            val i2: Int
            if (i1 > 0) {
                i2 = ViewVisibility.convert(i1, i.target as CreatorToolsActivity)
            } else {
                i2 = 44
            }
            // If H5 analytics info is present, the entry URL, its query params and the height are
            // joined and opened through SmartRouter. If not, a fixed insight page with the height
            // appended is opened in the web view router with an empty map.
            val model = AnalyticsSDUISetting.getH5AnalyticsInfo()
            if (model != null) {
                // queryParams is appended directly before "&status_bar_height=", so the height is
                // always the last query parameter.
                val s = StringBuilderUtils.build(StringBuilderUtils.create().append(model.creatorToolEntryURL).append(model.queryParams)
                    .append("&status_bar_height=").append(i2))
                SmartRouter.buildRoute(i.target as CreatorToolsActivity, s).open()
            } else {
                val s = StringBuilderUtils.build(StringBuilderUtils.create()
                    .append("https://www.tiktok.com/insight?hide_nav_bar=1&should_full_screen=1&status_bar_height=")
                    .append(i2))
                WebViewRouter.open(i.target as CreatorToolsActivity, s, HashMap<String, String>())
            }
            // Two events are logged only after the page has been opened: click_creator_analytics
            // with the process id, then click_insight with encoded enter_from, previous_page and
            // enter_method.
            val s = (i.target as CreatorToolsActivity).processId
            val pairs = arrayOf(Pair("creator_account", "enter_from"), Pair(s, "process_id"))
            EventTracker2.logPairs("click_creator_analytics", pairs)
            val params1 = ParamBuilder()
            params1.putEncoded("enter_from", (i.target as CreatorToolsActivity).getEnterFrom())
            params1.putEncoded("previous_page", "settings_page")
            params1.putEncoded("enter_method", "click_button")
            EventTracker2.logMap("click_insight", params1.values)
        }

        @JvmStatic
        fun onClick313(i: ClickListener, view: View) {
            (i.target as CreatorToolsActivity).logEvent("click_creator_portal")
            // The portal click is logged before the compliance check, so it is recorded even when
            // the check fails and only a toast is shown.
            val l0 = i.target as CreatorToolsActivity
            if (!ComplianceGate2.check()) {
                val b = ToastBuilder3(l0)
                b.setText(2131839086)
                b.show()
                return
            }
            // The app language is lowercased with Locale.ROOT, so the result does not depend on
            // the device locale. It becomes the path segment of the portal URL and is followed by
            // '/'.
            val s = ServiceManager.get().getService(ISettingService::class.java).getAppLanguage().toLowerCase(Locale.ROOT)
            val g = UrlBuilder(StringBuilderUtils.build(StringBuilderUtils.create().append("https://www.tiktok.com/creators/creator-portal/").append(s)
                .append('/')))
            // The built URL is passed to the webview route as the "url" param, with a localized
            // title.
            val route = SmartRouter.buildRoute(l0, "aweme://webview")
            route.withParam("url", g.build())
            route.withParam("title", l0.getString(2131830896))
            route.open()
        }

        @JvmStatic
        fun onClick314(i: ClickListener, view: View) {
            // The red-dot flag is cleared under a key made of the prefix plus the current user id,
            // and the hub click is reported. Both happen before the live check, so they run even
            // when the page never opens.
            val repo = Keva.getRepo("keva_repo_live_creator_hub")
            val s = StringBuilderUtils.build(StringBuilderUtils.create().append("keva_key_red_dot").append((ServiceLocator3.getService() as UserService2).getCurUserId()))
            var z = false
            repo.storeBoolean(s, false)
            CreatorToolsActivity.reportHubAction("click")
            // Any exception from the live check leaves z false, which is treated as disabled.
            try {
                z = FeatureFlags10.isLiveEnabled()
            } catch (e: Exception) {}
            if (!z) {
                val b = ToastBuilder3(i.target as CreatorToolsActivity)
                b.setText(2131839086)
                b.show()
                return
            }
            // The live URL comes from the live outer service's settings; a missing service or
            // missing settings gives a null s2.
            val s1 = ServiceManager.get().getService(ISettingService::class.java).getAppLanguage().toLowerCase(Locale.ROOT)
            val service = ServiceManager.get().getService(ILiveOuterService::class.java)
            val s2 = service?.getLiveSettings()?.getLiveUrl()
            val s3 = CountryCodeProvider.getRegion()
            // The query string is built from lang, region, enter_from=creator_tools and
            // auto_play_bgm=1, appended after the live URL.
            val g = UrlBuilder(StringBuilderUtils.build(StringBuilderUtils.create().append(s2).append("?lang=").append(s1).append("&region=").append(s3)
                .append("&enter_from=creator_tools&auto_play_bgm=1")))
            val route = SmartRouter.buildRoute(i.target as CreatorToolsActivity, "aweme://webview")
            route.withParam("url", g.build())
            route.open()
        }

        @JvmStatic
        fun onClick315(i: ClickListener, view: View) {
            // This is the same live check as onClick314, with any exception treated as false. When
            // the check is off, only the toast at the end is shown.
            val ok = try {
                FeatureFlags10.isLiveEnabled()
            } catch (e: Exception) {
                false
            }
            if (ok) {
                val service = ServiceManager.get().getService(ILiveOuterService::class.java)
                val s = service?.getLiveSettings()?.getLynxPageUrl()
                val l0 = i.target as CreatorToolsActivity
                // The lynx view route carries the lynx page URL from live settings as its "url"
                // param, plus enter_from=creator_tools and hide_nav_bar=1.
                val g = UrlBuilder("sslocal://webcast_lynxview")
                g.addParam("url", s)
                g.addParam("enter_from", "creator_tools")
                g.addIntParam(1, "hide_nav_bar")
                SmartRouter.buildRoute(l0, g.build()).open()
                return
            }
            val b = ToastBuilder3(i.target as CreatorToolsActivity)
            b.setText(2131839086)
            b.show()
        }
    }
}
