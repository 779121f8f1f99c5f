/*
 * Decides, for each outbound network request handed to it, whether the request may go ahead, and
 * returns the Int code that handleByPumbaa's contract defines. handleByPumbaa is gated on
 * NetworkDebugMode and brackets its work with startTrackPerf and stopTrackPerf. It then either
 * hands the request to SandboxNewArch or runs its own path: it fills a reporting context map,
 * reads the URL through UriProtector and a PrivacyEvent, and runs a fixed chain of scheme,
 * address, region, domain-type and list checks against agControlConfig to get an AgControlResult.
 * That result becomes an intercept, report or no-op action, and reporting and drop tasks are
 * posted to handler threads instead of running inline. handleByPumbaa2 is the same entry point,
 * but it takes headers and internal data as JSON strings and parses them into maps first.
 */
package com.bytedance.helios.network

import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager
import com.bytedance.pumbaa.pipeline.PrivacyEvent
import com.bytedance.pumbaa.settings.impl.SandboxAspectConfig
import com.bytedance.pumbaa.utility.worker.PumbaaEfficientThread
import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread
import shared.AgControlChecker
import shared.AgControlResult
import shared.CallSiteValue
import shared.CostMonitor
import shared.DropTask
import app.ui.ErrorReporter2
import shared.JsonHelper
import shared.MapUtils2
import shared.NativeLoader
import app.ui.NetworkDebugMode
import app.ui.NetworkOfflineServiceProvider
import shared.PerfTrackHolder
import app.ui.ReportLogger2
import shared.ReportTask
import shared.SandboxAction
import shared.SandboxBody
import shared.SandboxNewArch
import shared.SandboxReporter
import shared.SandboxRequest
import app.ui.SandboxSettingsHolder
import app.ui.ThirdPartyReportFilter
import shared.ValueType
import shared.ViewUtils
import shared.create
import java.net.URL
import java.nio.ByteBuffer

/**
 * PNS Sandbox Bridge entry.
 *
 * Key contract:
 *  - `handleByPumbaa` returning 0 means BLOCKED.
 *  - `handleByPumbaa` returning 1 means ALLOW execution of rawMethod.
 */
@Suppress("unused")
object SandboxBridge {

    /**
     * Runs the first time the object is accessed, including through any of its JvmStatic methods.
     * The native library is loaded only if NetworkDebugMode is enabled at that moment. Otherwise
     * testFromNative has no native implementation, and the JVM would throw UnsatisfiedLinkError if
     * it were called.
     */
    init {
        System.nanoTime()
        if (NetworkDebugMode.isEnabled()) {
            NativeLoader.load("pumbaa-network")
        }
        System.nanoTime()
    }

    /**
     * Its implementation comes from the native library loaded in init, so it can only be called
     * after init has loaded that library.
     */
    @JvmStatic
    external fun testFromNative()

    /**
     * Only reads NetworkDebugMode.isEnabled() and discards the answer. As a call into the object,
     * it still triggers the init block if that has not run yet.
     */
    @JvmStatic
    fun testNative() {
        NetworkDebugMode.isEnabled()
    }

    /**
     * Returns false for a null url and for any string java.net.URL cannot parse, such as one with
     * an unknown protocol. The parse error is sent to ErrorReporter2 instead of being thrown.
     * Otherwise only the host and path are passed to AgControlChecker.matchSchema; the scheme,
     * query and port take no part in the match.
     */
    @JvmStatic
    fun matchAgSchema(url: String?): Boolean {
        if (url == null) return false
        return try {
            val ag = URL(url)
            AgControlChecker.matchSchema(ag.host, ag.path)
        } catch (e: Exception) {
            ErrorReporter2.report(e)
            false
        }
    }

    /**
     * The track is keyed by the "function_sig_name" tag, which is null when tags is null or has no
     * such entry. beginTrack registers the track and getTrack fetches it back; a missing track
     * ends the method with null before anything is started. Any throwable is reported and turned
     * into null, so a caller must accept a null holder and pass whatever it gets to stopTrackPerf.
     */
    @JvmStatic
    fun startTrackPerf(tags: Map<String, String>?): PerfTrackHolder? {
        try {
            val methodSig = tags?.get("function_sig_name")
            // The same fixed string names both the tracked uri in beginTrack and the span started
            // on the track.
            val fakeUri = "NetworkSandboxBridge"
            PumbaaPerformanceTrackManager.beginTrack(methodSig, fakeUri)
            val track = PumbaaPerformanceTrackManager.getTrack(methodSig) ?: return null
            track.start()
            val span = track.startSpan(fakeUri)
            return PerfTrackHolder(track, span)
        } catch (t: Throwable) {
            ErrorReporter2.report(t)
            return null
        }
    }

