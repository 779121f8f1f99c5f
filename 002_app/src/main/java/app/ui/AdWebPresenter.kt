/*
 * Turns web-container callbacks for a landing page into analytics events, and keeps the timing and
 * navigation state those events need. Most callbacks test the shared adContext with isAdWeb or
 * isNonAdWeb and send the same parameters either through AdWebEventLogger or through
 * NonAdWebLogger. The two tests exclude each other, so at most one branch fires per call. Page
 * completion runs through onPageFinishedFlow or onFirstPageLoad into reportLoadFinish, which
 * restarts visibility tracking; pageStarted and firstPageFlag keep the first page from being
 * reported twice. onReenter, onVisibilityChange and onResumeReport move the time bases that
 * onBackForwardList later turns into stay and finish durations, and onReenterPage, onDestroyReport
 * and onCloseAd end a visit and clear the global PageReuseState.
 */
package app.ui

import android.view.ViewGroup
import android.webkit.WebBackForwardList
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lynx.hybrid.ssp.base.SSPResponse
import com.bytedance.lynx.hybrid.webkit.ttwebview.TTWebViewHelper
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.Gson
import com.ss.android.ugc.aweme.ad.network.LeadAdReporter
import com.ss.android.ugc.aweme.ad.settings.CommerceWebToCrossSetting
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.depend.AdLandPageSlideDependImpl
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.metric.State
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.log.IAdWebEventLogger
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告Web页面展示器
 * 负责广告Web页面的加载状态监控和用户行为上报
 */
