/*
 * Turns links that arrive from outside the app (shop host links, SEO search and shop links, shared
 * PDP links) into in-app schemas, intents or routing decisions. Each method reads its rules from
 * remote settings or config helpers. Search SEO links become a "musically" search schema with the
 * keyword taken from the path. PDP links flagged with enable_shop_tab_popup are wrapped in a shop
 * tab schema that carries the rewritten PDP link as landing_deeplink. The two SEO handlers
 * classify a link, record tracker events, launch a background fetch task and return at once;
 * several methods turn failures into a default schema, the original URL, null or false.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.outofapp.service

import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DeviceIdShareSwitch
import app.ui.Dispatchers2
import app.ui.EmptyStringArray
import app.ui.FloatRef
import app.ui.IntRef
import app.ui.JsonGetter
import app.ui.JsonUtils
import app.ui.ObjectRef
import app.ui.ParamChecker
import app.ui.PaymentLogger
import app.ui.PaymentPairEvent
import app.ui.PdpPopupSwitch
import app.ui.SearchFetchTask
import app.ui.SeoChannelChecker
import app.ui.SeoDiversionHelper
import app.ui.SeoEmptyTrackParamsSwitch
import app.ui.SeoSessionState
import app.ui.SeoTracker
import app.ui.SeoUriHelper
import app.ui.ShopDeeplinkHandler
import app.ui.ShopFetchTask
import app.ui.ShopReporter
import app.ui.ShopTabBuildCallback
import app.ui.ShopTabSearchCallback
import app.ui.StringChecker
import app.ui.ThrowableLogger
import app.ui.TopActivityProvider
import app.ui.UriPaymentEvent
import app.ui.UriQueryReader

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.seo.settings.EcSeoDiversionConfigSettings
import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.seo.settings.EcSeoShopHostDiversionSettings
import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.sharepdp.libra.PdpShareRecurringConfigSettings
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

import java.util.Collections
import java.util.concurrent.CancellationException

import org.json.JSONObject

/**
 * Has no fields, so nothing is shared between calls; every method gets its configuration from
 * settings lookups made during the call.
 */
class EcUgOutOfAppService : IEcUgOutOfAppService {
    override fun getDeeplinkAllowPaths(): List<String> {
        val defaultPaths = EmptyStringArray.EMPTY
        // Reads the "ec_deeplink_allow_path" string array setting; the empty array is both the
        // default value and the fallback when the lookup yields null, so callers get an empty list
        // rather than null.
        val paths = SettingsManager.getInstance().getValue(
            "ec_deeplink_allow_path", Array<String>::class.java,
            defaultPaths
        )
        return (paths ?: defaultPaths).toList()
    }

    /**
     * A null input gives null; any other input always comes back normalized, either rewritten by
     * the prefix map or unchanged.
     */
    override fun resolveShopHostUri(uri: Uri?): String? {
        if (uri == null) return null

        var resolvedUri: Uri? = null
        // The run block lets each early exit (return@run) skip only the rewrite, so the
        // normalization below still runs on the untouched uri.
        run {
            val path = uri.encodedPath ?: ""

            // If reading the config throws or yields null, DEFAULT_CONFIG is used instead, so a
            // bad setting never aborts the resolve.
            val commonPathConfig = try {
                SettingsManager.getInstance().getValue(
                    "ec_seo_shop_host_diversion_config",
                    EcSeoShopHostDiversionSettings.CommonPathConfig::class.java,
                    EcSeoShopHostDiversionSettings.DEFAULT_CONFIG
                ) ?: EcSeoShopHostDiversionSettings.DEFAULT_CONFIG
            } catch (_: Throwable) {
                EcSeoShopHostDiversionSettings.DEFAULT_CONFIG
            }

            val map = commonPathConfig.map
            // An empty path or an empty mapping leaves resolvedUri null, and the original uri is
            // normalized as is.
            if (path.isEmpty() || map.isEmpty()) return@run
            // Replace the longest matching path prefix with its mapped value
            val originPattern = map.keys
                .filter { it.isNotEmpty() && path.startsWith(it) }
                .maxByOrNull { it.length }
                ?.let {
                    "${map[it].orEmpty()}${path.substring(startIndex = it.length)}"
                } ?: return@run

            // Example: with map {"/shop": "/store", "/shop/view": "/v"} and path "/shop/view/123",
            // both keys match, the longer "/shop/view" wins and the path becomes "/v/123". Empty
            // keys are filtered out because every path starts with "". A null mapped value becomes
            // "" and so only strips the prefix. Only the encoded path changes; scheme, host and
            // query stay the same.
            resolvedUri = uri.buildUpon().encodedPath(originPattern).build()
        }
        return SeoUriHelper.normalizeUri(resolvedUri ?: uri)
    }

