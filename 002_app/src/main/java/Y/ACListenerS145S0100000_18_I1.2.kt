/*
 * Handles view clicks for many unrelated screen components: multi-guest live panels, a landscape
 * back button, anchor gift panel cells, music highlight entry points, an upload preview, QR text
 * copy and a settings About page. Each handler is a static companion function that takes the
 * listener instance and the clicked view, casts the one `target` field to the type it expects, and
 * then acts on that object. `target` is the only state the handlers share, so it must hold the
 * type that the chosen handler casts to. From there they read lazy view models, data channels and
 * global holders, then trigger navigation, network requests, analytics or animations.
 */
package Y

import X.MutableState
import X.MapUtils
import X.ErrorReporter
import X.EncodedText
import X.EditTextUtils
import X.EventTracker2
import X.ServiceLocator7
import X.FragmentUtils3
import X.ServiceLocator9
import X.MessageRepository2
import X.RoomIdProvider
import X.SettingsHolder3
import X.EventFactory
import X.ClickDebouncer
import X.ResponseMapper
import X.DefinitionLevelChannel
import X.ChargeIdKey
import X.RightRequestHelper
import X.DataChannelProvider
import X.StringResolver7
import X.LiveReservationState
import X.HostDisplayUtil
import X.ShootFromHolder
import X.ToastUtils
import X.MultiHostTagTracker
import X.ExperimentFlags18
import X.GuestDialogPage
import X.HostTagView
import X.GuestNicknameView
import X.EnlargeSuccessHandler
import X.BaseLayoutElement
import X.FollowReporter
import X.GiftClickHandler
import X.AnchorPanelData
import X.PressAnimations
import X.GuideTracker
import X.PolicyPageCallback
import X.PolicyPageConfig
import X.SubPageItemRowWithListener
import X.SwitchRunnable
import X.ClipboardHelper3
import X.SmoothInterpolator
import X.CertException
import X.RadioCellItem
import X.ToastBuilder3
import X.CompliancePage
import X.ComplianceGate2
import X.MusicFanSpotlightHolder

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import com.bytedance.android.live.definition.IDefinitionService
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.DialogPageChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.api.ILetsDanceServerApi
import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCell
import com.bytedance.android.live.liveinteract.multilive.social.model.GameUserEnlargeReq
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatGuestUserInfoDialog
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment
import com.bytedance.android.livesdk.chatroom.widget.WatchLiveBackBtnWidget
import com.bytedance.android.livesdk.dataChannel.AudienceShowOrientationBeginTime
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelDialogFragment
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list.AnchorGiftCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordEmptyCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordTipCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.notification.GiftAnchorPanelRecordPageNotificationAssem
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.business.contentpreferences.ContentPreferencesPage
import com.ss.android.ugc.aweme.fe.method.upload.PreviewUploadActivity
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.HighlightV2Assem
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightEmptyAssem
import com.ss.android.ugc.aweme.music.assem.list.cell.highlight.HighlightAssem
import com.ss.android.ugc.aweme.qrcode.TextQRCodeActivity
import com.ss.android.ugc.aweme.setting.page.AboutPage
import kotlin.Pair
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

/**
 * One listener type serves every handler below. What `target` means depends entirely on which
 * handler is called with this instance.
 */
class ACListenerS145S0100000_18_I1 : View.OnClickListener {

    /**
     * Untyped so that any component can be stored. Every handler casts it without a check, so a
     * null or mismatched target makes the cast throw before any work is done.
     */
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun onClick138(i: ACListenerS145S0100000_18_I1, view: View) {
            // Host mode takes priority. Host mode plus anchor switches with false, and guest mode
            // plus a non-anchor user switches with true. Any other mix opens the panel: for
            // example, host mode on for a non-anchor user with guest mode off.
            if (ExperimentFlags18.isHostModeEnabled() && RoomIdProvider.isAnchor()) {
                (i.target as MultiGuestOperationCell).switchOperation(false)
            } else if (ExperimentFlags18.isGuestModeEnabled() && !RoomIdProvider.isAnchor()) {
                (i.target as MultiGuestOperationCell).switchOperation(true)
            } else {
                (i.target as MultiGuestOperationCell).openOperationPanel()
            }
        }

