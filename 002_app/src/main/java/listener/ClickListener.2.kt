/*
 * Routes clicks from live-room dialogs, sheets and widgets, and from business-message settings
 * screens, to the object each click acts on. Each handler is a static companion function that
 * takes the listener and the clicked view, and casts listener.target to the one type it expects.
 * The caller must therefore set target to a matching instance before the click reaches the
 * handler, or the cast throws. Most handlers read a DataChannel from the target and pull a room,
 * fragment manager or user id from it. They then open a dialog, route, popup or report through a
 * service from ServiceLocator7, and usually dismiss the target last. A few handlers use state held
 * elsewhere: ItemBinder's static animator sets and pending image request, ClickDebouncer, or a
 * timestamp kept on the widget.
 */
package listener

import app.ViewUtils
import app.StringBuilderUtils
import app.CoroutineLauncher
import app.ui.EventTracker2
import app.ui.DialogShower
import app.ui.FragmentNavigator
import app.ui.ServiceLocator7
import app.ResourceUtils
import app.ToastBuilder
import app.ui.EventBuilder3
import app.ui.EventFactory
import app.ui.ClickDebouncer
import app.ui.NavigationTarget
import app.ui.LiveSettings5
import app.ui.ViewUtils4
import app.ui.ParamsBuilder3
import app.ui.AdLogUtils
import app.ui.FragmentManagerKey
import app.ui.ShareFromInfoLog
import app.ui.UserIdKey
import app.ui.DataChannelProvider
import app.ui.ImageRequest5
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.AutoReplyCoroutine
import app.ui.ImageSwitchApi
import app.ui.BroadcastDialogPage
import app.ui.ItemBinder
import app.ui.OverlayController2
import app.ui.OverlayHost
import app.ui.UserManageParams
import app.ui.UserUrlResolver
import app.ui.ScreenTimeService
import app.ui.DonationPresenter
import app.ui.BottomBarView2
import app.ui.DarkModeItem

import android.animation.AnimatorSet
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.effect.music.LiveVolumeDialog
import com.bytedance.android.live.effect.singleselector.SingleStickerEffectSelectorDialog
import com.bytedance.android.live.gift.IGiftReminderService
import com.bytedance.android.live.moderator.IModeratorService
import com.bytedance.android.live.profile.service.ILiveProfileService
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.impl.revenue.enigma.paywall.EnigmaPaywallDialog
import com.bytedance.android.livesdk.livesetting.decoration.NewDonationSchemaSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftGifterProtectionSchemaSetting
import com.bytedance.android.livesdk.model.OrganizationModel
import com.bytedance.android.livesdk.model.RoomDecoration
import com.bytedance.android.livesdk.model.Sticker
import com.bytedance.android.livesdk.model.message.Question
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModerateDialog
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModeratorListFragment
import com.bytedance.android.livesdk.qa.ReportQuestionDialog
import com.bytedance.android.livesdk.share.ShareSettingsDialog
import com.bytedance.android.livesdk.toolbar.AiGeneratedContentSheetFragment
import com.bytedance.android.livesdk.userinfowidget.TryModeUserInfoWidget
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wishlistv2.dialog.LiveStreamGoalMessageDialog
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaWelcomeMessageEditActivity
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LiveAiSummaryDescSheet
import com.ss.android.ugc.aweme.live.slot.LiveShopBagBusinessSlotWidget
import com.ss.android.ugc.aweme.live.slot.SlotsBottomSheetDialog

import java.util.HashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS551S0100000_17_I1

import report.AnchorIdProvider

import online.lihon.tiktok.R

import org.json.JSONObject

// Click handlers that act on the object held in target.
class ClickListener : View.OnClickListener {
    /**
     * Object every handler casts and acts on. It starts null, and each handler assumes it already
     * holds that handler's expected type, so a null or mismatched value fails with a cast
     * exception instead of being skipped.
     */
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Dismisses the moderate dialog directly, without sending anything through a data channel.
         */
        @JvmStatic
        fun onModerateDialogCloseClick(listener: ClickListener, view: View) {
            (listener.target as ModeratorHostIModerateDialog).dismiss()
        }

