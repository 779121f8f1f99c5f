package com.ss.android.ugc.aweme.series.innerfeed.interceptor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import app.ui.ActivityTracker
import app.ui.AnalyticsReporter
import app.ui.AwemeCacheLoader
import app.ui.AwemeDiskCache
import app.ui.AwemeFetchStrategy
import app.ui.AwemeLocalCache
import app.ui.AwemeMemoryCache
import app.ui.ContextUtils
import app.ui.DramaSchemaPreRenderHolder
import app.ui.EnterMonitorStage
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.ForcedInsertManager
import app.ui.IdAwemeFetchStrategy
import app.ui.InnerFeedEnabledInitializer
import app.ui.JsonUtils
import app.ui.LazyFactory
import app.ui.LoginCallback
import app.ui.LoginRequest
import app.ui.LoginRequestBuilder
import app.ui.MiniDramaSwitch
import app.ui.NoopAwemeFetchListener
import app.ui.NoopAwemeFetchStrategy
import app.ui.PageLimitHolder
import app.ui.ParamBuilder
import app.ui.PlayerManager
import app.ui.PreloadAwemeRepo
import app.ui.RouteHandlerHelper
import app.ui.SchemaEnterEvent
import app.ui.SeriesCategoryParser
import app.ui.SeriesEnterTraceHelper
import app.ui.SeriesFeedServiceHolder
import app.ui.SeriesIntentUtils
import app.ui.ServiceLocator
import app.ui.ShareAwemeSession
import app.ui.ShareFeatureSwitch
import app.ui.ShareFlow
import app.ui.StringBuilderUtils
import app.ui.TopActivityProvider
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.ss.android.ugc.aweme.ILoginService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.series.common.utils.MiniDramaMonitor
import com.ss.android.ugc.aweme.series.feed.ISeriesFeedService
import org.json.JSONObject
import java.util.UUID

class SeriesInnerFeedInterceptor : IInterceptor {

    /**
     * Built lazily through LazyFactory only when FeatureFlags.flagValue is negative; for zero or
     * any positive value the field stays null, so readers must handle null.
     */
    val featureEnabledCache = if (FeatureFlags.flagValue < 0) {
        LazyFactory.create(InnerFeedEnabledInitializer())
    } else {
        null
    }

    /**
     * Intercepts the inner feed entry, and the collection detail entry when it targets a mini drama.
     */
    override fun matchInterceptRules(intent: RouteIntent?): Boolean = when (StringBuilderUtils.toStr(
        StringBuilderUtils
            .create()
            .append(intent?.uri?.scheme)
            .append("://")
            .append(intent?.uri?.host)
            .append(intent?.uri?.path)
    )) {
        "aweme://paidcontent/innerfeed" -> true
        "aweme://paidcontent/collections/detail" -> {
            // A collection detail route is claimed only for mini dramas; any other category
            // returns false and the interceptor does not take it.
            val isMiniDrama = isMiniDramaIntent(intent)
            isMiniDrama
        }
        else -> false
    }

    /**
     * True when either the "category" or the "series_category" string extra parses to MINI_DRAMA,
     * so one matching key is enough. onInterceptRoute also uses this to choose the vod_tag.
     */
    fun isMiniDramaIntent(intent: RouteIntent?): Boolean {
        val category = SeriesCategoryParser.parseCategory(intent?.extra?.let { getStringExtra(it, "category") })
        return category == SeriesCategory.MINI_DRAMA
                || SeriesCategoryParser.parseCategory(
            intent?.extra?.let {
                getStringExtra(it, "series_category")
            }
        ) == SeriesCategory.MINI_DRAMA
    }

