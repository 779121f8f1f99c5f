/*
 * Dispatches view clicks to one of four handlers, chosen by the integer type fixed at
 * construction; each handler gets its inputs by casting the untyped first, second and third fields
 * and reading the url string. Type 0 logs a back click and finishes a template activity. Type 1
 * merges track params into a task card link, then opens it as a web page, a gallery landing page
 * or a generic route. Type 2 notifies a banner listener and opens an Aweme through the search ad
 * service, and type 3 starts an activity and logs an ad click. Whoever creates the listener must
 * store objects of the types each handler casts to, or the click throws ClassCastException; any
 * other type value makes a click do nothing.
 */
package Y

import X.ActivityCallProxy
import X.ActivityStartHelper
import X.BrandHubBannerListener
import X.CallSite
import X.ContextUtils
import X.DataFlowTracker
import X.DefaultSparkExtraService
import X.GalleryUrlUtils
import X.IntentFactory
import X.SearchAdCardHolder
import X.SearchAdMainServiceDelegate
import X.SparkExtraService
import X.SparkLauncher
import X.TakoEventReporter
import X.TakoWebHandler
import X.TakoWebLaunchParams
import X.TakoWebPageService
import X.TaskCardCallbacks
import X.TaskCardNavigator
import X.TaskCardView
import X.ToastUtils
import X.TrackParamsUtils
import X.WebPreloader
import X.WebTrackCallback
import X.WebUrlUnwrapper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoTaskCardData
import com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity
import com.ss.android.ugc.aweme.tako.otherpage.gallerylanding.TakoGalleryLandingImage
import com.ss.android.ugc.aweme.tako.otherpage.gallerylanding.TakoGalleryLandingNavParam
import java.util.Locale
import kotlin.jvm.internal.AwS129S1100000_33_I1
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [type] selects which of the click handlers runs.
 */
