/*
 * Turns a network call caught by an interceptor into an AspectAction. It gathers raw request data
 * into an events map, plus response data after the call. It puts derived values such as cal_path,
 * user agent, sandbox region and domain type into a features map, and a switch on the call
 * signature adds a trigger id. Missing cookies and method are fetched from the event's
 * INetworkApiService and written back onto the event. Only signatures 400001, 400101 and 400203
 * build an action. Overrides from context.extras are merged last, and the result is left in extras
 * under aspect_action.
 */
package app.ui;

import com.bytedance.helios.network.NetworkComponent;
import com.bytedance.helios.network.api.service.INetworkApiService;
import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize;

import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.b0;

/**
 * 功能描述：构建 AspectAction
 */
public final class AspectActionBuilder implements Interceptor2 {

    @Override
    public final void intercept(AspectContext context) {
        NetworkApiEvent event = context.getNetworkEvent();
        // Without an event nothing is built and extras stay untouched.
        if (event == null) {
            return;
        }

        // Both maps keep insertion order: events holds raw request and response data, features
        // holds derived values, and a later put on the same key overwrites the earlier value.
        Map<String, Object> events = new LinkedHashMap<>();
        Map<String, Object> features = new LinkedHashMap<>();
        boolean isBefore = context.phase == CallHookPhase.BEFORE_CALL;
        // calPath below drops only the final character when the b0.LJJIJL check holds; a null path
        // stays null.
        String path = event.getPath();
        // 去掉 path 末尾的 '/'
        String calPath = path != null && b0.LJJIJL(path, '/') ? path.substring(0, path.length() - 1) : path;

        String url = event.getUrlWithQuery();
        String scheme = event.getScheme();
        String domain = event.getDomain();
        Map<?, ?> queries = event.getQueries();
        Map<String, List<String>> requestHeaders = event.getRequestHeaders();

        // cookie 为空时向网络库获取
        Map<String, String> cookies = event.cookies;
        // The fetched value is stored back on the event so later readers see it. If apiService is
        // null the field becomes null even when it held an empty map. A thrown error leaves the
        // field unchanged.
        if (cookies == null || cookies.isEmpty()) {
            try {
                INetworkApiService apiService = event.apiService;
                event.cookies = apiService != null ? apiService.getCookies(event) : null;
                ResultCompat.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                ResultCompat.constructor_impl(new ResultFailure(e));
            }
        }
        // Read after the fetch, so events carries any cookies just fetched.
        Map<String, String> requestCookies = event.cookies;

        // method 为空时向网络库获取
        String method = event.method;
        // Same fetch-and-store step as for cookies; the events map reads event.method after this,
        // not the local copy.
        if (method == null || method.length() == 0) {
            try {
                INetworkApiService apiService = event.apiService;
                event.method = apiService != null ? apiService.getMethod(event) : null;
                ResultCompat.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                ResultCompat.constructor_impl(new ResultFailure(e));
            }
        }

        // Base Features
        events.putAll(MapUtils2.mapOf(
                new Pair<>("url", url),
                new Pair<>("scheme", scheme),
                new Pair<>("domain", domain),
                new Pair<>("path", path),
                new Pair<>("query", queries),
                new Pair<>("header", requestHeaders),
                new Pair<>("cookie", requestCookies),
                new Pair<>("method", event.method),
                new Pair<>("event_type", event.baseEvent.eventType),
                new Pair<>("function_sig_name", SigNameTable.nameOf(event.baseEvent.invocation.signature)),
                new Pair<>("performance_tag", event.performanceTag)
        ));

        Map<String, List<String>> headers = event.getRequestHeaders();
        List<String> userAgents;
        Object userAgent;
        // The exact key User-Agent is tried first, then user-agent, and the first value wins; for
        // example, headers {user-agent: [a, b]} give a. With no match the value is pns-null.
        if (headers == null || (userAgents = headers.get("User-Agent")) == null
                || (userAgent = ListUtils2.firstOrNull(userAgents)) == null) {
            Map<String, List<String>> lowerCaseHeaders = event.getRequestHeaders();
            List<String> lowerCaseUserAgents = lowerCaseHeaders != null ? lowerCaseHeaders.get("user-agent") : null;
            userAgent = lowerCaseUserAgents != null ? ListUtils2.firstOrNull(lowerCaseUserAgents) : null;
            if (userAgent == null) {
                userAgent = "pns-null";
            }
        }

        String exemptedId = event.exemptedId;
        // Either a one-element list or the string pns-null, so exempted_id_list can hold two
        // different value types.
        Object exemptedIds = exemptedId != null ? Collections.singletonList(exemptedId) : "pns-null";

        // The cast needs callSiteInfo to be a CallSiteInfo or null; any other type throws
        // ClassCastException.
        CallSiteInfo callSiteInfo = (CallSiteInfo) event.baseEvent.invocation.callSiteInfo;
        String callSite = callSiteInfo != null ? callSiteInfo.callSite : null;

        NetworkComponent component = NetworkComponent.INSTANCE;
        // Three outcomes: 1 when the region set contains RegionInfo.region, 0 when a set exists
        // but lacks it, and pns-null when no set is available.
        String inSandboxRegion = "1";
        Set<String> ttpRegions = component.ttpRegionsOrNull();
        if (ttpRegions == null || !ttpRegions.contains(RegionInfo.region)) {
            Set<String> currentTtpRegions = component.ttpRegionsOrNull();
            inSandboxRegion = currentTtpRegions != null && !currentTtpRegions.contains(RegionInfo.region) ? "0" : "pns-null";
        }
        // A null sandbox state is reported as pns-null.
        String sandboxState = component.sandboxState();

        // Base Reportable Features
        features.putAll(MapUtils2.mapOf(
                new Pair<>("cal_path", calPath),
                new Pair<>("event_source", event.baseEvent.eventSource),
                new Pair<>("hybrid_is_isolate", event.hybridIsIsolate ? "1" : "0"),
                new Pair<>("dfid", event.dfid),
                new Pair<>("user_agent", userAgent),
                new Pair<>("exempted_id_list", exemptedIds),
                new Pair<>("call_site", callSite),
                new Pair<>("isolation_zone", event.isolationZone),
                new Pair<>("is_in_sandbox_region", inSandboxRegion),
                new Pair<>("sandbox_region_criteria", ""),
                new Pair<>("sandbox_state", sandboxState == null ? "pns-null" : sandboxState)
        ));

        // For signature 400001 neither the event object nor any response data is added to events.
        if (event.baseEvent.invocation.signature != 400001) {

            events.put("network_event", event);

            // Response headers, cookies and code are read only in the after-call phase.
            if (!isBefore) {

                events.put("resp_header", event.getResponseHeaders());
                Map<String, String> responseCookies = event.responseCookies;
                // Response cookies use the same fetch-and-store step as request cookies, and
                // events reads the field after the fetch.
                if (responseCookies == null || responseCookies.isEmpty()) {
                    try {
                        INetworkApiService apiService = event.apiService;
                        event.responseCookies = apiService != null ? apiService.getResponseCookies(event) : null;
                        ResultCompat.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable e) {
                        ResultCompat.constructor_impl(new ResultFailure(e));
                    }
                }
                events.put("resp_cookie", event.responseCookies);
                INetworkApiService apiService = event.apiService;
                Integer responseCode;
                String responseCodeText;
                // The code is stored as text, so 200 becomes "200"; a null service or a null code
                // stores null.
                if (apiService != null && (responseCode = apiService.getResponseCode(event)) != null) {
                    responseCodeText = responseCode.toString();
                } else {
                    responseCodeText = null;
                }
                events.put("response_code", responseCodeText);

            }

        }

        // domain_type depends on the phase: before the call the current domain is classified, or
        // the empty string when it is null.
        if (isBefore) {
            String beforeDomain = event.getDomain();
            features.put("domain_type", NetworkDomainRecognize.domainIdentityRecognize(
                    beforeDomain != null ? beforeDomain : ""
            ));

        } else {
            String input = event.tncDomain;
            // After the call the first non-null of tncDomain, redirectDomain and getDomain() is
            // used, else pns-null; that value is both recorded and classified.
            if (input == null && (input = event.redirectDomain) == null && (input = event.getDomain()) == null) {
                input = "pns-null";
            }
            events.put("domain_after_tnc", input);
            features.put("domain_type", NetworkDomainRecognize.domainIdentityRecognize(input));
        }

        BaseEvent baseEvent = event.baseEvent;
        switch (baseEvent.invocation.signature) {
            // For 400001 and 400101, domain_after_tnc is set to getDomain() in both phases,
            // replacing the value chosen above. Before the call each trigger id gets a (pre)
            // suffix.
            case 400001:
                features.put("trigger_id", isBefore ? "4388(pre)" : "4388");
                events.put("domain_after_tnc", event.getDomain());
                break;
            case 400101:
                features.put("trigger_id", isBefore ? "4387(pre)" : "4387");
                events.put("domain_after_tnc", event.getDomain());
                break;
            // Only 400203 adds the task id from baseEvent.uuid and the hybrid fields.
            case 400203:
                features.put("ttnet_task_id", baseEvent.uuid);
                features.put("trigger_id", isBefore ? "4097(pre)" : "4097");
                features.put("hybrid_channel", event.hybridChannel);
                features.put("hybrid_origin_url", event.hybridOriginUrl);
                features.put("hybrid_reason", event.hybridReason);
                if (event.hybridOriginUrl != null) {
                    String output = null;
                    try {
                        // A malformed hybridOriginUrl is ignored and stores a null domain; a null
                        // URL adds no domain key at all.
                        output = new URL(event.hybridOriginUrl).getHost();
                    } catch (Exception ignored) {
                    }
                    features.put("hybrid_origin_url_domain", output);
                }
                break;
            default:
                // Any other signature returns before building, so aspect_action is not set.
                return;
        }

        // 覆盖 feature
        Object extraFeature = context.extras.get("aspect_feature_overrides");
        // The extra must be a Map<String, Object> or null, or the cast fails. It is applied last,
        // so its entries replace any computed feature, trigger_id included.
        Map<String, Object> extraFeatureMap = (Map<String, Object>) extraFeature;
        if (extraFeatureMap != null && !extraFeatureMap.isEmpty()) {
            features.putAll(extraFeatureMap);
        }

        AspectAction action = NetworkControl.buildAction(events, features);

        // Left in the shared extras for later interceptors of the same context.
        context.extras.put("aspect_action", action);
    }

}