        /**
         * Does not dismiss the fragment itself. It publishes the DISMISS page on the fragment's
         * data channel, so whichever observer of BroadcastDialogPageChannel owns the dialog does
         * the closing. When the fragment has no channel, the click does nothing.
         */
        @JvmStatic
        fun onModeratorListCloseClick(listener: ClickListener, view: View) {
            val dataChannel: DataChannel? =
                DataChannelProvider.getDataChannel(listener.target as ModeratorHostIModeratorListFragment)
            if (dataChannel != null) {
                val page: BroadcastDialogPage = BroadcastDialogPage.DISMISS
                // pre() runs on the DISMISS value before put, so it has already happened by the
                // time any channel observer receives the value.
                page.pre()
                dataChannel.put(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Opens the user-management report for the question, then always dismisses the dialog. The
         * report opens only when the dialog has a data channel, that channel holds a room, and the
         * dialog holds a question; if any of these is missing, only the dismiss at the end runs.
         */
        @JvmStatic
        fun onReportQuestionConfirmClick(listener: ClickListener, view: View) {
            val reportQuestionDialog = listener.target as ReportQuestionDialog
            val dataChannel: DataChannel? = reportQuestionDialog.dataChannel
            if (dataChannel != null) {
                val room = dataChannel.get(RoomChannel::class.java) as Room?
                if (room != null) {
                    // This enter-from comes from AnchorIdProvider and is separate from the
                    // dialog's own enterFrom read below. Both go into the params: the dialog's
                    // value in the fifth slot, this one after the request page.
                    val enterFrom: String? = AnchorIdProvider.getEnterFrom()
                    val enterMethod: String? = AnchorIdProvider.getEnterMethod()
                    val question: Question? = reportQuestionDialog.question
                    if (question != null) {
                        // The dialog's own enterFrom is passed into the params and also decides
                        // the sheet height below.
                        val str: String? = reportQuestionDialog.enterFrom
                        val userManageParams = UserManageParams(room.id,
                                room.ownerUserId, question.user.id,
                                question.user.secUid, str, question.questionId, 0L,
                                question.content, AnchorIdProvider.getRequestPage(), enterFrom, enterMethod,
                                "report_question", "3",
                                AdLogUtils.getLogValue(null, reportQuestionDialog.dataChannel, "user_live_duration"),
                                reportQuestionDialog.dataChannel?.get(UserIdKey::class.java) as String?)
                        // reportSetting is set from the service after construction rather than
                        // passed to the constructor.
                        userManageParams.reportSetting = ServiceLocator7.getService(
                                IUserManageService::class.java).getReportSetting()
                        // A report raised from the QA board gets a fixed height of 73% of the
                        // screen. For example, a 2400 px screen gives (2400 × 0.73).toInt() = 1752
                        // px. Any other source, including a null enterFrom, leaves height
                        // untouched.
                        if (str == "qa_board") {
                            userManageParams.height = (ResourceUtils.getScreenHeight() * 0.73).toInt()
                        }
                        val dataChannel2: DataChannel? = reportQuestionDialog.dataChannel
                        // The channel is read from the dialog again here. If that read is null,
                        // shareFromInfo becomes null rather than failing.
                        userManageParams.shareFromInfo = if (dataChannel2 != null)
                            dataChannel2.get(ShareFromInfoLog::class.java) as ShareFromInfo?
                        else null
                        // The report page is opened with the dialog's own context as host.
                        ServiceLocator7.getService(IUserManageService::class.java)
                                .openReport(reportQuestionDialog.context, userManageParams)
                    }
                }
            }
            (listener.target as ReportQuestionDialog).dismiss()
        }

        /**
         * Cancel only dismisses; nothing is reported.
         */
        @JvmStatic
        fun onReportQuestionCancelClick(listener: ClickListener, view: View) {
            (listener.target as ReportQuestionDialog).dismiss()
        }

        /**
         * Clears the entry badge first, so it stays off whichever branch runs. With gifter
         * protection enabled, it opens a schema link through the action handler; otherwise it
         * shows the gift limit dialog in the channel's fragment manager. In both cases the entry
         * click is then marked and the settings dialog dismissed.
         */
        @JvmStatic
        fun onGiftLimitSettingClick(listener: ClickListener, view: View) {
            LiveSettings5.GIFT_LIMIT_ENTRY_BADGE.setValue(false)
            if (ServiceLocator7.getService(IGiftReminderService::class.java).isGifterProtectionEnabled()) {
                val value = LiveGiftGifterProtectionSchemaSetting.getValue()
                // The schema setting value is the base link. is_anchor is 1 for the anchor and 0
                // otherwise, first_panel_from is fixed to settings, and build() gives the string
                // that is parsed into a Uri.
                val paramsBuilder = ParamsBuilder3(value)
                paramsBuilder.appendInt(
                        if (ViewUtils4.isAnchor((listener.target as ShareSettingsDialog).dataChannel)) 1 else 0,
                        "is_anchor")
                paramsBuilder.appendString("first_panel_from", "settings")
                ServiceLocator7.getService(IActionHandlerService::class.java)
                        .handle((listener.target as ShareSettingsDialog).context,
                                UriProtector.parse(paramsBuilder.build()))
            } else {
                // The fallback needs a channel, a fragment manager and a non-null dialog from the
                // service. If any is missing, showing is skipped without error, but the mark and
                // dismiss below still run.
                val dataChannel: DataChannel? = (listener.target as ShareSettingsDialog).dataChannel
                if (dataChannel != null) {
                    val fragmentManager = dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
                    if (fragmentManager != null) {
                        val giftSettingDialog: DialogFragment? = ServiceLocator7.getService(
                                IGiftReminderService::class.java).getGiftLimitSettingDialog()
                        if (giftSettingDialog != null) {
                            giftSettingDialog.show(fragmentManager, "giftLimitSettingDialog")
                        }
                    }
                }
            }
            // Runs after either branch, even when no dialog or link was actually opened.
            ServiceLocator7.getService(IGiftReminderService::class.java).markSettingEntryClicked()
            (listener.target as ShareSettingsDialog).dismiss()
        }

        /**
         * Close button: only dismisses the volume dialog.
         */
        @JvmStatic
        fun onVolumeDialogCloseClick(listener: ClickListener, view: View) {
            (listener.target as LiveVolumeDialog).dismiss()
        }

        /**
         * Reports the entrance click event, with common params and enter_from set to
         * share_setting, before the screen time dialog is requested. The event is therefore logged
         * even if opening the dialog throws, and the settings dialog is dismissed last.
         */
        @JvmStatic
        fun onScreenTimeClick(listener: ClickListener, view: View) {
            val event: EventBuilder3 = EventFactory.create("livesdk_live_screentime_entrance_click")
            event.appendCommonParams()
            event.appendParam("share_setting", "enter_from")
            event.report()
            val bundle = Bundle()
            // The bundle handed to the screen time dialog carries its entry source under
            // enter_from.
            ViewUtils.putString("enter_from", "live_take_detail", bundle)
            (ServiceLocator7.getService(IShareService::class.java).getShareConfig() as ScreenTimeService)
                    .delegate.showScreenTimeDialog(bundle)
            (listener.target as ShareSettingsDialog).dismiss()
        }

        /**
         * Same shape as the gift limit fallback. The self-remove dialog from the moderator service
         * is shown only when the channel, fragment manager and dialog all exist, and the settings
         * dialog is dismissed regardless.
         */
        @JvmStatic
        fun onModeratorSettingClick(listener: ClickListener, view: View) {
            val dataChannel: DataChannel? = (listener.target as ShareSettingsDialog).dataChannel
            if (dataChannel != null) {
                val fragmentManager = dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
                if (fragmentManager != null) {
                    val moderatorSettingDialog: DialogFragment? = ServiceLocator7.getService(
                            IModeratorService::class.java).getSelfRemoveDialog()
                    if (moderatorSettingDialog != null) {
                        moderatorSettingDialog.show(fragmentManager, "giftLimitSettingDialog")
                    }
                }
            }
            (listener.target as ShareSettingsDialog).dismiss()
        }

        /**
         * Closes the sheet through its own close with the fixed code 1, not through dismiss.
         */
        @JvmStatic
        fun onAiContentSheetCloseClick(listener: ClickListener, view: View) {
            (listener.target as AiGeneratedContentSheetFragment).close(1)
        }

        /**
         * Ignores repeat taps using a timestamp stored on the widget, then opens the current
         * user's profile dialog.
         */
        @JvmStatic
        fun onTryModeAvatarClick(listener: ClickListener, view: View) {
            val tryModeWidget = listener.target as TryModeUserInfoWidget
            // Clicks within 800 ms of the previous one are ignored.
            val currentTimeMillis = System.currentTimeMillis()
            val isFastClick = currentTimeMillis - tryModeWidget.lastClickTime < 800L
            // lastClickTime is updated on every click, including ignored ones, so each tap
            // restarts the 800 ms window. For example, taps at 0, 500 and 1400 ms: 500 − 0 = 500 <
            // 800 is ignored, and 1400 − 500 = 900 passes. Steady tapping every 500 ms never gets
            // through.
            tryModeWidget.lastClickTime = currentTimeMillis
            if (isFastClick) {
                return
            }
            // The same target, viewed as a LiveWidget, gives access to its dataChannel.
            val liveWidget: LiveWidget = listener.target as TryModeUserInfoWidget
            // The user object may be null; it is passed to the profile service together with the
            // id as they are.
            val user: User? = UserService.getInstance().user().getCurrentUser()
            val currentUserId = UserService.getInstance().user().currentUserId
            // The profile dialog opens only when the widget's channel holds a fragment manager;
            // otherwise the click does nothing after the debounce check.
            val fragmentManager = liveWidget.dataChannel.get(FragmentManagerKey::class.java) as FragmentManager?
            if (fragmentManager != null) {
                ServiceLocator7.getService(ILiveProfileService::class.java)
                        .getProfileDialog(currentUserId, user).show(fragmentManager)
            }
        }

        /**
         * dismissAllowingStateLoss lets the close go through even after the host has saved its
         * state, where plain dismiss would throw.
         */
        @JvmStatic
        fun onGoalMessageCloseClick(listener: ClickListener, view: View) {
            (listener.target as LiveStreamGoalMessageDialog).dismissAllowingStateLoss()
        }

        /**
         * The goal action runs first, then the dialog closes.
         */
        @JvmStatic
        fun onGoalMessageActionClick(listener: ClickListener, view: View) {
            (listener.target as LiveStreamGoalMessageDialog).onActionClick()
            (listener.target as LiveStreamGoalMessageDialog).dismissAllowingStateLoss()
        }

        /**
         * The secondary button runs exactly the same action and close as the primary one.
         */
        @JvmStatic
        fun onGoalMessageSecondaryActionClick(listener: ClickListener, view: View) {
            (listener.target as LiveStreamGoalMessageDialog).onActionClick()
            (listener.target as LiveStreamGoalMessageDialog).dismissAllowingStateLoss()
        }

        /**
         * Debounced per view through ClickDebouncer. runBlocking waits on the calling thread for
         * the coroutine's Boolean result. When it is false, a non-cancelable confirm dialog is
         * shown and the method returns; when it is true, only a toast is shown.
         */
        @JvmStatic
        fun onAutoReplyEditExitClick(listener: ClickListener, view: View) {
            if (!ClickDebouncer.isFastClick(view)) {
                val baAutoReplyEditActivity = listener.target as BaAutoReplyEditActivity
                if (!(CoroutineLauncher.runBlocking(
                        AutoReplyCoroutine(baAutoReplyEditActivity, null)) as Boolean)) {
                    // cancelable is set to false, so this dialog can close only through the
                    // actions added below.
                    val dialogBuilder = DialogBuilder3(baAutoReplyEditActivity)
                    dialogBuilder.cancelable = false
                    dialogBuilder.setTitle(2131850917)
                    dialogBuilder.setMessage(2131850918)
                    // The actions are built from the activity plus a fixed int.
                    // onWelcomeMessageExitClick builds the same title and message dialog with a
                    // different int.
                    DialogHelper3.addActions(dialogBuilder, AwS551S0100000_17_I1(baAutoReplyEditActivity, 839))
                    DialogShower(dialogBuilder).show()
                    return
                }
                // Reached only when the coroutine returned true.
                val toastBuilder = ToastBuilder(baAutoReplyEditActivity)
                toastBuilder.setText(2131837328)
                toastBuilder.show()
            }
        }

        /**
         * Debounced like the exit click. It shows a titled dialog with actions but no message, and
         * it leaves cancelable untouched, unlike the exit dialog.
         */
        @JvmStatic
        fun onAutoReplyActionClick(listener: ClickListener, view: View) {
            if (!ClickDebouncer.isFastClick(view)) {
                val baAutoReplyEditActivity = listener.target as BaAutoReplyEditActivity
                val dialogBuilder = DialogBuilder3(baAutoReplyEditActivity)
                dialogBuilder.setTitle(2131831042)
                DialogHelper3.addActions(dialogBuilder, AwS551S0100000_17_I1(baAutoReplyEditActivity, 837))
                DialogShower(dialogBuilder).show()
            }
        }

        /**
         * Passes the activity's manage question item, which may be null, to handleItemClick; this
         * handler does no null check of its own.
         */
        @JvmStatic
        fun onManageQuestionItemClick(listener: ClickListener, view: View) {
            val baMessageSettingActivity = listener.target as BaMessageSettingActivity
            val item: DarkModeItem? = baMessageSettingActivity.manageQuestionItem
            baMessageSettingActivity.handleItemClick(item)
        }

        /**
         * Here target is a no-argument function. The click only invokes it and drops its result,
         * so any Function0 can be bound this way.
         */
        @JvmStatic
        fun onInvokeActionClick(listener: ClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        /**
         * Same as the manage item handler, but passes the exit question item.
         */
        @JvmStatic
        fun onExitQuestionItemClick(listener: ClickListener, view: View) {
            val baMessageSettingActivity = listener.target as BaMessageSettingActivity
            val item: DarkModeItem? = baMessageSettingActivity.exitQuestionItem
            baMessageSettingActivity.handleItemClick(item)
        }

        /**
         * Opens the welcome message route only when qaLimit is exactly 1. Any other value makes
         * the click a no-op.
         */
        @JvmStatic
        fun onWelcomeMessageClick(listener: ClickListener, view: View) {
            val baMessageSettingActivity = listener.target as BaMessageSettingActivity
            if (baMessageSettingActivity.qaLimit != 1) {
                return
            }
            val routeBuilder: SmartRoute = SmartRouter.buildRoute(baMessageSettingActivity,
                    "//setting/ba/welcome")
            routeBuilder.withParam("enter_from", "business_message_setting_page")
            // The message status is read from the same activity through listener.target again and
            // sent as msg_status.
            routeBuilder.withParam("msg_status",
                    (listener.target as BaMessageSettingActivity).messageStatus)
            routeBuilder.open()
        }

        /**
         * Gated on qaLimit == 1, like the welcome message click. firstLaunch then picks the route:
         * the reply list route on first launch, the auto-reply editor with mid 0 otherwise.
         */
        @JvmStatic
        fun onAutoReplyEntryClick(listener: ClickListener, view: View) {
            val baMessageSettingActivity = listener.target as BaMessageSettingActivity
            if (baMessageSettingActivity.qaLimit != 1) {
                return
            }
            if (baMessageSettingActivity.firstLaunch) {
                val routeBuilder: SmartRoute = SmartRouter.buildRoute(baMessageSettingActivity,
                        "//setting/ba/reply_list")
                routeBuilder.withParam("enter_from", "business_message_setting_page")
                routeBuilder.open()
                return
            }
            val routeBuilder2: SmartRoute = SmartRouter.buildRoute(baMessageSettingActivity,
                    "//setting/ba/auto_reply")
            // mid is a fixed 0 here, and this route passes its source under enterFrom rather than
            // enter_from.
            routeBuilder2.withParam("mid", 0)
            routeBuilder2.withParam("enterFrom", "business_message_setting_page")
            routeBuilder2.open()
        }

        /**
         * Unlike the auto-reply exit, this is not debounced and runs no coroutine check. It always
         * shows the same non-cancelable confirm dialog.
         */
        @JvmStatic
        fun onWelcomeMessageExitClick(listener: ClickListener, view: View) {
            val baWelcomeMessageEditActivity = listener.target as BaWelcomeMessageEditActivity
            val dialogBuilder = DialogBuilder3(baWelcomeMessageEditActivity)
            dialogBuilder.cancelable = false
            dialogBuilder.setTitle(2131850917)
            dialogBuilder.setMessage(2131850918)
            DialogHelper3.addActions(dialogBuilder, AwS551S0100000_17_I1(baWelcomeMessageEditActivity, 844))
            DialogShower(dialogBuilder).show()
        }

        /**
         * Closes the sheet through FragmentNavigator with NavigationTarget.INSTANCE instead of
         * calling dismiss on the sheet.
         */
        @JvmStatic
        fun onAiSummarySheetCloseClick(listener: ClickListener, view: View) {
            val pageId = TuxSheet._pnsPageId
            FragmentNavigator.dismiss(listener.target as LiveAiSummaryDescSheet, NavigationTarget.INSTANCE)
        }

        /**
         * The sheet is dismissed first; sendFeedback(1) and the log params are then taken from the
         * same instance, and the feedback event is tracked with click_status 1.
         */
        @JvmStatic
        fun onAiSummaryPositiveFeedbackClick(listener: ClickListener, view: View) {
            val pageId = TuxSheet._pnsPageId
            FragmentNavigator.dismiss(listener.target as LiveAiSummaryDescSheet, NavigationTarget.INSTANCE)
            (listener.target as LiveAiSummaryDescSheet).sendFeedback(1)
            // click_status is written straight into the map getLogParams returns before tracking.
            val logParams: MutableMap<String, String> = (listener.target as LiveAiSummaryDescSheet).getLogParams()
            logParams.put("click_status", "1")
            EventTracker2.track("livesdk_summary_feedback_click", logParams)
        }

        /**
         * Mirror of the positive handler, sending feedback 0 and logging click_status 0.
         */
        @JvmStatic
        fun onAiSummaryNegativeFeedbackClick(listener: ClickListener, view: View) {
            val pageId = TuxSheet._pnsPageId
            FragmentNavigator.dismiss(listener.target as LiveAiSummaryDescSheet, NavigationTarget.INSTANCE)
            (listener.target as LiveAiSummaryDescSheet).sendFeedback(0)
            val logParams: MutableMap<String, String> = (listener.target as LiveAiSummaryDescSheet).getLogParams()
            logParams.put("click_status", "0")
            EventTracker2.track("livesdk_summary_feedback_click", logParams)
        }

        /**
         * Does not switch anything itself. It installs a switch action, built from the bottom bar
         * plus a fixed int, on the image switch API. When the bar has no API, the click does
         * nothing.
         */
        @JvmStatic
        fun onBottomBarSwitchClick(listener: ClickListener, view: View) {
            val bottomBarView = listener.target as BottomBarView2
            val switchApi: ImageSwitchApi? = bottomBarView.imageSwitchApi
            if (switchApi != null) {
                switchApi.setSwitchAction(AwS551S0100000_17_I1(listener.target as BottomBarView2, 653))
            }
        }

        /**
         * Close button: only dismisses the shop bag slots sheet.
         */
        @JvmStatic
        fun onShopBagSlotsCloseClick(listener: ClickListener, view: View) {
            (listener.target as LiveShopBagBusinessSlotWidget.ShopBagSlotsBottomSheetDialog).dismiss()
        }

        /**
         * Close button: only dismisses the slots sheet.
         */
        @JvmStatic
        fun onSlotsCloseClick(listener: ClickListener, view: View) {
            (listener.target as SlotsBottomSheetDialog).dismiss()
        }

        /**
         * Closes the overlay panel through the host's controller. A null host or controller skips
         * the close, and the selector dialog itself is never dismissed here.
         */
        @JvmStatic
        fun onStickerOverlayClick(listener: ClickListener, view: View) {
            val overlayHost: OverlayHost? = (listener.target as SingleStickerEffectSelectorDialog).overlayHost
            if (overlayHost != null) {
                val overlayController: OverlayController2? = overlayHost.controller
                if (overlayController != null) {
                    overlayController.panel.close()
                }
            }
        }

        /**
         * Opens the FAQ panel through the action handler, with the dialog's window height appended
         * as the height query value. For example, a window height of 1600 ends the link with
         * &height=1600.
         */
        @JvmStatic
        fun onEnigmaFaqClick(listener: ClickListener, view: View) {
            val enigmaPaywallDialog = listener.target as EnigmaPaywallDialog
            val windowHeight = enigmaPaywallDialog.getWindowHeight()
            // The acquire and release pair around the builder hands back the built string and
            // returns the builder to StringBuilderUtils.
            ServiceLocator7.getService(IActionHandlerService::class.java)
                    .handle(enigmaPaywallDialog.context,
                            StringBuilderUtils.release(StringBuilderUtils.acquire()
                                    .append("aweme://roma_redirect/?spark_page=Enigma_subs_panel_faq&height=")
                                    .append(windowHeight)))
        }

        /**
         * Hides the view with id iud inside the target view and makes it unclickable. It then
         * cancels six animator sets and a pending image request, all held statically on
         * ItemBinder.
         */
        @JvmStatic
        fun onOptimizationTipCloseClick(listener: ClickListener, view: View) {
            ViewUtils.setVisibility(8, (listener.target as View).findViewById<ConstraintLayout>(R.id.iud))
            (listener.target as View).findViewById<View>(R.id.iud).isClickable = false
            // Each static may be null if it was never started, so each one is null-checked before
            // cancel. Because these are shared statics, the cancel affects whatever item last
            // stored them.
            val animatorSet: AnimatorSet? = ItemBinder.firstAnimatorSet
            if (animatorSet != null) {
                animatorSet.cancel()
            }
            val animatorSet1: AnimatorSet? = ItemBinder.secondAnimatorSet
            if (animatorSet1 != null) {
                animatorSet1.cancel()
            }
            val animatorSet2: AnimatorSet? = ItemBinder.thirdAnimatorSet
            if (animatorSet2 != null) {
                animatorSet2.cancel()
            }
            val animatorSet3: AnimatorSet? = ItemBinder.fourthAnimatorSet
            if (animatorSet3 != null) {
                animatorSet3.cancel()
            }
            val animatorSet4: AnimatorSet? = ItemBinder.fifthAnimatorSet
            if (animatorSet4 != null) {
                animatorSet4.cancel()
            }
            val animatorSet5: AnimatorSet? = ItemBinder.sixthAnimatorSet
            if (animatorSet5 != null) {
                animatorSet5.cancel()
            }
            val pendingRequest: ImageRequest5? = ItemBinder.pendingRequest
            if (pendingRequest != null) {
                pendingRequest.cancel()
            }
        }

        /**
         * Opens a donation web popup for the room's owner and logs the click. Nothing happens
         * unless the presenter has a data channel, that channel holds a room, and the donation
         * schema setting is non-empty.
         */
        @JvmStatic
        fun onDonationStickerClick(listener: ClickListener, view: View) {
            val donationPresenter = listener.target as DonationPresenter
            var str = ""
            val value = NewDonationSchemaSetting.getValue()
            val dataChannel: DataChannel? = donationPresenter.dataChannel
            if (dataChannel != null) {
                val room = dataChannel.get(RoomChannel::class.java) as Room?
                if (value.length != 0 && room != null) {
                    try {
                        // The organization id is parsed from the sticker's JSON content only while
                        // it is still empty, so it is read at most once per presenter. If the JSON
                        // has no organization_id, it is set to empty, and any exception during
                        // parsing leaves it unchanged while the flow goes on.
                        if (donationPresenter.organizationId.isEmpty()) {
                            val sticker: Sticker? = donationPresenter.decoration
                            if (sticker != null && sticker.content != null) {
                                donationPresenter.organizationId = JSONObject(
                                        sticker.content).optString(
                                        "organization_id", "")
                            }
                        }
                    } catch (unused: Throwable) {
                    }
                    // The inner link is the schema value plus item_type 2, the room id as a
                    // string, and the organization id, which may be empty.
                    val buildUpon: Uri.Builder = UriProtector.parse(value).buildUpon()
                            .appendQueryParameter("item_type", "2")
                            .appendQueryParameter("item_id", "" + room.id)
                            .appendQueryParameter("organization_id", donationPresenter.organizationId)
                    val one = "1"
                    val withBackground: Uri.Builder = buildUpon.appendQueryParameter("use_bg_image", "1")
                    val shareUrl: String = UserUrlResolver.getShareUrl(room.owner)
                    val uri: Uri = withBackground.appendQueryParameter("share_url",
                            if (!shareUrl.startsWith("https", false))
                                StringBuilderUtils.release(StringBuilderUtils.acquire().append("https://").append(shareUrl))
                            else shareUrl)
                            .appendQueryParameter("enter_from", "live_donation_sticker")
                            .appendQueryParameter("enable_edit_tooltip_for_uncustomized_fundraiser", "1").build()
                    // The whole inner link becomes a single url query parameter of the popup link.
                    // appendQueryParameter percent-encodes it, so its own & and = do not split the
                    // outer query.
                    val popupUri: Uri = UriProtector.parse("aweme://webview_popup").buildUpon()
                            .appendQueryParameter("hide_nav_bar", "1").appendQueryParameter("use_spark", "1")
                            .appendQueryParameter("show_loading", "1").appendQueryParameter("should_full_screen", "1")
                            .appendQueryParameter("allow_webview_gesture", "1")
                            .appendQueryParameter("variable_height", "100%").appendQueryParameter("height", "70%")
                            .appendQueryParameter("webview_scroll_first_when_expanded", "1")
                            .appendQueryParameter("show_mask", "1").appendQueryParameter("mask_bg_color", "00000080")
                            .appendQueryParameter("url", uri.toString()).build()
                    val hybridService: IHybridContainerService =
                            ServiceLocator7.getService(IHybridContainerService::class.java)
                    val context: Context? = donationPresenter.context
                    val popupUrl = popupUri.toString()
                    var organization: OrganizationModel? = null
                    // The popup opens before the organization is looked up and before the click
                    // event is built.
                    hybridService.openHybridPopup(context, popupUrl, null)
                    val decoration: RoomDecoration? = donationPresenter.decoration
                    if (decoration != null) {
                        organization = decoration.getOrganization()
                    }
                    val dataChannel2: DataChannel? = donationPresenter.dataChannel
                    val hashMap = HashMap<String, String>()
                    // is_anchor is "1" for the anchor and "0" otherwise.
                    hashMap.put("is_anchor", if (!ViewUtils4.isAnchor(dataChannel2)) "0" else one)
                    if (organization != null) {
                        val name = organization.name
                        if (name != null) {
                            str = name
                        }
                    }
                    // NGO_name falls back to an empty string when there is no decoration, no
                    // organization or no name.
                    hashMap.put("NGO_name", str)
                    hashMap.put("position", "donation_sticker")
                    val event: EventBuilder3 = EventFactory.create("livesdk_donation_icon_click")
                    event.putAll(hashMap)
                    // powered_by takes one of two fixed provider labels, chosen by the host's
                    // donation percent setting.
                    event.appendParam(
                            if (ServiceLocator7.getService(IHostSetting::class.java).enableDonationPercentService()) "percent" else "tiltify",
                            "powered_by")
                    // The channel supplies the context for the room params appended next, before
                    // the event is reported.
                    event.withDataChannel(dataChannel2)
                    event.appendRoomParams()
                    event.report()
                    return
                }
            }
        }
    }
}