    /**
     * Always returns true, so the route counts as consumed even when no activity can be found and
     * nothing is shown. The steps run in a fixed order: session creation and the start event,
     * pre-render, rewriting the extras, then login or navigation. Because of that order,
     * pre-rendering happens before the login check, and the rewritten extras are what both the
     * login callback and the inner feed receive.
     */
    override fun onInterceptRoute(context: Context, intent: RouteIntent?): Boolean {
        val sessionExtra = intent?.extra
        var session: ShareAwemeSession
        if (sessionExtra == null) {
            // Without extras there is nothing to key a session on, so the shared emptySession is
            // used; it is never stored in the map and it skips the start stamping below.
            session = SeriesEnterTraceHelper.emptySession
        } else {
            session = ShareAwemeSession().apply {
                // A string extra is tried first and a long extra second; a route with neither key
                // gets "0". Because "0" is not empty, that session is still registered under "0".
                collectionId = SeriesIntentUtils.getStringExtraSafely(sessionExtra, "collection_id")
                    ?: sessionExtra.getLongExtra("collection_id", 0L).toString()
                enterFrom = SeriesIntentUtils.getStringExtraSafely(sessionExtra, "enter_from") ?: ""
                val entrance = SeriesIntentUtils.getStringExtraSafely(sessionExtra, "series_enter_entrance")
                // An explicit, non-empty entrance is kept as it is; otherwise the common service
                // derives one from enter_from, the boolean entry flags and source_card.
                seriesEnterEntrance = if (entrance.isNullOrEmpty()) {
                    ShareAwemeSession.seriesCommonEtService.value.getSeriesEnterEntrance(
                        SeriesIntentUtils.getStringExtraSafely(sessionExtra, "enter_from") ?: "",
                        sessionExtra.getBooleanExtra("is_from_anchor", false),
                        sessionExtra.getBooleanExtra("is_from_bottom_banner", false),
                        sessionExtra.getBooleanExtra("is_ads", false),
                        sessionExtra.getBooleanExtra("is_from_hot_zone", false),
                        sessionExtra.getBooleanExtra("is_from_drama_component", false),
                        SeriesIntentUtils.getStringExtraSafely(sessionExtra, "source_card"),
                    )
                } else {
                    entrance
                }
                // An explicit is_from_anchor flag wins; without it, the mere presence of an
                // anchor_id string marks the entry as coming from an anchor.
                isFromAnchor = if (sessionExtra.hasExtra("is_from_anchor")) {
                    sessionExtra.getBooleanExtra("is_from_anchor", false)
                } else {
                    SeriesIntentUtils.getStringExtraSafely(sessionExtra, "anchor_id") != null
                }
                // The default is true, so a route that does not set is_direct_feed_navigation
                // counts as not coming from the detail page.
                isFromSdp = !sessionExtra.getBooleanExtra("is_direct_feed_navigation", true)
                isFromBottomBanner = sessionExtra.getBooleanExtra("is_from_bottom_banner", false)
                // This uses the same two-key rule as isMiniDramaIntent, but parses through
                // SeriesIntentUtils.
                isSeriesCategory = SeriesIntentUtils.parseCategory(
                    SeriesIntentUtils.getStringExtraSafely(sessionExtra, "category")
                ) == SeriesCategory.MINI_DRAMA
                        || SeriesIntentUtils.parseCategory(
                    SeriesIntentUtils.getStringExtraSafely(sessionExtra, "series_category")
                ) == SeriesCategory.MINI_DRAMA
                extraTrackingParams = DramaExtraTrackingParams.parse(
                    SeriesIntentUtils.getStringExtraSafely(sessionExtra, "drama_extra_tracking_params")
                )
                // Set only when the parsed tracking params exist and flag a forced-insert
                // undertake; a null parse leaves it false.
                isInnerFeedPreloaded = extraTrackingParams?.isFromUnderTakeForcedInsert == true
            }
            // Register the session under its collection id, replacing an older one
            val sessionId = session.collectionId
            // A null or empty collection id cannot act as a map key, so such a session is dropped
            // and replaced by emptySession.
            if (!TextUtils.isEmpty(sessionId) && sessionId != null) {
                val sessions = SeriesEnterTraceHelper.sessionMap
                if (sessions[sessionId] != null) {
                    sessions.remove(sessionId)
                }
                sessions[sessionId] = session
            } else {
                session = SeriesEnterTraceHelper.emptySession
            }
        }
        // Only a real session whose start time is still zero is stamped and reported, so a session
        // that already carries a start time does not send a second START event.
        if (session != SeriesEnterTraceHelper.emptySession && session.startTime == 0L) {
            session.startTime = SystemClock.elapsedRealtime()
            val startId = session.collectionId
            if (startId != null && !TextUtils.isEmpty(startId)) {
                // The session is read back from the map rather than used directly. For a session
                // registered above under the same id, this is the same object.
                SeriesEnterTraceHelper.sessionMap[startId]?.let {
                    val monitorParams = ParamBuilder().apply {
                        putString("collection_id", it.collectionId)
                        putString("enter_from", it.enterFrom)
                        putBoolean(SeriesEnterTraceHelper.toFlag(it.isFromBottomBanner), "is_from_bottom_banner")
                        putBoolean(SeriesEnterTraceHelper.toFlag(it.isFromSdp), "is_from_sdp")
                        putBoolean(SeriesEnterTraceHelper.toFlag(it.isFromAnchor), "is_from_anchor")
                        putBoolean(SeriesEnterTraceHelper.toFlag(it.isSeriesCategory), "series_category")
                        putString("series_enter_entrance", it.seriesEnterEntrance)
                        putString("stage", EnterMonitorStage.START.stage)
                        putBoolean(
                            SeriesEnterTraceHelper.toFlag(it.extraTrackingParams?.isFromSeriesDiscover),
                            "is_from_series_discover"
                        )
                        putBoolean(
                            SeriesEnterTraceHelper.toFlag(it.extraTrackingParams?.isAutoProcceedToInnerfeed),
                            "is_auto_procceed_to_innerfeed"
                        )
                    }
                    // The helper adds further fields from the session to the same builder before
                    // the event is sent, so it must run after the puts above.
                    SeriesEnterTraceHelper.fillMonitorParams(monitorParams, it)
                    AnalyticsReporter.onEventV3("series_enter_inner_feed_monitor", monitorParams.params)
                }
            }
            // The START stage is marked on the session even when no monitor event was sent because
            // the id was empty.
            ShareAwemeSession.markStage(session, EnterMonitorStage.START.stage)
        }

        // This runs before the extras are rewritten, so it only reads query parameters from the
        // URI. Failures inside are swallowed and do not stop routing.
        tryPreRenderOnSchema(intent)

        // Normalize the route extras before handing them to the inner feed
        var itemId = ""
        val routeExtra = intent?.extra
        if (intent != null && routeExtra != null) {
            // item_id is copied to "id" for the inner feed. It is also kept in itemId, which the
            // login branch compares with the currently playing aweme.
            val item = getStringExtra(routeExtra, "item_id")
            if (item != null) {
                routeExtra.putExtra("id", item)
                itemId = item
            }
            // An anchor_id string sets is_from_anchor to true and root_scene to "2". The returned
            // flag later decides whether a start time is stamped.
            val fromAnchor = if (getStringExtra(routeExtra, "anchor_id") != null) {
                routeExtra.putExtra("is_from_anchor", true)
                routeExtra.putExtra("root_scene", "2")
                true
            } else {
                false
            }
            // The string extra is replaced by a boolean one. Only the exact text "true" gives
            // true; "1", "TRUE" or a missing value all give false.
            val isAds = getStringExtra(routeExtra, "is_ads") == "true"
            routeExtra.putExtra("is_ads", isAds)
            val fromBottomBanner = routeExtra.getBooleanExtra("is_from_bottom_banner", false)
            // Several enter_from values map to source flags; any other value adds nothing.
            when (getStringExtra(routeExtra, "enter_from")) {
                "live_shop_panel" -> routeExtra.putExtra("is_from_live", true)
                "live_pop_card" -> routeExtra.putExtra("is_from_live", true)
                "notification" -> routeExtra.putExtra("is_from_notification", true)
                "live_confirmation_panel" -> routeExtra.putExtra("is_from_live", true)
                "digital_content" -> routeExtra.putExtra("is_from_purchased_content", true)
            }
            // This and the following defaults are written only when the key is absent, so values
            // passed in by the caller always win.
            if (!routeExtra.hasExtra("video_from")) {
                routeExtra.putExtra("video_from", "from_paid_content_detail_video_list_entrance")
            }
            if (!routeExtra.hasExtra("refer")) {
                routeExtra.putExtra("refer", "paid_series_detail_page")
            }
            if (!routeExtra.hasExtra("is_direct_feed_navigation")) {
                routeExtra.putExtra("is_direct_feed_navigation", true)
            }
            // Each route without feed params gets a fresh random session id. The vod_tag depends
            // on the mini drama check, and source_video_id falls back to anchor_video_id, then to
            // an empty string.
            if (!routeExtra.hasExtra("feed_param_extra")) {
                val feedParams = HashMap<String, String>()
                feedParams["paid_content_session_id"] = UUID.randomUUID().toString()
                feedParams["vod_tag"] = if (isMiniDramaIntent(intent)) "pgc_drama_detail" else "pgc_series_detail"
                feedParams["source_video_id"] = getStringExtra(routeExtra, "source_video_id")
                    ?: getStringExtra(routeExtra, "anchor_video_id")
                    ?: ""
                routeExtra.putExtra("feed_param_extra", feedParams)
            }
            if (!routeExtra.hasExtra("extra_load_more_upon_entrance")) {
                routeExtra.putExtra("extra_load_more_upon_entrance", true)
            }
            if (!routeExtra.hasExtra("is_support_gesture_exit")) {
                routeExtra.putExtra("is_support_gesture_exit", false)
            }
            // When series_category is present it overwrites any existing category extra with its
            // value.
            getStringExtra(routeExtra, "series_category")?.let {
                routeExtra.putExtra("category", it)
            }
            if (StringBuilderUtils.toStr(
                    StringBuilderUtils.create()
                        .append(intent.uri?.scheme)
                        .append("://")
                        .append(intent.uri?.host)
                        .append(intent.uri?.path)
                ) == "aweme://paidcontent/collections/detail"
            ) {
                // This marks routes that arrived through the mini-drama collection detail URI,
                // since matchInterceptRules only claims that URI for mini dramas.
                routeExtra.putExtra("is_rerouted_from_sdp", true)
            }
            if (fromBottomBanner || isAds || fromAnchor) {
                // The elapsed-realtime start is stamped only for bottom-banner, ad or anchor
                // entries. For example, a route with is_ads "true" gets it, but a plain
                // notification entry does not.
                routeExtra.putExtra("inner_feed_start_time", SystemClock.elapsedRealtime())
            }
            val trackingUri = intent.uri
            if (trackingUri != null) {
                val trackingLogExtra = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    trackingUri,
                    "tracking_log_extra"
                )
                // The four known keys are removed from the JSON and turned into
                // DramaExtraTrackingParams; the rest goes to event_tracking. Only a numeric 1
                // counts as true, while a string "1" or a boolean true does not. For example,
                // {"is_forced_insertion":1,"forced_insertion_scene":"s","k":"v"} gives forced
                // insertion true twice, scene "s", from null, discover false, and event_tracking
                // {"k":"v"}. Malformed JSON is swallowed by runCatching, and the extras written
                // before it stay in place.
                if (trackingLogExtra != null && trackingLogExtra.isNotEmpty()) {
                    runCatching {
                        val tracking = JSONObject(trackingLogExtra)
                        val fromSeriesDiscover = tracking.remove("is_from_series_discover")
                        val isForcedInsertion = tracking.remove("is_forced_insertion") == 1
                        val forcedInsertionScene = tracking.remove("forced_insertion_scene") as? String
                        val forcedInsertionFrom = tracking.remove("forced_insertion_from") as? String
                        routeExtra.putExtra(
                            "drama_extra_tracking_params",
                            DramaExtraTrackingParams(
                                isForcedInsertion,
                                isForcedInsertion,
                                forcedInsertionScene ?: "",
                                forcedInsertionFrom,
                                fromSeriesDiscover == 1,
                                false
                            ).toJson()
                        )
                        routeExtra.putExtra("event_tracking", JsonUtils.convert(tracking))
                    }
                }
            }
        }

