/*
 * Handles taps from several unrelated views through one listener class: the type given at
 * construction picks which static handler runs, and that handler casts payload, owner and source
 * to the objects it needs. The handlers jump in a message list, close, report or title-tap a
 * sticker sheet, open routes from notices and alerts, post or save generated images, and open
 * direct-message permission settings. Most handlers also send a log or tracking event with the
 * action. Between clicks, state is kept only in the notices' keva counters and in
 * RemindUsersViewHelper's lifecycle binding.
 */
package Y

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import X.AccountService2
import X.ActionButton2
import X.AIGenImageActionHandler
import X.AmberAlertView
import X.BannerBuilder
import X.EventTracker2
import X.FragmentNavigator
import X.HostActivity
import X.ListenerHub
import X.ListenerHubProvider
import X.ParamBuilder
import X.RemindEnterSource
import X.SchemaOpenOptions
import X.SchemaOpener
import X.SheetCloseAction
import X.SheetReportAction
import X.StickerCardView
import X.StickerItem10
import X.StickerSheetLogger
import X.TrafficIncentiveNotice
import X.UnreadIndicatorState
import X.WeeklyReportNotice
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.reminduser.impl.RemindUsersAnalytics
import com.ss.android.ugc.aweme.im.reminduser.impl.RemindUsersViewHelper
import com.ss.android.ugc.aweme.im.sdk.unreadindicator.UnreadIndicatorAssemV2
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.tools.chat.message.cell.aigenimagecell.AIGenImageAssem
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS602S0100000_37_I1

/**
 * What payload, owner and source must hold depends on type. Objects of the wrong class fail with a
 * ClassCastException at click time, and a type outside 0 to 9 does nothing.
 */
