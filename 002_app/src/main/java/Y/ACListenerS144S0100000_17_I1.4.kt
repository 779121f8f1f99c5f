/*
 * A single click listener carries an untyped target, and a set of static handlers each cast that
 * target to one specific type and run one click action on it. The actions are: toggling mute,
 * closing panels, opening the poll entrance, opening profile-card pages, opening report and manage
 * dialogs, and a message-setting item. Each handler takes the listener and the clicked view but
 * reads only the listener's target, so target must already hold the type that handler expects.
 * Several handlers share one gate order (login, then feature flag, then share config) before
 * building UserManageParams and handing them to IUserManageService.
 */
package Y

import app.ui.ActionEvent4
import app.ui.AnalyticsReporter9
import app.ui.AppContext
import app.ui.AdLogUtils
import app.ui.BanCapability
import app.ui.DataChannelChecker
import app.ui.DataChannelKeyRoomEnter
import app.ui.EventBus7
import app.ui.EventFactory
import app.ui.FeatureFlags10
import app.ui.FragmentManagerKey
import app.ui.GiftPanelTracker
import app.ui.LoginParams2
import app.ui.LoginRequest
import app.ui.LoginResultCallback
import app.ui.MuteController
import app.ui.ProfileCardHolder
import app.ui.RedDotType
import app.ui.ReportDataChannelKey
import app.ui.ReportHelper6
import app.ui.ReportParams
import app.ui.ReportLoginCallback
import app.ui.ResourceUtils
import app.ui.ScreenUtils9
import app.ui.ServiceLocator7
import app.ui.ShareFromInfoLog
import app.ui.SizeUnit
import app.ui.StringBuilderUtils
import app.ui.TopProgressHolder
import app.ui.UrlBuilderFactory
import app.ui.UserManageParams
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.ViewerTypeUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingDialog
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog
import com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting
import com.bytedance.android.livesdk.profile.cell.HeaderCell
import com.bytedance.android.livesdk.usercard.LiveProfileManageDialog
import com.bytedance.android.livesdk.usercard.LiveProfileManageNewDialog
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity
import reportinfo.AnchorIdProvider

/**
 * The companion handlers take an instance of this class as an explicit argument and act only on
 * its target field, so one instance serves any of them.
 */