    /**
     * Accepts null, which is what startTrackPerf returns on failure, and does nothing in that
     * case. The span is stopped before the track is finished, which mirrors the start order: track
     * first, then span.
     */
    @JvmStatic
    fun stopTrackPerf(bki: PerfTrackHolder?) {
        if (bki == null) {
            return
        }
        bki.span.stop()
        bki.track.finish()
    }

    /**
     * The cost goes first and the method second in the CostMonitor.record call. Any throwable is
     * reported to ErrorReporter2 and swallowed, so no exception escapes to the caller.
     */
    @JvmStatic
    fun monitorCost(method: String?, costArg: Long) {
        try {
            CostMonitor.record(costArg, method)
        } catch (t: Throwable) {
            ErrorReporter2.report(t)
        }
    }

    @JvmStatic
    fun handleByPumbaa(
        method: String?,
        url: String?,
        headers: Map<String, String>?,
        body: ByteBuffer?,
        size: Int,
        internal: Map<String, String>?
    ): Int {
        // When the mode is off, the request is allowed at once, before any performance track is
        // created and before any settings are read.
        if (!NetworkDebugMode.isEnabled()) {
            return 1
        }

        // Can be null. Its span, if any, travels with the request. The holder itself is closed by
        // the also block at the end, once either branch has produced the return code.
        val perfTrackHolder = startTrackPerf(internal)

        // Later decisions read the URL and headers back through reporter.request, not from the raw
        // parameters. The context map, however, is filled from the raw method, url, headers and
        // internal values.
        val request = SandboxRequest(
            rawMethod = method,
            rawUrl = url,
            rawHeaders = headers,
            rawBody = body,
            rawBodySize = size,
            internal = internal,
            span = perfTrackHolder?.span
        )

        // sandboxConfig.value must be a SandboxAspectConfig. The cast is not guarded here, so any
        // other type throws out of this method and the also block never runs.
        return when {
            (SandboxSettingsHolder.sandboxConfig.value as SandboxAspectConfig).useNewArch -> {
                // The new architecture's Int is returned unchanged, so it must follow the same 0/1
                // contract. No context map is built and nothing is reported on this path.
                SandboxNewArch.handle(request)
            }
            else -> {
                // ReqContext is a LinkedHashMap, so its entries keep the order in which they are
                // added below. The same map is read again by the check chain, by
                // ThirdPartyReportFilter and by ReportTask.
                val reporter = SandboxReporter(request)
                val ReqContext = LinkedHashMap<String, Any?>()
                // runCatching swallows any failure while the map is being filled, for example in
                // UriProtector.parse. That leaves the map with only the entries added before the
                // failure, and the access decision below still runs.
                runCatching {
                    ReqContext["event_type"] = "SandboxNetwork"
                    ReqContext["report_reason"] = SandboxReporter.reportReason
                    ReqContext["report_sample"] = SandboxReporter.reportSample.toString()
                    // A null method is stored as "pns-null", not as null. The same substitution
                    // applies to most other string fields in this block.
                    ReqContext["sandbox_method"] = method ?: "pns-null"
                    url?.let {
                        val ugi = UriProtector.parse(it)
                        ReqContext["scheme"] = ugi.scheme ?: "pns-null"
                        ReqContext["domain_after_tnc"] = ugi.host ?: "pns-null"
                        ReqContext["path"] = ugi.path ?: "pns-null"
                        // Stores an empty set when UriProtector returns no query parameter names,
                        // so this key always holds a set whenever url was non-null.
                        ReqContext["query_keys"] = UriProtector.getQueryParameterNames(ugi) ?: emptySet<String>()
                    }
                    internal?.let {
                        // These keys are added only when internal is non-null. When it is null,
                        // function_sig_name is missing from the map, and the PrivacyEvent below
                        // falls back to "pns-null" as its call-site name.
                        ReqContext["event_source"] = it["event_source"] ?: "pns-null"
                        ReqContext["function_sig_name"] = it["function_sig_name"] ?: "pns-null"
                        ReqContext["store_region"] = it["store_region"] ?: "pns-null"
                        // dfid is stored as it is and may be null, unlike the neighbouring keys
                        // that substitute "pns-null".
                        ReqContext["dfid"] = it["dfid"]
                        ReqContext["transition_dfid"] = it["transition_dfid"] ?: "pns-null"
                        // Stored as a Boolean that is true only for the exact string "true". Both
                        // a missing value and "TRUE" give false.
                        ReqContext["sandbox_result"] = it["sandbox_result"] == "true"
                        // Stored as the raw string or null, not converted to a Boolean like
                        // sandbox_result.
                        ReqContext["is_in_sandbox_region"] = it["is_in_sandbox_region"]
                        ReqContext["sandbox_state"] = it["sandbox_state"] ?: "pns-null"
                        ReqContext["sandbox_channel"] = it["sandbox_channel"] ?: "pns-null"
                    }
                    headers?.let {
                        // The header map's key set is stored directly, so readers of ReqContext
                        // see header names only and never header values.
                        ReqContext["header_keys"] = it.keys
                        ReqContext["origin_url"] = it["x-metasec-hybrid-origin-url"] ?: "pns-null"
                        // True only when the header is present and holds at least one
                        // non-whitespace character. An empty or blank value gives false.
                        ReqContext["bypass_log"] = it["x-metasec-bypass-api-log"]?.isNotBlank() == true
                        // Tries the two spellings in this order, so when both are present the
                        // "Content-Type" value wins.
                        ReqContext["content_type"] =
                            it["Content-Type"] ?: it["content-type"] ?: "pns-null"
                        ReqContext["hybrid_router_dataflow_id"] = it["x-metasec-webview-dataflow-id"] ?: "pns-null"
                        ReqContext["dynamic_cdn_domain"] = it["x-tt-ttnet-origin-host"] ?: "pns-null"
                    }
                    // The body entry wraps the reporter rather than the raw ByteBuffer, so
                    // ReqContext holds no direct reference to the buffer.
                    ReqContext["body"] = SandboxBody(reporter)
                }
                // A null URL here leads to ACTION_NONE, so the request is allowed and never
                // reported.
                val ruri = reporter.request.url
                // The label lets the drop handling deep inside the branches return
                // ACTION_INTERCEPT straight to this point with return@sandbox.
                val sandboxAction = run sandbox@{
                    when (ruri) {
                        null -> SandboxAction.ACTION_NONE
                        else -> {
                            val rUrl = UriProtector.parse(ruri)
                            val domain = rUrl.host
                            when (domain) {
                                // A URL with no host can only be reported or ignored, never
                                // intercepted. The choice depends on sampling with reportSample.
                                null -> if (SandboxReporter.shouldReport(SandboxReporter.reportSample)) SandboxAction.ACTION_REPORT else SandboxAction.ACTION_NONE
                                else -> {
                                    val scheme = rUrl.scheme ?: ""
                                    val path = rUrl.path ?: ""
                                    // The call-site name comes from ReqContext, so it is
                                    // "pns-null" if internal had no function_sig_name or if
                                    // filling the map failed before that key was added.
                                    val callsiteName = ReqContext["function_sig_name"] as? String ?: "pns-null"
                                    // The parsed scheme, host, path and headers are stored on the
                                    // event and then read back through contextInfo(). Every check
                                    // below uses these read-back values (rScheme, rDomain, rPath,
                                    // headersRaw), not the parsed ones.
                                    val event = PrivacyEvent.create(callsiteName, "SandboxAG")
                                    event.addCallSiteInfo("scheme", CallSiteValue(ValueType.String, scheme))
                                    event.addCallSiteInfo("domain", CallSiteValue(ValueType.String, domain))
                                    event.addCallSiteInfo("path", CallSiteValue(ValueType.String, path))
                                    event.addCallSiteInfo("header", CallSiteValue(ValueType.Any, reporter.request.headers ?: MapUtils2.emptyMap()))
                                    val context = event.contextInfo()
                                    // Becomes "" if the context has no scheme entry or the value
                                    // is not a String. Such a request then fails the http/https
                                    // test and passes.
                                    val rScheme = context.query("scheme")?.value() as? String ?: "" // http, https
                                    val rDomain = context.query("domain")?.value() as? String
                                    // A missing or empty domain in the event context is treated
                                    // like a URL with no host: it is reported or ignored, never
                                    // checked against the lists.
                                    if (rDomain.isNullOrEmpty()) {
                                        if (SandboxReporter.shouldReport(SandboxReporter.reportSample))
                                            SandboxAction.ACTION_REPORT
                                        else
                                            SandboxAction.ACTION_NONE
                                    } else {
                                    val rPath = context.query("path")?.value() as? String ?: ""
                                    // The cast is unchecked on the map's type arguments and yields
                                    // null when the value is absent or not a Map. A null
                                    // headersRaw makes isHybrid false, so the native rules apply.
                                    val headersRaw = context.query("header")?.value() as? Map<String, String>?

                                    // agConfig
                                    val agConfig = NetworkComponent.networkConfigOrNull()?.agControlConfig
                                    // Yields either AgControlChecker.PASS or an AgControlResult
                                    // with code 1, 2 or 3. Checks run in a fixed order, and the
                                    // first one that decides ends the block through return@agCheck
                                    // or as the last expression of a branch. The order is: feature
                                    // off, scheme, IP literal, region, domain type, the general
                                    // block list, the hybrid or native block list and allow site,
                                    // CDN rules, and then the user-agent, cookie-store, vgeo and
                                    // schema rules.
                                    val agResult = run agCheck@{
                                        if (agConfig == null || !agConfig.agControlEnable) {
                                            ReportLogger2.log(
                                                event,
                                                "AgControl",
                                                "$rDomain pass as ag control false."
                                            )
                                            return@agCheck AgControlChecker.PASS
                                        }
                                        // The comparison is case-sensitive, so only the exact
                                        // strings "http" and "https" go on to the later checks;
                                        // every other scheme passes.
                                        if (rScheme != "http" && rScheme != "https") {
                                            ReportLogger2.log(
                                                event,
                                                "AgControl",
                                                "$rDomain pass as not http. scheme: $rScheme"
                                            )
                                            return@agCheck AgControlChecker.PASS
                                        }
                                        // IPv4 address: four dot-separated numbers in 0..255
                                        val domainParts = rDomain.split(".")
                                        // Since toIntOrNull accepts leading zeros, a part such as
                                        // "007" counts as 7. A part above 255, a non-numeric part,
                                        // or any count of parts other than four means the host is
                                        // not treated as an IP address. IPv6 literals never match
                                        // this test and continue down the chain.
                                        if (domainParts.size == 4 && domainParts.all { part ->
                                                val number = part.toIntOrNull()
                                                number != null && number in 0..255
                                            }) {
                                            ReportLogger2.log(
                                                event,
                                                "AgControl",
                                                "$rDomain pass as ip address"
                                            )
                                            return@agCheck AgControlChecker.PASS
                                        }
                                        // If the region set is null it is treated as empty, so
                                        // every request passes here. Control only continues when
                                        // the user's region is in that set.
                                        val userRegion = NetworkComponent.userRegion()
                                        if (!(NetworkComponent.ttpRegionsOrNull() ?: emptySet()).contains(userRegion)) {
                                            ReportLogger2.log(
                                                event,
                                                "AgControl",
                                                "$rDomain pass as region $userRegion"
                                            )
                                            return@agCheck AgControlChecker.PASS
                                        }
                                        val domainType = NetworkDomainRecognize.domainIdentityRecognize(rDomain)
                                        // With isBlockBd1st set, both "tt_1st" and "bd_1st"
                                        // domains go on to the list checks. Without it, only
                                        // "tt_1st" does. Every other domain type passes at this
                                        // point.
                                        if (agConfig.isBlockBd1st) {
                                            if (domainType != "tt_1st" && domainType != "bd_1st") {
                                                return@agCheck AgControlChecker.PASS
                                            }
                                        } else if (domainType != "tt_1st") {
                                            ReportLogger2.log(
                                                event,
                                                "AgControl",
                                                "$rDomain pass as domain type: $domainType"
                                            )
                                            return@agCheck AgControlChecker.PASS
                                        }
                                        // Each rule below is switched on by its own id appearing
                                        // in strategies. With every id absent, no rule can produce
                                        // a nonzero code, and every request ends in PASS.
                                        val strategies = agConfig.agControlStrategyEnable
                                        // block List 判断
                                        if (strategies.contains("16")) {
                                            // This block list is checked on domain and path before
                                            // the hybrid/native split, so a match gives code 2 for
                                            // both kinds of request.
                                            val blockList = NetworkComponent.networkConfigOrNull()?.agControlConfig?.allBlockList
                                            val inBlockList = AgControlChecker.matchBlockList(rDomain, rPath, blockList)
                                            if (inBlockList) {
                                                ReportLogger2.log(
                                                    event,
                                                    "AgControl",
                                                    "$rDomain intercept and popup as in all block list."
                                                )
                                                return@agCheck AgControlResult(2)
                                            }
                                        }
                                        // A request counts as hybrid only when the header equals
                                        // "hybrid" exactly. Every other request, including one
                                        // without headers, follows the native rules.
                                        val isHybrid = headersRaw?.get("x-metasec-event-source") == "hybrid"
                                        if (isHybrid) {
                                            // hybrid 判断
                                            if (strategies.contains("14")) {
                                                // Checked only when strategy "14" is on. A match
                                                // gives code 2 before the allow-site test, so an
                                                // allowed origin site cannot override the hybrid
                                                // block list.
                                                val hybridBlockList = NetworkComponent.networkConfigOrNull()?.agControlConfig?.hybridBlockList
                                                val inHybridBlockList = AgControlChecker.matchBlockList(rDomain, rPath, hybridBlockList)
                                                if (inHybridBlockList) {
                                                    ReportLogger2.log(
                                                        event,
                                                        "AgControl",
                                                        "$rDomain intercept and popup as in hybrid block list."
                                                    )
                                                    return@agCheck AgControlResult(2)
                                                }
                                            }
                                            val originUrl = headersRaw?.get("x-metasec-hybrid-origin-url")
                                            if (originUrl != null) {
                                                // The origin header is parsed with java.net.URL, and
                                                // a malformed value yields null. In that case the
                                                // allow-site test is skipped and the checks
                                                // continue.
                                                val originHost = try {
                                                    URL(originUrl).host
                                                } catch (e: Exception) {
                                                    null
                                                }
                                                if (originHost != null) {
                                                    val agHybridAllowSite = agConfig.agHybridAllowSite
                                                    // An empty allow-site list never lets a request
                                                    // through. A match passes the request, even if it
                                                    // would also match the CDN, vgeo or schema rules
                                                    // checked later.
                                                    if (agHybridAllowSite.isNotEmpty() && AgControlChecker.matchDomains(
                                                            originHost, AgControlChecker.HYBRID_ALLOW_PATTERN, agHybridAllowSite
                                                        )
                                                    ) {
                                                        ReportLogger2.log(
                                                            event,
                                                            "AgControl",
                                                            "$rDomain pass as allow hybrid site."
                                                        )
                                                        return@agCheck AgControlChecker.PASS
                                                    }
                                                }
                                            }
                                        } else {
                                            // Native counterpart of the hybrid block list, checked
                                            // only when strategy "15" is on. Native requests get
                                            // no origin-site exemption.
                                            if (strategies.contains("15")) {
                                                val nativeBlockList = NetworkComponent.networkConfigOrNull()?.agControlConfig?.nativeBlockList
                                                val inNativeBlockList = AgControlChecker.matchBlockList(rDomain, rPath, nativeBlockList)
                                                if (inNativeBlockList) {
                                                    ReportLogger2.log(
                                                        event,
                                                        "AgControl",
                                                        "$rDomain intercept and popup as in native block list."
                                                    )
                                                    return@agCheck AgControlResult(2)
                                                }
                                            }
                                        }
                                        // 判断是不是 cdn
                                        val isCdn = agConfig.cdnDomainList.isNotEmpty() && AgControlChecker.matchDomains(
                                            rDomain, AgControlChecker.CDN_PATTERN, agConfig.cdnDomainList
                                        )
                                        // 判断是不是 cdn 白名单 domain
                                        if (isCdn) {
                                            // An empty cdnDomainList means no domain is a CDN, and
                                            // the request goes to the non-CDN rules. When
                                            // cdnAllowList is non-null, it alone is checked, on
                                            // domain and path; otherwise cdnDomainAllowList is
                                            // matched on domain only. With neither configured, the
                                            // CDN is not allowed.
                                            if ((agConfig.cdnAllowList != null || agConfig.cdnDomainAllowList.isNotEmpty()) && (
                                                if (agConfig.cdnAllowList == null) {
                                                    AgControlChecker.matchDomains(
                                                        rDomain, AgControlChecker.CDN_ALLOW_PATTERN, agConfig.cdnDomainAllowList
                                                    )
                                                } else {
                                                    AgControlChecker.matchBlockList(
                                                            rDomain, rPath, NetworkComponent.networkConfigOrNull()?.agControlConfig?.cdnAllowList
                                                        )
                                                    }
                                                )
                                            ) {
                                                ReportLogger2.log(
                                                    event,
                                                    "AgControl",
                                                    "$rDomain pass as allow cdn."
                                                )
                                                AgControlChecker.PASS
                                            } else {
                                                // A CDN domain that is not on an allow list can
                                                // still pass by matching the schema. The same
                                                // matchSchema is used by the public matchAgSchema.
                                                val allowSchema = AgControlChecker.matchSchema(rDomain, rPath)
                                                if (allowSchema) {
                                                    ReportLogger2.log(
                                                        event,
                                                        "AgControl",
                                                        "$rDomain pass as match schema."
                                                    )
                                                    AgControlChecker.PASS
                                                } else {
                                                    // For CDN domains, strategy "6" blocks hybrid
                                                    // requests and "3" blocks native ones, both with
                                                    // code 2. With the relevant id absent, the request
                                                    // passes.
                                                    if (isHybrid) {
                                                        if (strategies.contains("6")) {
                                                            ReportLogger2.log(
                                                                event,
                                                                "AgControl",
                                                                "$rDomain intercept and popup as cdn"
                                                            )
                                                            AgControlResult(2)
                                                        } else {
                                                            ReportLogger2.log(
                                                                event,
                                                                "AgControl",
                                                                "$rDomain pass as strategy close"
                                                            )
                                                            AgControlChecker.PASS
                                                        }
                                                    } else {
                                                        if (strategies.contains("3")) {
                                                            ReportLogger2.log(
                                                                event,
                                                                "AgControl",
                                                                "$rDomain intercept and popup as cdn"
                                                            )
                                                            AgControlResult(2)
                                                        } else {
                                                            ReportLogger2.log(
                                                                event,
                                                                "AgControl",
                                                                "$rDomain pass as strategy close"
                                                            )
                                                            AgControlChecker.PASS
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // The header name is looked up with this exact casing,
                                            // so a "user-agent" key is not found and the skip does
                                            // not apply.
                                            val userAgent = headersRaw?.get("User-Agent")
                                            // UA 判定，特定 webview 跳过拦截
                                            if (agConfig.skipForSpecialUA && userAgent != null && userAgent.startsWith("BytedanceWebview/")) {
                                                // Passes any request whose user agent begins with
                                                // the fixed webview prefix while skipForSpecialUA is
                                                // on, before either cookie-store list is checked.
                                                ReportLogger2.log(
                                                    event,
                                                    "AgControl",
                                                    "$rDomain pass as cookie store region allow list."
                                                )
                                                AgControlChecker.PASS
                                                // cookieStoreRegionAllowList 判定
                                            } else {
                                                // The cookie-store allow list is checked before the
                                                // block list, so a domain and path present on both
                                                // passes.
                                                val inCookieStoreRegionAllowList =
                                                    AgControlChecker.matchBlockList(
                                                        rDomain, rPath, NetworkComponent.networkConfigOrNull()?.agControlConfig?.cookieStoreRegionAllowList
                                                    )
                                                if (inCookieStoreRegionAllowList) {
                                                    ReportLogger2.log(
                                                        event,
                                                        "AgControl",
                                                        "$rDomain pass as cookie store region allow list."
                                                    )
                                                    AgControlChecker.PASS
                                                } else {
                                                    // cookieStoreRegionBlockList 判定
                                                    val inCookieStoreRegionBlockList =
                                                        AgControlChecker.matchBlockList(
                                                            rDomain, rPath, NetworkComponent.networkConfigOrNull()?.agControlConfig?.cookieStoreRegionBlockList
                                                        )
                                                    // When the request is on the cookie-store block
                                                    // list, the vgeo and schema rules that follow give
                                                    // code 1. Off the list, the matching rules give
                                                    // codes 3 and 2.
                                                    if (inCookieStoreRegionBlockList) {
                                                        // vgeo 判断
                                                        val isVgeo =
                                                            agConfig.vgeoDomainList.isNotEmpty() && AgControlChecker.matchDomains(
                                                                rDomain, AgControlChecker.VGEO_PATTERN, agConfig.vgeoDomainList
                                                            )
                                                        // A vgeo hit blocks only if its strategy id is on
                                                        // ("8" for hybrid, "10" for native). Otherwise
                                                        // control falls through to the schema test, not to a
                                                        // pass.
                                                        if (isVgeo) {
                                                            if (isHybrid) {
                                                                if (strategies.contains("8")) {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain intercept as in vgeo domain list."
                                                                    )
                                                                    return@agCheck AgControlResult(1)
                                                                }
                                                            } else {
                                                                if (strategies.contains("10")) {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain intercept as in vgeo domain list."
                                                                    )
                                                                    return@agCheck AgControlResult(1)
                                                                }
                                                            }
                                                        }
                                                        // 判断是否 scheme 匹配
                                                        val allowSchema = AgControlChecker.matchSchema(rDomain, rPath)
                                                        // Worked example: a native request on the
                                                        // cookie-store block list, not vgeo, failing
                                                        // matchSchema, with "1" in strategies, gets code 1.
                                                        // Code 1 is later intercepted without the offline
                                                        // mark or a DropTask.
                                                        if (allowSchema) {
                                                            ReportLogger2.log(
                                                                event,
                                                                "AgControl",
                                                                "$rDomain pass as match schema."
                                                            )
                                                            AgControlChecker.PASS
                                                        } else {
                                                            // Hybrid requests use strategy "4" and native ones
                                                            // use "1". With the id absent, the request passes
                                                            // even though it failed the schema match.
                                                            if (isHybrid) {
                                                                if (strategies.contains("4")) {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain intercept as not match schema."
                                                                    )
                                                                    AgControlResult(1)
                                                                } else {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain pass as strategy close"
                                                                    )
                                                                    AgControlChecker.PASS
                                                                }
                                                            } else {
                                                                if (strategies.contains("1")) {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain intercept as not match schema."
                                                                    )
                                                                    AgControlResult(1)
                                                                } else {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain pass as strategy close"
                                                                    )
                                                                    AgControlChecker.PASS
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // vgeo 判断
                                                        val isVgeo =
                                                            agConfig.vgeoDomainList.isNotEmpty() && AgControlChecker.matchDomains(
                                                                rDomain, AgControlChecker.VGEO_PATTERN, agConfig.vgeoDomainList
                                                            )
                                                        // Counterpart of the vgeo test for requests not on
                                                        // the cookie-store block list. Here a hit with "9"
                                                        // (hybrid) or "11" (native) gives code 3, which is
                                                        // handled as a drop with the offline mark.
                                                        if (isVgeo) {
                                                            if (isHybrid) {
                                                                if (strategies.contains("9")) {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain intercept and popup as in vgeo domain list."
                                                                    )
                                                                    return@agCheck AgControlResult(3)
                                                                }
                                                            } else {
                                                                if (strategies.contains("11")) {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain intercept and popup as in vgeo domain list."
                                                                    )
                                                                    return@agCheck AgControlResult(3)
                                                                }
                                                            }
                                                        }
                                                        // Worked example: a native request on neither
                                                        // cookie-store list, not vgeo, failing matchSchema,
                                                        // with "2" in strategies, gets code 2. That leads to
                                                        // the offline mark, a possible DropTask and
                                                        // ACTION_INTERCEPT.
                                                        val allowSchema = AgControlChecker.matchSchema(rDomain, rPath)
                                                        if (allowSchema) {
                                                            ReportLogger2.log(
                                                                event,
                                                                "AgControl",
                                                                "$rDomain pass as match schema."
                                                            )
                                                            AgControlChecker.PASS
                                                        } else {
                                                            // Hybrid requests use strategy "5" and native ones
                                                            // use "2". Both give code 2 when the id is present,
                                                            // and pass otherwise.
                                                            if (isHybrid) {
                                                                if (strategies.contains("5")) {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain intercept and popup as not match schema."
                                                                    )
                                                                    AgControlResult(2)
                                                                } else {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain pass as strategy close"
                                                                    )
                                                                    AgControlChecker.PASS
                                                                }
                                                            } else {
                                                                if (strategies.contains("2")) {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain intercept and popup as not match schema."
                                                                    )
                                                                    AgControlResult(2)
                                                                } else {
                                                                    ReportLogger2.log(
                                                                        event,
                                                                        "AgControl",
                                                                        "$rDomain pass as strategy close"
                                                                    )
                                                                    AgControlChecker.PASS
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Any nonzero code enters the blocking logic. Codes 1, 2 and 3
                                    // all end in ACTION_INTERCEPT unless reportOnlyWhenBlock is
                                    // true.
                                    val code = agResult.code
                                    if (code != 0) {
                                        // A missing config counts the same as false here, so
                                        // blocking is enforced. Only an explicit true turns a
                                        // block into a log entry plus ordinary report sampling,
                                        // and the request is then allowed.
                                        if (NetworkComponent.networkConfigOrNull()?.agControlConfig?.reportOnlyWhenBlock != true) {
                                            if (code == 1) {
                                                // When the request carries a spark event id, code 1
                                                // notifies notifySpark with code "101". It then
                                                // intercepts without marking the offline service or
                                                // posting a DropTask.
                                                reporter.request.headers?.get("x-metasec-spark-event-id")?.let {
                                                    val text = "[Sandbox]This request is dropped by PNS network control."
                                                    NetworkComponent.notifySpark(it, MapUtils2.ofPairs(Pair("code", "101"), Pair("errMsg", text)))
                                                }
                                                return@sandbox SandboxAction.ACTION_INTERCEPT
                                            }
                                            // Codes 2 and 3 mark the offline service as dropped
                                            // and send the same spark notification as code 1. The
                                            // variable source is read but not used in this block.
                                            val offlineService = NetworkOfflineServiceProvider.getOfflineService()
                                            val source = reporter.request.headers?.get("x-metasec-event-source")
                                            offlineService.markDropped()
                                            reporter.request.headers?.get("x-metasec-spark-event-id")?.let {
                                                val text = "[Sandbox]This request is dropped by PNS network control."
                                                NetworkComponent.notifySpark(it, MapUtils2.ofPairs(Pair("code", "101"), Pair("errMsg", text)))
                                            }
                                            // The DropTask is posted only when sampling with
                                            // sampleFlag succeeds and ThirdPartyReportFilter does
                                            // not bypass this context. It runs later on the
                                            // PumbaaEfficientThread handler and carries the host
                                            // and path parsed from the URL, not the read-back
                                            // rDomain and rPath.
                                            if (SandboxReporter.shouldReport(SandboxReporter.sampleFlag)) {
                                                if (!ThirdPartyReportFilter.shouldBypassReport(ReqContext, event)) {
                                                    ViewUtils.post(
                                                        PumbaaEfficientThread.getHandler(),
                                                        DropTask(domain, path)
                                                    )
                                                }
                                            }
                                            return@sandbox SandboxAction.ACTION_INTERCEPT
                                        }
                                        ReportLogger2.log(
                                            event,
                                            "AgControl",
                                            "$rDomain pass as report only when block."
                                        )
                                    }
                                    // Passed requests, and blocks turned into logs by
                                    // reportOnlyWhenBlock, are reported only when sampling with
                                    // reportSample succeeds.
                                    if (SandboxReporter.shouldReport(SandboxReporter.reportSample)) {
                                        SandboxAction.ACTION_REPORT
                                    } else SandboxAction.ACTION_NONE
                                    }
                                }
                            }
                        }
                    }
                }
                // Only ACTION_REPORT causes further work here. ReqContext and the reporter are
                // handed to a ReportTask on the worker thread, which may run after this method has
                // already returned.
                val result = sandboxAction
                when (result) {
                    SandboxAction.ACTION_REPORT -> {
                        ViewUtils.post(
                            PumbaaWorkerThread.getHandler(),
                            ReportTask(ReqContext, reporter)
                        )
                    }
                    else -> {}
                }
                // Only ACTION_INTERCEPT maps to the blocking code. ACTION_REPORT and ACTION_NONE
                // both let the raw method run.
                when (result) {
                    SandboxAction.ACTION_INTERCEPT -> 0
                    else -> 1
                }
            }
        }.also {
            // Runs only if the when-expression finishes normally. An exception from the cast or
            // from SandboxNewArch skips it, and the track is then not closed here.
            stopTrackPerf(perfTrackHolder)
        }
    }

    /**
     * Takes the same arguments as handleByPumbaa, except that headers and internal data arrive as
     * JSON object strings.
     */
    @JvmStatic
    fun handleByPumbaa2(
        rawMethod: String?,
        rawUrl: String?,
        rawHeaders: String?,
        rawBody: ByteBuffer?,
        bodySize: Int,
        internal: String?
    ): Int {
        // The mode is checked before any JSON is parsed, so a disabled mode costs no parsing.
        // handleByPumbaa then checks the same flag again.
        return if (NetworkDebugMode.isEnabled()) {
            handleByPumbaa(
                rawMethod,
                rawUrl,
                rawHeaders?.let {
                    // A header string that cannot be parsed into a String-to-String map becomes
                    // null, exactly as if no headers had been passed. Hybrid detection, the
                    // user-agent skip and the spark notification then see no headers.
                    try {
                        JsonHelper.gson.fromJson<Map<String, String>>(it, JsonHelper.mapType)
                    } catch (t: Throwable) {
                        null
                    }
                },
                rawBody,
                bodySize,
                internal?.let {
                    try {
                        // The internal string is parsed the same way, and a failure makes it null.
                        // In that case no performance track is keyed, and the context map gets no
                        // function_sig_name or other internal keys.
                        JsonHelper.gson.fromJson<Map<String, String>>(it, JsonHelper.mapType)
                    } catch (t: Throwable) {
                        null
                    }
                }
            )
        } else 1
    }
}