    /**
     * Builds a search deeplink from an SEO URL whose second path segment is the keyword; null
     * input gives null, and every failure path returns SeoUriHelper's default search schema.
     */
    override fun buildSeoSearchSchema(uri: Uri?): String? {
        if (uri == null) return null
        val model = EcSeoDiversionConfigSettings.getConfig()
        val map = LinkedHashMap<String, String>()
        map["config"] = model.toString()
        // At least two path segments are required; with fewer, the error is reported and the
        // default schema is returned.
        if (uri.pathSegments.size < 2) {
            map["error_info"] = "Invalid Uri"
            SeoUriHelper.reportSearchDiversionError(uri)
            return SeoUriHelper.getDefaultSearchSchema()
        }
        // With no template configured, the default schema is returned and no error is reported.
        if (model.defaultSearchSchema.isNullOrEmpty()) {
            return SeoUriHelper.getDefaultSearchSchema()
        }
        return try {
            // Anything thrown while parsing or building inside this try is reported and also ends
            // in the default schema.
            val builder = UriProtector.parse(model.defaultSearchSchema).buildUpon()
            val scheme = builder.build().scheme
            // Any scheme other than "musically" is replaced with it; a template with no scheme
            // keeps having none.
            if (scheme != null && scheme != "musically") {
                builder.scheme("musically")
            }
            // Example: path "/discover/red-running-shoes" gives segments ["discover",
            // "red-running-shoes"], keyword "red running shoes", and because the first segment is
            // "discover", ecom_seo_extra_params {"source_page_type":"discover"} is added as well.
            val keyword = uri.pathSegments.getOrNull(1)
            builder.appendQueryParameter("keyword", keyword?.replace("-", " "))
            // handleSearchSeoUri treats a "search" host link that carries a non-empty
            // ec_ug_skip_channel_check as SEO traffic, so links built here pass that check.
            builder.appendQueryParameter("ec_ug_skip_channel_check", "true")
            if (uri.pathSegments.getOrNull(0) == "discover") {
                builder.appendQueryParameter(
                    "ecom_seo_extra_params",
                    JsonUtils.stringify(JSONObject().put("source_page_type", "discover"))
                )
            }
            // Copies each incoming query name once, with its first value, after the template's own
            // parameters; appendQueryParameter never replaces, so a name that is already in the
            // template ends up twice.
            UriProtector.getQueryParameterNames(uri)?.forEach { name ->
                builder.appendQueryParameter(name, uri.getQueryParameter(name))
            }
            builder.build().toString()
        } catch (e: Exception) {
            map["error_info"] = "Uri parse exception: ${e.message ?: "Empty exception message"}"
            SeoUriHelper.reportSearchDiversionError(uri)
            SeoUriHelper.getDefaultSearchSchema()
        }
    }

    /**
     * Runs the handler with false, logs the whole result pair, and returns only its first element.
     * handleShopUri passes true instead and logs the uri before handling.
     */
    override fun handleDeeplinkUri(activity: Activity, uri: Uri): Boolean {
        val result = ShopDeeplinkHandler.handleUri(activity, uri, false)
        PaymentLogger.log(PaymentPairEvent(result))
        return result.first
    }