class ACListenerS144S0100000_17_I1 : View.OnClickListener {
    companion object {
        @JvmStatic
        fun onClick256(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            // isMuted is read before anything changes, so the reported label names the action
            // about to be taken. For example, muted true reports "unmute" and then switches state.
            val controller = listener.target as MuteController
            if (controller.isMuted) {
                AnalyticsReporter9.reportMuteClick("unmute", controller.trackInfo)
                controller.unmute()
                // Each branch passes the state it just switched to: unmute pairs with false and
                // mute pairs with true.
                controller.updateMuteState(false)
            } else {
                AnalyticsReporter9.reportMuteClick("mute", controller.trackInfo)
                controller.mute()
                controller.updateMuteState(true)
            }
        }

        @JvmStatic
        fun onClick257(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            // The quit click is reported before dismiss(true), so the event is sent even though
            // the holder then goes away; both casts expect the same TopProgressHolder.
            AnalyticsReporter9.reportClick((listener.target as TopProgressHolder).trackInfo, "quit")
            (listener.target as TopProgressHolder).dismiss(true)
        }

        @JvmStatic
        fun onClick258(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            with(listener.target as PollAndGiftVoteDialog) {
                // The anchor action is reported only when dataChannel is non-null and passes
                // shouldReport; a null channel skips the report without error.
                dataChannel?.takeIf { DataChannelChecker.shouldReport(it) }?.also {
                    ReportHelper6.reportAnchorAction(dataChannel, "click", "text_poll")
                }
                // The channel is copied to a local because inside the apply block below, this
                // refers to the event, not the dialog.
                val channel = dataChannel
                // The entrance click event is sent on every click, before the status and ban
                // checks, so it is logged even when the panel never opens.
                EventFactory.create("livesdk_anchor_custom_poll_entrance_click").apply {
                    withDataChannel(channel)
                    ReportHelper6.appendCommonParams(this, channel)
                    putParam(0, "have_red_dot")
                    putParam("select_vote_panel", "request_page")
                }.send()
                val status = pollStatus
                // Only idle (-1) or finished (2) polls allow starting a new one
                if (status != -1 && status != 2) {
                    // For example, a status of 0 or 1 ends here with a toast and no panel.
                    ToastUtils.show(2131854401)
                    return
                }
                // also is inline, so the return below exits onClick258 itself. When dataChannel is
                // null the ban check is skipped and the panel opens.
                dataChannel?.also {
                    val banCapability = it.get(LiveBanCapabilityChannel::class.java) as BanCapability?
                    if (banCapability != null && banCapability.isBanned) {
                        ToastUtils.show(2131845502)
                        return
                    }
                }
                // The panel opens only after the status check passes and no ban is found.
                showPollPanel()
            }
        }

        @JvmStatic
        fun onClick259(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            with(listener.target as ProfileCardHolder) {
                // The two links differ only in their enter_from value, chosen by whether the card
                // shows the viewer's own profile.
                val enter = if (cardData.role.isSelf) {
                    "aweme://roma_redirect/?spark_page=enigma&enter_from=profile_card_self"
                } else {
                    "aweme://roma_redirect/?spark_page=enigma&enter_from=profile_card_other"
                }
                // Height is 70 percent of the screen height in dp, truncated. If pxToDp gives 800,
                // the height is (800 * 0.7).toInt() = 560. Width spans the full screen width.
                val height = (ResourceUtils.pxToDp(ResourceUtils.getScreenHeight()) * 0.7).toInt()
                val width = ResourceUtils.pxToDp(ScreenUtils9.getScreenWidth(contentView?.context)).toInt()

                val builder = UrlBuilderFactory.create(enter)
                // Both sizes are passed as DP to match the dp values computed above, and gravity
                // "bottom" anchors the page to the bottom edge.
                val unit = SizeUnit.DP
                builder.setWidth(width, unit)
                builder.setHeight(height, unit)
                builder.setGravity("bottom")
                val url = builder.build().toString()
                // The page opens only when contentView and its context are non-null and the
                // service lookup returns a service; otherwise nothing is shown.
                contentView?.context?.also {
                    ServiceLocator7.getService(IHybridContainerService::class.java)
                        ?.openHybrid(it, url, null)
                }
                // The "learn_more" click is reported even when the page could not be opened.
                ViewerTypeUtils.reportProfileClick(
                    profileEvent.enigmaEnterFrom,
                    cardData.targetId.toString(),
                    "learn_more",
                    cardData.role.isAnchor
                )
            }
        }

        @JvmStatic
        fun onClick26(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            val sheet = listener.target as LivePreviewableEffectSheet
            // Closes the sheet with the argument 1; nothing else happens on this click.
            sheet.close(1)
        }

        @JvmStatic
        fun onClick260(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            with(listener.target as ProfileCardHolder) {
                // The viewer's own card leads to the privilege center. Any other card falls
                // through to the report flow further below.
                if (cardData.role.isSelf) {
                    ViewerTypeUtils.reportProfileClick(
                        profileEvent.enigmaEnterFrom,
                        cardData.targetId.toString(),
                        "privilege_center",
                        cardData.role.isAnchor
                    )
                    var schema = "aweme://roma_redirect/?spark_page=privilege-center-homepage"
                    // A server-provided openSchema replaces the default when present, and
                    // buildSchema then adds context and room data. In vertical layout the result
                    // is opened directly in the hybrid container.
                    if (cardData.isVertical) {
                        profileCardData?.privilegeEntrance?.openSchema?.also { schema = it }
                        schema =
                            GiftPanelTracker.buildSchema(cardData.context, room, schema)
                        ServiceLocator7.getService(IHybridContainerService::class.java).openHybrid(
                            cardData.context, schema, null
                        )
                        return
                    }
                    // In horizontal layout the same schema is built but not opened here. Instead
                    // it is posted on EventBus7 as an ActionEvent4 whose string is
                    // "privilege_page_horizontal_" followed by the schema.
                    profileCardData?.privilegeEntrance?.openSchema?.also { schema = it }
                    schema =
                        GiftPanelTracker.buildSchema(cardData.context, room, schema)
                    EventBus7.getInstance().post(
                        ActionEvent4(
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("privilege_page_horizontal_").append(
                                    schema
                                )
                            )
                        )
                    )
                    return
                }
                ViewerTypeUtils.reportProfileClick(
                    profileEvent.enigmaEnterFrom,
                    cardData.targetId.toString(),
                    "report",
                    cardData.role.isAnchor
                )
                // A viewer who is not logged in gets a login prompt tagged as a user report. The
                // click ends here, and this handler does not continue the report itself.
                if (!UserService.getInstance().user().isLogin()) {
                    UserService.getInstance().user().login(
                        cardData.context, LoginRequest(
                            with(LoginParams2()) {
                                title = ResourceUtils.getString(2131853726)
                                requestCode = -1
                                enterFrom = "live_detail"
                                enterMethod = "user_report"
                                actionType = "popup"
                                this
                            }
                        )
                    ).subscribe(LoginResultCallback(this))
                    return
                }
                // Any exception from the flag lookup counts as unavailable, so the user sees the
                // same toast as when the flag is off.
                val available = try {
                    FeatureFlags10.instance.isAvailable()
                } catch (e: Exception) {
                    false
                }
                if (!available) {
                    ToastUtils.show(2131844391)
                    return
                }
                // A null share config stops the flow silently, with no toast.
                if (ServiceLocator7.getService(IShareService::class.java).getShareConfig() == null) {
                    return
                }
                val fromSource = if (cardData.role.isAnchorProfile) "anchor_profile" else "user_profile"
                // The longer constructor is used only when the event carries a nonzero msgId and
                // non-empty content. For example, msgId 0 with content present still takes the
                // shorter form below, which takes its arguments in a different order.
                val reportParams = if (profileEvent.msgId != 0L && !TextUtils.isEmpty(profileEvent.content)) {
                    // A null targetUser gives an id of 0 and a null secUid rather than stopping
                    // the flow.
                    UserManageParams(
                        room.id,
                        room.ownerUserId,
                        targetUser?.id ?: 0L,
                        targetUser?.secUid,
                        fromSource,
                        profileEvent.msgId,
                        profileEvent.releaseId,
                        profileEvent.content,
                        AnchorIdProvider.getRequestId(),
                        AnchorIdProvider.getEnterFrom(),
                        AnchorIdProvider.getEnterMethod(),
                        profileEvent.mReportType,
                        profileEvent.chatType,
                        AdLogUtils.getDurationParam(null, dataChannel, "user_live_duration"),
                        dataChannel.get(DataChannelKeyRoomEnter::class.java) as String?
                    )
                } else {
                    UserManageParams(
                        room.id,
                        room.ownerUserId,
                        targetUser?.id ?: 0L,
                        targetUser?.secUid,
                        fromSource,
                        AnchorIdProvider.getEnterFrom(),
                        AnchorIdProvider.getEnterMethod(),
                        dataChannel.get(DataChannelKeyRoomEnter::class.java) as String?,
                        profileEvent.mReportType,
                        AnchorIdProvider.getRequestId(),
                        AdLogUtils.getDurationParam(null, dataChannel, "user_live_duration")
                    )
                }
                // "normal" and "pin" are the only clickMethod values that set reportContent. Any
                // other value leaves it as the constructor set it.
                if ("normal" == profileEvent.clickMethod) {
                    reportParams.reportContent = "normal"
                }
                if ("pin" == profileEvent.clickMethod) {
                    reportParams.reportContent = "pin_comment"
                    reportParams.pinId = profileEvent.pinId
                    reportParams.pinMsgId = profileEvent.pinMsgId
                }
                // These fields are attached after construction, so both constructor branches get
                // the same manage config, session, and layout flags.
                reportParams.manageConfig =
                    ServiceLocator7.getService(IUserManageService::class.java).getManageConfig()
                reportParams.sessionInfo = AppContext.getInstance().sessionInfo
                reportParams.isVertical = cardData.isVertical
                reportParams.fromUserCard = true
                // This path also sets showManageEntrance, unlike the similar flow in onClick262.
                reportParams.showManageEntrance = true
                ServiceLocator7.getService(IUserManageService::class.java).showUserManage(
                    cardData.context, reportParams
                )
            }
        }