open class ACListenerS26S1300000_33_I1(
    @JvmField var first: Any?,
    @JvmField var url: String?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val type: Int,
) : View.OnClickListener {

    /** Reports the back click of a template page and closes it. */
    private fun onTemplateBackClick(view: View) {
        // For type 0, first must be a TakoTemplateActivity. Each log field falls back to an empty
        // string when the activity property, the logParams map or the key yields null, so the
        // report never gets null for these.
        val activity = first as TakoTemplateActivity
        val enterFrom = activity.enterFrom ?: ""
        val enterMethod = activity.enterMethod ?: ""
        val processId = activity.logParams()?.get("process_id") ?: ""
        val sessionId = activity.logParams()?.get("tako_session_id") ?: ""
        val chatId = activity.logParams()?.get("tako_chat_id") ?: ""
        val clickUrl = url
        // second and third are Ref.ObjectRef holders read at click time, so a value assigned to
        // their element after the listener was built is still seen here; second's element must be
        // a String or null.
        val element = (second as Ref.ObjectRef<*>).element as String?
        val templateName = activity.templateName()
        val extraParams = mapOf(
            "template_type" to (third as Ref.ObjectRef<*>).element,
            "group_id" to activity.aid,
            "push_id" to (activity.logParams()?.get("push_id") ?: ""),
        )
        // The event is tagged "click_back"; the positional null arguments are report fields this
        // click does not fill.
        TakoEventReporter.reportClick(
            enterFrom, enterMethod, processId, sessionId, chatId, clickUrl, "click_back", null, null,
            element, templateName, null, null, null, extraParams,
        )
        // The proxy hook runs before finish() with a fixed CallSite argument that is passed
        // through unchanged.
        ActivityCallProxy.beforeFinish(
            activity,
            CallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0SeIG7CUfRSNWhLA3XSYnl/U6Vm6W/GXuAY4ybyx1pKTqKXSXWabL8MWDyOX9DTwvD58NZyEoB66MLZip+UQJMtNuXA=", null),
        )
        activity.finish()
    }

    /** Opens the link of a task card: a Tako web page, a gallery landing page or any other route. */
    private fun onTaskCardClick(view: View) {
        // onCardClick runs first, even when the method later returns early because the context is
        // null or the link is empty.
        val callbacks = first as TaskCardCallbacks
        callbacks.onCardClick?.invoke()
        val context = (second as TaskCardView).context
        var link = url
        // cardData may be null; it only feeds the card id lookup and the gallery image fallbacks
        // below.
        val cardData = third as TakoTaskCardData?
        @Suppress("UNCHECKED_CAST")
        val trackParams = (callbacks.trackParamsProvider?.invoke() as Map<String, String?>?) ?: emptyMap()
        if (context == null || link.isNullOrEmpty()) {
            return
        }

        // Merge the extra track params into the link's "track_params" query parameter.
        val uri = runCatching { UriProtector.parse(link) }.getOrNull()
        if (uri != null) {
            // The map from the uri is copied first, so a track param with the same key overwrites
            // it; null or blank values and blank keys are dropped. Example: {a=1} with {a=2, b="
            // ", c=3} gives {a=2, c=3}.
            val merged: HashMap<String, String> = LinkedHashMap(TrackParamsUtils.queryMap(uri))
            for ((key, value) in trackParams) {
                if (value != null && !value.isBlank() && !key.isBlank()) {
                    merged[key] = value
                }
            }
            val encodedParams = TrackParamsUtils.toTrackParams(merged)
            // When encoding yields an empty string, the link keeps its original query.
            if (encodedParams.isNotEmpty()) {
                // Rebuilds the query with every parameter except track_params, in order and
                // keeping repeated values, then appends the merged track_params last. Example:
                // ?x=1&track_params=old&y=2 becomes ?x=1&y=2&track_params=<merged>.
                val builder = uri.buildUpon().clearQuery()
                for (name in UriProtector.getQueryParameterNames(uri)) {
                    if (name != "track_params") {
                        for (value in UriProtector.getQueryParameters(uri, name)) {
                            builder.appendQueryParameter(name, value)
                        }
                    }
                }
                builder.appendQueryParameter("track_params", encodedParams)
                link = builder.build().toString()
            }
        }

        val webUri = runCatching { UriProtector.parse(link) }.getOrNull()
        if (webUri != null && webUri.scheme == "aweme" && webUri.host == "webview" &&
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(webUri, "business_from") == "tako_html"
        ) {
            val pageUri = runCatching { UriProtector.parse(link) }.getOrNull()
            if (pageUri != null) {
                val pageUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(pageUri, "url")
                if (!pageUrl.isNullOrEmpty()) {
                    val queryMap = TrackParamsUtils.queryMap(pageUri)
                    val cardId = TaskCardNavigator.resolveCardId(cardData)
                    val shareUri = runCatching { UriProtector.parse(link) }.getOrNull()
                    val shareFlag = if (shareUri != null) {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(shareUri, "from_share")
                    } else {
                        null
                    }
                    // from_share counts as true for "1" or "true" in any letter case; an absent or
                    // other value gives false.
                    val fromShare = shareFlag != null && (shareFlag == "1" || shareFlag.equals("true", ignoreCase = true))
                    val params = TakoWebLaunchParams(pageUrl, cardId, fromShare, queryMap, WebTrackCallback(pageUrl, cardId, queryMap))
                    if (!pageUrl.isBlank()) {
                        val unwrapped = WebUrlUnwrapper.unwrap(pageUrl)
                        // The scheme is read from the unwrapped url and lowercased, so "HTTPS"
                        // passes. Any other scheme, or a parse failure, returns without opening
                        // anything.
                        val scheme = runCatching { UriProtector.parse(unwrapped).scheme }.getOrNull()
                        val lowerScheme = scheme?.lowercase(Locale.ROOT)
                        // Only http(s) pages are opened in the Spark web container.
                        if (lowerScheme != "http" && lowerScheme != "https") {
                            return
                        }
                        WebPreloader.instance.warmUp()
                        val webUrl = WebUrlUnwrapper.unwrap(params.url)
                        val schema = UriProtector.parse("aweme://webview/").buildUpon()
                            .appendQueryParameter("url", webUrl).appendQueryParameter("use_spark", "1")
                            .appendQueryParameter("use_forest", "1")
                            .appendQueryParameter("trans_status_bar", "1").build().toString()
                        // Any exception while building or opening the container is caught by
                        // runCatching and the method still returns, so a failure gives the user no
                        // feedback.
                        runCatching {
                            val sparkContext = SparkContext()
                            sparkContext.LJJLIIJ(schema)
                            sparkContext.LJJ(SparkExtraService::class.java, DefaultSparkExtraService())
                            val pageFlag = params.pageFlag
                            val isFromShare = params.fromShare
                            val pageQueryMap = params.queryMap
                            var trackCallback = params.trackCallback
                            // When params carries no callback, an AwS129S1100000_33_I1 is built
                            // from the unwrapped url; a blank url leaves the callback null.
                            if (trackCallback == null) {
                                val callbackUrl = WebUrlUnwrapper.unwrap(params.url)
                                trackCallback = if (callbackUrl.isBlank()) {
                                    null
                                } else {
                                    AwS129S1100000_33_I1(callbackUrl, params, 36)
                                }
                            }
                            val handler = TakoWebHandler(pageFlag, isFromShare, pageQueryMap, trackCallback)
                            // The handler gets a reference to the same SparkContext it is
                            // registered on next.
                            handler.sparkContext = sparkContext
                            sparkContext.LJJ(TakoWebPageService::class.java, handler)
                            SparkLauncher(context, sparkContext).open()
                        }
                        return
                    }
                    // A pageUrl that is non-empty but blank, such as "  ", reaches here and
                    // returns without opening anything.
                    return
                }
            }
        }

        val galleryUri = runCatching { UriProtector.parse(link) }.getOrNull()
        if (galleryUri != null && galleryUri.scheme == "aweme" &&
            (galleryUri.host == "tako" && galleryUri.path == "/gallery_landing" || galleryUri.host == "tako_gallery")
        ) {
            // Images come from the link, then the card's first action, then the card's extra, then the card's images.
            var images: List<TakoGalleryLandingImage> = GalleryUrlUtils.imagesFromUrl(link)
            if (images.isEmpty()) {
                if (cardData == null) {
                    images = emptyList()
                } else {
                    val extra = cardData.actions?.firstOrNull()?.extra
                    images = GalleryUrlUtils.imagesFromExtra(extra)
                    if (images.isEmpty()) {
                        images = GalleryUrlUtils.imagesFromExtra(cardData.extra)
                        if (images.isEmpty()) {
                            val cardImages = cardData.image ?: emptyList()
                            val result = ArrayList<TakoGalleryLandingImage>()
                            images = result
                            for (image in cardImages) {
                                // For each card image, url and urlList entries are merged in
                                // order, blanks skipped and duplicates removed by the set; an
                                // image left with no url is dropped. Example: url "a" with urlList
                                // ["a", " ", "b"] gives ["a", "b"].
                                val urls = buildSet {
                                    val imageUrl = image.url
                                    if (imageUrl != null && !imageUrl.isBlank()) {
                                        add(imageUrl)
                                    }
                                    val urlList = image.urlList
                                    if (urlList != null) {
                                        for (candidate in urlList) {
                                            if (!candidate.isBlank()) {
                                                add(candidate)
                                            }
                                        }
                                    }
                                }.toList()
                                if (urls.isNotEmpty()) {
                                    result.add(TakoGalleryLandingImage(urls, image.width, image.height))
                                }
                            }
                        }
                    }
                }
            }
            // When no source yields an image, a toast with a fixed string resource is shown and
            // nothing opens.
            if (images.isEmpty()) {
                ToastUtils.show(2131822772, ContextUtils.resolve(context))
                return
            }
            val queryMap = TrackParamsUtils.urlQueryMap(link)
            val cardId = TaskCardNavigator.resolveCardId(cardData)
            val fromShare = GalleryUrlUtils.isFromShare(link)
            // message_id must be a String or absent in the query map, or this cast throws.
            val messageId = queryMap["message_id"] as String?
            if (images.isNotEmpty()) {
                // images is non-empty here, so lastIndex is at least 0 and the start index is
                // always 0; for example, three images give 0.coerceIn(0, 2) = 0.
                val startIndex = 0.coerceIn(0, images.lastIndex)
                TakoGalleryLandingNavParam(images, startIndex, cardId, fromShare, messageId, true, null, queryMap).open(context)
                return
            }
        } else {
            // Every link that is neither a handled web page nor a gallery link, including one that
            // fails to parse, goes to the router with only the merged track params changed.
            SmartRouter.buildRoute(context, link).open()
        }
    }

    /** Notifies the banner listener and opens the brand hub ad video. */
    private fun onBrandHubBannerClick(view: View) {
        // A null listener is skipped and the Aweme still opens; second must be a Context and third
        // an Aweme.
        val listener = first as BrandHubBannerListener?
        listener?.onBannerClicked(url)
        SearchAdMainServiceDelegate.instance.openAweme(second as Context, third as Aweme, "banner", "general_search_brandhub")
    }

    /** Starts the target page in a new task and logs the ad click. */
    private fun onAdClick(view: View) {
        val activity = first as Activity
        // Assigning flags replaces any flags the factory set; NEW_TASK with CLEAR_TASK makes the
        // started activity the root of a cleared task.
        val intent = IntentFactory.create(activity, url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The same intent is tagged with a data-flow id, reported to the router monitor and
        // prepared, all before the proxy starts it.
        DataFlowTracker.get().appendDataFlowId(intent, 1207964161)
        RouterPageMonitor.dispatcher.dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
        ActivityStartHelper.prepare(intent, activity)
        ActivityCallProxy.startActivity(
            activity,
            intent,
            CallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu4atHN1SLy2IsGdCA4grYdb5YUn3zpoxgPqakyuQvzUkThcYx7D+RXZjwtwquDEkIWRGmRBynwfcLtQiT2gFgfovnQQ0XTF3csDT3aWuvg/nXZ/fP55XBRb43FbLJ7ZN2l7USMY00VfDMrBer2GnjyLYa38Spy0BLRIQtX57HpVaF2kgMaH2X+VM0X9tyql3q4RS3JEa1/J5T6twULkjQ79YQjFCFZLExcihgYzcj//Y+aTsImeObaQ9E2LflwFkcQdCyk753rkPxEFmaPLRFUEEii5JXDF8OlqLPLBCqekuh/iDryOLOaZ0v4zUmR4v7IWH8rgsWBpG9FVVaAUFNGXP6u76IKi4pQyNFTJmfGjOw=", null),
        )
        // The ad click is logged only when the Aweme carries raw ad data, and only after the start
        // call returns; third must be a SearchAdCardHolder.
        val awemeRawAd = (second as Aweme).awemeRawAd
        if (awemeRawAd != null) {
            (third as SearchAdCardHolder).adLogger.withAd(awemeRawAd).sendClick()
        }
    }

    /**
     * final keeps subclasses from changing the dispatch, and because type is a val, one listener
     * always runs the same handler.
     */
    final override fun onClick(view: View) {
        when (type) {
            0 -> onTemplateBackClick(view)
            1 -> onTaskCardClick(view)
            2 -> onBrandHubBannerClick(view)
            3 -> onAdClick(view)
            else -> return
        }
    }
}