    /**
     * Returns originUrl unless every condition holds: PdpPopupSwitch is on, originUrl's
     * trackParams has enable_shop_tab_popup equal to 1, the configured shopTabSchema is not blank,
     * and the rebuilt PDP link is not blank. Any throwable other than cancellation is logged and
     * also ends in originUrl.
     */
    override fun buildShopTabSchema(uri: Uri?, originUrl: String?): String? {
        try {
            if (PdpPopupSwitch.ENABLED) {
                val originUri = UriProtector.parse(originUrl)
                // Missing or blank trackParams becomes an empty object; malformed JSON, or JSON
                // that is not an object, throws and is caught at the bottom.
                val trackParamsValue = originUri.getQueryParameter("trackParams")
                val trackParams = if (trackParamsValue != null && !trackParamsValue.isBlank()) {
                    JsonParser.parseString(trackParamsValue).asJsonObject
                } else {
                    JsonObject()
                }
                if (JsonGetter.getAsIntOrNull(trackParams, "enable_shop_tab_popup") == 1) {
                    val config = PdpShareRecurringConfigSettings.getConfig()
                    val shopTabSchema = config.shopTabSchema
                    if (shopTabSchema != null && !shopTabSchema.isBlank()) {
                        // Config track params are merged into the link's own, and a key present in
                        // both takes the config value, because JsonObject.add replaces it.
                        config.trackParams?.entrySet()?.forEach { (key, value) -> trackParams.add(key, value) }
                        val newParam = trackParams.toString()
                        // The PDP link is rebuilt with fullScreen=false and the merged
                        // trackParams, then switched to the "aweme" scheme below.
                        val newUri = UriQueryReader.replaceQueryParameters(
                            originUri, mapOf(
                                "fullScreen" to "false",
                                "trackParams" to newParam,
                            )
                        )
                        val privacyNewUri = newUri?.buildUpon()?.scheme("aweme")?.build()?.toString()
                        if (privacyNewUri != null && !privacyNewUri.isBlank()) {
                            var shopTabPrivacyUri = UriProtector.parse(shopTabSchema)
                            // Example: diversion_params {"diversion_params_for_rec":"{\"a\":1}"}
                            // with requestParams {"product_id":["7"]} becomes
                            // {"diversion_params_for_rec":"{\"a\":1,\"context_product_ids\":[\"7\"]}"}.
                            // The inner value stays a JSON string. encodedDiversionParams is set
                            // only when this rewrite happens, and it later goes to the search
                            // service and the search shop tab.
                            val diversionParams = shopTabPrivacyUri.getQueryParameter("diversion_params")
                            var encodedDiversionParams: String? = null
                            if (diversionParams != null && !diversionParams.isBlank()) {
                                val diversionJson = JsonParser.parseString(diversionParams).asJsonObject
                                val diversionParamsForRec = diversionJson.get("diversion_params_for_rec")?.asString
                                if (diversionParamsForRec != null && !diversionParamsForRec.isBlank()) {
                                    val requestParams = originUri.getQueryParameter("requestParams")
                                    val productIds = JsonParser.parseString(requestParams).asJsonObject
                                        .get("product_id")?.asJsonArray
                                    if (productIds != null) {
                                        val pickedParams = JsonParser.parseString(diversionParamsForRec).asJsonObject
                                        pickedParams.add("context_product_ids", productIds)
                                        val writeBackDiversion = pickedParams.toString()
                                        if (!writeBackDiversion.isBlank()) {
                                            diversionJson.addProperty("diversion_params_for_rec", writeBackDiversion)
                                            encodedDiversionParams = diversionJson.toString()
                                            shopTabPrivacyUri = UriQueryReader.replaceQueryParameter(
                                                shopTabPrivacyUri, "diversion_params", encodedDiversionParams
                                            )
                                        }
                                    }
                                }
                            }
                            // The builder is taken after the diversion rewrite, so it carries the
                            // updated diversion_params.
                            val shopTabBuilder = shopTabPrivacyUri.buildUpon()
                            // Kept in a mutable holder that ShopTabBuildCallback receives
                            // directly, so the callback sees the value after the btm token has
                            // been stripped below.
                            val landingDeeplink = ObjectRef<Uri>()
                            val buildNewUri = UriProtector.parse(privacyNewUri)
                            landingDeeplink.element = buildNewUri
                            val sourceBtmToken = buildNewUri.getQueryParameter("source_btm_token")
                            // Move the btm token from the landing deeplink onto the shop tab schema
                            if (ParamChecker.isPresent(sourceBtmToken)) {
                                landingDeeplink.element = UriQueryReader.removeQueryParameters(
                                    landingDeeplink.element, Collections.singletonList("source_btm_token")
                                )
                                shopTabBuilder.appendQueryParameter("source_btm_token", sourceBtmToken)
                            }
                            val shopTabSchemaForSearch = config.shopTabSchemaForSearch
                            val searchService = ServiceManager.get().getService(IEcomSearchService::class.java)
                            // When uri is null, the stripped landing deeplink is passed instead; a
                            // non-null result from this traced build is returned as is.
                            var finalSchema = searchService.buildShopTabSchemaWithTrace(
                                shopTabSchemaForSearch,
                                uri ?: landingDeeplink.element,
                                sourceBtmToken,
                                encodedDiversionParams,
                                ShopTabSearchCallback(uri, originUrl, shopTabSchemaForSearch),
                                ShopTabBuildCallback(originUrl, uri, shopTabSchema, shopTabBuilder, landingDeeplink)
                            )
                            // Without a traced result, a search landing is tried first, and the
                            // plain shop tab schema is the last resort.
                            if (finalSchema == null) {
                                val searchLanding = searchService.getSearchLanding(
                                    uri ?: landingDeeplink.element,
                                    shopTabSchemaForSearch
                                )
                                if (searchLanding != null) {
                                    val (isSearchLanding, searchLandingUri) = searchLanding
                                    if (isSearchLanding && searchLandingUri != null) {
                                        // If the search schema cannot be parsed, the builder is
                                        // null and control falls through to the plain shop tab
                                        // fallback below.
                                        var searchShopTabUri = runCatching {
                                            UriProtector.parse(shopTabSchemaForSearch)
                                        }.getOrNull()
                                        if (encodedDiversionParams != null) {
                                            searchShopTabUri = UriQueryReader.replaceQueryParameter(
                                                searchShopTabUri, "diversion_params", encodedDiversionParams
                                            )
                                        }
                                        val searchBuilder = searchShopTabUri?.buildUpon()
                                        if (searchBuilder != null) {
                                            if (ParamChecker.isPresent(sourceBtmToken)) {
                                                searchBuilder.appendQueryParameter("source_btm_token", sourceBtmToken)
                                            }
                                            ShopReporter.showShopTabRealGuide(uri, originUrl, shopTabSchemaForSearch ?: "")
                                            finalSchema = searchBuilder.appendQueryParameter(
                                                "landing_deeplink", searchLandingUri.toString()
                                            ).build().toString()
                                            // Search landing deeplinks get one more wrapping step
                                            // from the search service; other landing URIs return
                                            // the built schema directly.
                                            if (searchService.isSearchLandingDeeplink(searchLandingUri)) {
                                                return searchService.wrapSearchLandingSchema(searchLandingUri, finalSchema)
                                            }
                                            return finalSchema
                                        }
                                    }
                                }
                                // The fallback appends the aweme PDP link as landing_deeplink;
                                // appendQueryParameter encodes it, so its own query survives as
                                // one parameter value.
                                ShopReporter.showShopTabRealGuide(uri, originUrl, shopTabSchema)
                                return shopTabBuilder.appendQueryParameter(
                                    "landing_deeplink", landingDeeplink.element.toString()
                                ).build().toString()
                            }
                            return finalSchema
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            ThrowableLogger.log(throwable)
        }
        return originUrl
    }

    /**
     * Null-safe form of SeoUriHelper.normalizeUri: null in gives null out.
     */
    override fun normalizeUri(uri: Uri?) = uri?.run(SeoUriHelper::normalizeUri)

    override fun handleShopUri(
        activity: Activity,
        uri: Uri,
    ): Boolean {
        PaymentLogger.log(UriPaymentEvent(uri))
        return ShopDeeplinkHandler.handleUri(activity, uri, true).first
    }

    /**
     * Returns null when the link is not treated as SEO search traffic. Otherwise it starts a
     * background fetch and returns what TopActivityProvider gives for the activity, without
     * waiting for the fetch.
     */
    override fun handleSearchSeoUri(activity: Activity, uri: Uri): Intent? {
        // LAUNCHED is set before any other check, so it is set even when this method then returns
        // null.
        if (SeoSessionState.isEnabled()) {
            SeoSessionState.LAUNCHED.getAndSet(true)
        }
        val model = EcSeoDiversionConfigSettings.getConfig()
        // SEO handling requires seoEnable equal to 1, and any non-empty ec_ug_seo_skip opts the
        // link out.
        if (model.seoEnable != 1) {
            return null
        }
        if (StringChecker.isNotEmpty(uri.getQueryParameter("ec_ug_seo_skip"))) {
            return null
        }
        val configSettings = EcSeoDiversionConfigSettings.getConfig()
        // The link counts as SEO when any configured channel key has a non-empty value; a null key
        // list counts as no match.
        var isSearchSeo = configSettings.seoChannelKeyList?.any { key ->
            StringChecker.isNotEmpty(uri.getQueryParameter(key))
        } == true
        // For SEO PDP links, trackParams decides. {"enter_from":"seo_outside"} gives true. {}
        // gives true only when SeoEmptyTrackParamsSwitch is on. A missing value or the literal
        // "null" falls back to seoPdpChannelCheckOptimizeEnable == 1, and a parse failure gives
        // false.
        if (!isSearchSeo && SeoChannelChecker.isSeoPdpUri(uri)) {
            isSearchSeo = try {
                val trackParams = uri.getQueryParameter("trackParams")
                if (StringChecker.isNotEmpty(trackParams) && trackParams != "null") {
                    val trackParamsJson = JSONObject(trackParams!!)
                    (trackParamsJson.length() == 0 && SeoEmptyTrackParamsSwitch.VALUE.value) ||
                        trackParamsJson.optString("enter_from") == "seo_outside" ||
                        trackParamsJson.optString("enter_from_info") == "seo_outside"
                } else {
                    configSettings.seoPdpChannelCheckOptimizeEnable == 1
                }
            } catch (_: Throwable) {
                false
            }
        } else if (!isSearchSeo && uri.host == "search") {
            isSearchSeo = StringChecker.isNotEmpty(uri.getQueryParameter("ec_ug_skip_channel_check"))
        }
        if (isSearchSeo) {
            // The tracked and fetched link is the incoming one with its scheme replaced by
            // "aweme".
            val seoUri = uri.buildUpon().scheme("aweme").build().toString()
            val pathStatus = ObjectRef<String>()
            pathStatus.element = ""
            val start = System.currentTimeMillis()
            val timeMs = FloatRef()
            val trackFlag = SeoDiversionHelper.getTrackFlag()
            val convertUrl = uri.getQueryParameter("convert_url") ?: ""
            val map = LinkedHashMap<String, String>()
            map["config"] = model.toString()
            // Tracker calls here pass 0 as the fourth argument, where handleShopSeoUri passes 1;
            // the first argument is 1 on the normal path and 0 on the request_link_null path.
            SeoTracker.track(1, "check_seo", "", 0, seoUri, pathStatus.element, timeMs.element, trackFlag, convertUrl)
            if (seoUri.isNotEmpty()) {
                SeoTracker.track(1, "send_request", "", 0, seoUri, pathStatus.element, timeMs.element, trackFlag, convertUrl)
                // These holders are handed to SearchFetchTask so the background task can fill in
                // status, code, scheme, error and deeplink; deeplinkUri starts as the aweme copy
                // of the link.
                val responseCode = IntRef()
                val responseScheme = ObjectRef<String>()
                responseScheme.element = "handle_response"
                val errorInfo = ObjectRef<String>()
                errorInfo.element = ""
                val deeplinkUri = ObjectRef<Uri>()
                deeplinkUri.element = uri.buildUpon().scheme("aweme").build()
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(Dispatchers2.DEFAULT), null, null,
                    SearchFetchTask(
                        model, pathStatus, responseCode, deeplinkUri, responseScheme, errorInfo, map, timeMs,
                        start, seoUri, trackFlag, convertUrl, activity, null
                    ), 3
                )
                return TopActivityProvider.getActivity(activity)
            }
            SeoTracker.track(
                0, "send_request", "request_link_null", 0, seoUri, pathStatus.element, timeMs.element,
                trackFlag, convertUrl
            )
        }
        return null
    }

    /**
     * Handles only "shop" host links, with seoEnable equal to 1 and no ec_ug_seo_skip; any other
     * link gives null.
     */
    override fun handleShopSeoUri(activity: Activity, uri: Uri): Intent? {
        if (uri.host == "shop") {
            val model = EcSeoDiversionConfigSettings.getConfig()
            if (model.seoEnable == 1 && !StringChecker.isNotEmpty(uri.getQueryParameter("ec_ug_seo_skip"))) {
                val pathConfigList = model.pathConfigList
                val pathConfig = if (pathConfigList != null) {
                    pathConfigList.firstOrNull { config ->
                        StringChecker.isNotEmpty(config.path) &&
                            "${uri.host}${uri.path}".startsWith(config.path!!)
                    } ?: model.defaultPathConfig
                } else {
                    model.defaultPathConfig
                }
                // When the matched config does not need diversion, its fallback schema is opened
                // directly (routing errors are swallowed) and no fetch is started. A null
                // pathConfig skips this branch and goes on to the fetch.
                if (pathConfig != null && pathConfig.needDiversion != 1) {
                    val fallbackSchema = SeoDiversionHelper.buildFallbackSchema(uri, pathConfig.fallbackSchema)
                    if (StringChecker.isNotEmpty(fallbackSchema)) {
                        try {
                            SmartRouter.buildRoute(SeoDiversionHelper.getRouteContext(activity), fallbackSchema).open()
                        } catch (_: Exception) {
                        }
                    }
                    return TopActivityProvider.getActivity(activity)
                }
                // Unlike the search handler, the link is tracked and fetched with its original
                // scheme.
                val seoUri = uri.toString()
                val pathStatus = ObjectRef<String>()
                pathStatus.element = ""
                val start = System.currentTimeMillis()
                val timeMs = FloatRef()
                val trackFlag = SeoDiversionHelper.getTrackFlag()
                val convertUrl = uri.getQueryParameter("convert_url") ?: ""
                val map = LinkedHashMap<String, String>()
                map["config"] = model.toString()
                SeoTracker.track(1, "check_seo", "", 1, seoUri, pathStatus.element, timeMs.element, trackFlag, convertUrl)
                if (seoUri.isNotEmpty()) {
                    SeoTracker.track(1, "send_request", "", 1, seoUri, pathStatus.element, timeMs.element, trackFlag, convertUrl)
                    val responseCode = IntRef()
                    val responseScheme = ObjectRef<String>()
                    responseScheme.element = "handle_response"
                    val errorInfo = ObjectRef<String>()
                    errorInfo.element = ""
                    // ShopFetchTask receives the chosen pathConfig and the original uri instead of
                    // a deeplink holder; this method returns without waiting for it.
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(Dispatchers2.DEFAULT), null, null,
                        ShopFetchTask(
                            model, pathStatus, responseCode, responseScheme, errorInfo, map, timeMs, start,
                            seoUri, trackFlag, convertUrl, pathConfig, uri, activity, null
                        ), 3
                    )
                    return TopActivityProvider.getActivity(activity)
                }
                SeoTracker.track(
                    0, "send_request", "request_link_null", 1, seoUri, pathStatus.element, timeMs.element,
                    trackFlag, convertUrl
                )
            }
        }
        return null
    }

    /**
     * Mutates the caller's trackParams map in place when it is non-null. It returns "" unless
     * enableOpenGraph is 1, in which case it returns {"title":...,"image":...}, with null title or
     * image written as "".
     */
    override fun handlePdpShareInfo(title: String?, image: String?, trackParams: MutableMap<String, Any>?): String? {
        var recTrackParams = ""
        val extParams = PdpShareRecurringConfigSettings.getConfig()
        if (extParams.enableShopTabPopup == 1) {
            // This is the same key that buildShopTabSchema and isPdpPopupEnabled read back from a
            // link's trackParams.
            trackParams?.put("enable_shop_tab_popup", 1)
        }
        // The switch value is read as a Number, so a device id is added only when its integer
        // value is 1.
        if ((DeviceIdShareSwitch.VALUE.value as Number).toInt() == 1) {
            trackParams?.put("device_id", DeviceRegisterManager.getDeviceId())
        }
        // A failure while building the JSON leaves the result as "".
        runCatching {
            if (extParams.enableOpenGraph == 1) {
                recTrackParams = JsonUtils.stringify(
                    JSONObject().put("title", title.orEmpty())
                        .put("image", image.orEmpty())
                )
            }
        }
        return recTrackParams
    }

    /**
     * Repeats the first checks of buildShopTabSchema: host "ec", path "/pdp", the switch on,
     * enable_shop_tab_popup equal to 1, and a non-blank configured shopTabSchema. A parse failure
     * is logged and gives false; cancellation is rethrown.
     */
    override fun isPdpPopupEnabled(uri: Uri?): Boolean {
        val isPdpPopup = try {
            if (uri != null && uri.host == "ec" && uri.path == "/pdp" && PdpPopupSwitch.ENABLED) {
                val tp =
                    uri.getQueryParameter("trackParams")
                        ?.takeUnless { it.isBlank() }
                        ?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
                JsonGetter.getAsIntOrNull(tp, "enable_shop_tab_popup") == 1 &&
                    PdpShareRecurringConfigSettings.getConfig().shopTabSchema?.isNotBlank() == true
            } else {
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            ThrowableLogger.log(throwable)
            null
        }
        return isPdpPopup ?: false
    }
}
