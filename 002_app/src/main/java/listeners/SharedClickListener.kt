/*
 * Routes clicks from settings pages, a guest panel item, a schedule picker sheet and plain
 * callbacks through one listener type whose target field holds the object a click acts on. Each
 * static handler takes the listener and the clicked view, casts target to the one type it serves,
 * and then opens a web page or route, shows a toast, logs analytics, starts logout, or invokes a
 * callback. Most page handlers follow the same order: drop a rapid repeat click, check that the
 * web entry or the connection is available, navigate and log, and otherwise show a toast. Target
 * must already hold the type a handler casts to, or the cast throws before any work is done.
 */
package listeners

import common.AccountProxy
import app.ui.AccountSheetHelper
import common.AccountSheetParams
import app.ui.BetaConfig
import app.ui.ClickDebouncer
import app.ui.CompliancePage
import common.ConnectivityChecker
import app.ui.ContextUtils
import common.DialogUtils
import common.EventHub
import common.EventTracker
import common.GuestClickTracker
import common.GuestInfoUtils
import common.GuestPanelItemView
import common.GuestPanelTracker
import common.LoadingDialog
import app.ui.LogoutCallback
import common.LogoutCancelListener
import app.ui.LogoutTracker
import common.MapFactory
import common.MapUtils
import app.ui.ParamBuilder
import app.ui.PolicyCallback
import app.ui.PolicyPageConfig
import common.SelectionResult
import common.SheetDismissAction
import common.SheetUtils
import app.ui.SparkLauncher
import common.StringBuilderUtils
import common.ToastBuilder
import common.ToastHelper
import app.ui.UrlBuilder
import common.WebEntryHelper
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAudienceNumChangedEvent
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.policy.ICompliancePolicyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.locale.LocalServiceImpl
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import com.ss.android.ugc.aweme.setting.page.AboutPage
import com.ss.android.ugc.aweme.setting.page.SupportPage
import com.ss.android.ugc.aweme.setting.serverpush.model.JoinBetaEntrance
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.LogoutVM
import com.ss.android.ugc.aweme.shortvideo.component.schedule.ScheduleTimePickerFragment
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import com.tiktok.ef.i18nmanagerapi.service.i18n.I18nManagerServiceApi

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Holds one shared target reference. The handler that runs decides what type target must be, so a
 * single instance can serve only handlers that agree on that type.
 */
class SharedClickListener : View.OnClickListener {
    /**
     * Exposed as a plain JVM field with no accessor, so Java callers read and write it directly. A
     * null value makes any non-null cast below throw.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Opens the open-source notice in a Spark webview. When the page has no activity (not
         * attached), the click is ignored with no toast.
         */
        @JvmStatic
        fun onClick164(listener: SharedClickListener, view: View) {
            // A repeat click judged too fast on the same view returns before any lookup,
            // navigation or logging.
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val activity = (listener.target as AboutPage).activity
            if (activity != null) {
                if (WebEntryHelper.isAvailable()) {
                    val appLanguage = ServiceManager.get().getService(ISettingService::class.java).appLanguage
                    // appendQueryParameter encodes its value. The inner link gets lang, and that
                    // whole link is then encoded again as the single url parameter of the outer
                    // webview scheme, so its own query survives as part of the value.
                    val builder = UriProtector.parse("https://www.vendor.example/legal/open-source").buildUpon()
                    builder.appendQueryParameter("lang", appLanguage)
                    val url = builder.build().toString()
                    val builder2 = UriProtector.parse("aweme://webview").buildUpon()
                    builder2.appendQueryParameter("url", url)
                    builder2.appendQueryParameter("use_spark", "1")
                    val context = SparkContext()
                    context.setScheme(builder2.build().toString())
                    context.putExtra("use_webview_title", true)
                    context.putExtra("hide_status_bar", false)
                    context.putExtra("show_separate_line", true)
                    SparkLauncher(activity, context).launch()
                    // Logged only on the success path, after the launch call.
                    EventTracker.logEvent("enter_open_source_software_notice", MapUtils.mapOf(Pair("enter_from", "settings_page")))
                    return
                }
                // Reached only when an activity exists but the web entry is unavailable.
                val toast = ToastHelper(activity)
                toast.setMessage(2131839086)
                toast.show()
            }
        }

