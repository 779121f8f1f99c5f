/*
 * Represents one preloaded Lynx feed card and reacts to events named after its URL. Each event key
 * is a fixed prefix plus a hash of url. When lazyMode is negative the keys come from LazyFactory
 * delegates; otherwise they are cached in nullable fields. Both paths give the same strings.
 * onEvent matches an incoming event name against these keys to mark rendering, report failures,
 * drop the preload or forward client reports, and updateDisplayState moves a rendered card to
 * HiddenState2.
 */
package app.ui

import com.bytedance.touchpoint.api.model.LynxFeedBannerPicture
import com.ss.android.ugc.incentive.crossplatform.headless.PrefetchUtils
import Y.ReportRunnable

class LynxFeedCard(val url: String, var picture: LynxFeedBannerPicture?, var extraParams: Map<String, Any>?) : EventListener  {
    /**
     * Field caches used when lazyMode is not negative; each is filled by the first call to its
     * getter.
     */
    private var urlHash: String? = null
    private var renderSuccessKey: String? = null
    private var renderFailKey: String? = null
    private var canDeleteKey: String? = null
    private var clientMobKey: String? = null
    private var eventKeys: List<String>? = null
    /**
     * Delegates used when lazyMode is negative; each joins its prefix to getUrlHash() on first
     * read.
     */
    private val renderSuccessKeyLazy by LazyFactory.createLazy {
        val sb = StringBuilder()
        val str = "incentive_lynx_feed_render_success_"
        sb.append(str + this.getUrlHash())
        sb.toString()
    }
    private val renderFailKeyLazy by LazyFactory.createLazy {
        val sb = StringBuilder()
        val str = "incentive_lynx_feed_render_fail_"
        sb.append(str+ this.getUrlHash())
        sb.toString()
    }
    private val canDeleteKeyLazy by LazyFactory.createLazy {
        val sb = StringBuilder()
        val str = "incentive_lynx_feed_can_delete_"
        sb.append(str + this.getUrlHash())
        sb.toString()
    }
    private val clientMobKeyLazy by LazyFactory.createLazy {
        val sb = StringBuilder()
        val str = "incentive_lynx_feed_client_mob_"
        sb.append(str + this.getUrlHash())
        sb.toString()
    }
    private val eventKeysLazy by LazyFactory.createLazy {
        listOf(this.getRenderSuccessKey(), this.getRenderFailKey(), this.getCanDeleteKey(), this.getClientMobKey())
    }
    /**
     * Names of the events sent to this card when its banner appears or scrolls away;
     * LynxFeedBannerController picks one by its isSuccess flag.
     */
    val appearEvent: String = "incentive_lynx_feed_appear"
    val disappearEvent: String = "incentive_lynx_feed_disappear"
    /**
     * updateDisplayState and the banner controller advance this state; the controller moves
     * ShownState to DisplayedState.
     */
    var displayState: DisplayState = InitialDisplayState
    var loadStats: EventLogger5? = null
    /**
     * Start time that is subtracted from System.currentTimeMillis() when the render success or
     * failure duration is logged.
     */
    var loadStartTime: Long = 0L

    /**
     * loaded gates HiddenState2 only while the experiment is enabled; rendered is set by the
     * render success event.
     */
    var loaded: Boolean = false
    var rendered: Boolean = false
    private val urlHashLazy by LazyFactory.createLazy {
        UrlHasher.hash(url)
    }
    /**
     * Read once per card; a negative value selects the LazyFactory delegates, and any other value
     * selects the nullable field caches.
     */
    private val lazyMode = FeatureFlags52.lazyMode

    /**
     * Returns the four keys in the order success, fail, can-delete, client-mob; the field path
     * builds the list once and stores it.
     */
    fun getEventKeys(): List<String> {
        return if (lazyMode < 0) {
            eventKeysLazy
        } else {
            eventKeys ?: run {
                listOf(getRenderSuccessKey(), getRenderFailKey(), getCanDeleteKey(), getClientMobKey())
            }.also { keys ->
                eventKeys = keys
            }
        }
    }

    /**
     * Appends the parameter with & as it stands, so url is expected to carry a query already; a
     * url ending in ?a=1 yields ?a=1&spark_perf_biz=incentive_feed_lynx_card.
     */
    fun getSparkUrl(): String {
        val sb = StringBuilder()
        sb.append(url)
        sb.append("&spark_perf_biz=incentive_feed_lynx_card")
        return sb.toString()
    }