        // The string extra is tried first, then the long extra (missing gives "0"). With no intent
        // or no extras, the null receiver's toString gives the text "null".
        val collectionId = intent?.extra?.let { getStringExtra(it, "collection_id") }
            ?: intent?.extra?.getLongExtra("collection_id", 0L).toString()

        // The original URL, when it parses, is recorded as a schema entry for the mini drama
        // monitor.
        intent?.originUrl?.let { originUrl ->
            UriProtector.parse(originUrl)?.let { MiniDramaMonitor.record(SchemaEnterEvent(it)) }
        }

        // The login prompt is skipped once when ignore_login_once is "1" in either the extras or
        // the URI query.
        val needFastLogin = intent?.extra?.let { getStringExtra(it, "ignore_login_once") } == "1"
                || intent?.uri?.let {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                it,
                "ignore_login_once"
            )
        } == "1"

        // The first non-empty value wins: login_enter_method, then enter_method, then
        // "drama_inner_feed_router".
        val enterMethod = intent?.extra?.run {
            getStringExtra(this, "login_enter_method").orEmpty().ifEmpty { getStringExtra(this, "enter_method") }
        }.orEmpty().ifEmpty { "drama_inner_feed_router" }

        // A logged-out user without the skip flag sees the login view instead of the feed.
        // Otherwise the inner feed opens right away.
        if (!ServiceLocator.getUserService().isLogin && !needFastLogin) {
            // The activity is looked up in three places in turn: the tracker's top holder, the top
            // activity provider, then the fallback holder. If none gives an activity, the method
            // returns true without showing anything.
            val topActivity: Activity = ActivityTracker.getTopHolder()?.resolveActivity()?.let {
                ContextUtils.findActivity(it)
            } ?: TopActivityProvider.topActivity() ?: ActivityTracker.getFallbackHolder()?.resolveActivity()?.let {
                ContextUtils.findActivity(it)
            } ?: return true
            val loginService: ILoginService = ServiceLocator.getLoginService()
            val ln = LoginRequestBuilder().apply {
                if (itemId.isNotEmpty()) {
                    val feedService: ISeriesFeedService? = SeriesFeedServiceHolder.get()
                    if (feedService?.getFeedController()?.getCurrentAweme()?.aid == itemId) {
                        this.enterMethod = "series_dnu_insertion"
                    }
                }
                enterFrom = intent?.extra?.let { getStringExtra(it, "enter_from") }
                activity = topActivity
                params = intent?.extra?.let {
                    // Reading the bundle can throw; the login request then gets null params
                    // instead of failing.
                    try {
                        it.extras
                    } catch (e: Exception) {
                        null
                    }
                }
                this.enterMethod = enterMethod
                // The callback receives the activity, this interceptor, the rewritten intent and
                // the collection id derived above.
                callback = LoginCallback(topActivity, this@SeriesInnerFeedInterceptor, intent, collectionId)
            }
            loginService.showLoginAndRegisterView(LoginRequest(ln))
        } else {
            // The session lookup uses the same collectionId string, so a session registered
            // earlier under that id gets its start marked.
            SeriesEnterTraceHelper.getSession(collectionId).markStart()
            // The route is built on the context that was passed in. The possibly null extras
            // bundle, including every rewrite above, is attached before open().
            val route: SmartRoute = SmartRouter.buildRoute(context, "aweme://series/innerfeed")
            val extras: Bundle? = intent?.extra?.let {
                try {
                    it.extras
                } catch (e: Exception) {
                    null
                }
            }
            route.withParam(extras)
            route.open()
        }
        return true
    }

    /**
     * The decision is delegated entirely to RouteHandlerHelper, with this interceptor passed in.
     */
    override fun shouldHandleRoute(intent: RouteIntent?): Boolean
            = RouteHandlerHelper.shouldHandleRoute(this, intent)

    /**
     * Looks up a cached aweme for the collection in the schema and starts pre-rendering it.
     * Any failure is ignored so routing goes on.
     */
    private fun tryPreRenderOnSchema(intent: RouteIntent?) {
        try {
            val config = DramaSchemaPreRenderHolder.config
            // A null enable value counts as off, just like false.
            if (config.value.enable != true) return
            intent ?: return
            // Every lookup input comes from the URI query, not from the extras. A missing or
            // non-numeric collection_id stops the attempt, while a missing aweme_id becomes -1.
            val uri = intent.uri ?: return
            val collectionId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "collection_id"
            )?.toLongOrNull() ?: return
            val awemeId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "aweme_id"
            )?.toLongOrNull() ?: -1L
            val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "enter_from"
            )
            val srcAwemeKey = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "share_aweme_unique_key"
            )
            val sourceVideoId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "source_video_id"
            )?.toLongOrNull()
            val componentPreloadScene = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "component_preload_scene"
            )

            // Skip entrances that are configured as disabled
            if (!enterFrom.isNullOrEmpty() &&
                (config.value.disableEnterFrom ?: emptyList()).contains(enterFrom)) {
                return
            }

            // A null result means no cache had a usable aweme, so nothing is pre-rendered.
            val (aweme, cacheSource) = findAwemeForSchema(
                collectionId,
                awemeId,
                enterFrom,
                srcAwemeKey,
                sourceVideoId,
                componentPreloadScene,
            ) ?: return

            // Avoid pre-rendering the same video twice
            val currentPreRenderAid = PlayerManager.getInstance().getPreRenderAid()
            val aid = aweme.aid
            // The aids are compared only when both are non-empty; a null or empty aid on either
            // side never blocks pre-rendering.
            if (!aid.isNullOrEmpty() && !currentPreRenderAid.isNullOrEmpty() && aid == currentPreRenderAid) {
                return
            }

            // The pre-render is started before the trigger event is logged, so an exception thrown
            // by preRender skips the log.
            PlayerManager.getInstance().preRender(aweme)

            logPreRenderTrigger(collectionId, aid, cacheSource, enterFrom)

            StringBuilderUtils.toStr(
                StringBuilderUtils.create()
                    .append("tryPreRenderOnSchema: triggered prerender cid=")
                    .append(collectionId)
                    .append(" aid=")
                    .append(aid)
                    .append(" source=")
                    .append(cacheSource)
            )
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Any exception while reading the extra, for example while unparcelling, is turned into
         * null, the same result as a missing key.
         */
        @JvmStatic
        fun getStringExtra(intent: Intent, key: String): String? = try {
            intent.getStringExtra(key)
        } catch (e: Exception) {
            null
        }

        /**
         * Reports the drama_schema_prerender_trigger event.
         */
        @JvmStatic
        fun logPreRenderTrigger(collectionId: Long, awemeId: String?, cacheSource: String?, enterFrom: String?) {
            // Null aweme id and null enter_from are sent as empty strings, while cacheSource is
            // passed on as it is.
            val triggerParams = ParamBuilder().apply {
                putString("collection_id", collectionId.toString())
                putString("aweme_id", awemeId ?: "")
                putString("cache_source", cacheSource)
                putString("enter_from", enterFrom ?: "")
            }
            EventTracker.report("drama_schema_prerender_trigger", triggerParams.params)
        }

        /**
         * Finds a cached aweme for the collection, paired with the name of the cache it came from.
         * Order: component preload, share aweme cache, ext manager, search hub, lynx cache.
         */
        @JvmStatic
        fun findAwemeForSchema(
            collectionId: Long, awemeId: Long, enterFrom: String?,
            srcAwemeKey: String?, sourceVideoId: Long?,
            componentPreloadScene: String?,
        ): Pair<Aweme, String>? {
            // The component preload is checked first, and only when the share feature is on and a
            // preload scene was given. The source video id is passed as text, or as null when
            // absent.
            if (ShareFeatureSwitch.isEnabled() && componentPreloadScene != null) {
                val preloadAweme = PreloadAwemeRepo.fetch(collectionId, componentPreloadScene, sourceVideoId?.toString())
                if (preloadAweme != null) return preloadAweme to "component_preload"
            }

            // hasLocalRecords needs enter_from "others_homepage" and a positive page limit.
            // Without it, the search stops unless the setting "mini_drama_share_aweme_enable"
            // (default 1) equals 1 and ShareFlow is enabled.
            val hasLocalRecords = enterFrom == "others_homepage" && PageLimitHolder.limit.value > 0
            if (!hasLocalRecords) {
                SettingsManager.LIZLLL()
                if (SettingsManager.LJ("mini_drama_share_aweme_enable", 1) != 1 || !ShareFlow.isEnabled()) {
                    return null
                }
            }

            // The forced insert manager is initialised before any of the later cache lookups run.
            ForcedInsertManager.getInstance().ensureInit()

            // A positive awemeId selects that exact aweme; zero or negative (-1 when absent) uses
            // the no-op strategy.
            if (MiniDramaSwitch.isEnabled()) {
                val strategy: AwemeFetchStrategy =
                    if (awemeId > 0L) IdAwemeFetchStrategy(awemeId) else NoopAwemeFetchStrategy
                val preCached = AwemeCacheLoader.load(collectionId, strategy, NoopAwemeFetchListener)
                if (preCached != null) return preCached to "share_aweme_cache"
            }

            val candidate = AwemeLocalCache.getAweme(enterFrom ?: "", collectionId.toString())
            // A candidate is rejected only when hasLocalRecords holds, awemeId is positive and the
            // ids differ. For example, "others_homepage" with awemeId 42 and candidate aid "7"
            // falls through, while awemeId -1 accepts it.
            if ((!hasLocalRecords || awemeId <= 0L || candidate?.aid == awemeId.toString()) && candidate != null) {
                return candidate to "ext_manager"
            }

            if (srcAwemeKey != null) {
                // The disk lookup runs only with a share key. A missing awemeId is passed as "-1",
                // and only the aweme half of the returned pair is used.
                AwemeDiskCache.lookup(collectionId, srcAwemeKey, awemeId.toString())?.second?.let {
                    return it to "search_hub"
                }
            }

            // The memory cache is the last fallback and is keyed by the collection id as text.
            AwemeMemoryCache.get(collectionId.toString())?.let {
                return it to "lynx_cache"
            }

            return null
        }
    }
}