        /**
         * Opens the panel unconditionally, with none of the flag or anchor checks in onClick138.
         */
        @JvmStatic
        fun onClick139(i: ACListenerS145S0100000_18_I1, view: View) {
            (i.target as MultiGuestOperationCell).openOperationPanel()
        }

        /**
         * Follows a guest only when the view has a user and the data channel holds a Room. If
         * either is missing, nothing is updated or reported.
         */
        @JvmStatic
        fun onClick14(i: ACListenerS145S0100000_18_I1, view: View) {
            val guestNicknameView = i.target as GuestNicknameView
            val user = guestNicknameView.user
            if (user != null) {
                val room = guestNicknameView.dataChannel.get(RoomChannel::class.java) as Room?
                if (room == null) {
                    return
                }
                (i.target as GuestNicknameView).updateFollowStatus(room.id, user)
                // The user is read again from the view instead of reusing `user`, so the report
                // uses whatever the view holds after the follow update and is skipped if that is
                // null.
                val user2 = (i.target as GuestNicknameView).user
                if (user2 != null) {
                    FollowReporter.reportFollow(user2.id)
                }
            }
        }

        @JvmStatic
        fun onClick140(i: ACListenerS145S0100000_18_I1, view: View) {
            val voiceChatGuestUserInfoDialog = i.target as VoiceChatGuestUserInfoDialog
            // While the reservation state is GO_LIVE, the click is ignored and the dialog stays
            // open.
            if (voiceChatGuestUserInfoDialog.liveState == LiveReservationState.GO_LIVE) {
                return
            }
            voiceChatGuestUserInfoDialog.dismiss()
        }

        /**
         * Closes the panel with no state checks.
         */
        @JvmStatic
        fun onClick141(i: ACListenerS145S0100000_18_I1, view: View) {
            (i.target as VoiceChatUserInfoFragment).closePanel()
        }

        /**
         * When sceneType is 1, only the failure toast is shown and no page change happens.
         */
        @JvmStatic
        fun onClick142(i: ACListenerS145S0100000_18_I1, view: View) {
            val voiceChatUserInfoFragment = i.target as VoiceChatUserInfoFragment
            if (voiceChatUserInfoFragment.sceneType == 1) {
                ToastUtils.showToast(StringResolver7.getString(2131842543, "pm_mt_cohost_viewer_settingFail_toast"))
                return
            }
            // Without a data channel, the click does nothing after the sceneType check.
            val channel = DataChannelProvider.getDataChannel(voiceChatUserInfoFragment)
            if (channel != null) {
                val page = GuestDialogPage.GUEST_STATUS_SETTING
                // The page constant is flagged to advance before it is posted, so observers of
                // DialogPageChannel receive it already marked for the next page.
                page.setGoNextPage(true)
                channel.put(DialogPageChannel::class.java, page)
            }
        }