        /**
         * Opens the beta-join page. Nothing happens, not even a toast, when BetaConfig has no
         * entrance or the entrance URL is null or empty.
         */
        @JvmStatic
        fun onClick165(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val fragment: Fragment = listener.target as AboutPage
            val entrance: JoinBetaEntrance? = BetaConfig.joinBetaEntrance
            if (entrance != null && !TextUtils.isEmpty(entrance.url)) {
                val route = SmartRouter.buildRoute(fragment, "aweme://webview")
                // The entrance URL is passed as a parsed Uri rather than as a named url parameter,
                // unlike the other webview routes here.
                route.withParam(UriProtector.parse(entrance.url))
                route.withParam("title", fragment.getString(2131837295))
                route.open()
            }
        }

        /**
         * Opens the imprint page, whose URL comes from the compliance business service at click
         * time.
         */
        @JvmStatic
        fun onClick166(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val fragment: Fragment = listener.target as AboutPage
            fragment.context
            val pageId = AboutPage._pnsPageId
            // A failing check counts as unavailable and falls through to the toast.
            val available = try {
                ConnectivityChecker.isConnected()
            } catch (e: Exception) {
                false
            }
            if (available) {
                val builder = ParamBuilder()
                builder.append("previous_page", "settings_page")
                builder.append("enter_method", "click_button")
                // Unlike the notice handlers, this one logs before the route opens.
                EventTracker.logEvent("enter_imprint", builder.values)
                val route = SmartRouter.buildRoute(fragment, "aweme://webview")
                route.withParam("url", ComplianceServiceProvider.businessService().getImprintUrl())
                route.withParam("title", fragment.getString(2131849184))
                route.open()
                return
            }
            val toast = ToastBuilder(fragment)
            toast.setText(2131839086)
            toast.show()
        }

        /**
         * Opens a fixed legal page. Its connectivity handling and fallback toast match the imprint
         * handler.
         */
        @JvmStatic
        fun onClick167(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val fragment: Fragment = listener.target as AboutPage
            fragment.context
            val pageId = AboutPage._pnsPageId
            // A failing check counts as unavailable and falls through to the toast.
            val available = try {
                ConnectivityChecker.isConnected()
            } catch (e: Exception) {
                false
            }
            if (available) {
                // Sent with no parameters, through a different tracker entry than the other
                // handlers.
                EventTracker.onEventV3("tns_sociallaw_page_click")
                val route = SmartRouter.buildRoute(fragment, "aweme://webview")
                route.withParam("url", "https://www.vendor.example/legal/page/global/turkey-social-media-law-5651/tr-TR")
                route.withParam("title", fragment.getString(2131859720))
                route.open()
                return
            }
            val toast = ToastBuilder(fragment)
            toast.setText(2131839086)
            toast.show()
        }

        /**
         * Opens the community guidelines in a Spark webview. It follows the open-source notice
         * flow, but the language comes from the locale service for this activity and
         * enter_from=settings is also added to the inner link.
         */
        @JvmStatic
        fun onClick168(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val activity = (listener.target as AboutPage).activity
            if (activity != null) {
                if (WebEntryHelper.isAvailable()) {
                    val urlBuilder = UrlBuilder("https://www.vendor.example/community-guidelines")
                    urlBuilder.addParam("lang", LocalServiceImpl.getInstance().getLanguage(activity))
                    urlBuilder.addParam("enter_from", "settings")
                    val builder = UriProtector.parse("aweme://webview").buildUpon()
                    builder.appendQueryParameter("url", urlBuilder.build())
                    builder.appendQueryParameter("use_spark", "1")
                    val context = SparkContext()
                    context.setScheme(builder.build().toString())
                    context.putExtra("use_webview_title", true)
                    context.putExtra("hide_status_bar", false)
                    context.putExtra("show_separate_line", true)
                    SparkLauncher(activity, context).launch()
                    EventTracker.logEvent("enter_community_guidelines", MapUtils.mapOf(Pair("enter_from", "settings_page")))
                    return
                }
                val toast = ToastHelper(activity)
                toast.setMessage(2131839086)
                toast.show()
            }
        }