        @JvmStatic
        fun onClick261(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            with(listener.target as HeaderCell) {
                // The red dot is cleared only when the setting is on and the viewer is the anchor.
                // This happens before the flag check, so it is cleared even if the manage action
                // is then refused.
                if (LiveMarkViewerOptimizationSetting.value && cardData.role.isAnchor) {
                    clearRedDot(RedDotType.LIVE_BROADCAST_MARK_VIEWER)
                }
                // Same gate as in onClick260: a lookup exception is treated as unavailable.
                val available = try {
                    FeatureFlags10.instance.isAvailable()
                } catch (e: Exception) {
                    false
                }
                if (!available) {
                    ToastUtils.show(2131844391)
                    return
                }
                (dataChannel.get(
                    FragmentManagerKey::class.java
                ) as FragmentManager?)?.also { fragmentManager ->
                    if (cardData.role.isAnchorProfile) {
                        // On the anchor's own profile the admin settings dialog opens instead of a
                        // report dialog. The dialog is tagged with the host's simple class name.
                        LiveAdminSettingDialog().show(
                            fragmentManager,
                            cardData.host.javaClass.simpleName
                        )
                    } else {
                        // The target user is stored in the data channel under ReportDataChannelKey
                        // before either manage dialog is shown.
                        dataChannel.put(
                            ReportDataChannelKey::class.java,
                            targetUser
                        )
                        // Null content and null source become empty strings. Pin ids are copied
                        // only when clickMethod is "pin".
                        val reportParams = ReportParams().apply {
                            setMsgId(cardData.profileEvent.msgId)
                            setReleaseId(cardData.profileEvent.releaseId)
                            setMsgContent(cardData.profileEvent.content ?: "")
                            setReportType(cardData.profileEvent.mReportType)
                            setSource(cardData.profileEvent.mSource ?: "")
                            if ("normal" == cardData.profileEvent.clickMethod) {
                                setReportContent("normal")
                            } else if ("pin" == cardData.profileEvent.clickMethod) {
                                setReportContent("pin_comment")
                                setPinId(cardData.profileEvent.pinId)
                                setPinMsgId(cardData.profileEvent.pinMsgId)
                            }
                        }
                        // Anchors get LiveProfileManageNewDialog. Other viewers get
                        // LiveProfileManageDialog, which also receives the vertical-layout flag.
                        if (cardData.role.isAnchor) {
                            LiveProfileManageNewDialog().apply {
                                arguments = Bundle().apply {
                                    ViewUtils.putArgument(this, "report_arg", reportParams)
                                }
                            }.show(fragmentManager, cardData.host.javaClass.simpleName)
                        } else {
                            val isVerticalMsgVisible = cardData.isVertical
                            LiveProfileManageDialog().apply {
                                arguments = Bundle().apply {
                                    ViewUtils.putArgument(this, "report_arg", reportParams)
                                    putBoolean("arg_msg_is_vertical", isVerticalMsgVisible)
                                }
                            }.show(fragmentManager, cardData.host.javaClass.simpleName)
                        }
                    }
                }
                // The manage click is logged after the dialog step, even when no FragmentManager
                // was found in the channel. LinkedHashMap keeps the parameters in insertion order.
                val params = LinkedHashMap<String, String>().apply {
                    put("user_id", cardData.currentUser.id.toString())
                    put("to_user_id", targetUser!!.id.toString())
                    // admin_type is "anchor" for the anchor and "admin" for anyone else reaching
                    // this button.
                    put(
                        "admin_type",
                        if (cardData.role.isAnchor) "anchor" else "admin"
                    )
                }
                EventFactory.create("livesdk_manage_click").apply {
                    withDataChannel(dataChannel)
                    setActionType("click")
                    putParams(params)
                }.send()
            }
        }