        @JvmStatic
        fun onClick143(i: ACListenerS145S0100000_18_I1, view: View) {
            // Leaving landscape notifies orientation change and resets the silent timer, sends a
            // rotate analytics event, and then reports playback for the time spent in this
            // orientation.
            val watchLiveBackBtnWidget: LiveWidget = i.target as WatchLiveBackBtnWidget
            watchLiveBackBtnWidget.dataChannel?.notifyEvent(OrientationChangeEvent::class.java)
            watchLiveBackBtnWidget.dataChannel?.notifyEvent(ResetSilentTimerEvent::class.java)
            val event = EventFactory.create("livesdk_screen_rotate")
            event.setDataChannel(watchLiveBackBtnWidget.dataChannel)
            event.putString("landscape_to_portrait", "type")
            event.putString("landscape", "room_orientation")
            // is_multi_guest is 0 only when multi-guest is both disabled and not connected. If
            // either is true, it is 1.
            event.putInt(if (!SettingsHolder3.getInstance().isMultiGuestEnabled() && !SettingsHolder3.getInstance().isMultiGuestConnected()) 0 else 1, "is_multi_guest")
            event.setEventBelong("live")
            event.setEventType("click")
            event.setEventPage("live_landscape")
            event.send()
            val dataChannel = watchLiveBackBtnWidget.dataChannel
            if (dataChannel != null) {
                // Both the charge id and the orientation start time must be present. If either is
                // null, the play report is skipped and the start time is left unchanged.
                val l = dataChannel.get(ChargeIdKey::class.java) as Long?
                val l2 = watchLiveBackBtnWidget.dataChannel.get(AudienceShowOrientationBeginTime::class.java) as Long?
                if (l == null || l2 == null) {
                    return
                }
                // When the definition service is absent, nothing is reported and the start time is
                // not reset.
                val iDefinitionService = ServiceLocator7.getService(IDefinitionService::class.java)
                if (iDefinitionService != null) {
                    val str = l.toString()
                    val longValue: Long = l2
                    val num = watchLiveBackBtnWidget.dataChannel.get(DefinitionLevelChannel::class.java) as Int?
                    iDefinitionService.reportPlayEvent(1, 0, num ?: -1, longValue, str, "click")
                    // The start time is overwritten with the current time, so a later read of this
                    // key measures from this click.
                    watchLiveBackBtnWidget.dataChannel.put(AudienceShowOrientationBeginTime::class.java, System.currentTimeMillis())
                }
            }
        }

        /**
         * Dismisses the gift panel fragment with no checks.
         */
        @JvmStatic
        fun onClick144(i: ACListenerS145S0100000_18_I1, view: View) {
            (i.target as GiftAnchorPanelDialogFragment).dismiss()
        }

        @JvmStatic
        fun onClick145(i: ACListenerS145S0100000_18_I1, view: View) {
            val anchorGiftCell = i.target as AnchorGiftCell
            // A cell with no bound item ignores the click: no animation and no selection.
            val giftItem = anchorGiftCell.boundItem
            if (giftItem != null) {
                // The press animation starts before the handler decides, so it plays whether or
                // not the gift is then selected.
                PressAnimations.createPressAnimator(anchorGiftCell.itemView).start()
                // a handled click skips the gift selection
                if (!GiftClickHandler.handleClick(giftItem, anchorGiftCell.itemView.context)) {
                    (anchorGiftCell.viewModelLazy.value as GiftAnchorPanelGiftPageCenterViewModel).selectGift(giftItem.gift, null)
                }
            }
        }

        /**
         * Reloads the record list. onClick147 does the same thing for another view.
         */
        @JvmStatic
        fun onClick146(i: ACListenerS145S0100000_18_I1, view: View) {
            (i.target as GiftAnchorPanelRecordPageCenterAssem).getRecordViewModel().refresh()
        }

        /**
         * Identical to onClick146.
         */
        @JvmStatic
        fun onClick147(i: ACListenerS145S0100000_18_I1, view: View) {
            (i.target as GiftAnchorPanelRecordPageCenterAssem).getRecordViewModel().refresh()
        }

        /**
         * Starts the empty cell's rotation animation first, then asks the shared record view model
         * to reload.
         */
        @JvmStatic
        fun onClick148(i: ACListenerS145S0100000_18_I1, view: View) {
            (i.target as AnchorRecordEmptyCell).startRotation()
            ((i.target as AnchorRecordEmptyCell).vmLazy.value as GiftAnchorPanelRecordPageCenterAssemViewModel).refresh()
        }

