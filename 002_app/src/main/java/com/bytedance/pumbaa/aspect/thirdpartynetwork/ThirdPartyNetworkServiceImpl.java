/*
 * Implements the third-party network service: it holds caller-supplied pre and post hooks and
 * inspects outgoing requests. interceptRequest runs two independent checks, each gated by a
 * RuleRegistry switch. One reports which known propagation header names are present. The other
 * parses the URL, headers, query and cookies into an InterceptEvent and dispatches it to the
 * post-request rules. The set from the first check is the method's return value on every path.
 */
package com.bytedance.pumbaa.aspect.thirdpartynetwork;

import app.ui.EventBus2;
import common.InterceptErrorListener;
import common.InterceptEvent;
import common.MapUtils;
import common.NetworkContext;
import common.PostHook;
import common.PostHookHandler;
import common.PreHook;
import common.PreHookHandler;
import app.ui.PropagateHeaders;
import common.RequestInfo;
import common.RuleRegistry;

import java.net.URI;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.b0;

public final class ThirdPartyNetworkServiceImpl implements IPumbaaThirdPartyNetworkService {

    /**
     * Public fields assigned here only by the setters; each stays null until setPreHook or
     * setPostHook is called.
     */
    public PreHook preHook;
    public PostHook postHook;

    @Override
    public final PreHook getPreHook() {
        return preHook;
    }

    @Override
    public final PostHook getPostHook() {
        return postHook;
    }

    @Override
    public final NetworkContext createContext() {
        return new NetworkContext();
    }

    @Override
    public final void setPreHook(PreHookHandler preHookHandler) {
        preHook = preHookHandler;
    }

    @Override
    public final void setPostHook(PostHookHandler postHookHandler) {
        postHook = postHookHandler;
    }

    @Override
    public final Set interceptRequest(String url, Map headers) {
        Set propagateKeys = null;
        if (headers != null && RuleRegistry.isEnabled("sshttpcall_execute")) {
            LinkedHashSet matched = new LinkedHashSet();
            // Iterates over the known names rather than the headers, so the result keeps the order
            // of PropagateHeaders.propagateHeaderNames.
            Iterator iterator = PropagateHeaders.propagateHeaderNames.iterator();
            while (iterator.hasNext()) {
                Object name = iterator.next();
                if (headers.containsKey(name)) {
                    matched.add(name);
                }
            }
            propagateKeys = matched.isEmpty() ? null : matched;
        }
        if (RuleRegistry.isEnabled("ttnet_request_interceptor")) {
            URI uri;
            try {
                uri = new URI(url);
            } catch (Exception e) {
                EventBus2.register("TTNetRequestInterceptHelper", new InterceptErrorListener(url), 3, null);
                return propagateKeys;
            }
            Map<String, String> headerMap;
            if (headers == null) {
                headerMap = null;
            } else {
                // Drop headers whose value is null
                LinkedHashMap nonNullHeaders = new LinkedHashMap();
                for (Object item : headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    if (entry.getValue() != null) {
                        nonNullHeaders.put(entry.getKey(), entry.getValue());
                    }
                }
                // The second copy is sized with MapUtils.mapCapacity for the number of non-null
                // entries and keeps insertion order.
                LinkedHashMap copy = new LinkedHashMap(MapUtils.mapCapacity(nonNullHeaders.size()));
                for (Object item : nonNullHeaders.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    copy.put(entry.getKey(), entry.getValue());
                }
                headerMap = copy;
            }
            RequestInfo requestInfo = new RequestInfo(url, headerMap);

            String domain = uri.getHost();
            String protocol = uri.getScheme();

            Map<String, String> queryParams = null;
            // Uses the raw query, so percent-encoded values stay encoded in queryParams.
            String query = uri.getRawQuery();
            if (query != null && query.length() != 0) {
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                List parts = kotlin.text.b0.LJJLIIIJL(query, new String[]{"&"}, 0, 6);
                Iterator partIterator = parts.iterator();
                while (partIterator.hasNext()) {
                    String pair = (String) partIterator.next();
                    int equalIndex = kotlin.text.b0.LJJJIL(pair, '=', 0, false, 6);
                    // A pair is kept only when '=' comes after at least one character. For
                    // 'a=1&b=&=x' this gives a mapped to '1' and b mapped to an empty string, and
                    // drops '=x'. A later duplicate key overwrites an earlier one.
                    if (equalIndex > 0) {
                        params.put(pair.substring(0, equalIndex), equalIndex < pair.length() - 1 ? pair.substring(equalIndex + 1) : "");
                    }
                }
                queryParams = params.isEmpty() ? null : params;
            }

            Map<String, String> cookieMap = null;
            // The cookie header is fetched with the key 'Cookie' from the original headers,
            // including when they contained null values.
            String cookieHeader = headers != null ? (String) headers.get("Cookie") : null;
            if (cookieHeader != null && cookieHeader.length() != 0) {
                LinkedHashMap<String, String> cookies = new LinkedHashMap<String, String>();
                List cookiePairs = kotlin.text.b0.LJJLIIIJL(cookieHeader, new String[]{";"}, 0, 6);
                Iterator cookieIterator = cookiePairs.iterator();
                while (cookieIterator.hasNext()) {
                    // Each ';'-separated piece, and then its name and value separately, pass
                    // through b0.LJLJI before use; the same '=' rule as for query pairs applies.
                    String cookiePair = kotlin.text.b0.LJLJI((String) cookieIterator.next()).toString();
                    int equalIndex = kotlin.text.b0.LJJJIL(cookiePair, '=', 0, false, 6);
                    if (equalIndex > 0) {
                        cookies.put(
                                kotlin.text.b0.LJLJI(cookiePair.substring(0, equalIndex)).toString(),
                                equalIndex < cookiePair.length() - 1 ? kotlin.text.b0.LJLJI(cookiePair.substring(equalIndex + 1)).toString() : ""
                        );
                    }
                }
                cookieMap = cookies.isEmpty() ? null : cookies;
            }

            // The event carries the host, scheme, non-null headers, query and cookies, with empty
            // query or cookie maps sent as null, and it is dispatched to postRules only.
            RuleRegistry.dispatch(
                    new InterceptEvent(requestInfo, "ttnet_request_interceptor", null, url, domain, protocol, null, headerMap, queryParams, cookieMap, null),
                    RuleRegistry.postRules
            );
        }
        return propagateKeys;
    }
}