        /**
         * Hands the about entry to WebEntryHelper when the page has an activity. There is no toast
         * or logging here.
         */
        @JvmStatic
        fun onClick169(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val activity = (listener.target as AboutPage).activity
            if (activity != null) {
                WebEntryHelper.openAboutEntry(activity)
            }
        }

        /**
         * Guest panel head click. It has no debounce, logs two tracking events, and then, if the
         * item has a user, posts a profile event for that user.
         */
        @JvmStatic
        fun onClick17(listener: SharedClickListener, view: View) {
            val position = (listener.target as GuestPanelItemView).positionHolder.position()
            val defaultNoticeType = -1
            // The tracked index is one less than the holder position. Position 3 logs index 2, and
            // position 0 would log -1.
            val index = position - 1
            val pos = (listener.target as GuestPanelItemView).pos
            val item = (listener.target as GuestPanelItemView).guestItem
            val label = item?.label ?: ""
            val user: User?
            val isActive: Boolean
            // With no guest item, the click is still logged with an empty label, a null user and
            // inactive state.
            if (item != null) {
                user = item.user
                isActive = item.isActive
            } else {
                user = null
                isActive = false
            }
            val logExtra = GuestInfoUtils.getLogExtra(item)
            val item1 = (listener.target as GuestPanelItemView).guestItem
            GuestClickTracker.logClick(index, pos, label, "click", "profile_head", user, isActive, null, null, null, logExtra, item1?.extraInfo, 896)
            // Reads the current audience count from the data channel. A missing value is logged as
            // 0.
            val audienceCount = (listener.target as GuestPanelItemView).dataChannel.query(MultiGuestAudienceNumChangedEvent::class.java) as Int?
            val count = audienceCount ?: 0
            val item2 = (listener.target as GuestPanelItemView).guestItem
            GuestPanelTracker.logPlusGuide(count, "click", "panel_plus_guide", item2?.isActive ?: false)
            val panel = listener.target as GuestPanelItemView
            val item3 = panel.guestItem
            // The profile event is posted only when both the item and its user exist, so a click
            // on an empty slot only logs.
            if (item3 != null) {
                val guestUser = item3.user
                if (guestUser != null) {
                    val hub = EventHub.getDefault()
                    val event = UserProfileEvent(guestUser)
                    event.clickModule = "multi_guest_panel_head"
                    val item4 = panel.guestItem
                    // Notice type falls back to -1 and sub-type to an empty string when the item
                    // is gone on re-read.
                    event.setMultiGuestLinkmicAudienceNoticeType(item4?.noticeType ?: defaultNoticeType)
                    val item5 = panel.guestItem
                    val subType = item5?.noticeSubType ?: ""
                    event.setMultiGuestLinkmicAudienceNoticeSubType(subType)
                    hub.post(event)
                }
            }
        }

        /**
         * Opens the privacy policy through the compliance policy service, after the same
         * connectivity check used by the imprint handler.
         */
        @JvmStatic
        fun onClick170(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val fragment: Fragment = listener.target as AboutPage
            fragment.context
            val pageId = AboutPage._pnsPageId
            // A failing check counts as unavailable and falls through to the toast.
            val available = try {
                ConnectivityChecker.isConnected()
            } catch (e: Exception) {
                false
            }
            if (available) {
                val service: ICompliancePolicyService? = ComplianceServiceProvider.policyService()
                // When no policy service is provided, nothing is shown, but the event below is
                // still logged and the toast is skipped.
                if (service != null) {
                    service.showPolicy(PolicyPageConfig(false, CompliancePage.SETTINGS_PRIVACY_PAGE.value, true, "privacy-policy", true,
                            false, null, 96), PolicyCallback())
                }
                val builder = ParamBuilder()
                builder.append("enter_from", "settings_page")
                EventTracker.logEvent("enter_privacy_policy", builder.values)
                return
            }
            val toast = ToastBuilder(fragment)
            toast.setText(2131839086)
            toast.show()
        }