        /**
         * Collapses the tip cell with an animation. The isDismissing flag keeps repeat clicks from
         * starting a second animation while one is running.
         */
        @JvmStatic
        fun onClick149(i: ACListenerS145S0100000_18_I1, view: View) {
            val anchorRecordTipCell = i.target as AnchorRecordTipCell
            if (anchorRecordTipCell.isDismissing) {
                return
            }
            anchorRecordTipCell.isDismissing = true
            // Height is captured once, before animating, and handed to the update listener
            // together with the cell.
            val height = anchorRecordTipCell.itemView.height
            // The animated value runs from 1 to 0 over 250 ms.
            val ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f)
            val anchorRecordTipCell2 = i.target as AnchorRecordTipCell
            ofFloat.duration = 250L
            ofFloat.interpolator = SmoothInterpolator()
            ofFloat.addUpdateListener(AUListenerS73S0101000_18_I1(height, anchorRecordTipCell2, 0))
            ofFloat.addListener(AAListenerS330S0100000_18_I1(anchorRecordTipCell2, 7))
            ofFloat.start()
        }

        /**
         * Toggles enlargement of a guest in the dance game. Without the dance service or an active
         * game session, it returns before any request is built.
         */
        @JvmStatic
        fun onClick15(i: ACListenerS145S0100000_18_I1, view: View) {
            val letsDanceService = (i.target as GuestNicknameView).letsDanceService ?: return
            val gameSession = letsDanceService.getGameSession() ?: return
            val guestNicknameView: BaseLayoutElement = i.target as GuestNicknameView
            val iLetsDanceServerApi = ServiceLocator9.createApi(ILetsDanceServerApi::class.java) as ILetsDanceServerApi
            val gameUserEnlargeReq = GameUserEnlargeReq()
            val roomId = RoomIdProvider.getRoomId()
            // A missing room id is sent as 0.
            gameUserEnlargeReq.roomId = roomId ?: 0L
            gameUserEnlargeReq.gameSessionId = gameSession.sessionId
            val multiGuestExtra = guestNicknameView.getGuestWindow().multiGuestExtra
            // Action 1 is sent by default and 2 when the guest's social game user is already
            // enlarged. An enlarged user therefore gets 2, and everyone else, including a window
            // with no extra data, gets 1.
            var action = 1
            if (multiGuestExtra != null) {
                val socialGameUser = multiGuestExtra.socialGameUser
                if (socialGameUser != null && socialGameUser.isEnlarged) {
                    action = 2
                }
            }
            gameUserEnlargeReq.action = action
            // The response passes through ResponseMapper, and the subscription goes into the
            // view's compositeDisposable, so it shares that container's lifetime.
            RightRequestHelper.subscribe(iLetsDanceServerApi.userEnlarge(gameUserEnlargeReq).compose(ResponseMapper()), guestNicknameView.compositeDisposable, null, EnlargeSuccessHandler.INSTANCE, SwitchRunnable(guestNicknameView, 1), null, 50)
        }

        /**
         * Refreshes the records first, then logs the notification click using the panel's track
         * params with the "new_records" source.
         */
        @JvmStatic
        fun onClick150(i: ACListenerS145S0100000_18_I1, view: View) {
            ((i.target as GiftAnchorPanelRecordPageNotificationAssem).vmLazy.value as GiftAnchorPanelRecordPageCenterAssemViewModel).refresh()
            val giftAnchorPanelRecordPageNotificationAssem = i.target as GiftAnchorPanelRecordPageNotificationAssem
            GuideTracker.logNotificationClick((giftAnchorPanelRecordPageNotificationAssem.panelDataLazy.value as AnchorPanelData).trackParams, "new_records")
        }

        /**
         * Logs the unfold event, then sets the shared boolean state to false. The cast is
         * unchecked, so only the value's runtime type matters.
         */
        @JvmStatic
        fun onClick151(i: ACListenerS145S0100000_18_I1, view: View) {
            EventTracker2.onEventV3("signup_channel_unfold")
            (i.target as MutableState<Boolean>).value = false
        }

        @JvmStatic
        fun onClick152(i: ACListenerS145S0100000_18_I1, view: View) {
            // The page itself serves as the routing context. The analytics event is sent after the
            // route is opened.
            SmartRouter.buildRoute(i.target as ContentPreferencesPage, "//content_preferences/personalized_search").open()
            EventTracker2.onEventV3("enter_personalized_search_mode")
        }

        @JvmStatic
        fun onClick153(i: ACListenerS145S0100000_18_I1, view: View) {
            // Returns the previewed file path with result code -1, which is Activity.RESULT_OK,
            // and then closes the activity.
            val intent = Intent()
            intent.putExtra("filePath", (i.target as PreviewUploadActivity).filePath)
            val previewUploadActivity = i.target as PreviewUploadActivity
            EditTextUtils.setActivityResult(previewUploadActivity, -1, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytLZLLyDqfCkROTfE1WS0IXOVlZ5H6PeSp9VK5ENiFWG6RADtWadvhITQD5ALXVURGpShQwDzXWWgxvqdEK/xprw77ow==", null))
            (i.target as PreviewUploadActivity).finish()
        }

        @JvmStatic
        fun onClick154(i: ACListenerS145S0100000_18_I1, view: View) {
            // Same as onClick153 but with result code 0, which is Activity.RESULT_CANCELED. The
            // file path is still attached.
            val intent = Intent()
            intent.putExtra("filePath", (i.target as PreviewUploadActivity).filePath)
            val previewUploadActivity = i.target as PreviewUploadActivity
            EditTextUtils.setActivityResult(previewUploadActivity, 0, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytLZLLyDqfCkROTfE1WS0IXOVlZ5H6PeSp9VK5ENiFWG6RADtWadvhITQD5ALXVURGpShQwDzXWWgxvqdEK/xprw77ow==", null))
            (i.target as PreviewUploadActivity).finish()
        }

        @JvmStatic
        fun onClick155(i: ACListenerS145S0100000_18_I1, view: View) {
            // Clicking a radio row that is already checked does nothing, so the listener fires
            // only when the selection changes. A null listener also makes the click a no-op.
            if (((i.target as SubPageItemRowWithListener).getCell() as RadioCellItem).isChecked) {
                return
            }
            val subPageItemRowWithListener = i.target as SubPageItemRowWithListener
            val listener = subPageItemRowWithListener.listener
            if (listener != null) {
                listener.onRowClick(subPageItemRowWithListener.cellData)
            }
        }

        @JvmStatic
        fun onClick156(i: ACListenerS145S0100000_18_I1, view: View) {
            val translationHelper = MessageRepository2.INSTANCE
            // Translation state is cleared even when no fragment or activity is found, so a click
            // with no host still discards it.
            translationHelper.getTranslationState().clear()
            val fragment = FragmentUtils3.findFragment(i.target as TextTranslateAssem)
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null) {
                    translationHelper.openTranslationSettings(activity)
                }
            }
        }

        /**
         * Runs the stored lambda and discards its result. onClick158 is identical.
         */
        @JvmStatic
        fun onClick157(i: ACListenerS145S0100000_18_I1, view: View) {
            (i.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick158(i: ACListenerS145S0100000_18_I1, view: View) {
            (i.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick159(i: ACListenerS145S0100000_18_I1, view: View) {
            // Without an assem context, nothing is routed and the shoot_from holder is left
            // untouched.
            if ((i.target as HighlightV2Assem).getAssemContext() != null) {
                val context = (i.target as HighlightV2Assem).getAssemContext()
                val buildRoute = SmartRouter.buildRoute(context, "//highlight/select")
                // A missing music arg sends empty strings for user_id and sec_user_id.
                val musicArg = (i.target as HighlightV2Assem).originMusicArgLazy.value as OriginMusicArg?
                buildRoute.withParam("user_id", musicArg?.userId ?: "")
                val musicArg2 = (i.target as HighlightV2Assem).originMusicArgLazy.value as OriginMusicArg?
                buildRoute.withParam("sec_user_id", musicArg2?.secUserID ?: "")
                // shoot_from is consumed once
                val shootFrom = ShootFromHolder.shootFrom
                // Because the holder is cleared before the route opens, a second click sends a
                // null shoot_from.
                ShootFromHolder.shootFrom = null
                buildRoute.withParam("shoot_from", shootFrom)
                buildRoute.open()
            }
        }

        @JvmStatic
        fun onClick16(i: ACListenerS145S0100000_18_I1, view: View) {
            val dataChannel = (i.target as HostTagView).dataChannel
            val context = (i.target as HostTagView).context
            // If there is no display info, a null URL is passed to openLink. The tag click is
            // logged either way.
            val displayInfo = HostDisplayUtil.getDisplayInfo((i.target as HostTagView).dataChannel)
            RoomIdProvider.openLink(dataChannel, context, displayInfo?.iconLinkUrl, true, 16)
            MultiHostTagTracker.logTagClick((i.target as HostTagView).dataChannel)
        }

        @JvmStatic
        fun onClick160(i: ACListenerS145S0100000_18_I1, view: View) {
            val service = MusicFanSpotlightHolder.service
            service.openAddPage((i.target as MusicFanSpotlightEmptyAssem).getAssemContext())
            // Opens the add page, then logs the add event with only the first three values set.
            service.logAddEvent("add_in_music_tab", 1, "music_tab", null, null, null, null, null, null, null, null, null, null, null)
        }

        @JvmStatic
        fun onClick161(i: ACListenerS145S0100000_18_I1, view: View) {
            // Same flow as onClick159, applied to HighlightAssem.
            if ((i.target as HighlightAssem).getAssemContext() != null) {
                val context = (i.target as HighlightAssem).getAssemContext()
                val buildRoute = SmartRouter.buildRoute(context, "//highlight/select")
                val musicArg = (i.target as HighlightAssem).originMusicArgLazy.value as OriginMusicArg?
                buildRoute.withParam("user_id", musicArg?.userId ?: "")
                val musicArg2 = (i.target as HighlightAssem).originMusicArgLazy.value as OriginMusicArg?
                buildRoute.withParam("sec_user_id", musicArg2?.secUserID ?: "")
                // shoot_from is consumed once
                val shootFrom = ShootFromHolder.shootFrom
                ShootFromHolder.shootFrom = null
                buildRoute.withParam("shoot_from", shootFrom)
                buildRoute.open()
            }
        }

        @JvmStatic
        fun onClick162(i: ACListenerS145S0100000_18_I1, view: View) {
            // The clipboard copy needs a certificate lookup. A CertException is reported and
            // swallowed.
            try {
                val textQRCodeActivity = i.target as TextQRCodeActivity
                ClipboardHelper3.copyText("label", textQRCodeActivity.qrText, textQRCodeActivity, findCert("bpea-218", 1476399113))
            } catch (e: CertException) {
                ErrorReporter.report(e)
            }
            // The toast sits outside the try block, so it shows even when the copy failed.
            val toastBuilder3 = ToastBuilder3(i.target as TextQRCodeActivity)
            toastBuilder3.setText(R.string.g75)
            toastBuilder3.show()
        }

        @JvmStatic
        fun onClick163(i: ACListenerS145S0100000_18_I1, view: View) {
            // Rapid repeated clicks on the same view are dropped before any work.
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            // When the page has no activity, neither the policy page nor the toast appears.
            val activity = (i.target as AboutPage).activity
            if (activity != null) {
                if (ComplianceGate2.isCopyrightPolicyEnabled()) {
                    val policyService = ComplianceServiceProvider.getPolicyService()
                    if (policyService != null) {
                        policyService.openPolicyPage(PolicyPageConfig(false, CompliancePage.SETTINGS_PRIVACY_PAGE.value, true, "copyright-policy", true, false, null, 100), PolicyPageCallback())
                    }
                    EventTracker2.logEvent("enter_copyright_policy", MapUtils.mapOf(Pair("enter_from", "settings_page")))
                    return
                }
                val toastBuilder3 = ToastBuilder3(activity)
                toastBuilder3.setText(2131839086)
                toastBuilder3.show()
            }
        }
    }
}
