/*
 * Handles the why-this-video universal popup for an AdjustableWhyThisVideoManager, which supplies
 * the context, video, share package and a slot for a launched Spark context. showAction logs show
 * events for the topics and refresh buttons, stops an algo refresh, or opens a help page in a
 * Spark webview. onEvent routes named events to feedback, not-interested, report, the algo-refresh
 * page, topic management or the keyword filter. The help-page, algo-refresh, topics and
 * keyword-filter routes post PopupToggleEvent(false) before opening their screen. onDismiss drops
 * this handler's bus registration, and the remaining callbacks do nothing.
 */
package app.ui

import android.os.Bundle

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.compliance.api.experiments.DigitalWellbeingEntranceSettings
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.ILanguageService
import com.ss.android.ugc.aweme.ogc.news.INewsService
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.tiktok.pns.feedsafety.api.algorefresh.IAlgoRefreshService
import com.ss.android.ugc.tiktok.pns.feedsafety.api.filtervideo.IFilterVideoService
import com.ss.android.ugc.tiktok.pns.feedsafety.api.whythisvideo.IWhyThisVideoService
import com.ss.android.ugc.tiktok.pns.feedsafety.whythisvideo.AdjustableWhyThisVideoManager

import java.net.URLEncoder

import kotlin.Pair
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.text.startsWith

class WhyThisVideoActionHandler(val manager: AdjustableWhyThisVideoManager) : UniversalPopupCallback {
    override fun showAction(action: UniversalPopupAction, popupContext: PopupContext2) {
        // button1 counts only when it carries customized actions. Its show events use the same
        // conditions the menu view uses to make the topics and refresh rows visible.
        if (action.actionId == "button1" && action.customizedActions.isNotEmpty()) {
            val newsService = NewsServiceHolder.lazyService.value
            if (newsService != null && newsService.topicEntry() != null && NewsEntryService.isEnabled()) {
                EventLogger2.logEvent(
                    "manage_topics_button_show",
                    MapUtils.of(
                        Pair("enter_from", "why_this_video")
                    )
                )
            }
            val refreshService = pluggableSpi(IWhyThisVideoService::class.java)
            if (refreshService != null && refreshService.shouldShowRefresh()) {
                EventLogger2.logEvent("refresh_fyf_button_show", MapUtils.of(Pair("enter_from", "why_this_video")))
            }
        } else if (action.actionId == "stopRefresh") {
            // A missing IAlgoRefreshService turns the stop request into a no-op.
            val algoRefreshService = pluggableSpi(IAlgoRefreshService::class.java)
            algoRefreshService?.stopRefresh()
        } else if (action.actionId == "learnMoreRecommendationClick") {
            // Without a context the help page is not opened, and no toggle event is posted.
            val context = manager.context ?: return
            EventBus.post(
                PopupToggleEvent(
                    false
                )
            )
            val schemaBuilder = StringBuilderPool.acquire().append("aweme://webview?use_spark=1&url=")
            val languageMap = WhyThisVideoConfig.idMap
            val currentLanguage = ServiceManager.get().getService(ILanguageService::class.java).appLanguage
            // Only "he" and "zh-Hant" are rewritten, to "he_IL" and "zh-Hant-TW". Any other app
            // language is used as the path segment unchanged.
            val languageServiceSuffix = when (currentLanguage) {
                "he" -> "he_IL"
                "zh-Hant" -> "zh-Hant-TW"
                else -> currentLanguage
            }
            val languageServiceUrl = StringBuilderPool.release(
                StringBuilderPool.acquire()
                    .append("https://support.tiktok.com/")
                    .append(languageServiceSuffix)
                    .append("/using-tiktok/exploring-videos/how-tiktok-recommends-content")
            )
            // The help address is encoded as UTF-8 because it becomes the value of the url query
            // parameter in the webview schema. Its own separators would otherwise be read as part
            // of the outer schema.
            val encodedUrl = URLEncoder.encode(languageServiceUrl, "UTF-8")
            val schema = StringBuilderPool.release(schemaBuilder.append(encodedUrl))
            val sparkContext = SparkContext()
            sparkContext.applySchema(schema)
            sparkContext.addCallback(SparkCallbackAdapter())
            SparkLauncher(context, sparkContext).launch()
        }
    }

