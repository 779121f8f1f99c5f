/*
 * Builds and opens a route to a point-of-interest page, passing the video, POI data, tracking
 * values and preload flags as route parameters. A non-activity context is unwrapped first, unless
 * a setting disables this. For the default POI detail scheme, a setting can switch on the POI
 * experiment flag. The route is built on a fragment when one is given, otherwise on the context.
 * Small helpers parse the anchor type from a pass-through JSON string and start prefetching on a
 * background executor.
 */
package app.ui

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import org.json.JSONObject

object PoiRouteHelper {
    /**
     * Handler on the main looper, exposed as a static field for Java callers.
     */
    @JvmField
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    @JvmStatic
    fun parseAnchorType(passThroughParams: String?): String {
        return if (passThroughParams.isNullOrEmpty()) {
            ""
        } else {
            try {
                JSONObject(passThroughParams).optString("anchor_type", "")
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Queues a PrefetchTask on the background executor and returns at once; the listener and
     * callback are handed to that task.
     */
    @JvmStatic
    fun prefetch(
        context: Context,
        aweme: Aweme,
        preloadTask: PrefetchListener,
        postLoadTask: PrefetchCallback,
        enterFrom: String,
        callerContext: String
    ) {
        BackgroundExecutor.getExecutor().execute(PrefetchTask(context, aweme, preloadTask, postLoadTask, enterFrom, callerContext))
    }

    @JvmStatic
    fun openPoiRoute(
        context: Context?, 
        actualScheme: String?, 
        aweme: Aweme, 
        poiInfo: PoiInfo, 
        isFromLegacyLynxMcn: Boolean, 
        animationData: PageFinder?, 
        source: String?, 
        type: String?, 
        isExpanded: Boolean?, 
        tabName: String?, 
        trackType: String?, 
        scheme2: String?, 
        content: String?, 
        pageType: Int?, 
        prefetch: Boolean, 
        token: String?, 
        loadMore: Boolean, 
        scheme: String?, 
        animationTarget: Fragment?
    ) {
        var context = context
        if (context !is HostActivity) {
            try {
                // If the unwrap setting reads false, no route is opened at all; if reading the
                // setting throws, the error is ignored and the context is still unwrapped.
                if (!SettingsManager2.getInstance().getBoolean(31744, "enable_poi_saf_context_unwrap", true, true)) {
                    return
                }
            } catch (e: Throwable) {
                // ignore
            }
            context = ContextUtils.unwrapContext(context)
        }
        
        // When the context is null here, either as given or after unwrapping, nothing is opened.
        if (context != null) {
            val awemeRawAd = aweme.awemeRawAd
            // The ad click id is sent only when the ad has enableTtclidForPoi equal to 1;
            // otherwise the parameter is null.
            val ttclid = if (awemeRawAd != null && awemeRawAd.enableTtclidForPoi == 1) aweme.awemeRawAd?.ttclid else null
            val feedParam = DetailContextProvider.get(context)
            val poiExtras = feedParam.poiExtras
            val str5 = poiExtras?.get("activity_source")
            val str6 = poiExtras?.get("activity_page_id")
            val requestId = AwemeIdUtils.buildRequestId(feedParam.pageType, aweme)
            val localAllianceInfo = aweme.contentModel?.standardBusinessModel?.localAllianceInfo
            val hasCommission = localAllianceInfo?.showBottomLabel() == true
            
            // A null or empty scheme falls back to the POI detail scheme.
            val finalScheme = if (actualScheme.isNullOrEmpty()) "aweme://poi/detail" else actualScheme
            
            if (finalScheme == "aweme://poi/detail") {
                // Values 1, 2 or 3 set the global experiment flag to true; nothing here sets it
                // back to false.
                val anchorSetting = SettingsManager2.getInstance().getInt(31744, 0, "poi_enable_using_anchor", false)
                if (anchorSetting == 1 || anchorSetting == 2 || anchorSetting == 3) {
                    PoiEnableExperiment.enabled = true
                }
            }
            
            val lynxPageLoadInfo = LocalServiceHelper.buildPassthrough(aweme, null, finalScheme)
            val pageModeStr = PoiPageModeHelper.getPageMode(null, isFromLegacyLynxMcn)
            
            // Fragment routes are opened with open(0) further down, and context routes with
            // open().
            val builder = if (animationTarget != null) {
                SmartRouter.buildFragmentRoute(animationTarget, finalScheme)
            } else {
                SmartRouter.buildRoute(context, finalScheme)
            }
            
            // Several route keys differ from the argument names: type goes to enter_method,
            // scheme2 to anchor_interact_method, content to from_page, pageType to has_title,
            // token to explore_innerfeed_group_id, and loadMore to has_do_show_preload.
            builder.withParam("poi_id", poiInfo.poiId ?: "")
            builder.withParam("page_mode", pageModeStr)
            builder.withParam("enter_from", source)
            builder.withParam("enter_method", type)
            builder.withParam("poi_data", poiInfo)
            
            val searchParams = SearchParamsBuilder.build(aweme)
            builder.withParam("search_params", searchParams)
            
            builder.withParam("expand", if (isExpanded == true) 1 else 0)
            builder.withParam("comment_anchor_tab", tabName)
            builder.withParam("track_info", trackType)
            builder.withParam("anchor_interact_method", scheme2)
            
            val poiId = PoiIdCache.lookup(aweme.aid)
            // The flag is 1 whenever the cached POI id for this video differs from the target's
            // id, including when only one of them is null.
            val fromOtherPoi = if (poiId != poiInfo.poiId) 1 else 0
            builder.withParam("from_other_poi", fromOtherPoi)
            
            val mob = PoiAnchorMobData.buildMob(aweme)
            builder.withParam("poi_mob", mob)
            
            val anchorExtra = AnchorExtraBuilder.build(aweme)
            builder.withParam("poi_anchor_extra", anchorExtra)
            
            builder.withParam("from_group_id", aweme.aid)
            builder.withParam("ad_click_id", ttclid)
            builder.withParam("activity_source", str5)
            builder.withParam("activity_page_id", str6)
            builder.withParam("type_level", poiInfo.typeLevel ?: "")
            builder.withParam("has_earn_commission_label", hasCommission)
            builder.withParam("has_do_touch_preload", prefetch)
            builder.withParam("from_page", content)
            builder.withParam("has_title", pageType)
            builder.withParam("explore_innerfeed_group_id", token)
            builder.withParam("has_do_show_preload", loadMore)
            builder.withParam("request_id", requestId)
            builder.withParam("group_id", aweme.aid)
            
            val poiLoc = poiInfo.poiLocation
            // Latitude and longitude are passed through as they are and may be null when the POI
            // has no location.
            val poiLat = PoiLocation(poiLoc?.lat, poiLoc?.lng, null)
            builder.withParam("init_location", poiLat)
            builder.withParam("request_extra_params", poiInfo.poiRequestExtraParams)
            builder.withParam("poi_head_prefetch", aweme.poiDataStruct?.poiHeadPrefetch)
            
            val bcmParams = BcmParams()
            bcmParams.put("group_id", aweme.aid)
            // A missing pass-through string becomes "", which fails to parse; runCatching swallows
            // that error, so the key is simply left out of the parameters.
            runCatching {
                bcmParams.put("local_service_pass_through_params", JSONObject(poiInfo.anchorPassThroughInfo ?: ""))
            }
            val btmToken = BtmTokenBuilder.build(scheme, animationData, bcmParams)
            builder.withParam("source_btm_token", btmToken)
            
            // The pass-through parameters are added only when the helper returns a value.
            if (lynxPageLoadInfo != null) {
                builder.withParam("local_service_passthrough_params", lynxPageLoadInfo)
            }
            
            if (animationTarget != null) {
                builder.open(0)
            } else {
                builder.open()
            }
        }
    }
}
