/*
 * Bundles eight unrelated deferred jobs into one Runnable, with run() choosing the job by
 * taskType. Each job reads the untyped slots primary and secondary plus the url string, and casts
 * the slots to the types that job expects. Every branch opens a TraceLogger trace, runs its work
 * inside a try, and hands any Throwable to ExceptionFilter.shouldSwallow, rethrowing the ones it
 * rejects. The constructors decide which object lands in which slot, so a caller must pair the
 * right objects with the task type it passes.
 */
package Y

import android.webkit.WebView
import app.ui.AdContext3
import app.ui.AdWebHolder
import app.ui.AppLogger2
import app.ui.AsyncSecStrategy
import app.ui.ConversationKey3
import app.ui.ErrorLogger
import app.ui.ExceptionFilter
import app.ui.InjectManager
import app.ui.KitHost
import app.ui.LandPageSession
import app.ui.LoadConfig
import app.ui.LogLevel2
import app.ui.Logger15
import app.ui.Logger4
import app.ui.MetaBatch
import app.ui.MetaReportTask
import app.ui.PendingAnchorState
import app.ui.PopupHolder3
import app.ui.PreloadedHtmlLoader
import app.ui.ReportType2
import app.ui.ScrollContainer
import app.ui.SecLinkUtils
import app.ui.SparkLogger
import app.ui.StringBuilderUtils
import app.ui.TaskDispatcher
import app.ui.ThemeColorCallback
import app.ui.TraceLogger
import app.ui.ViewScroller
import app.ui.ViewUtils
import app.ui.WebInterceptor
import com.bytedance.hybrid.web.extension.seclink.config.SeclinkPetConfigSettings
import com.bytedance.lynx.hybrid.webkit.ttwebview.TTWebViewHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sidebar.profile.ProfileSidebarContainerAssem
import com.ss.android.ugc.aweme.web.service.IAdWebUtils

/**
 * The slots are Any? because their meaning depends on taskType. For type 0, primary is a
 * LandPageSession and secondary an AdContext3; for type 3, primary is a WebView and secondary an
 * AdWebHolder. A mismatched pair fails with a ClassCastException inside the branch's try, which
 * then goes through ExceptionFilter.
 */