    /**
     * On the field path a null hash is not stored, so UrlHasher.hash is called again on the next
     * call.
     */
    fun getUrlHash(): String? {
        return if (lazyMode < 0) {
            urlHashLazy as String?
        } else {
            urlHash ?: (UrlHasher.hash(url)?.also { urlHash = it })
        }
    }

    fun getRenderSuccessKey(): String {
        return if (lazyMode < 0) {
            renderSuccessKeyLazy as String
        } else {
            // String concatenation turns a null hash into the text null, giving
            // incentive_lynx_feed_render_success_null.
            renderSuccessKey ?: ("incentive_lynx_feed_render_success_" + getUrlHash()).also {
                renderSuccessKey = it
            }
        }
    }
    fun getRenderFailKey(): String {
        return if (lazyMode < 0) {
            renderFailKeyLazy as String
        } else {
            renderFailKey ?: ("incentive_lynx_feed_render_fail_" + getUrlHash()).also {
                renderFailKey = it
            }
        }
    }

    fun getCanDeleteKey(): String {
        return if (lazyMode < 0) {
            canDeleteKeyLazy as String
        } else {
            canDeleteKey ?: ("incentive_lynx_feed_can_delete_" + getUrlHash()).also {
                canDeleteKey = it
            }
        }
    }

    fun getClientMobKey(): String {
        return if (lazyMode < 0) {
            clientMobKeyLazy as String
        } else {
            clientMobKey ?: ("incentive_lynx_feed_client_mob_" + getUrlHash()).also {
                clientMobKey = it
            }
        }
    }

    /**
     * Compares the event name against the keys in this order; a name that matches none of them is
     * ignored.
     */
    override fun onEvent(event: JsEvent) {
        val eventParams = event.name
        when {
            // Marks the card rendered and may hide it through updateDisplayState. It then logs the
            // load time and prefetches the string entries of any jumpUrls array in the params.
            eventParams == getRenderSuccessKey() -> {
                rendered = true
                updateDisplayState()
                // Logs code 0 with the time since loadStartTime; a start of 1000 and a current
                // time of 1850 log 850 ms.
                FeedLogger2.report(0, url, System.currentTimeMillis() - loadStartTime, null)
                (event.params?.let { params ->
                    JsonUtils9.getJsonArray(params, "jumpUrls", null)
                })?.toList()?.let { list ->
                    PrefetchUtils.prefetch(list.filterIsInstance<String>())
                }
            }

            eventParams == getRenderFailKey() -> {
                // Missing params give code -1 and an empty message, which is logged as js fail:
                // followed by nothing.
                val errCode = (event.params?.getInt("code") ?: -1).toInt()
                val errMsg = (event.params?.getString("errMsg") ?: "").toString()

                // The report runnable goes to the main thread through runOnMain before the block
                // and the log are recorded.
                PreloadManager6.getInstance().runOnMain(ReportRunnable(this, 124))
                DialogController2.reportBlock(8, MapUtils2.mapOfPairs(Pair("block_reason", "resource_load_fail")))
                FeedLogger2.report(
                    errCode,
                    url,
                    System.currentTimeMillis() - loadStartTime,
                    "js fail: $errMsg"
                )
            }

            eventParams == getCanDeleteKey() -> {
                // Drops this card's preload entry keyed by url and passes the can-delete key as
                // the release reason.
                SafeExecutor.runSafely { PreloadManager6.getInstance().removePreload(url, getCanDeleteKey()) }
            }

            eventParams == getClientMobKey() -> {
                SafeExecutor.runSafely { ClientMobReporter.report(event) }
            }
        }
    }

    /**
     * Moves a rendered card whose level is below 2 to HiddenState2; with the experiment enabled it
     * must also be loaded. For example, a rendered card at level 1 with the experiment off becomes
     * HiddenState2, while a card at level 2 or higher keeps its state.
     */
    fun updateDisplayState() {
        if (this.rendered) {
            if (IncentiveLynxCardDefaults.experimentEnabled) {
                if (this.loaded && this.displayState.level < 2) {
                    this.displayState = HiddenState2
                }
            } else if (this.displayState.level < 2) {
                this.displayState = HiddenState2
            }
        }
    }
}
