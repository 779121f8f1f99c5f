package Y

import X.AccountDeletionLauncher
import X.ActiveGuestItem
import X.AlertDialogBuilder
import X.AnchorBtnEvent
import X.AnchorOpenListPayload
import X.ApplyRequest
import X.ApplySourceHolder
import X.BaseEventBuilder
import X.ButtonState3
import X.ContextUtils
import X.CountdownTimerView
import X.CrashReporter
import X.EmptyMaskSource
import X.ErrorCodeMapper
import X.EventBuilder6
import X.EventFactory
import X.EventParamsPolicy
import X.EventParamsPolicyHolder
import X.EventTracker13
import X.EventTracker2
import X.FeatureFlags10
import X.FollowButtonState
import X.GuestConfig
import X.GuestListPresenter
import X.HostActivity
import X.InteractPanelTracker
import X.LinkFlagChecker
import X.LinkModeUtils
import X.LinkPanel
import X.LinkSession
import X.LinkStatsReporter
import X.LiveLogger
import X.LiveRoomContext
import X.LoginMethodItem
import X.LoginMoreHolder
import X.ModalBuilder
import X.ModeratorsManageRequest
import X.MultiGuestLogger
import X.MultiGuestManagePanel
import X.MusicFanSpotlightHolder
import X.PageSourceTracker
import X.ParamBuilder
import X.ResourceUtils
import X.ServiceManager
import X.SubPageItemRow
import X.ToastUtils
import X.UserNameFormatter2
import X.ViewUtils
import X.ViewUtils4
import X.ViewerLimitChecker
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.base.model.user.FollowInfo
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenListDialogWithPositionEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveDialogBackEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.OpenMultiGuestModeratorsManageDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.BaseMultiLiveSettingView
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestApplyEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.GuestInviteViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.router.SmartRouter
import com.bytedance.tux.adaptive.TuxModal
import com.ss.android.ugc.aweme.account.login.adapter.LoginMore3POptionsFragment
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerViewModel
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightBlockAddVideoAssem
import com.ss.android.ugc.aweme.music.fanspotlight.service.IMusicFanSpotlightService
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import kotlin.jvm.internal.AFwS182S0000000_18_I1

class TargetClickListener : View.OnClickListener {

    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun onClick206(listener: TargetClickListener, view: View) {
            val rowState = (listener.target as SubPageItemRow).getRowState()
            if (rowState.isLocked) {
                return
            }
            if (!rowState.isSelected) {
                val callback = (listener.target as SubPageItemRow).clickCallback
                callback?.onRowClick()
            }
        }