class AdWebPresenter(
    val adContext: AdContext
) : AdWebLogManager, StayTimeListener {

    /**
     * Tracker built by getVisibilityTracker when trackerMode is zero or positive. Null also means
     * "not built yet", so while VisibilityTrackerSwitch is off, each call checks the switch again.
     */
    var cachedVisibilityTracker: VisibilityTracker? = null
    /**
     * Becomes true once a load finish or first-page load has been reported. backgroundFlag is read
     * from it before it flips, and onVisibilityChange adds return-from-background time to
     * backgroundDurationFromFinish only while it is true.
     */
    var finishPending = false
    /**
     * Appended to the reportLoadFinish summary string; nothing in this class assigns it.
     */
    var initDuration = 0L
    var nativeBlankDuration = 0L
    /**
     * Reset to 0 by onResumeReport.
     */
    var nativeStartTime = 0L
    /**
     * Time of the last counted page finish or resume; 0 means none yet, and onBackForwardList then
     * reports both finish durations as 0.
     */
    var lastFinishTime = 0L
    /**
     * Once true, onFirstPageLoad and onPageFinishedFlow return early, and onReenterPage syncs tab
     * state instead of reporting a first load.
     */
    var pageStarted = false
    var retryTimes = 0
    /**
     * If its url equals currentUrl when the page finishes, onPageFinishedFlow consumes it, marks
     * the page started and reports nothing.
     */
    var pendingLoad: PendingLoad? = null
    /**
     * When false, onReenterPage sends only a page-hide event and skips the stay report;
     * onVisibilityChange also adds return-from-background time to backgroundDurationFromLoad only
     * while it is true.
     */
    var needBackfill = false        // 是否需要回溯
    var errorCount = 0
    /**
     * True when onPageFinishedFlow handled the first page, false when onFirstPageLoad handled it
     * with a status other than 1.
     */
    var finishViaPageFinished = false
    /**
     * Makes showDebugSheet one-shot. It is set before the channel check, so a call that ends up
     * showing nothing still uses the only chance.
     */
    var eventPopupShown = false     // 事件弹窗是否已展示
    /**
     * Tab index at the previous onSearchEvent, compared with the current one to work out the
     * tab-change direction.
     */
    var lastSearchTabIndex = 0
    /**
     * Viewability session whose state, snapshot and listeners feed load-state updates, load
     * parameters and onReenterPage. Every use is null-safe, so a null session just skips those
     * steps.
     */
    var jsBridgeInfo: ViewabilitySession? = null
    /**
     * A negative value selects the lazily built tracker; zero or positive selects
     * cachedVisibilityTracker.
     */
    val trackerMode = VisibilityTrackerExperiment.MODE
    /**
     * Set by setPageType; value 1 activates the visibility monitor and any other value pauses it.
     */
    var currentPageType = 1
    /**
     * 1 until a first page is reported, then 0. If the setting ad_web_expose_all_piv_enable reads
     * false, it stays 1 and later pages still count as first. Also copied into
     * PageReuseState.mode.
     */
    var firstPageFlag = 1
    /**
     * Set to 1 if no finish had been reported when a load event is logged, 0 afterwards.
     */
    var backgroundFlag = 1
    /**
     * Cleared by onReenter.
     */
    val loadingFlag = AtomicBoolean(false)
    /**
     * Last non-empty URL accepted by setCurrentUrlIfValid. Attached as CURRENT_URL to most events,
     * and used to match pendingLoad and to register with PageStateRegistry.
     */
    var currentUrl: String? = ""
    /**
     * Start of the current stay; reset by onResumeReport and subtracted from the current time in
     * onBackForwardList.
     */
    var pageStartTime = System.currentTimeMillis()
    /**
     * Compared with loadStartTime in onProgressChange; when it is later, the progress duration is
     * reported as 0.
     */
    var progressTime = System.currentTimeMillis()
    /**
     * Base of the load duration in onFirstPageLoad, onPageFinishedFlow and onProgressChange.
     */
    var loadStartTime = System.currentTimeMillis()
    val reportedProgress = ArrayList<Int>()
    /**
     * Cleared by onResumeReport and set again by onReenterPage after its stay report.
     * onDestroyReport sends a final stay report only while it is false, so a resumed page that was
     * never hidden still gets reported.
     */
    var isNewPage = true            // 是否为新页面
    /**
     * Shown by the debug sheet as preloadStatus and copied into PageReuseState.retry; starts at
     * -1.
     */
    var retryIndex = -1
    /**
     * True until the first onSearchEvent, which reports tab-change direction 0.
     */
    var firstTabFlag = true

    // 负数模式下使用懒加载的曝光追踪器
    val lazyVisibilityTracker: Lazy<VisibilityTracker?>? =
        if (trackerMode < 0) {
            // Built at most once, on first access. If VisibilityTrackerSwitch is off at that
            // moment, the null result is cached for the life of this presenter, unlike the
            // non-negative path, which checks again.
            lazy { if (VisibilityTrackerSwitch.isEnabled()) VisibilityTracker(this, adContext) else null }
        } else {
            // Non-negative modes never read this property, so the non-null assertion in
            // getVisibilityTracker only runs when the lazy value exists.
            null
        }

    /**
     * Created once at construction, only when the setting is enabled. Every use is null-safe, so
     * turning the setting on later has no effect on this instance.
     */
    val visibilityMonitor: VisibilityMonitor? =
        if (VisibilityMonitorSettings.get().enable) VisibilityMonitor(this, adContext) else null

    // ---- Load / Network Events ----

    override fun onResourceTimingReport(duration: Long?, status: Int, entries: List<*>?) {
        // Entries are flattened with toString, so the whole list arrives as one string parameter.
        // Both branches attach the same four values.
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                ResourceTimingEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.RESOURCE_LIST, entries?.toString())
                params.withParam(AdLogParams.DURATION, duration)
                params.withParam(AdLogParams.STATUS, status.toLong())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.RESOURCE_TIMING) { params ->
                params.withParam(AdLogParams.RESOURCE_LIST, entries?.toString())
                params.withParam(AdLogParams.DURATION, duration)
                params.withParam(AdLogParams.STATUS, status.toLong())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
    }

    /**
     * Accepts script status changes and reports nothing.
     */
    override fun onScriptEvent(status: String?, isLeaveStatus: Boolean) {}

    /**
     * Ad pages only. It uses the logAd overload that takes the raw ad, not the real creative id
     * and log extra used by most other events here.
     */
    override fun onJsError(code: Int, message: String?) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.JS_ERROR, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.ERROR_MSG, message)
            params.withParam(AdLogParams.ERROR_CODE, code.toLong())
        }
    }

    /**
     * A null score is sent as a null parameter rather than skipped.
     */
    override fun onPageScore(score: Int?) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.PAGE_SCORE, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.SCORE, score?.toLong())
        }
    }

    /**
     * Booleans are sent as 1L or 0L. Non-ad pages get the same five values under PAGE_ERROR.
     */
    override fun onLoadError(code: Int, description: String?, isAdditionalUrl: Boolean, isStaticDone: Boolean) {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                LoadErrorEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.ERROR_CODE, code.toLong())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
                params.withParam(AdLogParams.ERROR_MSG, description)
                params.withParam(AdLogParams.IS_ADDITIONAL_URL, if (isAdditionalUrl) 1L else 0L)
                params.withParam(AdLogParams.STATIC_DONE, if (isStaticDone) 1L else 0L)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.PAGE_ERROR) { params ->
                params.withParam(AdLogParams.ERROR_CODE, code.toLong())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
                params.withParam(AdLogParams.ERROR_MSG, description)
                params.withParam(AdLogParams.IS_ADDITIONAL_URL, if (isAdditionalUrl) 1L else 0L)
                params.withParam(AdLogParams.STATIC_DONE, if (isStaticDone) 1L else 0L)
            }
        }
    }

    /**
     * The network type comes from the caller as text and is not re-read here.
     */
    override fun onNetworkEvent(networkType: String?) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.NETWORK, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.NETWORK_TYPE, networkType)
        }
    }

    /**
     * shopifyData is read up front and sent as its toString, or as null when the ad or its data is
     * missing.
     */
    override fun onShopifyEvent(enter: String?) {
        if (!isAdWeb(adContext)) return
        val shopifyEntity = adContext.awemeRawAd?.shopifyData
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.SHOPIFY_ENTER, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.STATUS, enter)
            params.withParam(AdLogParams.SHOPIFY_DATA, shopifyEntity?.toString())
        }
    }

    /**
     * isSupported picks the swipe-supported or not-supported event; status, target url, back
     * direction and the current url go with either one.
     */
    override fun onNavigation(status: Int, url: String?, isSupported: Boolean, isBack: Boolean) {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                if (isSupported) AdWebEvents.SUPPORT_SWIPE else AdWebEvents.NOT_SUPPORT_SWIPE,
                adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.STATUS, status.toLong())
                params.withParam(AdLogParams.URL, url)
                params.withParam(AdLogParams.IS_BACK, if (isBack) 1L else 0L)
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(
                if (isSupported) NonAdWebEvents.SUPPORT_SWIPE else NonAdWebEvents.NOT_SUPPORT_SWIPE
            ) { params ->
                params.withParam(AdLogParams.STATUS, status.toLong())
                params.withParam(AdLogParams.URL, url)
                params.withParam(AdLogParams.IS_BACK, if (isBack) 1L else 0L)
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
    }

    /**
     * eventKey is sent under NAME together with the error message and current url.
     */
    override fun onRetryEvent(errorMessage: String?, eventKey: String?) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(RetryEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.ERROR_MSG, errorMessage)
            params.withParam(AdLogParams.NAME, eventKey)
            params.withParam(AdLogParams.CURRENT_URL, currentUrl)
        }
    }

    // ---- Reenter / Stay Time ----

    override fun onReenter(timestamp: Long, isReenter: Boolean?) {
        // A null isReenter keeps the previous reenter mode.
        if (isReenter != null) {
            adContext.isReenterModel = isReenter
        }
        // Marking the page shown enables the duration accounting in onVisibilityChange. lastTime
        // becomes the base for the next leave or return interval, and both background totals
        // restart from zero.
        adContext.isOnShow = true
        adContext.lastTime = timestamp
        adContext.backgroundDurationFromLoad = 0L
        adContext.backgroundDurationFromFinish = 0L
        visibilityMonitor?.setActive(true)
        // pageSource rule: a preload ad with hadLog true gets 2, and with hadLog false gets 3.
        // Otherwise (not a preload ad, or hadLog still null), refer draw_ad_slide with a slide
        // creative gives 4, and anything else gives 1. Example: preload ad, hadLog null,
        // draw_ad_slide, slide creative gives 4.
        val preloadService = ServiceManager.get()
            .getService(ICommerceService::class.java)
            .getAdService()
            .getComponent(AdCommerceService::class.java)
        // A missing component is treated the same as a non-preload ad.
        val isPreloadAd = preloadService != null && preloadService.isPreloadAd(adContext.awemeRawAd)
        if (isPreloadAd) {
            // hadLog is set to true by onPageFinishedFlow, so a reentry after a finished page
            // takes branch 2.
            if (adContext.hadLog == null) {
                if (adContext.refer == "draw_ad_slide") {
                    if (AdCreativeChecker.isSlideCreative(adContext.awemeRawAd?.creativeIdStr)) {
                        adContext.pageSource = 4
                    } else {
                        adContext.pageSource = 1
                    }
                } else {
                    adContext.pageSource = 1
                }
            } else if (adContext.hadLog == true) {
                adContext.pageSource = 2
            } else {
                adContext.pageSource = 3
            }
        } else if (adContext.refer == "draw_ad_slide") {
            if (AdCreativeChecker.isSlideCreative(adContext.awemeRawAd?.creativeIdStr)) {
                adContext.pageSource = 4
            } else {
                adContext.pageSource = 1
            }
        } else {
            adContext.pageSource = 1
        }
        loadingFlag.set(false)
    }

    /**
     * Logged without a parameter block; only the real creative id and log extra identify it.
     */
    override fun onWebViewCreate() {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.WEB_VIEW_CREATE, adContext.realCreativeIdStr, adContext.realLogExtra, null
        )
    }

    override fun onKeyEvent(keyCode: Int, keyName: String?) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.KEY_EVENT, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.KEY_NAME, keyName)
            params.withParam(AdLogParams.KEY_CODE, keyCode.toLong())
        }
    }

    override fun onWebViewAttach() {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.WEB_VIEW_ATTACH, adContext.realCreativeIdStr, adContext.realLogExtra, null
        )
    }

    /**
     * Goes through reportErrorLog with the action as message, needCheck false and no code.
     */
    override fun onPageBack(action: String?) {
        reportErrorLog(PageBackEvent, NonAdWebEvents.PAGE_BACK, false, null, action, null)
    }

    /**
     * Logged as the pull-refresh event. Only code 1 sets pullRefresh in the UI change model; null
     * or any other code leaves it unchanged.
     */
    override fun onErrorCode(code: Int?, errorKey: String?) {
        reportErrorLog(PullRefreshEvent, NonAdWebEvents.PULL_REFRESH, false, null, errorKey, code)
        if (code != null && code == 1) {
            adContext.adWebUIChangeStatusModel.pullRefresh = 1
        }
    }

    /**
     * The background flag and the monitor's foreground state change on every call; durations and
     * events follow only while the page is shown.
     */
    override fun onVisibilityChange(isBackground: Boolean) {
        adContext.background = if (isBackground) 1 else 0
        val monitor = visibilityMonitor
        if (isBackground) {
            monitor?.setForeground(false)
        } else {
            monitor?.setForeground(true)
        }
        if (!adContext.isOnShow) return
        // Interval since the last leave, return or reentry. Example: lastTime 10 000 and now 13
        // 500 gives 3 500 ms, which on a return is the background stretch that just ended.
        val elapsed = System.currentTimeMillis() - adContext.lastTime
        // Only a return adds the interval, because that interval was spent in the background. Each
        // total grows only after its gate flag has been set.
        if (!isBackground) {
            if (finishPending) adContext.backgroundDurationFromFinish += elapsed
            if (needBackfill) adContext.backgroundDurationFromLoad += elapsed
        }
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                if (isBackground) WebLeaveEvent else WebReturnEvent,
                adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.DURATION, elapsed)
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
        if (isNonAdWeb(adContext)) {
            val rawEvent = if (isBackground) NonAdWebEvents.ON_LEAVE else NonAdWebEvents.ON_RETURN
            NonAdWebLogger(adContext).log(rawEvent) { params ->
                params.withParam(AdLogParams.DURATION, elapsed)
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
        // Moving the base here makes consecutive leave and return events measure separate
        // intervals.
        adContext.lastTime = System.currentTimeMillis()
    }

    /**
     * Logged without any page-type check, unlike most events here.
     */
    override fun onInitEvent() {
        AdWebEventLogger(adContext).logAd(
            InitEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { }
    }

    override fun onWebViewDetach() {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.WEB_VIEW_DETACH, adContext.realCreativeIdStr, adContext.realLogExtra, null
        )
    }

    /**
     * Only the current url is attached, for either page kind.
     */
    override fun onScrollEvent() {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                ScrollEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.SCROLL) { params ->
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
    }

    /**
     * Ad pages only; the status integer is sent as a long.
     */
    override fun onTabLoadReport(status: Int) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.TAB_LOAD, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.STATUS, status.toLong())
        }
    }

    /**
     * Network type is read from the application context when this is called and sent as its string
     * form.
     */
    override fun onPageLoadTime(totalDuration: Int?, loadDuration: Long?) {
        if (!isAdWeb(adContext)) return
        val networkType = CommonUtils.getNetworkType(AppContextManager.getApplicationContext()).toString()
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.PAGE_LOAD_TIME, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.NETWORK_TYPE, networkType)
            params.withParam(AdLogParams.TOTAL_DURATION, totalDuration?.toLong())
            params.withParam(AdLogParams.LOAD_DURATION, loadDuration)
        }
    }

    /**
     * Moves the current tab index and page order into the last-* fields, then reads new values
     * from the provider and derives the navigation direction. A tab switch clears back and
     * goForward. Within the same tab, a lower order means back; a higher order with an unchanged
     * page count means forward. Example: order 1 to 2 with count 3 both times gives goForward 1;
     * if the count went from 2 to 3, goForward is 0.
     */
    override fun syncTabState(session: SparkContext?) {
        if (session == null) return
        // The provider may be null. Then tab index, page order, page count and the for-update tab
        // count fall back to 0, and totalTabCount falls back to 1.
        val provider = session.LJFF(TabStateProvider::class.java)
        adContext.multiTapModel.lastPageOrder = adContext.multiTapModel.currentPageOrder
        adContext.multiTapModel.lastTabIndex = adContext.multiTapModel.currentTabIndexForUpdate
        adContext.multiTapModel.currentTabIndex = provider?.currentTab() ?: 0
        adContext.multiTapModel.currentTabIndexForUpdate = provider?.currentTab() ?: 0
        adContext.multiTapModel.currentPageOrder = provider?.currentPageOrder() ?: 0
        adContext.multiTapModel.totalTabCount = provider?.tabCount() ?: 1
        if (adContext.multiTapModel.lastTabIndex != adContext.multiTapModel.currentTabIndexForUpdate) {
            adContext.goForward = 0
            adContext.back = 0
        } else {
            adContext.back =
                if (adContext.multiTapModel.lastPageOrder > adContext.multiTapModel.currentPageOrder) 1 else 0
            adContext.goForward =
                if (adContext.multiTapModel.lastPageOrder >= adContext.multiTapModel.currentPageOrder
                    || adContext.multiTapModel.currentPageCount != (provider?.pageCount() ?: 0)) 0 else 1
        }
        // Stored only after the comparison above, so that comparison sees the previous page count.
        adContext.multiTapModel.currentPageCount = provider?.pageCount() ?: 0
        adContext.multiTapModel.totalTabCountForUpdate = provider?.tabCount() ?: 0
        adContext.pageCount = adContext.multiTapModel.currentPageCount
        adContext.pageOrder = adContext.multiTapModel.currentTabIndex
    }

    // ---- Page Lifecycle ----

    override fun onPageEvent(status: Int, sessionId: String?) {
        // The page session id and current url go with the caller's status.
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(PageEventReport, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.STATUS, status.toLong())
            params.withParam(AdLogParams.PAGE_SESSION_ID, sessionId)
            params.withParam(AdLogParams.CURRENT_URL, currentUrl)
        }
    }

    /**
     * Logged without any page-type check, with an empty parameter block.
     */
    override fun onTabEvent() {
        AdWebEventLogger(adContext).logAd(
            TabEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { }
    }

    /**
     * Ad pages only; sends the network type read at call time.
     */
    override fun onReportAdEvent() {
        if (!isAdWeb(adContext)) return
        val networkType = CommonUtils.getNetworkType(AppContextManager.getApplicationContext()).toString()
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.REPORT_AD, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.NETWORK_TYPE, networkType)
        }
    }

    /**
     * The scene string is the only parameter.
     */
    override fun onShowReport(scene: String?) {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(ShowReportEvent, adContext.awemeRawAd) { params ->
                params.withParam(AdLogParams.SCENE, scene)
            }
        }
    }

    /**
     * The scene string is sent under STATUS, not SCENE, together with the current url.
     */
    override fun onVisibleReport(scene: String?) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(VisibleReportEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.STATUS, scene)
            params.withParam(AdLogParams.CURRENT_URL, currentUrl)
        }
    }

    /**
     * No page-type check; prefix and name are sent as given.
     */
    override fun onPageRefer(pagePrefix: String?, pageName: String?) {
        AdWebEventLogger(adContext).logAd(PageReferEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.PAGE_PREFIX, pagePrefix)
            params.withParam(AdLogParams.PAGE_NAME, pageName)
        }
    }

    // ---- reportLoadFinish ----

    override fun reportLoadFinish(
        totalDuration: Long,
        loadDuration: Long,
        isAdditionalUrl: Boolean,
        isBackground: Boolean,
        webView: WebView?
    ) {
        // Central load-finish report, reached from onPageFinishedFlow. It shows the debug sheet,
        // builds a summary string, runs the pending click or slide hand-off, logs the finish,
        // restarts visibility tracking, and finally marks the finish as reported.
        var pricingType: Long? = null
        // Called first so the single debug sheet reports success. It does nothing after its first
        // use or when no popup was requested.
        showDebugSheet(webView, true, null, null, retryIndex)
        // Assembles a summary of timings, flags, host and redirect type through the pooled
        // builder, which release returns to the pool.
        val builder = StringBuilderUtils.obtain()
            .append("logLoadFinish totalDuration: ")
            .append(totalDuration)
            .append(" loadDuration: ")
            .append(loadDuration)
            .append(" nativeBlankDuration: ")
            .append(nativeBlankDuration)
            .append(" firstPage: ")
            .append(firstPageFlag)
            .append(" isAdditional: ")
            .append(isAdditionalUrl)
            .append(" isBackground: ")
            .append(isBackground)
            .append(" isRenterModel: ")
            .append(adContext.isReenterModel)
            .append(" initDuration: ")
            .append(initDuration)
            .append(" preWarmV2Status: ")
            .append(adContext.preWarmV2Status)
            .append(" prefetch_html_status: ")
        StringBuilderUtils.release(
            builder.append(TelemetryReporter.extractHost(adContext.awemeRawAd?.webUrl))
                .append(" redirectType: ")
                .append(adContext.redirectTypeAtPageStart)
        )
        if (isAdWeb(adContext)) {
            // A pending click runnable takes priority. Otherwise the aweme is looked up by id, and
            // the feed's current item replaces it when the slide flag is off or the lookup fails.
            var aweme: Aweme? = ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(adContext.awemeId)
            val pendingClickRunnable = adContext.adCommonData.pendingClickRunnable
            if (pendingClickRunnable != null) {
                pendingClickRunnable.run()
            } else {
                val context = webView?.context ?: AppContextManager.getApplicationContext()
                val nineScreen = adContext.isNineScreen
                if (!SlideAwemeFlag.enabled.value || aweme == null) {
                    aweme = CurrentFeedProvider.getCurrentItem()?.aweme
                }
                val creativeIdStr = aweme?.awemeRawAd?.creativeIdStr
                // The slide page opens only for a slide creative with pendingSlide set outside
                // nine-screen mode. pendingSlide clears only when canSlide allowed opening, so a
                // later finish can try again.
                if (AdCreativeChecker.isSlideCreative(creativeIdStr) && LandPageFlags.pendingSlide && nineScreen == 0) {
                    if (LandPageFlags.canSlide(aweme)) {
                        AdLandPageSlideDependImpl.getInstance().openSlidePage(context, aweme)
                        LandPageFlags.pendingSlide = false
                    }
                }
            }
            // Computed before finishPending is set at the end of this method, so the first
            // reported finish records 1.
            backgroundFlag = if (!finishPending) 1 else 0
            adContext.webLoadStatusModel.loadingStatus = 0
            val event = if (isBackground) BackgroundLoadFinishEvent else LoadFinishEvent
            // An additional-URL finish counts as a first page when the reuse setting allows it;
            // otherwise firstPageFlag decides. Example: additional url, setting on, firstPageFlag
            // 0 gives 1.
            val firstPage =
                if (isAdditionalUrl && LandPageReuseSettings.model.value.enableFirstPageOnAdditionalFinish) 1
                else firstPageFlag
            if (firstPage != 0) {
                val retentionEngine = adContext.retentionEngine
                // The retention engine is told about the first page only when it exists, is
                // enabled and an original web url is known; the lead landing report goes with it.
                if (retentionEngine != null && retentionEngine.isEnabled() && adContext.originalWebUrl != null) {
                    adContext.retentionEngine?.onLoadFinish()
                    LeadAdReporter.reportLandingLoaded(adContext.awemeRawAd)
                }
            }
            pricingType = adContext.awemeRawAd?.feature?.pricingType
            val reportPricingType = pricingType
            AdWebEventLogger(adContext).logAd(
                event, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.IS_FIRST_PAGE, firstPage.toLong())
                params.withParam(AdLogParams.TOTAL_DURATION, totalDuration)
                params.withParam(AdLogParams.PRICING_TYPE, reportPricingType)
                params.withParam(AdLogParams.LOAD_DURATION, loadDuration)
                params.withParam(AdLogParams.IS_ADDITIONAL_URL, if (isAdditionalUrl) 1L else 0L)
                buildLoadParams(params, webView, true)
            }
            // The retry-page marker is cleared once a finish has been logged.
            adContext.fromRetryPage = 0
            // Only foreground finishes update the load state and mark the viewability state
            // usable.
            if (!isBackground) {
                onHandleLoadState(LoadStateKind.LOAD_FINISH, webView)
            }
        }
        if (isNonAdWeb(adContext)) {
            val rawEvent = if (isBackground) NonAdWebEvents.BACKGROUND_LOAD_FINISH else NonAdWebEvents.LOAD_FINISH
            NonAdWebLogger(adContext).log(rawEvent) { params ->
                params.withParam(AdLogParams.TOTAL_DURATION, totalDuration)
                params.withParam(AdLogParams.LOAD_DURATION, loadDuration)
                buildLoadParams(params, webView, true)
            }
            if (!isBackground) {
                onHandleLoadState(LoadStateKind.LOAD_FINISH, webView)
            }
        }
        // An additional URL resets every tracker and the page-view checker so they run again for
        // the new page. Then each unfinished tracker is cancelled and restarted, and the checker
        // starts with the value 100.
        val tracker = getVisibilityTracker()
        if (tracker != null) {
            if (isAdditionalUrl) {
                for (item in tracker.trackers.values) {
                    item.finished = false
                    item.cancel()
                }
                tracker.pageViewChecker?.finished = false
            }
            for (item in tracker.trackers.values) {
                if (!item.finished) {
                    item.cancel()
                    item.start(true, isAdditionalUrl, webView)
                }
            }
            val checker = tracker.pageViewChecker
            if (checker != null && !checker.finished) {
                checker.start(true, isAdditionalUrl, 100L, webView)
            }
        }
        // The monitor receives the view. If it has not finished, its pending callback is dropped
        // and it reports immediately.
        visibilityMonitor?.let { monitor ->
            monitor.onViewReady(webView)
            if (!monitor.finished) {
                monitor.pendingRunnable?.let { runnable ->
                    monitor.host.handler.removeCallbacks(runnable)
                }
                monitor.pendingRunnable = null
                monitor.report()
            }
        }
        if (isAdWeb(adContext)) {
            // Set after the event was logged, so it changes REUSE_STATUS in later load-finish
            // parameters (2 instead of 1), not in this one.
            adContext.reuseDataModel.hasFirstPageBackgroundLoadFinish = firstPageFlag == 1 && isBackground
        }
        // Set for every page kind, marking that a finish has been reported.
        finishPending = true
        adContext.loadReported = true
    }

    /**
     * Ad pages only; the click total is sent as a long.
     */
    override fun onClickCount(totalClicks: Int) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.CLICK_COUNT, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.CLICK_COUNT, totalClicks.toLong())
        }
    }

    /**
     * The finished url travels as the message of reportErrorLog.
     */
    override fun onPageFinish(webUrl: String?) {
        reportErrorLog(PageFinishEvent, NonAdWebEvents.PAGE_FINISH, false, null, webUrl, null)
    }

    override fun onDialogReport(type: String?, ad: String?) {
        AdWebEventLogger(adContext).logAd(DialogReportEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.TYPE, type)
            params.withParam(AdLogParams.CONTENT, ad)
        }
    }

    // ---- Bridge / Command Events ----

    override fun onJsBridgeEvent(event: String?) {
        // The bridge event name is sent under STATUS for either page kind.
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                JsBridgeEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.STATUS, event)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.JS_BRIDGE) { params ->
                params.withParam(AdLogParams.STATUS, event)
            }
        }
    }

    /**
     * The caller supplies the event; only the current url is attached.
     */
    override fun onJsCommand(eventType: AdEvent) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(
            eventType, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.CURRENT_URL, currentUrl)
        }
    }

    /**
     * Action string as message, needCheck false, no code.
     */
    override fun onEventOpen(action: String?) {
        reportErrorLog(EventOpenEvent, NonAdWebEvents.EVENT_OPEN, false, null, action, null)
    }

    /**
     * Action string as message, needCheck false, no code.
     */
    override fun onPageAction(action: String?) {
        reportErrorLog(PageActionEvent, NonAdWebEvents.PAGE_ACTION, false, null, action, null)
    }

    /**
     * Height, width and whether loading had finished, the last as 1L or 0L.
     */
    override fun onSizeChanged(height: Int, width: Int, isLoadFinish: Boolean) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(SizeChangedEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.HEIGHT, height.toLong())
            params.withParam(AdLogParams.WIDTH, width.toLong())
            params.withParam(AdLogParams.IS_LOAD_FINISH, if (isLoadFinish) 1L else 0L)
        }
    }

    /**
     * Ad pages only, with no extra parameters.
     */
    override fun onScreenEvent() {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.SCREEN_EVENT, adContext.awemeRawAd)
    }

    /**
     * Direction is 0 on the first search; after that it is 2 when the current tab index is higher
     * than at the previous search and 1 otherwise, including the same tab. Example: previous 1 and
     * current 3 gives 2; previous 3 and current 3 gives 1. There is no page-type check.
     */
    override fun onSearchEvent(word: String?) {
        var tabChangeDirection = 0
        if (!firstTabFlag) {
            tabChangeDirection = if (adContext.multiTapModel.currentTabIndex > lastSearchTabIndex) 2 else 1
        }
        firstTabFlag = false
        lastSearchTabIndex = adContext.multiTapModel.currentTabIndex
        AdWebEventLogger(adContext).logAd(SearchWordEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.WORD, word)
            params.withParam(AdLogParams.TAB_CHANGE_DIRECTION, tabChangeDirection.toLong())
        }
    }

    override fun onSettingsEvent() {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.SETTINGS_EVENT, adContext.awemeRawAd)
    }

    /**
     * The only reportErrorLog caller passing needCheck true; url goes to EXTRA and pageUrl to
     * MESSAGE.
     */
    override fun onUrlEvent(url: String?, pageUrl: String?) {
        reportErrorLog(UrlEvent, NonAdWebEvents.URL, true, url, pageUrl, null)
    }

    // ---- Title Bar / UI ----

    override fun onTitleBarColor(color: Int?, url: String?) {
        // No page-type check; the url is sent under STATUS, and the color-change flag is set on
        // every call.
        AdWebEventLogger(adContext).logAd(TitleBarColorEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.STATUS, url)
            params.withParam(AdLogParams.TITLE_BAR_COLOR, color?.toLong())
        }
        adContext.adWebUIChangeStatusModel.titleBarColorChange = 1
    }

    /**
     * Logged with an empty parameter block on ad pages only.
     */
    override fun onAdEventSingle() {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                AdWebEvents.SINGLE_EVENT, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { }
        }
    }

    /**
     * Ad pages only, with an empty parameter block.
     */
    override fun onFullScreen() {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(FullScreenEvent, adContext.awemeRawAd) { }
    }

    /**
     * The form status and the ad's shopify data string are attached, as in onShopifyEvent.
     */
    override fun onFormEvent(status: String?) {
        if (!isAdWeb(adContext)) return
        val shopifyEntity = adContext.awemeRawAd?.shopifyData
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.FORM_EVENT, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.STATUS, status)
            params.withParam(AdLogParams.SHOPIFY_DATA, shopifyEntity?.toString())
        }
    }

    /**
     * Ad pages only; the scroll percent is sent as a long.
     */
    override fun onScrollDepth(scrollPercent: Int) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.SCROLL_DEPTH, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.SCROLL_PERCENT, scrollPercent.toLong())
        }
    }

    /**
     * The submit event is flattened with toString.
     */
    override fun onSubmitEvent(adSubmitEvent: AdSubmitEvent) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(SubmitEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.SUBMIT_INFO, adSubmitEvent.toString())
            params.withParam(AdLogParams.CURRENT_URL, currentUrl)
        }
    }

    /**
     * Both page kinds get status and container values, but only ad pages set the titleBarHide
     * flag.
     */
    override fun onTitleBarHide(status: Int, hideContainer: Int) {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(TitleBarHideEvent, adContext.awemeRawAd) { params ->
                params.withParam(AdLogParams.STATUS, status.toLong())
                params.withParam(AdLogParams.HIDE_CONTAINER, hideContainer.toLong())
            }
            adContext.adWebUIChangeStatusModel.titleBarHide = 1
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.TITLE_BAR_HIDE) { params ->
                params.withParam(AdLogParams.STATUS, status.toLong())
                params.withParam(AdLogParams.HIDE_CONTAINER, hideContainer.toLong())
            }
        }
    }

    // ---- Reuse ----

    override fun onReuseSwitch(reason: String?, isReuse: Boolean, forbidReplace: Boolean?) {
        // For pages that are not standalone, the reuse-forbidden setting decides the path. True
        // forces NORMAL reuse mode and reports w2a_jump; false reports track. A missing
        // IAdWebUtils skips this part.
        val adWebUtils = pluggableSpi(IAdWebUtils::class.java)
        if (adWebUtils != null && !adWebUtils.isStandalonePage(adContext)) {
            // A throwing settings read is logged and becomes null, which takes the track path.
            val isForbidden = try {
                SettingsManager.LIZLLL().LIZ<Boolean>("iab_reuse_w2a_forbidden", false)
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                null
            }
            if (isForbidden == true) {
                adContext.reuseDataModel.webReuseMode = ReuseMode.NORMAL
                reportReuseStatus("w2a_jump")
            } else {
                reportReuseStatus("track")
            }
        }
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                AdWebEvents.REUSE_SWITCH, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.IS_REUSE, if (isReuse) 1L else 0L)
                params.withParam(AdLogParams.REASON, reason)
                params.withParam(AdLogParams.FORBID_REPLACE, forbidReplace?.toString())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
            // Returns after the ad log; the non-ad check below could not pass anyway, and the
            // non-ad event omits forbidReplace.
            return
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.REUSE_SWITCH) { params ->
                params.withParam(AdLogParams.IS_REUSE, if (isReuse) 1L else 0L)
                params.withParam(AdLogParams.REASON, reason)
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
    }

    /**
     * Ad pages only, with no parameters.
     */
    override fun onCloseEvent() {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.CLOSE_EVENT, adContext.awemeRawAd)
    }

    /**
     * Ad pages only; the progress value is sent as a long.
     */
    override fun onProgressReport(progress: Int) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.PROGRESS, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.PROGRESS, progress.toLong())
        }
    }

    /**
     * No page-type check. It uses the raw ad's creative id (empty when there is no ad) and log
     * extra instead of the real* values.
     */
    override fun onPageLoadStatus(status: Int, errorMsg: String?) {
        val logger = AdWebEventLogger(adContext)
        val creativeId = adContext.awemeRawAd?.creativeIdStr ?: ""
        logger.logAd(
            AdWebEvents.PAGE_LOAD_STATUS, creativeId, adContext.awemeRawAd?.logExtra, null
        ) { params ->
            params.withParam(AdLogParams.STATUS, status.toLong())
            params.withParam(AdLogParams.ERROR_MSG, errorMsg)
            params.withParam(AdLogParams.CURRENT_URL, currentUrl)
        }
    }

    /**
     * Ad pages only; the load state is sent under STATUS.
     */
    override fun onLoadStatus(loadState: Int) {
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(AdWebEvents.LOAD_STATUS, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.STATUS, loadState.toLong())
        }
    }

    /**
     * Index, optional total and current url go to either page kind.
     */
    override fun onLoadWithIndex(index: Int, totalCount: Int?) {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                LoadWithIndexEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.INDEX, index.toLong())
                params.withParam(AdLogParams.TOTAL_COUNT, totalCount?.toLong())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.LOAD_WITH_INDEX) { params ->
                params.withParam(AdLogParams.INDEX, index.toLong())
                params.withParam(AdLogParams.TOTAL_COUNT, totalCount?.toLong())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
    }

    /**
     * Network type is read at call time; the nullable status, progress and duration are passed
     * through.
     */
    override fun onUserLoadTime(status: Int?, progress: Int?, duration: Long?) {
        if (!isAdWeb(adContext)) return
        val networkType = CommonUtils.getNetworkType(AppContextManager.getApplicationContext()).toString()
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.USER_LOAD_TIME, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.NETWORK_TYPE, networkType)
            params.withParam(AdLogParams.STATUS, status?.toLong())
            params.withParam(AdLogParams.PROGRESS, progress?.toLong())
            params.withParam(AdLogParams.DURATION, duration)
        }
    }

    /**
     * Mirrors onLoadError, with the HTTP error events.
     */
    override fun onHttpError(code: Int, description: String?, isAdditionalUrl: Boolean, isStaticDone: Boolean) {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                HttpErrorEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.ERROR_CODE, code.toLong())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
                params.withParam(AdLogParams.ERROR_MSG, description)
                params.withParam(AdLogParams.IS_ADDITIONAL_URL, if (isAdditionalUrl) 1L else 0L)
                params.withParam(AdLogParams.STATIC_DONE, if (isStaticDone) 1L else 0L)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.HTTP_ERROR) { params ->
                params.withParam(AdLogParams.ERROR_CODE, code.toLong())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
                params.withParam(AdLogParams.ERROR_MSG, description)
                params.withParam(AdLogParams.IS_ADDITIONAL_URL, if (isAdditionalUrl) 1L else 0L)
                params.withParam(AdLogParams.STATIC_DONE, if (isStaticDone) 1L else 0L)
            }
        }
    }

    /**
     * Ad pages only, with an empty parameter block.
     */
    override fun onMiscEvent() {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                AdWebEvents.MISC_EVENT, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { }
        }
    }

    /**
     * Adds the load parameters shared by first-page and load-finish events: the WebView url,
     * iframe exclusion, history size, viewability snapshot, host, preload status, engine flag and
     * telemetry. Reuse status is added for finishes, and iframe statistics when their setting is
     * on.
     */
    fun buildLoadParams(params: AdEventParams, webView: WebView?, isLoadFinish: Boolean) {
        val adWebService = ServiceManager.get()
            .getService(ICommerceService::class.java)
            .getAdService()
            .getComponent(AdWebService::class.java)
        // SSP data is looked up with the ad url (empty if null) and currentUrl; finding any data
        // sets EXCLUDE_IFRAME to 1.
        val sspData: SSPResponse.Data? = if (adWebService != null) {
            adWebService.findSspData(adContext.url ?: "", currentUrl)
        } else {
            null
        }
        val hasSspData = sspData != null
        // The url read is wrapped, so a throwing WebView yields null instead of aborting the
        // event.
        val url = if (webView != null) {
            try {
                webView.url
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
        params.withParam(AdLogParams.CURRENT_URL, url)
        params.withParam(AdLogParams.EXCLUDE_IFRAME, if (hasSspData) 1L else 0L)
        // -1 means there is no view, no list or a failed read; otherwise it is the list size.
        val historySize = if (webView != null) {
            try {
                webView.copyBackForwardList()?.size ?: -1
            } catch (e: Throwable) {
                -1
            }
        } else {
            -1
        }
        params.withParam(AdLogParams.HISTORY_STACK_SIZE, historySize.toLong())
        val gson: Gson = GsonProvider.get().gson
        // The session snapshot is serialised with the shared Gson through GsonProtectorUtils.
        params.withParam(AdLogParams.JS_BRIDGE_INFO, GsonProtectorUtils.toJson(gson, jsBridgeInfo?.snapshot()))
        params.withParam(AdLogParams.HOST, TelemetryReporter.extractHost(adContext.awemeRawAd?.webUrl))
        params.withParam(AdLogParams.REAL_URL_PRELOAD_STATUS, adContext.awemeRawAd?.searchAdInfo?.iabRealUrlPreloadStatus)
        // 1 only for a non-null view that TTWebViewHelper recognises; 0 otherwise.
        params.withParam(
            AdLogParams.IS_TT_WEB_VIEW,
            (if (webView == null) 0 else if (TTWebViewHelper.isTTWebView(webView)) 1 else 0).toLong()
        )
        params.withParam(AdLogParams.TTNET_TELEMETRY, telemetryOf(webView))
        if (isLoadFinish) {
            // 2 when a first page finished in the background earlier, 1 otherwise.
            val reuseStatus: Long = if (adContext.reuseDataModel.hasFirstPageBackgroundLoadFinish) 2L else 1L
            params.withParam(AdLogParams.REUSE_STATUS, reuseStatus)
        }
        // An exception while reading the setting or the iframe info is logged. Only the remaining
        // iframe fields are lost; parameters added before the failure stay.
        try {
            if (SettingsManager.LIZLLL().LIZ<Boolean>("iab_load_finish_iframe_info_enable", false)) {
                val iframeInfo = IframeInfoProvider.getInfo()
                params.withParam(
                    AdLogParams.IFRAME_INJECT_SUCCESS_TIMES,
                    iframeInfo.successInfo.iframeInjectSuccessTimes
                )
                params.withParam(
                    AdLogParams.IFRAME_TOTAL_SUCCESS_DURATION,
                    iframeInfo.successInfo.iframeTotalSuccessDuration
                )
                params.withParam(
                    AdLogParams.IFRAME_TTNET_SUCCESS_REQUEST_DURATION,
                    iframeInfo.successInfo.iframeTtnetSuccessRequestDuration
                )
                params.withParam(
                    AdLogParams.IFRAME_SCRIPT_SUCCESS_LOAD_DURATION,
                    iframeInfo.successInfo.iframeScriptSuccessLoadDuration
                )
                params.withParam(
                    AdLogParams.IFRAME_SECURITY_SUCCESS_DECISION_DURATION,
                    iframeInfo.successInfo.iframeSecuritySuccessDecisionDuration
                )

                params.withParam(
                    AdLogParams.IFRAME_INJECT_FAILED_TIMES,
                    iframeInfo.failureInfo.iframeInjectFailTimes
                )
                params.withParam(
                    AdLogParams.IFRAME_TOTAL_FAILED_DURATION,
                    iframeInfo.failureInfo.iframeTotalFailedDuration
                )
                params.withParam(
                    AdLogParams.IFRAME_TTNET_FAILED_REQUEST_DURATION,
                    iframeInfo.failureInfo.iframeTtnetFailedRequestDuration
                )
                params.withParam(
                    AdLogParams.IFRAME_SCRIPT_FAILED_LOAD_DURATION,
                    iframeInfo.failureInfo.iframeScriptFailedLoadDuration
                )
                params.withParam(
                    AdLogParams.IFRAME_SECURITY_FAILED_DECISION_DURATION,
                    iframeInfo.failureInfo.iframeSecurityFailedDecisionDuration
                )
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Ad pages only; the nullable type is sent as its string form.
     */
    fun reportPageStart(status: Int, type: Int?, url: String?) {
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                AdWebEvents.PAGE_START, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.URL, url)
                params.withParam(AdLogParams.STATUS, status.toLong())
                params.withParam(AdLogParams.TYPE, type?.toString())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
    }

    /**
     * Runs for either page kind. With a view, it tags the view with the landing id, marks the
     * viewability state usable while keeping its viewable and session flags, and disables
     * AdViewabilityHelper. A null view does nothing.
     */
    fun onHandleLoadState(reason: LoadStateKind, webView: WebView?) {
        if (!isAdWeb(adContext) && !isNonAdWeb(adContext)) return
        if (webView != null) {
            webView.id = R.id.ad_landing_web_view
            jsBridgeInfo?.let { info ->
                val stateHolder = info.stateHolder
                val state = stateHolder.state
                stateHolder.updateState(reason, State(state.viewable, true, state.sessionStarted))
            }
            AdViewabilityHelper.setEnabled(AdViewabilityHelper.getInstance(), false)
        }
    }

    /**
     * Clears the session's log list. The state resets to all false only when ViewabilityResetFlag
     * is enabled.
     */
    fun resetLogState() {
        jsBridgeInfo?.let { info ->
            info.adContext?.adCommonData?.logList?.clear()
            if (ViewabilityResetFlag.enabled.value) {
                info.stateHolder.state = State(false, false, false)
            }
        }
    }

    /**
     * The lazy property exists exactly when trackerMode is negative, so the assertion holds.
     * Otherwise the field caches a built tracker.
     */
    fun getVisibilityTracker(): VisibilityTracker? {
        if (trackerMode < 0) {
            return lazyVisibilityTracker!!.value
        }
        var tracker = cachedVisibilityTracker
        if (tracker == null) {
            tracker = if (VisibilityTrackerSwitch.isEnabled()) VisibilityTracker(this, adContext) else null
            cachedVisibilityTracker = tracker
        }
        return tracker
    }

    // ---- Ad Click Events ----

    fun onAdClickEvent(action: String?, clickArea: String?, clickPosition: String?, clickSource: String?) {
        // Action, area, position and source go to either page kind unchanged.
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                AdClickEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.ACTION, action)
                params.withParam(AdLogParams.CLICK_AREA, clickArea)
                params.withParam(AdLogParams.CLICK_POSITION, clickPosition)
                params.withParam(AdLogParams.CLICK_SOURCE, clickSource)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.AD_CLICK) { params ->
                params.withParam(AdLogParams.ACTION, action)
                params.withParam(AdLogParams.CLICK_AREA, clickArea)
                params.withParam(AdLogParams.CLICK_POSITION, clickPosition)
                params.withParam(AdLogParams.CLICK_SOURCE, clickSource)
            }
        }
    }

    /**
     * Reports the first page load once; pageStarted blocks later calls. Example: webInitTime 1
     * 000, loadStartTime 1 800 and now 4 000 gives a total of 3 000 and a load of 2 200.
     */
    fun onFirstPageLoad(webView: WebView?, status: Int) {
        if (pageStarted) return
        val totalDuration = System.currentTimeMillis() - adContext.webInitTime
        val loadDuration = System.currentTimeMillis() - loadStartTime
        // For the first page, background time since finish restarts, and status 0 records the
        // finish time that stay reports use.
        if (firstPageFlag == 1) {
            System.currentTimeMillis()
            adContext.backgroundDurationFromFinish = 0L
            if (status == 0) {
                lastFinishTime = System.currentTimeMillis()
            }
        }
        val pricingType = adContext.awemeRawAd?.feature?.pricingType
        if (isAdWeb(adContext)) {
            // Read before finishPending is set just below.
            backgroundFlag = if (!finishPending) 1 else 0
            AdWebEventLogger(adContext).logAd(
                FirstPageLoadEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.TOTAL_DURATION, totalDuration)
                params.withParam(AdLogParams.LOAD_DURATION, loadDuration)
                params.withParam(AdLogParams.STATUS, status.toLong())
                params.withParam(AdLogParams.PRICING_TYPE, pricingType)
                buildLoadParams(params, webView, false)
            }
            finishPending = true
            adContext.fromRetryPage = 0
        }
        // Status 0 marks the load as reported for either page kind.
        if (status == 0) {
            adContext.loadReported = true
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.FIRST_PAGE_LOAD) { params ->
                params.withParam(AdLogParams.TOTAL_DURATION, totalDuration)
                params.withParam(AdLogParams.LOAD_DURATION, loadDuration)
                params.withParam(AdLogParams.STATUS, status.toLong())
                buildLoadParams(params, webView, false)
            }
            finishPending = true
        }
        // A status-1 call, such as the one from onReenterPage, leaves the load state alone.
        if (firstPageFlag == 1 && status != 1) {
            finishViaPageFinished = false
            onHandleLoadState(LoadStateKind.CLICK_ON_LOAD, webView)
        }
        // PageReuseState receives this context with flag 0, while onPageFinishedFlow uses flag 1.
        PageReuseState.context = adContext
        PageReuseState.mode = firstPageFlag
        PageReuseState.flag = 0
        PageReuseState.url = currentUrl
        PageReuseState.retry = retryIndex
        // pageStarted stays false only for status 1 on a pre-rendered or reused page, so a later
        // finish path can still report.
        if (status != 1 || !adContext.isPreRender && !adContext.enableReuseWeb) {
            pageStarted = true
        }
        // Standalone pages reset hasPageStart.
        if (ServiceManager.get().getService(IAdWebUtils::class.java).isStandalonePage(adContext)) {
            adContext.hasPageStart = 0
        }
        // If the setting reads false, the method returns before clearing firstPageFlag, so later
        // loads still count as first. A failed read is logged and the flag clears.
        try {
            if (!SettingsManager.LIZLLL().LIZ<Boolean>("ad_web_expose_all_piv_enable", true)) {
                return
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
        firstPageFlag = 0
    }

    /**
     * Uses the raw ad's creative id and log extra on ad pages; only the current url is attached.
     */
    fun onPageStateReport() {
        if (isAdWeb(adContext)) {
            val logger = AdWebEventLogger(adContext)
            val creativeId = adContext.awemeRawAd?.creativeIdStr ?: ""
            logger.logAd(
                AdWebEvents.PAGE_STATE, creativeId, adContext.awemeRawAd?.logExtra, null
            ) { params ->
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.PAGE_STATE) { params ->
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
    }

    /**
     * First pushes a progress update to the page over the bridge, and runCatching swallows any
     * failure there, then logs the progress. Example: progress 40 gives progressType
     * "progressChange40".
     */
    fun onProgressChange(context: SparkContext, progress: Int) {
        runCatching {
            val progressData = JSONObject()
            progressData.put(
                "progressType",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("progressChange").append(progress))
            )
            val eventData = JSONObject()
            eventData.put("iab_load_progress_update", progressData)
            ServiceManager.get()
                .getService(ICommerceService::class.java)
                .getAdService()
                .sendEvent(BridgeEvent(eventData), context)
        }.exceptionOrNull()
        // 0 when progressTime is later than loadStartTime; otherwise the time elapsed since
        // loadStartTime.
        val duration = if (progressTime > loadStartTime) {
            0L
        } else {
            System.currentTimeMillis() - loadStartTime
        }
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(
                ProgressChangeEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.PROGRESS, progress.toLong())
                params.withParam(AdLogParams.DURATION, duration)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.PROGRESS) { params ->
                params.withParam(AdLogParams.PROGRESS, progress.toLong())
                params.withParam(AdLogParams.DURATION, duration)
            }
        }
    }

    /**
     * No page-type check; only the reason is attached.
     */
    fun reportReuseStatus(reason: String?) {
        AdWebEventLogger(adContext).logAd(ReuseStatusEvent, adContext.awemeRawAd) { params ->
            params.withParam(AdLogParams.REASON, reason)
        }
    }

    // ---- Error Handling ----

    fun reportErrorLog(
        event: AdEvent,
        rawEvent: AdRawLogEvent,
        needCheck: Boolean?,
        extra: String?,
        message: String?,
        code: Int?
    ) {
        // Shared by several plain callbacks. The non-ad event leaves out the code.
        if (isAdWeb(adContext)) {
            AdWebEventLogger(adContext).logAd(event, adContext.awemeRawAd) { params ->
                params.withParam(AdLogParams.MESSAGE, message)
                params.withParam(AdLogParams.CODE, code?.toLong())
                params.withParam(AdLogParams.NEED_CHECK, needCheck?.toString())
                params.withParam(AdLogParams.EXTRA, extra)
            }
        }
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(rawEvent) { params ->
                params.withParam(AdLogParams.MESSAGE, message)
                params.withParam(AdLogParams.NEED_CHECK, needCheck?.toString())
                params.withParam(AdLogParams.EXTRA, extra)
            }
        }
    }

    /**
     * Attaches shopify data, status, progress, url and the network type read at call time.
     */
    fun onShopifyLoad(status: Int?, progress: Int?, url: String?) {
        if (!isAdWeb(adContext)) return
        val shopifyEntity = adContext.awemeRawAd?.shopifyData
        val networkType = CommonUtils.getNetworkType(AppContextManager.getApplicationContext()).toString()
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.SHOPIFY_LOAD, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.SHOPIFY_DATA, shopifyEntity?.toString())
            params.withParam(AdLogParams.STATUS, status?.toLong())
            params.withParam(AdLogParams.PROGRESS, progress?.toLong())
            params.withParam(AdLogParams.URL, url)
            params.withParam(AdLogParams.NETWORK_TYPE, networkType)
        }
    }

    // ---- onBackForwardList ----

    fun onBackForwardList(historyList: WebBackForwardList?, source: String?) {
        // Stay duration counts from pageStartTime and finish duration from lastFinishTime; each
        // also has a version minus the matching background time. Example: now 20 000, start 5 000
        // and background 3 000 give 15 000 and 12 000.
        var stayDuration = System.currentTimeMillis() - pageStartTime
        var stayDurationWithoutBackground = stayDuration - adContext.backgroundDurationFromLoad
        var finishDuration = System.currentTimeMillis() - lastFinishTime
        var finishDurationWithoutBackground = finishDuration - adContext.backgroundDurationFromFinish
        // A zero lastFinishTime means no finish yet, so both finish values are forced to 0.
        // Negative values are also clamped to 0.
        if (finishDuration < 0L || lastFinishTime == 0L) {
            finishDuration = 0L
        }
        if (stayDurationWithoutBackground < 0L) {
            stayDurationWithoutBackground = 0L
        }
        if (finishDurationWithoutBackground < 0L || lastFinishTime == 0L) {
            finishDurationWithoutBackground = 0L
        }
        // Back URLs are the entries before currentIndex and forward URLs the entries after it,
        // each followed by a comma. Example: entries a,b,c,d with index 2 gives "a,b," and "d,". A
        // null list gives empty strings and a history size of -1.
        val currentIndex = historyList?.currentIndex ?: -1
        var backUrls = ""
        var forwardUrls = ""
        if (historyList != null) {
            for (i in 0 until currentIndex) {
                backUrls = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(backUrls).append(historyList.getItemAtIndex(i).url).append(',')
                )
            }
            if (currentIndex < historyList.size - 1) {
                val size = historyList.size
                for (i in currentIndex + 1 until size) {
                    forwardUrls = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(forwardUrls).append(historyList.getItemAtIndex(i).url).append(',')
                    )
                }
            }
        }
        if (isAdWeb(adContext)) {
            // Maps the fail model's name to its first-page flag and consecutive-failure count; it
            // stays an empty object when there is no named failure.
            val failInfo = JSONObject()
            val failMsgModel = adContext.failMsgModel
            if (failMsgModel != null && failMsgModel.name != null) {
                val failDetail = JSONObject()
                failDetail.put("is_first_page", adContext.failMsgModel?.isFirstPage)
                failDetail.put("consecutive_times", adContext.failMsgModel?.consecutiveTimes)
                failInfo.put(adContext.failMsgModel?.name ?: "null", failDetail)
            }
            AdWebEventLogger(adContext).logAd(
                StayPageEvent.EVENT, adContext.realCreativeIdStr, adContext.realLogExtra, null
            ) { params ->
                params.withParam(AdLogParams.FINISH_DURATION_WITHOUT_BACKGROUND, finishDurationWithoutBackground)
                params.withParam(AdLogParams.FINISH_DURATION, finishDuration)
                params.withParam(AdLogParams.STAY_DURATION_WITHOUT_BACKGROUND, stayDurationWithoutBackground)
                params.withParam(AdLogParams.STAY_DURATION, stayDuration)
                params.withParam(AdLogParams.HISTORY_STACK_SIZE, (historyList?.size ?: -1).toLong())
                params.withParam(AdLogParams.BACK_URLS, backUrls)
                params.withParam(AdLogParams.FORWARD_URLS, forwardUrls)
                params.withParam(AdLogParams.SOURCE, source)
                params.withParam(AdLogParams.FAIL_MSG, failInfo.toString())
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
        // Same durations and history as the ad branch, without failure info.
        if (isNonAdWeb(adContext)) {
            NonAdWebLogger(adContext).log(NonAdWebEvents.STAY_PAGE) { params ->
                params.withParam(AdLogParams.FINISH_DURATION, finishDuration)
                params.withParam(AdLogParams.FINISH_DURATION_WITHOUT_BACKGROUND, finishDurationWithoutBackground)
                params.withParam(AdLogParams.STAY_DURATION_WITHOUT_BACKGROUND, stayDurationWithoutBackground)
                params.withParam(AdLogParams.STAY_DURATION, stayDuration)
                params.withParam(AdLogParams.HISTORY_STACK_SIZE, (historyList?.size ?: -1).toLong())
                params.withParam(AdLogParams.BACK_URLS, backUrls)
                params.withParam(AdLogParams.FORWARD_URLS, forwardUrls)
                params.withParam(AdLogParams.SOURCE, source)
                params.withParam(AdLogParams.CURRENT_URL, currentUrl)
            }
        }
    }

    /**
     * Runs only when landing-page reuse is enabled, with no page-type check.
     */
    fun onReuseLandPage() {
        if (!LandPageReuseSettings.model.value.enableReuseLandPage) return
        AdWebEventLogger(adContext).logAd(
            AdWebEvents.REUSE_LAND_PAGE, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.CURRENT_URL, currentUrl)
        }
    }

    // ---- onDestroyReport ----

    fun onDestroyReport() {
        // A failed settings read leaves backfill disabled. A final stay report, with source
        // onDestroy, is sent only when backfill is enabled and the page was resumed after the last
        // onReenterPage.
        var enableBackfill = false
        try {
            enableBackfill = SettingsManager2.getInstance()
                .getBoolean(31744, "enable_stay_page_backfill", true, false)
        } catch (e: Exception) { /* ignore */ }
        if (enableBackfill && !isNewPage) {
            onBackForwardList(null, "onDestroy")
        }
        // Stops the monitor and removes pending callbacks on it and on its child so nothing fires
        // later, then detaches its duration providers from adContext.
        visibilityMonitor?.let { monitor ->
            monitor.stopTracking()
            monitor.isTracking = false
            monitor.pendingRunnable?.let { runnable ->
                monitor.host.handler.removeCallbacks(runnable)
            }
            monitor.pendingRunnable = null
            monitor.pendingRunnable2 = null
            monitor.childMonitor?.let { child ->
                child.pendingRunnable?.let { runnable ->
                    child.host.handler.removeCallbacks(runnable)
                }
                child.pendingRunnable = null
            }
            monitor.adContext.visibleDurationProvider = null
            monitor.adContext.esVisibleProvider = null
        }
    }

    /**
     * PageReuseState is cleared for every page type. Only ad pages then log a close event built
     * with the reason (empty if null), and clear the session log state.
     */
    fun onCloseAd(reason: String?) {
        PageReuseState.presenter = null
        PageReuseState.context = null
        PageReuseState.mode = 1
        PageReuseState.flag = 0
        PageReuseState.url = null
        PageReuseState.retry = null
        if (!isAdWeb(adContext)) return
        val logger = AdWebEventLogger(adContext)
        val closeReason = reason ?: ""
        val closeEvent = AdEventFactory.createEvent(
            "landing_ad",
            "close",
            closeReason,
            AdWebEvents.combine(AdEventFeatureKeys.PAGE_CLOSE, AdEventFeatureKeys.PAGE_DURATION)
        )
        logger.logAd(closeEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null)
        resetLogState()
    }

    // ---- onReenterPage ----

    fun onReenterPage(
        context: SparkContext?,
        webView: WebView?,
        historyList: WebBackForwardList?,
        originalUrl: String?,
        callback: () -> Unit
    ) {
        // Clears the global reuse state before reporting the page as hidden.
        PageReuseState.presenter = null
        PageReuseState.context = null
        PageReuseState.mode = 1
        PageReuseState.flag = 0
        PageReuseState.url = null
        PageReuseState.retry = null
        // A failed settings read counts as backfill disabled.
        val enableBackfill = try {
            SettingsManager2.getInstance().getBoolean(31744, "enable_stay_page_backfill", true, false)
        } catch (e: Exception) {
            false
        }
        // When backfill is off or pending: a page that never started is reported as a first load
        // with status 1 and the callback runs; otherwise tab state is synced.
        if (!enableBackfill || needBackfill) {
            if (!pageStarted) {
                onFirstPageLoad(webView, 1)
                callback()
            } else {
                syncTabState(context)
            }
        }
        // The viewable flag is cleared while the usable and session-started flags are kept.
        jsBridgeInfo?.let { info ->
            val stateHolder = info.stateHolder
            val state = stateHolder.state
            stateHolder.updateState(LoadStateKind.VIEW_HIDE, State(false, state.usable, state.sessionStarted))
            // An active session's stay time is now minus its start minus paused time, or 0 if it
            // never started. It is given to every listener, and then the session goes inactive
            // with its start reset to now. Example: start 2 000, paused 500 and now 9 000 give 6
            // 500.
            if (info.sessionActive.get()) {
                var duration = 0L
                if (info.sessionStartTime != 0L) {
                    duration = System.currentTimeMillis() - info.sessionStartTime - info.pausedDuration
                }
                for (listener in info.listeners) {
                    listener?.onStayTime(duration)
                }
                info.sessionActive.set(false)
                info.sessionStartTime = System.currentTimeMillis()
            }
        }
        // Without needBackfill, only PAGE_HIDE is sent, through the IAdWebEventLogger service with
        // no page-type check. The return skips every reset below, including isOnShow.
        if (!needBackfill) {
            ServiceManager.get()
                .getService(IAdWebEventLogger::class.java)
                .logAd(
                    AdWebEvents.PAGE_HIDE, adContext.realCreativeIdStr, adContext.realLogExtra, null
                ) { params ->
                    params.withParam(AdLogParams.CURRENT_URL, currentUrl)
                }
            return
        }
        // The original url is passed as the stay report's source, and isNewPage is set again so
        // onDestroyReport will not repeat the report.
        onBackForwardList(historyList, originalUrl)
        isNewPage = true
        // needBackfill clears only when the cross setting is on and web reuse is off; otherwise it
        // stays set for the next reentry.
        if (CommerceWebToCrossSetting.enabled.value && !adContext.enableReuseWeb) {
            needBackfill = false
        }
        val reportContext = adContext
        // Iframe info is reported on a background coroutine, using the context captured just
        // before.
        if (IframeInfoSwitch.isEnabled()) {
            AppScopes.global.launch(AppDispatchers.background) {
                IframeInfoProvider.reportIframeInfo(reportContext)
            }
        }
        // Every tracker is cancelled, but its finished flag is kept; onResumeReport is what clears
        // those flags.
        getVisibilityTracker()?.let { tracker ->
            val iterator = tracker.trackers.values.iterator()
            while (iterator.hasNext()) {
                iterator.next().cancel()
            }
        }
        visibilityMonitor?.setActive(false)
        // Per-visit click and scroll counters restart, and the page is marked hidden, which stops
        // duration accounting in onVisibilityChange.
        adContext.webPageClickCount = 0
        adContext.webPageScrollOffset = 0f
        adContext.allClickCount = 0
        adContext.allScrollCount = 0
        adContext.isOnShow = false
    }

    /**
     * Starts a new stay. The stay base is reset, and the finish base too if a page already
     * started. Trackers are reset so they run again on the next finish, and clearing isNewPage
     * arms the final report in onDestroyReport.
     */
    fun onResumeReport() {
        pageStartTime = System.currentTimeMillis()
        nativeStartTime = 0L
        if (pageStarted) {
            lastFinishTime = System.currentTimeMillis()
        }
        getVisibilityTracker()?.let { tracker ->
            for (item in tracker.trackers.values) {
                item.finished = false
                item.cancel()
            }
            tracker.pageViewChecker?.finished = false
        }
        isNewPage = false
    }

    /**
     * Does nothing when there is no viewability session.
     */
    fun addReportListener(listener: ViewabilityListener) {
        jsBridgeInfo?.listeners?.add(listener)
    }

    /**
     * URLs that AdWebChecker treats as empty are ignored, so the previous URL stays. An accepted
     * URL is mirrored into adContext.
     */
    fun setCurrentUrlIfValid(url: String?) {
        if (AdWebChecker.isEmptyUrl(url)) return
        currentUrl = url
        adContext.currentUrl = url
    }

    /**
     * Mode 1 activates the monitor; every other mode pauses it.
     */
    fun setPageType(mode: Int) {
        currentPageType = mode
        if (mode == 1) {
            visibilityMonitor?.setActive(true)
        } else {
            visibilityMonitor?.setActive(false)
        }
    }

    // ---- onPageFinishedFlow ----

    fun onPageFinishedFlow(onComplete: () -> Unit, webView: WebView?) {
        // Registration and hadLog run on every call, even after the page started; hadLog true
        // later makes onReenter choose pageSource 2 for preload ads.
        PageStateRegistry.register(currentUrl, this)
        adContext.hadLog = true
        // The remaining steps run at most once per started page.
        if (pageStarted) return
        // A pending load for this url is consumed without a report, and pageStarted then blocks
        // later calls.
        if (currentUrl == pendingLoad?.url && pendingLoad != null) {
            pendingLoad = null
            pageStarted = true
            return
        }
        val webLoadStatusModel = adContext.webLoadStatusModel
        // Durations are stored in webLoadStatusModel before reporting, then read back for the
        // report.
        webLoadStatusModel.totalDuration = System.currentTimeMillis() - adContext.webInitTime
        webLoadStatusModel.loadDuration = System.currentTimeMillis() - loadStartTime
        if (firstPageFlag == 1) {
            System.currentTimeMillis()
            lastFinishTime = System.currentTimeMillis()
        }
        val totalDuration = adContext.webLoadStatusModel.totalDuration
        val loadDuration = adContext.webLoadStatusModel.loadDuration
        val preloadService = ServiceManager.get()
            .getService(ICommerceService::class.java)
            .getAdService()
            .getComponent(AdCommerceService::class.java)
        // A preload ad whose WebView is neither visible nor sliding is reported as a background
        // finish.
        if (preloadService != null && preloadService.isPreloadAd(adContext.awemeRawAd)) {
            val webViewVisible = adContext.adCommonData.webViewVisible
            if (webViewVisible != WebViewVisibility.VISIBLE && webViewVisible != WebViewVisibility.SLIDING) {
                reportLoadFinish(totalDuration, loadDuration, false, true, webView)
            } else {
                reportLoadFinish(totalDuration, loadDuration, false, false, webView)
            }
        } else {
            reportLoadFinish(totalDuration, loadDuration, false, false, webView)
        }
        // Records that the first page finished through this path and restarts background time
        // since finish.
        if (firstPageFlag == 1) {
            finishViaPageFinished = true
            adContext.backgroundDurationFromFinish = 0L
        }
        // The caller's completion runs after the finish report and before the reuse state is
        // published.
        onComplete()
        // PageReuseState receives this context with flag 1.
        PageReuseState.context = adContext
        PageReuseState.mode = firstPageFlag
        PageReuseState.flag = 1
        PageReuseState.url = currentUrl
        PageReuseState.retry = retryIndex
        pageStarted = true
        adContext.hasPageStart = 0
        // Same setting gate as in onFirstPageLoad: a false value keeps firstPageFlag at 1.
        try {
            if (!SettingsManager.LIZLLL().LIZ<Boolean>("ad_web_expose_all_piv_enable", true)) {
                return
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
        firstPageFlag = 0
    }

    // ---- showDebugSheet ----

    fun showDebugSheet(
        webView: WebView?, isSuccess: Boolean, errorCode: Int?,
        errorMsg: String?, retryIndex: Int?
    ) {
        // Only the first call with needShowEventPopup true goes past here. The sheet is built only
        // on the local_test channel with a view, and shown only when an activity and fragment
        // manager exist.
        if (eventPopupShown || adContext.needShowEventPopup != true) return
        eventPopupShown = true
        if (AppContextManager.channel == "local_test" && webView != null) {
            val ctx = webView.context
            val layout = LinearLayout(ctx)
            layout.orientation = LinearLayout.VERTICAL
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            CommonUtils.setLayoutParams(layout, FrameLayout.LayoutParams(-1, -1))
            val title = TuxTextView(ctx)
            title.setTextSize(22f)
            // Gravity value 1 is CENTER_HORIZONTAL.
            title.gravity = 1
            title.text = if (isSuccess) "Load finish" else "Load fail"
            title.id = R.id.tv_web_log_sheet_title
            layout.addView(title)
            if (!isSuccess) {
                val codeView = TuxTextView(ctx)
                codeView.text = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("error code: ").append(errorCode)
                )
                // A 10 dp left margin converted to pixels; density 2.0 gives 20 px. The same
                // params object is reused for the message view.
                val mp: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -2)
                val margin = 10f
                mp.setMargins((ctx.resources.displayMetrics.density * margin).toInt(), 0, 0, 0)
                codeView.id = R.id.tv_web_log_sheet_error_code
                CommonUtils.applyLayoutParams(codeView, mp)
                layout.addView(codeView)

                val errorMsgView = TuxTextView(ctx)
                errorMsgView.text = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("error message: ").append(errorMsg)
                )
                errorMsgView.id = R.id.tv_web_log_sheet_error_msg
                mp.setMargins((margin * ctx.resources.displayMetrics.density).toInt(), 0, 0, 0)
                CommonUtils.applyLayoutParams(errorMsgView, mp)
                layout.addView(errorMsgView)
            }
            // The retry index is shown under the preloadStatus label.
            if (retryIndex != null) {
                val preloadStatus: Int = retryIndex
                val retryView = TuxTextView(ctx)
                retryView.text = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("preloadStatus: ").append(preloadStatus)
                )
                CommonUtils.applyLayoutParams(retryView, LinearLayout.LayoutParams(-1, -2))
                retryView.id = R.id.tv_web_log_sheet_preload_status
                layout.addView(retryView)
            }
            val hostActivity = ContextUtils.getActivity(webView.context)
            if (hostActivity != null) {
                val fragmentManager = hostActivity.supportFragmentManager
                if (fragmentManager != null) {
                    val sheetBuilder = SheetBuilder(false)
                    val tuxSheet: TuxSheet = sheetBuilder.sheet
                    tuxSheet.LLJLIL = layout
                    tuxSheet.LLLII = false
                    tuxSheet.LLJILLL = DebugSheetConfig.DEFAULT
                    sheetBuilder.configureHeight(0)
                    // Shown with the tag adlp_debug.
                    sheetBuilder.sheet.show(fragmentManager, "adlp_debug")
                }
            }
        }
    }

    // ---- StayTimeListener ----

    override fun onStayTime(time: Long) {
        // Ad pages only; the stay time and current url are attached.
        if (!isAdWeb(adContext)) return
        AdWebEventLogger(adContext).logAd(
            StayTimeEvent, adContext.realCreativeIdStr, adContext.realLogExtra, null
        ) { params ->
            params.withParam(AdLogParams.DURATION, time)
            params.withParam(AdLogParams.CURRENT_URL, currentUrl)
        }
    }

    companion object {
        @JvmStatic
        fun telemetryOf(view: WebView?): String {
            // Returns the JSON text of the loading metrics for a view that TTWebViewHelper
            // recognises. It returns an empty string when there is no view, no metrics or the
            // conversion yields null.
            if (view != null && TTWebViewHelper.isTTWebView(view)) {
                val metrics = TTWebViewHelper.getWebViewLoadingTelemetryMetrics(view)
                if (metrics != null) {
                    val telemetry = CommonUtils.jsonToString(metrics)
                    if (telemetry != null) {
                        return telemetry
                    }
                }
            }
            return ""
        }

        @JvmStatic
        fun isAdWeb(adContext: AdContext?): Boolean = AdWebChecker.isAdWebContext(adContext)

        @JvmStatic
        fun isHttpUrl(url: String?): Boolean {
            return url != null && (url.startsWith("http://", false) || url.startsWith("https://", false))
        }

        @JvmStatic
        fun isNonAdWeb(adContext: AdContext?): Boolean =
            !AdWebChecker.isAdWebContext(adContext) && adContext != null && adContext.nonAdWebModel != null
    }
}
