/*
 * Sends one value to one of three handlers chosen by caseIndex, reading target, extra and key as
 * the objects that handler needs. A wish-list result loads its render URL into a Spark fragment,
 * an activity holder may open a sleep-hour Spark page, and a favorite-count response updates tab
 * counts. The objects are fixed when the consumer is built, and only the value arrives later; a
 * caseIndex outside 0..2 does nothing. Each handler is bracketed by matching TraceLogger begin and
 * end calls.
 */
package Y

import X.ActivityHolder
import X.Consumer2
import X.FavoriteTab
import X.SleepHourRouter
import X.TraceLogger
import X.WishListPresenter
import X.WishListResult
import X.WishListSettings
import X.WishListSparkCallback
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.favorites.business.FavoriteCountResponse
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.text.v
import org.json.JSONObject

class SwitchingConsumer2(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField var key: String?,
    @JvmField val caseIndex: Int,
) : Consumer2 {
    /**
     * This constructor always sets key to "video", with the list stored as target and the consumer
     * as extra.
     */
    constructor(payload: List<*>, consumer: AwS569S0100000_35_I1, caseIndex: Int): this(payload, consumer, "video", caseIndex)

    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> loadUrl(value)
            1 -> tryShowPush(value)
            2 -> refreshCountFromApi(value)
        }
    }

    /**
     * The WishListResult is read from the second member of the pair; if its lynx schema has no
     * render URL, nothing is loaded or stored.
     */
    private fun loadUrl(value: Any?) {
        TraceLogger.begin("WishListManager@8a.loadUrl\$2")
        val url = ((value as Pair<*, *>).second as WishListResult).response.lynxSchema?.renderUrl
        if (url != null) {
            val wishListPresenter = target as WishListPresenter
            val sparkFragment: SparkFragment = extra as SparkFragment
            val pageLocation: String? = key
            val replacedUrl = v.LJJIII(url, "aweme://lynxview", "aweme://lynxview/", false)
            var pageUrl: Any = replacedUrl
            // A non-empty key is added as page_location only when the URL has no non-empty
            // page_location already, so an existing value is kept; for example, key "home" with no
            // such parameter adds page_location=home.
            if (pageLocation != null && pageLocation.isNotEmpty()) {
                val queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(replacedUrl),
                    "page_location"
                )
                if (queryParameter == null || queryParameter.isEmpty()) {
                    pageUrl = UriProtector.parse(replacedUrl).buildUpon().appendQueryParameter("page_location", pageLocation)
                        .build()
                }
            }
            // The final URL is stored on the presenter before loading, even when the fragment has
            // no Spark view or context and nothing is reloaded.
            val finalUrl = pageUrl.toString()
            wishListPresenter.currentUrl = finalUrl
            val kit = sparkFragment.sparkView
            if (kit != null) {
                val loadUrl = kit.getSparkContext()
                // The context gets the new URL, a use_forest extra when enableLynxWishList is on,
                // and a listener bound to the presenter. It is pushed back to the view before
                // reload runs, so the reload uses it.
                if (loadUrl != null) {
                    val sparkView = sparkFragment.sparkView
                    if (sparkView != null) {
                        loadUrl.updateUrl(finalUrl)
                        if (WishListSettings.get().enableLynxWishList) {
                            loadUrl.putExtra("use_forest", true)
                        }
                        loadUrl.setLoadListener(WishListSparkCallback(wishListPresenter))
                        sparkView.updateSparkContext(loadUrl)
                    }
                    val currentView = sparkFragment.sparkView
                    if (currentView != null) {
                        currentView.reload()
                    }
                }
            }
        }
        TraceLogger.end("WishListManager@8a.loadUrl\$2")
    }

    /**
     * Nothing happens while the holder has no current activity. Otherwise the page opens with key
     * and the JSON from extra, and only when shouldShowPush allows it.
     */
    private fun tryShowPush(value: Any?) {
        TraceLogger.begin("SleepHourAction@3981.tryShowPush\$1")
        val activity = (value as ActivityHolder).currentActivity()
        if (activity != null) {
            val sleepHourRouter = target as SleepHourRouter
            val context: String? = key
            val userJson: JSONObject? = extra as JSONObject?
            if (sleepHourRouter.shouldShowPush()) {
                sleepHourRouter.openSparkPage(activity, context, userJson)
            }
        }
        TraceLogger.end("SleepHourAction@3981.tryShowPush\$1")
    }

    /**
     * A null key updates every tab, while a non-null key updates only tabs whose mobKey matches. A
     * null response or a missing count entry sets the tab's count to 0. The callback runs once per
     * updated tab with that count, so two matching tabs call it twice.
     */
    private fun refreshCountFromApi(value: Any?) {
        TraceLogger.begin("FavoriteTabCountHelper@8c64.refreshCountFromApi\$1")
        val response = value as FavoriteCountResponse?
        val tabs = target as List<FavoriteTab>
        val mobKey = key
        val onTabCountUpdated = extra as Function1<Int, Unit>
        for (tab in tabs) {
            if (mobKey != null && tab.tabConfig().mobKey != mobKey) {
                continue
            }
            val count = response?.count?.get(tab.tabConfig().tabCountKey) ?: 0
            tab.countLiveData.setValue(count)
            onTabCountUpdated.invoke(count)
        }
        TraceLogger.end("FavoriteTabCountHelper@8c64.refreshCountFromApi\$1")
    }
}