    override fun onEvent(event: String, popupContext: PopupContext2) {
        // Every event needs the manager's context, video and share package; if any of them is
        // null, the event is dropped without effect.
        val context = manager.context ?: return
        val aweme = manager.aweme ?: return
        val sharePackage = manager.sharePackage ?: return
        when (event) {
            "share_video_feedback" -> {
                // Falls back to "click_share_button" both when the key is missing and when
                // getString still yields null.
                val enterMethod = sharePackage.extras.getString("enter_method", "click_share_button")
                    ?: "click_share_button"
                val currentActivity = ActivityTracker.current()?.activity() ?: return
                // When the manager has a popup host, AppealAccountInfo's visible state is posted
                // false before the feedback screen opens.
                if (manager.popupHost() != null) {
                    AppealAccountInfo.visibleState.postValue(
                        false
                    )
                }
                ShareRouter.openFeedback(currentActivity,
                    aweme,
                    "why_this_video",
                    enterMethod,
                    AwS533S0100000_30_I1(manager, 816))
            }

            "not_interested" -> {
                if (manager.popupHost() != null) {
                    AppealAccountInfo.notifyAction()
                }
                // Resolves the video with fixed page and method labels. Only a non-null result is
                // passed, with the app context and the share package, to
                // ShareItemDefaults.perform.
                AwemeResolver.instance.resolve(
                    aweme,
                    "homepage_hot",
                    "click_share_button"
                )?.let {
                    val shareDefaults =
                        AppContextHolder3.context()
                    ShareItemDefaults.perform(
                        shareDefaults,
                        sharePackage,
                        it
                    )
                }
            }

            "report" -> {
                val feedbackRequestManager = manager
                val requestLevel = AwemeFilter2.level(context, aweme)
                val enterMethod = sharePackage.extras.getString("enter_method", "click_share_button")
                    ?: "click_share_button"

                val eventParams = EventParamsBuilder()
                eventParams.append("author_id", aweme.authorUid)
                eventParams.append("enter_from", "why_this_video")
                eventParams.append("group_id", AwemeIdUtils.groupId(aweme))
                eventParams.append("log_pb", ImpressionTrackerHolder.logPb(AwemeIdUtils.requestId(aweme)))
                eventParams.append("panel_source", enterMethod)
                EventParamsFiller.fill(eventParams, aweme, null)
                FollowStatusHelper.appendParams(aweme, eventParams)
                val searchId = sharePackage.extras.getString("search_id")
                if (searchId != null) {
                    eventParams.put("search_id", searchId)
                }
                AwemeTrackHelper.instance.fillParams(
                    aweme,
                    "why_this_video",
                    eventParams
                )
                eventParams.appendInt(if (aweme.isCommentPostVideo) 1 else 0, "is_comment_post_video")
                // The report event is logged before the eligibility check, so it is recorded even
                // when no report screen opens.
                EventLogger2.logEvent("report", eventParams.map)

                // Reporting stops here when ReportEntryChecker rejects the video or when
                // AwemeAuthorCheck passes for it.
                if (!ReportEntryChecker.canReport(aweme) || AwemeAuthorCheck.check(aweme)) {
                    return
                }

                val currentActivity = ActivityTracker.current()?.activity() ?: return
                ShareDependServiceImpl.instance().openReport(
                    aweme,
                    "why_this_video",
                    currentActivity,
                    enterMethod,
                    "why_this_video",
                    "why_this_video",
                    "why_this_video",
                    requestLevel,
                    null,
                    null
                )
                // The manager is registered on the event bus only after the report screen has been
                // requested.
                EventBusRegistry.register(feedbackRequestManager)
            }

            "algo_refresh" -> {
                EventBus.post(
                    PopupToggleEvent(
                        false
                    )
                )

                // Parses the fixed base address of the algo-refresh page, with its channel, bundle
                // and display flags, then opens it with buildUpon so query parameters can be
                // appended.
                val refreshUrl = UriProtector.parse(
                    "aweme://lynxview/?channel=fe_tns_content_safety_lynx&" +
                            "bundle=algo_main_page/template.js&hide_nav_bar=1&use_spark=1&use_forest=1&" +
                            "wait_gecko_update=1&dynamic=1&should_full_screen=1&enter_from=why_this_video"
                ).buildUpon()

                // The schema carries the experiment variant and initial_status. initial_status is
                // read from InitialStatusConfig, which AlgoRefreshStatusCollector sets from each
                // status value: an emitted true yields initial_status=true, and any other value
                // yields false.
                val variantUrl = refreshUrl.appendQueryParameter(
                    "algo_refresh_variant",
                    AlgoRefreshExperiment.variant().toString()
                )

                val switch =
                    variantUrl.appendQueryParameter("initial_status", InitialStatusConfig.isEnabled().toString())

                // The finished string passes through
                // DigitalWellbeingEntranceSettings.processSchema before it is applied to the
                // context.
                val schema = DigitalWellbeingEntranceSettings.processSchema(switch.toString())
                val algoRefreshContext = SparkContext()
                algoRefreshContext.applySchema(schema)
                algoRefreshContext.addCallback(RefreshBridgeHandler(manager))
                algoRefreshContext.addCloseHandler(RefreshCloseHandler(manager))

                // The context is stored on the manager and read back from there for the launch,
                // which is skipped if that read yields null.
                manager.sparkContext = algoRefreshContext
                EventLogger2.logEvent("click_refresh_fyf", MapUtils.of(Pair("enter_from", "why_this_video")))

                SparkLauncher(
                    context, manager.sparkContext
                        ?: return
                ).launch()
            }

            "manage_topics" -> {
                // Both the service and its topic entry must exist; otherwise nothing happens, not
                // even the toggle event.
                val newsService = ServiceManager.get().getService(INewsService::class.java) ?: return
                val openRequest = newsService.topicEntry() ?: return
                EventBus.post(
                    PopupToggleEvent(
                        false
                    )
                )
                val bundle = Bundle()
                ViewUtils.putString("enter_from", "why_this_video", bundle)
                openRequest.open(ManageTopicsRequest(context, bundle))
            }

            "filter_video_keyword" -> {
                // An enterFrom starting with "long_press" maps to "why_this_video_long_press", and
                // every other value maps to "why_this_video".
                val enterFromText = if (manager.enterFrom.startsWith("long_press")) {
                    "why_this_video_long_press"
                } else {
                    "why_this_video"
                }
                EventBus.post(
                    PopupToggleEvent(
                        false
                    )
                )
                // The toggle event has already been posted, so the popup is toggled even when no
                // activity is current and the keyword filter never opens.
                val currentActivity = ActivityTracker.current()?.activity() ?: return
                val filterVideoService = pluggableSpi(IFilterVideoService::class.java)
                filterVideoService?.openKeywordFilter(
                    currentActivity,
                    enterFromText
                )
            }

            else -> null
        }
    }

    /**
     * Unregisters this handler only if it is registered, so a dismiss with no prior registration
     * makes no unregister call.
     */
    override fun onDismiss(popupContext: PopupContext2) {
        if (EventBusRegistry.isRegistered(this)) {
            EventBusRegistry.unregister(this)
        }
    }

    /**
     * Callback results, hide and show carry no behaviour in this handler.
     */
    override fun onCallback(item: Boolean?, method: String) {}

    override fun onHide() {
    }

    override fun onShow(popupContext: PopupContext2) {
    }
}