        @JvmStatic
        fun onClick207(listener: TargetClickListener, view: View) {
            val holder = listener.target as LoginMoreHolder
            val fragment = LoginMore3POptionsFragment()
            val list: List<LoginMethodItem> = holder.loginMethods
            (fragment.options as ArrayList<LoginMethodItem>).clear()
            val layout: LinearLayout? = fragment.optionsLayout
            if (layout != null) {
                ViewUtils.clearViews(layout)
            }
            (fragment.options as ArrayList<LoginMethodItem>).addAll(list)
            EventTracker2.onEventV3("click_3p_more")
            val modal: TuxModal = ModalBuilder().modal
            modal.LLJJIII = fragment
            modal.LLJJIJI = false
            modal.LL = true
            modal.LLJJ = true
            modal.LLJJI = true
            holder.optionsDialog = modal
            val host: HostActivity? = holder.host
            if (host != null) {
                val activity: HostActivity? = ContextUtils.findActivity(host)
                if (activity != null) {
                    val fragmentManager: FragmentManager? = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        val dialog: DialogFragment? = holder.optionsDialog
                        dialog!!.show(fragmentManager, "login_3p_more_options")
                    }
                }
            }
        }

        @JvmStatic
        fun onClick208(listener: TargetClickListener, view: View) {
            (listener.target as FundraiserContainerViewModel).load(null, null, false)
        }

        @JvmStatic
        fun onClick209(listener: TargetClickListener, view: View) {
            val service: IMusicFanSpotlightService = MusicFanSpotlightHolder.service
            service.startAddVideo((listener.target as FanSpotlightBlockAddVideoAssem).getHostContext())
            service.logEvent(
                "add_in_music_tab", 1, "music_tab",
                null, null, null, null, null, null, null, null, null, null, null
            )
        }

        @JvmStatic
        fun onClick21(listener: TargetClickListener, view: View) {
            val item = listener.target as ActiveGuestItem
            if (ViewerLimitChecker.isInViewerLimit(item.dataChannel)) {
                LiveLogger.log(item.realTag, "[onSingleTap] isInViewerLimit")
                return
            }
            if (ViewUtils4.isAnchor(item.dataChannel)) {
                val pos = item.pos
                AnchorBtnEvent("anchorLiveHome", "emptyBtn").report()
                PageSourceTracker.getInstance().record("multi_guest_anchor_manage_page", "empty_mask")
                val payload = AnchorOpenListPayload(pos)
                item.dataChannel.wI0(AnchorOpenListDialogWithPositionEvent::class.java, payload)
            } else {
                val isModerator = CrashReporter.isModerator()
                val guideSource = "emptyApplyGuide"
                var followStatus = 0L
                var clickSource = "plus_button"
                if (isModerator) {
                    val pos = item.pos
                    if (item.isApplyGuideShowing || item.panelGuide != null) {
                        clickSource = "panel_plus_guide"
                    }
                    ApplySourceHolder.source = clickSource
                    val room = item.dataChannel.Rk0(RoomChannel::class.java) as Room?
                    if (room != null) {
                        val owner: User? = room.owner
                        if (owner != null) {
                            val followInfo: FollowInfo? = owner.followInfo
                            if (followInfo != null) {
                                followStatus = followInfo.followStatus
                            }
                        }
                    }
                    MultiGuestLogger.logApplyClick(
                        clickSource, followStatus,
                        ServiceManager.getService(IInteractService::class.java).getCurrentLinkType(),
                        MultiGuestLogger.mapLinkMode(LinkSession.getInstance().linkMode),
                        item.dataChannel, "liveHome",
                        if (clickSource != "panel_plus_guide") "emptyBtn" else guideSource,
                        if (clickSource == "panel_plus_guide") pos else null
                    )
                    val source = EmptyMaskSource.EMPTY_MASK_DIRECTLY
                    if (item.isApplyGuideShowing) {
                        val ability: IApplyGuideAbility? = item.applyGuideAbility
                        val viewModel: ApplyGuideViewModel? = ability?.viewModel
                        viewModel?.dismissGuide()
                    }
                    item.dataChannel.wI0(
                        OpenMultiGuestModeratorsManageDialogEvent::class.java,
                        ModeratorsManageRequest(source, pos, item.isApplyGuideShowing)
                    )
                } else {
                    val pos = item.pos
                    var inviteSource = "empty_spot"
                    MultiGuestLogger.recordClickSource("empty_spot")
                    PageSourceTracker.getInstance().record("multi_guest_apply_page", "empty_mask")
                    val inviteMode: Int? = GuestConfig.getInstance().inviteMode
                    if (inviteMode != null && inviteMode == 2 ||
                        LinkModeUtils.getLinkMode(LiveRoomContext.getRoomInfo()) == 5
                    ) {
                        if (item.isInviteGuideShowing) {
                            val ability: IGuestInviteAbility? = item.guestInviteAbility
                            val viewModel = ability?.viewModel
                            viewModel?.setState(AFwS182S0000000_18_I1.`get$arr$`(273))
                            inviteSource = "empty_spot_guide"
                        }
                        item.isInviteGuideShowing = false
                        if (LinkFlagChecker.isEnabled() && !CrashReporter.isModerator()) {
                            val ability: IGuestInviteAbility? = item.guestInviteAbility
                            val viewModel: GuestInviteViewModel? = ability?.viewModel
                            viewModel?.showInvitePanel(null, inviteSource)
                        }
                    } else {
                        if (item.isApplyGuideShowing || item.panelGuide != null) {
                            clickSource = "panel_plus_guide"
                        }
                        ApplySourceHolder.source = clickSource
                        val room = item.dataChannel.Rk0(RoomChannel::class.java) as Room?
                        if (room != null) {
                            val owner: User? = room.owner
                            if (owner != null) {
                                val followInfo: FollowInfo? = owner.followInfo
                                if (followInfo != null) {
                                    followStatus = followInfo.followStatus
                                }
                            }
                        }
                        MultiGuestLogger.logApplyClick(
                            clickSource, followStatus,
                            ServiceManager.getService(IInteractService::class.java).getCurrentLinkType(),
                            MultiGuestLogger.mapLinkMode(LinkSession.getInstance().linkMode),
                            item.dataChannel, "liveHome",
                            if (clickSource != "panel_plus_guide") "emptyBtn" else guideSource,
                            if (clickSource == "panel_plus_guide") pos else null
                        )
                        val request = ApplyRequest(
                            pos, 0, 7, false, 0, item.isApplyGuideShowing, 0, 0L, null, 0L, null,
                            item.applyScene ?: "", false, 24442
                        )
                        if (item.isApplyGuideShowing) {
                            val ability: IApplyGuideAbility? = item.applyGuideAbility
                            val viewModel: ApplyGuideViewModel? = ability?.viewModel
                            viewModel?.dismissGuide()
                        }
                        item.dataChannel.wI0(GuestApplyEvent::class.java, request)
                    }
                }
            }
            LinkStatsReporter.report(null)
        }

        @JvmStatic
        fun onClick210(listener: TargetClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick211(listener: TargetClickListener, view: View) {
            val activity = listener.target as I18nSettingManageMyAccountActivity
            val bundle = Bundle()
            ViewUtils.putString("enter_from", "settings_page", bundle)
            val route = SmartRouter.buildRoute(activity, "//account/org/manage/permissions")
            route.withParam(bundle)
            route.open()
        }

        @JvmStatic
        fun onClick212(listener: TargetClickListener, view: View) {
            val activity = listener.target as I18nSettingManageMyAccountActivity
            val event: BaseEventBuilder = EventBuilder6("enter_delete_account")
            val policy: EventParamsPolicy = EventParamsPolicyHolder.defaultPolicy
            event.appendParam("enter_from", "manage_account", policy)
            event.appendParam("previous_page", "account_security_settings", policy)
            event.appendParam("enter_method", "click_button", policy)
            event.post()
            AccountDeletionLauncher.launch(activity)
        }

        @JvmStatic
        fun onClick213(listener: TargetClickListener, view: View) {
            val activity = listener.target as I18nSettingManageMyAccountActivity
            val event: BaseEventBuilder = EventBuilder6("external_account_benefits_click")
            event.appendParam("enter_from", "settings_page", EventParamsPolicyHolder.defaultPolicy)
            event.post()
            val bundle = Bundle()
            ViewUtils.putString("enter_from", "settings_page", bundle)
            SettingsManager.LIZLLL()
            val route = SmartRouter.buildRoute(
                activity,
                SettingsManager.LJI(
                    "external_account_benefits_link",
                    ""
                )
            )
            route.withParam(bundle)
            route.open()
        }

        @JvmStatic
        fun onClick214(listener: TargetClickListener, view: View) {
            val activity = listener.target as I18nSettingManageMyAccountActivity
            val bundle = Bundle()
            ViewUtils.putString("enter_from", "settings_page", bundle)
            val route = SmartRouter.buildRoute(activity, "aweme://account/org_accounts")
            route.withParam(bundle)
            route.open()
        }

        @JvmStatic
        fun onClick215(listener: TargetClickListener, view: View) {
            val activity = listener.target as I18nSettingManageMyAccountActivity
            val params = ParamBuilder()
            params.putEncoded("enter_from", "manage_account")
            EventTracker2.logEvent("enter_data_download", params.values)
            val route = SmartRouter.buildRoute(activity, "aweme://hyd_action/dyd_main")
            route.withParam("enter_from", "settings")
            route.withParam("hide_nav_bar", true)
            route.open()
        }

        @JvmStatic
        fun onClick216(listener: TargetClickListener, view: View) {
            val activity = listener.target as I18nSettingManageMyAccountActivity
            EventTracker2.onEventV3("enter_age_confirm_setting")
            SmartRouter.buildRoute(activity, "aweme://hyd_action/age_confirmation").open()
        }

        @JvmStatic
        fun onClick217(listener: TargetClickListener, view: View) {
            val activity = listener.target as I18nSettingManageMyAccountActivity
            val params = ParamBuilder()
            params.putEncoded("enter_from", "settings_page")
            EventTracker2.logEvent("account_page_pin_show", params.values)
            SmartRouter.buildRoute(activity, "//account/org/pin?step=manage&enter_from=settings_page").open()
        }

        @JvmStatic
        fun onClick218(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick219(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick22(listener: TargetClickListener, view: View) {
            (listener.target as ButtonState3).handleClick()
        }

        @JvmStatic
        fun onClick220(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick221(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick222(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick223(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick224(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick225(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick226(listener: TargetClickListener, view: View) {
            (listener.target as LinkPanel).onClick(view)
        }

        @JvmStatic
        fun onClick227(listener: TargetClickListener, view: View) {
            (listener.target as BaseMultiLiveSettingView).settingDialog?.dismiss()
        }

        @JvmStatic
        fun onClick228(listener: TargetClickListener, view: View) {
            (listener.target as BaseMultiLiveSettingView).settingDialog?.dismiss()
            val channel: DataChannel? = (listener.target as BaseMultiLiveSettingView).dataChannel
            channel?.y53(MultiLiveDialogBackEvent::class.java)
        }

        @JvmStatic
        fun onClick229(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestManagePanel).onClick(view)
        }

        @JvmStatic
        fun onClick23(listener: TargetClickListener, view: View) {
            (listener.target as CountdownTimerView).openGiftRank()
        }

        @JvmStatic
        fun onClick230(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestManagePanel).onClick(view)
        }

        @JvmStatic
        fun onClick231(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestManagePanel).onClick(view)
        }

        @JvmStatic
        fun onClick232(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestManagePanel).onClick(view)
        }

        @JvmStatic
        fun onClick233(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestManagePanel).onClick(view)
        }

        @JvmStatic
        fun onClick234(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestManagePanel).reportPanelAction("fun_kit")
            EventTracker13.logAction("click", "interact_panel")
            val channel: DataChannel? = (listener.target as MultiGuestManagePanel).dataChannel
            InteractPanelTracker.logShow(channel, "interact_panel", null)
            (listener.target as MultiGuestManagePanel).dismiss()
        }

        @JvmStatic
        fun onClick235(listener: TargetClickListener, view: View) {
            (listener.target as GuestListPresenter).showGuestList()
        }

        @JvmStatic
        fun onClick236(listener: TargetClickListener, view: View) {
            (listener.target as GuestListPresenter).showGuestList()
        }

        @JvmStatic
        fun onClick237(listener: TargetClickListener, view: View) {
            val holder = listener.target as FollowButtonState
            // A failing check is treated like a negative one and falls through to the toast
            val isTestingEnabled = try {
                FeatureFlags10.instance.isEnabled()
            } catch (e: Exception) {
                false
            }

            if (isTestingEnabled) {
                val builder = AlertDialogBuilder(holder.context)
                builder.title = ResourceUtils.getString(
                    2131842076,
                    UserNameFormatter2.getNickname(holder.user),
                    UserNameFormatter2.getDisplayId(holder.user)
                )
                builder.setMessage(
                    ResourceUtils.getString(2131842075, UserNameFormatter2.getNickname(holder.user))
                )
                builder.setPositiveButton(
                    2131842077,
                    DialogClickListener(holder, 34)
                )
                builder.setNegativeButton(
                    2131842078,
                    DialogClickListener(holder, 35)
                )
                builder.cancelable = false
                builder.cancelOnTouchOutside = false
                ViewUtils.showDialog(builder.build())
                val logger = holder.getBlockLogger()
                val user = holder.user
                val clickEvent = EventFactory.create("livesdk_unblock_click")
                clickEvent.withRoom(logger.logContext.room)
                clickEvent.put(user.id, "to_user_id")
                clickEvent.put("user_profile", "enter_from")
                clickEvent.put(if (logger.logContext.roleInfo.isAnchor) "anchor" else "user", "user_type")
                clickEvent.put(ErrorCodeMapper.getAdminType(logger.logContext.room), "admin_type")
                clickEvent.send()
                val logger2 = holder.getBlockLogger()
                val user2 = holder.user
                val showEvent = EventFactory.create("livesdk_unblock_popup_show")
                showEvent.withRoom(logger2.logContext.room)
                showEvent.put(user2.id, "to_user_id")
                showEvent.put(if (!logger2.logContext.roleInfo.isAnchor) "user" else "anchor", "user_type")
                showEvent.send()
            } else {
                ToastUtils.show(2131844391)
            }
        }
    }
}