open class ActionClickListener(var payload: Any?, var owner: Any?, var source: String?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
        }
    }
    companion object {
        @JvmStatic
        fun onClick0(inst: ActionClickListener, view: View?) {
            val ability = (inst.owner as UnreadIndicatorAssemV2).getMessageListScrollAbility()
            // The list position is one less than messageIndex, so an index of 5 scrolls to
            // position 4. If there is no scroll ability, only the scroll is skipped; the slide
            // animation and back-button event still run.
            ability?.scrollToPosition((inst.payload as UnreadIndicatorState).messageIndex - 1, AwS602S0100000_37_I1(inst.owner as UnreadIndicatorAssemV2, 61))
            (inst.owner as UnreadIndicatorAssemV2).animateSlide()
            (inst.owner as UnreadIndicatorAssemV2).sendBackButtonEvent((inst.payload as UnreadIndicatorState).indicatorType, inst.source, true)
        }

        @JvmStatic
        fun onClick1(inst: ActionClickListener, view: View?) {
            StickerSheetLogger.logClick("close", inst.source, (inst.owner as Map<*, *>))
            TuxSheet._pnsPageId
            // The click is logged first, then the close happens as an action dispatched on the
            // card view; report below follows the same order.
            FragmentNavigator.dispatch(inst.payload as StickerCardView, SheetCloseAction.INSTANCE)
        }

        @JvmStatic
        fun onClick2(inst: ActionClickListener, view: View?) {
            StickerSheetLogger.logClick("report", inst.source, (inst.owner as Map<*, *>))
            TuxSheet._pnsPageId
            FragmentNavigator.dispatch(inst.payload as StickerCardView, SheetReportAction.INSTANCE)
        }

        @JvmStatic
        fun onClick3(inst: ActionClickListener, view: View?) {
            // Unlike close and report, a title tap runs the callback carried by the sticker item
            // instead of dispatching a sheet action.
            StickerSheetLogger.logClick("sticker_set_name", inst.source, (inst.owner as Map<*, *>))
            (inst.payload as StickerItem10).actions.onTitleClick.invoke()
        }

        @JvmStatic
        fun onClick4(inst: ActionClickListener, view: View?) {
            SmartRouter.buildRoute((inst.owner as TrafficIncentiveNotice).context, inst.source).open()
            val keva = (inst.owner as TrafficIncentiveNotice).keva
            // Counts learn-more taps: a missing value reads as 0, so the first tap stores 1 and
            // the third stores 3.
            keva.storeInt("traffic_incentives_learn_more", keva.getInt("traffic_incentives_learn_more", 0) + 1)
            val paramBuilder = ParamBuilder()
            paramBuilder.put("current_page", "profile_page")
            EventTracker2.logEvent("traffic_incentive_activity_notice_click", paramBuilder.values)
            (inst.payload as BannerBuilder).dismiss()
        }

        @JvmStatic
        fun onClick5(inst: ActionClickListener, view: View?) {
            SmartRouter.buildRoute((inst.owner as WeeklyReportNotice).context, inst.source).open()
            val keva = (inst.owner as WeeklyReportNotice).keva
            // Same order as the traffic incentive handler, with its own counter key and event
            // name.
            keva.storeInt("weekly_report_learn_more", keva.getInt("weekly_report_learn_more", 0) + 1)
            val paramBuilder = ParamBuilder()
            paramBuilder.put("current_page", "profile_page")
            EventTracker2.logEvent("traffic_incentive_strategy_notice_click", paramBuilder.values)
            (inst.payload as BannerBuilder).dismiss()
        }

        @JvmStatic
        fun onClick6(inst: ActionClickListener, view: View?) {
            // source is the link opened from the button's context; the alert view only supplies
            // the parameters for the tracking event.
            SchemaOpener(ThirdPartyBizCert(402685963)).open((inst.owner as ActionButton2).getContext(), inst.source, SchemaOpenOptions(), null)
            EventTracker2.logEvent("tt_amber_alert_more_details_click", (inst.payload as AmberAlertView).getLogParams().values)
        }

        @JvmStatic
        fun onClick7(inst: ActionClickListener, view: View?) {
            val service = pluggableSpi(CreativeToolsPluginService::class.java)
            // Posting requires the creative tools plugin service to exist, the plugin to report
            // ready and the host context to be non-null. If any check fails, the click has no
            // effect.
            if (service != null
                && service.isPluginReady((inst.owner as AIGenImageAssem).getHostContext(), "AIGenImageAssem_click_post_btn", true)) {
                val context = (inst.owner as AIGenImageAssem).getHostContext()
                if (context != null) {
                    val assem = inst.owner as AIGenImageAssem
                    val node = inst.payload as AIChatGenNode
                    val handler = assem.imageActionHandler.value as AIGenImageActionHandler?
                    handler?.postImage(context, inst.source, "chat_page", node)
                }
                return
            }
        }

        @JvmStatic
        fun onClick8(inst: ActionClickListener, view: View?) {
            // Saving runs without the plugin check and uses the container view's context rather
            // than the host context.
            val handler = (inst.owner as AIGenImageAssem).imageActionHandler.value as AIGenImageActionHandler?
            handler?.saveImage((inst.owner as AIGenImageAssem).getContainerView().getContext(), inst.source, ".png", "chat_page", inst.payload as AIChatGenNode)
        }

        @JvmStatic
        fun onClick9(inst: ActionClickListener, view: View?) {
            val lifecycle: Lifecycle = (inst.owner as HostActivity).getLifecycle()
            ListenerHubProvider.getHub()
            // The listener is registered on every tap; only the lifecycle binding below is guarded
            // against repeats.
            ListenerHub.register(RemindUsersViewHelper.listener)
            // Re-bind the helper only when the lifecycle it tracks has changed
            val reference = RemindUsersViewHelper.lifecycleRef
            // True when nothing was bound, the weak reference was cleared, or the lifecycle
            // differs. Any old binding is detached first, so the observer does not stay on an
            // earlier lifecycle.
            if (reference?.get() != lifecycle) {
                if (RemindUsersViewHelper.lifecycleRef != null) {
                    RemindUsersViewHelper.detachLifecycle()
                }
                // A weak reference does not keep the lifecycle reachable once nothing else holds
                // it.
                RemindUsersViewHelper.lifecycleRef = WeakReference(lifecycle)
                lifecycle.addObserver(RemindUsersViewHelper.lifecycleObserver)
            }
            SmartRouter.buildRoute(
                inst.payload as Context,
                "aweme://privacy/setting/page?page_tag=direct_message_permission&show_top_hint=false&show_section_bottom_hint=true&enter_from=permission_setting_toast"
            ).open()
            val analytics = RemindUsersAnalytics
            // Both reports use the current account's uid.
            analytics.reportPopupAction(false, AccountService2.currentUid())
            analytics.reportSettingsEnter(inst.source, RemindEnterSource.DM_SETTINGS_POPUP, AccountService2.currentUid())
        }
    }
}
