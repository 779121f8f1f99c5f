/*
 * Shows a three-second banner whose text links to a policy label, then reports a show event and
 * stores a Keva flag. Once that flag is stored, later calls show nothing. lastUrl and lastShowTime
 * are shared across calls to drop repeats of the same URL within 1.5 s. Taps on the link and on
 * the banner go to callbacks built from the URL and page finder. noticeClick reports a click event
 * carrying a caller-supplied click type.
 */
package app.ui

import android.os.SystemClock
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.keva.Keva
import com.bytedance.lynx.hybrid.webkit.WebKitView
import kotlin.jvm.internal.AwS130S1100000_34_I1
import online.lihon.tiktok.R

/**
 * POI 第三方录制通知助手
 *
 * 处理第三方录制通知的展示与事件上报。
 */
object PoiNoticeHelper {

    var lastUrl: String? = null
    var lastShowTime: Long = 0L

    /**
     * 展示第三方录制通知 Banner
     *
     * @param webView 当前 WebView
     * @param currentUrl 用于去重和上报的页面标识
     * @param pageFinder 页面查找器
     */
    fun showNotice(webView: WebKitView, currentUrl: String, pageFinder: PageFinder?) {
        val now = SystemClock.elapsedRealtime()
        // Calls for the same URL within 1500 ms of the last accepted one are ignored. For example,
        // calls at 10000 and 11200 ms with one URL give at most one banner, while a different URL
        // passes at once.
        if (currentUrl == lastUrl && now - lastShowTime < 1500L) {
            return
        }

        // These are updated before the Keva and context checks, so even a call that ends up
        // showing nothing restarts the window.
        lastUrl = currentUrl
        lastShowTime = now

        val hasNotify = Keva.getRepo("PoiThirdPartyRecordingNotice").getBoolean("has_notify", false)
        if (hasNotify) {
            return
        }

        val context = webView.context ?: return
        val bannerBuilder = BannerBuilder(webView).apply {
            config.duration = 3000L
        }

        val rawAnchor = context.getString(R.string.dlg)
        val policyLabel = context.getString(R.string.dln)

        val adsAndYourDataAnchor = "{ads_and_your_data}"
        val adsAndYourDataIndex = rawAnchor.indexOf(adsAndYourDataAnchor)
        // 去掉 {ads_and_your_data} 所在的片段
        val trimmedAnchor = if (adsAndYourDataIndex != -1) {
            val privacyAnchor = "{privacy_policy}"
            val privacyIndex = rawAnchor.indexOf(privacyAnchor)
            val segment = if (privacyIndex != -1) {
                // When {privacy_policy} comes first, everything after it through the end of the
                // ads placeholder is cut. For example, "See {privacy_policy} and
                // {ads_and_your_data}." becomes "See {privacy_policy}.". When it comes later, the
                // text from the ads placeholder up to the privacy placeholder is cut.
                if (privacyIndex < adsAndYourDataIndex) {
                    rawAnchor.removeRange(privacyIndex + privacyAnchor.length, adsAndYourDataIndex + adsAndYourDataAnchor.length)
                } else if (privacyIndex != -1) {
                    rawAnchor.removeRange(adsAndYourDataIndex, privacyIndex)
                } else {
                    rawAnchor.removeRange(adsAndYourDataIndex, adsAndYourDataIndex + adsAndYourDataAnchor.length)
                }
            } else {
                rawAnchor.removeRange(adsAndYourDataIndex, adsAndYourDataIndex + adsAndYourDataAnchor.length)
            }
            // Trimming drops whitespace left at either end by the removal.
            segment.trim()
        } else {
            rawAnchor
        }

        val fullText = trimmedAnchor.replace("{privacy_policy}", policyLabel, false)
        val richText = RichText(fullText).apply {
            setStyleFlags(61)
        }

        // A missing attribute falls back to 0, which as a color int is fully transparent.
        val fontColor = AttrResolver.resolve(R.attr.a2c, context) ?: 0
        // Each setSpan is wrapped on its own, so a failure drops only that span and the banner
        // still shows.
        try {
            richText.setSpan(ForegroundColorSpan(fontColor), 0, richText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }

        // Only the first occurrence of the label receives the link span, TextStyleSpan and link
        // color. If the label is not found, the text carries no link.
        val policyIndex = fullText.indexOf(policyLabel)
        if (policyIndex != -1) {
            val policyEnd = policyIndex + policyLabel.length
            val linkSpan = LinkSpan4(AwS130S1100000_34_I1(currentUrl, pageFinder, 13))
            try {
                richText.setSpan(linkSpan, policyIndex, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }

            try {
                richText.setSpan(TextStyleSpan(62, true), policyIndex, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }

            val link31Color = AttrResolver.resolve(R.attr.a2a, context) ?: 0
            try {
                richText.setSpan(ForegroundColorSpan(link31Color), policyIndex, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }

        bannerBuilder.config.spannable = richText
        bannerBuilder.config.onClick = AwS130S1100000_34_I1(currentUrl, pageFinder, 14)
        bannerBuilder.show()

        val params = PoiWebviewTracker.buildOtaParams(currentUrl)
        EventReporter.report("ttls_transaction_poi_webview_notice_show", params, EventCallback(pageFinder))
        // Stored only after the banner is shown and the show event is sent. If an earlier step
        // throws, the flag stays unset and a later call can try again.
        Keva.getRepo("PoiThirdPartyRecordingNotice").storeBoolean("has_notify", true)
    }

    /**
     * 上报 Banner/链接点击事件
     */
    fun noticeClick(pageFinder: PageFinder?, url: String, clickType: String) {
        val params = PoiWebviewTracker.buildOtaParams(url)
        // Copying into a new LinkedHashMap keeps the insertion order and adds click_type without
        // touching the map returned by buildOtaParams.
        val extra = LinkedHashMap(params)
        extra["click_type"] = clickType
        EventReporter.report("ttls_transaction_poi_webview_notice_click", extra, EventCallback(pageFinder))
    }
}