        @JvmStatic
        fun onClick262(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            with(listener.target as HeaderCell) {
                // Same login gate as onClick260, except the result goes to ReportLoginCallback. A
                // logged-out viewer never reaches the report dialog in this call.
                if (!UserService.getInstance().user().isLogin()) {
                    UserService.getInstance().user().login(
                        cardData.context, LoginRequest(
                            with(LoginParams2()) {
                                title = ResourceUtils.getString(2131853726)
                                requestCode = -1
                                enterFrom = "live_detail"
                                enterMethod = "user_report"
                                actionType = "popup"
                                this
                            }
                        )
                    ).subscribe(ReportLoginCallback(this))
                    return
                }

                // As in the other handlers, an exception during the flag lookup counts as
                // unavailable and shows the toast.
                val available = try {
                    FeatureFlags10.instance.isAvailable()
                } catch (e: Exception) {
                    false
                }
                if (!available) {
                    ToastUtils.show(2131844391)
                    return
                }
                // A missing share config ends the report flow with no message.
                if (ServiceLocator7.getService(IShareService::class.java).getShareConfig() == null) {
                    return
                }
                val fromSource = if (cardData.role.isAnchorProfile) "anchor_profile" else "user_profile"
                // The message-linked constructor needs both a nonzero msgId and non-empty content;
                // otherwise the shorter form is used.
                val reportParams = if (profileEvent.msgId != 0L && !TextUtils.isEmpty(profileEvent.content)) {
                    // Here targetUser is dereferenced with !!, so this path expects a target user
                    // to be present.
                    UserManageParams(
                        room.id,
                        room.ownerUserId,
                        targetUser!!.id,
                        targetUser!!.secUid,
                        fromSource,
                        profileEvent.msgId,
                        profileEvent.releaseId,
                        profileEvent.content,
                        AnchorIdProvider.getRequestId(),
                        AnchorIdProvider.getEnterFrom(),
                        AnchorIdProvider.getEnterMethod(),
                        profileEvent.mReportType,
                        profileEvent.chatType,
                        AdLogUtils.getDurationParam(null, dataChannel, "user_live_duration"),
                        dataChannel.get(DataChannelKeyRoomEnter::class.java) as String?
                    )
                } else {
                    UserManageParams(
                        room.id,
                        room.ownerUserId,
                        targetUser!!.id,
                        targetUser!!.secUid,
                        fromSource,
                        AnchorIdProvider.getEnterFrom(),
                        AnchorIdProvider.getEnterMethod(),
                        dataChannel.get(DataChannelKeyRoomEnter::class.java) as String?,
                        profileEvent.mReportType,
                        AnchorIdProvider.getRequestId(),
                        AdLogUtils.getDurationParam(null, dataChannel, "user_live_duration")
                    )
                }
                // Only "normal" and "pin" change reportContent; for "pin" the pin and pin-message
                // ids are copied as well.
                if ("normal" == profileEvent.clickMethod) {
                    reportParams.reportContent = "normal"
                }
                if ("pin" == profileEvent.clickMethod) {
                    reportParams.reportContent = "pin_comment"
                    reportParams.pinId = profileEvent.pinId
                    reportParams.pinMsgId = profileEvent.pinMsgId
                }
                reportParams.manageConfig =
                    ServiceLocator7.getService(IUserManageService::class.java).getManageConfig()
                reportParams.sessionInfo = AppContext.getInstance().sessionInfo
                reportParams.isVertical = cardData.isVertical
                // Unlike onClick260, this path attaches share-origin info from the data channel
                // and does not set showManageEntrance.
                reportParams.shareFromInfo =
                    dataChannel.get(
                        ShareFromInfoLog::class.java
                    ) as ShareFromInfo?
                reportParams.fromUserCard = true
                ServiceLocator7.getService(IUserManageService::class.java).showUserManage(
                    cardData.context, reportParams
                )
            }
        }

        @JvmStatic
        fun onClick263(listener: ACListenerS144S0100000_17_I1, ignored: View) {
            with(listener.target as BaMessageSettingActivity) {
                // Acts only when qaLimit is exactly 1; any other value returns without handling
                // the item.
                if (this.qaLimit != 1) return
                handleItemClick(clearItem)
            }
        }
    }

    /**
     * Stays null until a caller assigns it. Every handler casts it to a non-null type with no
     * check, so it must be set to the matching type before a click.
     */
    @JvmField
    var target: Any? = null
}