class ARunnableS27S1200000_37_I1 private constructor(
    @JvmField val taskType: Int,
    @JvmField var primary: Any?,
    @JvmField var url: String,
    @JvmField var secondary: Any?
) : Runnable {

    // Task type 2 stores the holder first and the web view second.
    constructor(view: WebView, lbl: AdWebHolder, s: String, i: Int) : this(i, if (i != 2) view else lbl, s, if (i != 2) lbl else view)

    /**
     * Keeps the arguments in the order given: obj becomes primary and obj2 becomes secondary. It
     * serves the task types whose objects are not a WebView/holder pair.
     */
    constructor(obj: Any?, s: String, obj2: Any?, i: Int) : this(i, obj, s, obj2)

    /**
     * Reports meta through the session's metaReporter, if there is one, and then drains
     * metaRecords into a background MetaReportTask. The url field is used only in the closing log
     * line.
     */
    fun doExitWebPage() {
        val adCtx = primary as LandPageSession
        // Null when the session has no web view; reportMeta then receives false.
        val isTTWebViewBool = adCtx.webView?.let { TTWebViewHelper.isTTWebView(it) }
        adCtx.metaReporter?.let { reporter ->
            val webViewUrl = pluggableSpi(IAdWebUtils::class.java)?.getWebViewUrl(adCtx.webView) ?: ""
            reporter.reportMeta(webViewUrl, ReportType2.NORMAL, adCtx.metaRecords, secondary as AdContext3, isTTWebViewBool ?: false, adCtx.buildExtra())
        }
        // Cleared after the report so that a repeated exit skips the reportMeta step.
        adCtx.metaReporter = null
        if (adCtx.metaRecords.size == 0) {
            AppLogger2.logInfo(" doReportMeta size = 0", null, "CommerceLandPageSSPLifeCycle_", 2)
        } else {
            try {
                // Copies the records before clearing, so the dispatched batch keeps its own array
                // while the live list empties for new records. With three records, it logs
                // "doReportMeta 3", dispatches a batch of 3, and leaves metaRecords empty.
                val snapshot = adCtx.metaRecords.toTypedArray()
                adCtx.metaRecords.clear()
                AppLogger2.logInfo(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("doReportMeta ").append(snapshot.size)), null, "CommerceLandPageSSPLifeCycle_", 2)
                TaskDispatcher.dispatch(MetaReportTask(MetaBatch(snapshot)))
            } catch (e: Throwable) {
                AppLogger2.logError(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("doReportMeta exception: ").append(Unit)), LogLevel2.E, "CommerceLandPageSSPLifeCycle_")
            }
        }
        AppLogger2.logInfo(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onExitWebPage, cid: ").append(adCtx.cid).append(" \n webUrl:").append(url)), null, "CommerceLandPageSSPLifeCycle_", 2)
    }

    /**
     * Returns early when the web view is not shown or already has focus; each of these cases only
     * builds a diagnostic string. Otherwise it makes the view focusable and asks for focus.
     */
    fun requestWebViewFocus() {
        if (!(primary as WebView).isShown()) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("requestWebViewFocusIfNeeded[").append(url).append("]: notShown currentUrl=").append((secondary as AdWebHolder).adContext?.getCurrentUrl()).append(" refer=").append((secondary as AdWebHolder).adContext?.getRefer()))
            return
        }
        if ((primary as WebView).hasFocus()) {
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("requestWebViewFocusIfNeeded[").append(url).append("]: alreadyFocused currentUrl=").append((secondary as AdWebHolder).adContext?.getCurrentUrl()))
            return
        }
        (primary as WebView).setFocusable(true)
        (primary as WebView).setFocusableInTouchMode(true)
        // Android's requestFocus returns false for a view that is not focusable, which is why the
        // two setFocusable calls come first.
        val requestFocus = (primary as WebView).requestFocus()
        // The touch variant is tried only when plain requestFocus failed. If requestFocus
        // succeeded, the recorded requestFocusFromTouch is false because it was never attempted.
        val requestFocusFromTouch = if (!requestFocus) (primary as WebView).requestFocusFromTouch() else false
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("requestWebViewFocusIfNeeded[").append(url).append("]: requestFocus=").append(requestFocus).append(" requestFocusFromTouch=").append(requestFocusFromTouch).append(" afterHasFocus=").append((primary as WebView).hasFocus()).append(" currentUrl=").append((secondary as AdWebHolder).adContext?.getCurrentUrl()))
    }

    /**
     * Attaches a sec link only while the async result still points at this task's url and has a
     * web view. A result for a different override url only produces a message string.
     */
    fun handleSecSuccess() {
        try {
            if ((secondary as AsyncSecStrategy).result.webView != null && url == (secondary as AsyncSecStrategy).result.overrideUrl) {
                // The config flag chooses the builder: when enabled, the link is built from the
                // LoadConfig settings held in primary; when disabled, the type -1 variant is used.
                if (SeclinkPetConfigSettings.current().enable) {
                    ViewUtils.attachSecLink((secondary as AsyncSecStrategy).result.webView, SecLinkUtils.buildSecLink((primary as LoadConfig).settings, url, (secondary as AsyncSecStrategy).result.token))
                } else {
                    ViewUtils.attachSecLink((secondary as AsyncSecStrategy).result.webView, SecLinkUtils.buildSecLinkWithType(-1, url, (secondary as AsyncSecStrategy).result.token))
                }
            } else {
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onSuccess url is not same with current，task url: ").append(url).append(" urlFromOverride : ").append((secondary as AsyncSecStrategy).result.overrideUrl))
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Logs the tag held in url and the popup key, then destroys the KitHost in secondary with
     * argument true. Exceptions are logged and reported here instead of reaching run's filter.
     */
    fun destroySpark() {
        SparkLogger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("destroy: destroy spark, tag=").append(url).append(", popupKey=").append((primary as PopupHolder3).info.popupKey)))
        try {
            (secondary as KitHost).destroy(true)
        } catch (e: Exception) {
            Logger4.logException("FeedPopupLog", "DynamicPopupLog", e)
            ErrorLogger.report(e, "DynamicPopupLog")
        }
    }

    /**
     * A taskType outside 0..7 matches no branch, so run does nothing.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                TraceLogger.beginTrace("CommerceLandPageSSPLifeCycle@86e2.onExitWebPage$1")
                try {
                    doExitWebPage()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("CommerceLandPageSSPLifeCycle@86e2.onExitWebPage$1")
            }
            1 -> {
                TraceLogger.beginTrace("ProfileSidebarContainerAssem@664f.scrollToPendingAnchorIfNeeded$1")
                try {
                    // Acts only while this url is still the current pending key, so a request for
                    // a superseded anchor is dropped.
                    if (url == PendingAnchorState.currentKey()) {
                        val container = primary as ProfileSidebarContainerAssem
                        val scrollContainer = secondary as ScrollContainer
                        val anchorView = container.findViewByTag(scrollContainer, url)
                        // A view with zero height has not been laid out yet. In that case the
                        // pending state is left untouched and no scroll happens.
                        if (anchorView != null && anchorView.height > 0) {
                            // Clears pendingAnchor only if it still equals this url, so a newer
                            // anchor set in the meantime survives.
                            if (url == PendingAnchorState.pendingAnchor) {
                                PendingAnchorState.pendingAnchor = null
                            }
                            PendingAnchorState.isPending = false
                            ViewScroller.scrollTo(anchorView)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("ProfileSidebarContainerAssem@664f.scrollToPendingAnchorIfNeeded$1")
            }
            2 -> {
                TraceLogger.beginTrace("AdWebSpecialManager@6e8e.queryThemeColor$1")
                run {
                    try {
                        // Skips injection when the holder's current url is known and differs from
                        // the queried url. A null current url lets injection go ahead.
                        if ((primary as AdWebHolder).adContext?.getCurrentUrl() != null && (primary as AdWebHolder).adContext?.getCurrentUrl() != url) return@run
                        InjectManager.inject(secondary as WebView, ThemeColorCallback(primary as AdWebHolder, url))
                    } catch (th: Throwable) {
                        if (!ExceptionFilter.shouldSwallow(th)) throw th
                    }
                }
                TraceLogger.endTrace("AdWebSpecialManager@6e8e.queryThemeColor$1")
            }
            3 -> {
                TraceLogger.beginTrace("AdWebViewExtension@5dea.requestWebViewFocusIfNeeded$1")
                try {
                    requestWebViewFocus()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("AdWebViewExtension@5dea.requestWebViewFocusIfNeeded$1")
            }
            4 -> {
                TraceLogger.beginTrace("AsyncSecStrategy@144a.<field>\$1\$onSuccess$1")
                try {
                    handleSecSuccess()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("AsyncSecStrategy@144a.<field>\$1\$onSuccess$1")
            }
            5 -> {
                TraceLogger.beginTrace("CommentImageUploadController@efe6.startLivePhotoWatchdog\$runnable$1")
                try {
                    // Runs as a watchdog: if the live photo is still uploading when this fires, it
                    // logs a timeout with the message held in url and invokes the callback stored
                    // in secondary. Otherwise it does nothing.
                    if ((primary as ConversationKey3).isLivePhotoUploading()) {
                        Logger15.warn("CommentImageUploadController", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("live photo upload watchdog timeout, msg: ").append(url)))
                        (secondary as () -> Unit).invoke()
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("CommentImageUploadController@efe6.startLivePhotoWatchdog\$runnable$1")
            }
            6 -> {
                TraceLogger.beginTrace("AdWebViewInterceptor@e3f6.handleResponseWithPreloadedHTML$1")
                try {
                    // Both flags default to false when the interceptor has no adContext.
                    PreloadedHtmlLoader.preloadHtml(primary as WebView, url, (secondary as WebInterceptor).adContext?.enableWebGoogleLogin() ?: false, (secondary as WebInterceptor).adContext?.pureMode() ?: false)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("AdWebViewInterceptor@e3f6.handleResponseWithPreloadedHTML$1")
            }
            7 -> {
                TraceLogger.beginTrace("FeedPopupSparkManager@3661.destroy$1$1")
                try {
                    destroySpark()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.endTrace("FeedPopupSparkManager@3661.destroy$1$1")
            }
        }
    }

    /**
     * Prefixes the default Object description with the task type, for example "3_" followed by the
     * class name and hash, so queued tasks can be told apart.
     */
    override fun toString(): String = "${taskType}_${super.toString()}"
}