        /**
         * Shows a fixed toast on the support page. There is no debounce or other check.
         */
        @JvmStatic
        fun onClick171(listener: SharedClickListener, view: View) {
            val toast = ToastBuilder(listener.target as SupportPage)
            toast.setText(2131840319)
            toast.show()
        }

        /**
         * Opens the help center through a webview route with a title and separator line, but only
         * when the web entry is available. Otherwise a toast is shown.
         */
        @JvmStatic
        fun onClick172(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val activity: Context? = (listener.target as SupportPage).activity
            if (activity != null) {
                if (WebEntryHelper.isAvailable()) {
                    val urlBuilder = UrlBuilder("https://support.vendor.example")
                    urlBuilder.addParam("lang", LocalServiceImpl.getInstance().getLanguage(activity))
                    val route = SmartRouter.buildRoute(activity, "aweme://webview")
                    route.withParam("url", urlBuilder.build())
                    route.withParam("title", activity.getString(2131835378))
                    route.withParam("show_separate_line", true)
                    route.open()
                    EventTracker.logEvent("enter_help_center", MapUtils.mapOf(Pair("enter_from", "settings_page")))
                    return
                }
                val toast = ToastHelper(activity)
                toast.setMessage(2131839086)
                toast.show()
            }
        }

        /**
         * Opens the safety center, with the page link taken from settings or built from the app
         * language.
         */
        @JvmStatic
        fun onClick173(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val activity = (listener.target as SupportPage).activity
            if (activity != null) {
                if (!WebEntryHelper.isAvailable()) {
                    val toast = ToastBuilder(activity)
                    toast.setText(2131839086)
                    toast.show()
                } else {
                    // The event is logged before the link is built, so it is recorded even if the
                    // route is never opened.
                    EventTracker.logEvent("enter_safety_center",
                            MapFactory.mapOf(Pair("enter_from", "settings_page"), Pair("entrance", "settings_page"),
                            Pair("origin_refer", ""), Pair("page_id", "")))
                    val api = pluggableSpi(I18nServiceApi::class.java) as I18nServiceApi?
                    val managerApi: I18nManagerServiceApi? = api?.getManagerService()
                    // Falls back to "en" when either the i18n service or its manager service is
                    // absent.
                    val language = managerApi?.getAppLanguage(activity) ?: "en"
                    try {
                        // A non-empty value of new_safety_center_link replaces the built link. An
                        // empty string, the default, selects the language-based link.
                        val customLink = SettingsManager.getInstance().getStringValue("new_safety_center_link", "")
                        val link = if (customLink.length == 0)
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("https://www.vendor.example/safety/").append(language)
                            .append("/?hide_nav_bar=1")) else customLink
                        // Here the route string is assembled by hand. URLEncoder turns the '?' and
                        // '=' of hide_nav_bar=1 into %3F and %3D, so that flag stays inside the
                        // inner link and does not become a parameter of the webview route, which
                        // keeps only url and use_spark.
                        val route = SmartRouter.buildRoute(activity,
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("aweme://webview?url=")
                                .append(URLEncoder.encode(link, "UTF-8")).append("&use_spark=1")))
                        route.withParam("title", activity.getString(2131848230))
                        route.withParam("show_separate_line", true)
                        route.open()
                        return
                    } catch (e: UnsupportedEncodingException) {
                        // UTF-8 is always available.
                    }
                }
            }
        }

        /**
         * Hands the support entry to WebEntryHelper when the page has an activity.
         */
        @JvmStatic
        fun onClick174(listener: SharedClickListener, view: View) {
            if (ClickDebouncer.isFastClick(view)) {
                return
            }
            val activity = (listener.target as SupportPage).activity
            if (activity != null) {
                WebEntryHelper.openSupportEntry(activity)
            }
        }

        /**
         * Shows the choose-account bottom sheet for the switch-account action. Target must be a
         * Context.
         */
        @JvmStatic
        fun onClick175(listener: SharedClickListener, view: View) {
            val context = listener.target as Context
            val params = AccountSheetParams("settings_page", "log_out_switch_account", null, null, null, null, 252)
            val hostActivity = ContextUtils.findHostActivity(context)
            // The sheet is shown only when the context resolves to a host activity with a fragment
            // manager. Otherwise the click just logs.
            if (hostActivity != null) {
                val supportFragmentManager: FragmentManager? = hostActivity.supportFragmentManager
                if (supportFragmentManager != null) {
                    AccountSheetHelper.showInChooseAccountBottomSheet(supportFragmentManager, params, "choose_account_dialog",
                            null, null, null)
                }
            }
            // Action 2 is logged whether or not the sheet was shown.
            LogoutTracker.logAction(2)
        }

        /**
         * Logs the user out behind a loading dialog when connected, and otherwise shows a toast on
         * the activity behind the context.
         */
        @JvmStatic
        fun onClick176(listener: SharedClickListener, view: View) {
            // The profile preload cache is cleared first, on both paths, including when logout
            // never starts.
            ServiceManager.get().getService(IUserProfilePreload::class.java).clearCache()
            val context = listener.target as Context
            // A failing check counts as unavailable and falls through to the toast.
            val available = try {
                ConnectivityChecker.isConnected()
            } catch (e: Exception) {
                false
            }
            if (available) {
                val dialog = LoadingDialog(context)
                // Stored on LogoutVM so code outside this method can reach the running dialog.
                LogoutVM.loadingDialog = dialog
                dialog.setOnCancelListener(LogoutCancelListener)
                DialogUtils.show(dialog)
                // The account proxy is initialized, then the callback is registered before logout
                // is started, so the callback holding this context and dialog is in place for the
                // result.
                AccountProxy.ensureInitialized()
                AccountProxy.registerLogoutCallback(LogoutCallback(context, dialog))
                AccountProxy.getUserService().logout("user_logout", "user_logout")
                LogoutTracker.logAction(1)
                return
            }
            // The toast needs an activity. If the context has none, the offline path shows
            // nothing.
            val activity: Activity? = ContextUtils.findActivity(context)
            if (activity != null) {
                val toast = ToastBuilder(activity)
                toast.setText(2131839086)
                toast.show()
            }
            // Action 1 is logged on both the logout and the offline path.
            LogoutTracker.logAction(1)
        }

        /**
         * Schedule picker button: reports a selection to the fragment's callback, if one is set,
         * and then dismisses the sheet.
         */
        @JvmStatic
        fun onClick177(listener: SharedClickListener, view: View) {
            val callback = (listener.target as ScheduleTimePickerFragment).onTimeSelected
            if (callback != null) {
                // Passes true with a time of 0. The callback runs before the dismissal below.
                callback.invoke(true, 0L)
            }
            val pageId = TuxSheet._pnsPageId
            SheetUtils.dismiss(listener.target as ScheduleTimePickerFragment, SheetDismissAction)
        }

        /**
         * Target must be a no-argument function. It is invoked and its result ignored. A null or
         * other type throws at the cast.
         */
        @JvmStatic
        fun onClick178(listener: SharedClickListener, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        /**
         * Target may be null, in which case the click does nothing. Otherwise the one-argument
         * function receives the SelectionResult object.
         */
        @JvmStatic
        fun onClick179(listener: SharedClickListener, view: View) {
            val callback = listener.target as Function1<Any?, *>?
            if (callback != null) {
                callback.invoke(SelectionResult)
            }
        }
    }
}
