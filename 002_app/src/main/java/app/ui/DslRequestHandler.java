/*
 * Turns a JSON request description into a DslRequest for the prefetch cache and reports how cached
 * requests resolved. parseRequest reads url, method, query, preferred_type, body, match_type,
 * disable_redirect and header in that order. It renders templates through one shared
 * UrlParamResolver and feeds the query, body and header objects to ParamParser with callbacks that
 * are given holder objects. Those holders are read only after parsing, so the header and body
 * match rules are validated last, and any failure is logged and yields null. identify admits a
 * request only while a DslConfig is current, and reportPerf sends its data_pre_perf event through
 * that same config.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class DslRequestHandler implements RequestCacheHandler {
    public final String strictMatchKey = "strict_match";
    public final String ignoredAllKeys = "ignored_all_keys";
    public final String ignoredMatchKeys = "ignored_match_keys";
    public final String needCommonParams = "need_common_params";
    public final String needMatchKeys = "need_match_keys";
    public final String containsMatchKeys = "contains_match_keys";
    public final String matchType = "match_type";
    /**
     * Option names handed to the parse callbacks through this handler; matchType is also read
     * directly from the top-level request object.
     */
    public final HashSet<String> reservedKeys = SetUtils.hashSetOf(new String[]{"ignored_match_keys", "ignored_all_keys", "need_common_params", "strict_match"});
    public final HashSet<String> matchKeySet = SetUtils.hashSetOf(new String[]{"need_match_keys", "match_type"});

    @Override
    public final boolean matchesTask(CacheProbe result) {
        // True only when the probe carries a matched rule.
        return result.matchedRule != null;
    }

    @Override
    public final CacheIdentifier identify(Object request, boolean z) {
        DslRequest dslRequest = (DslRequest) request;
        // The request acts as its own cache identifier; it returns null, meaning not cacheable,
        // when no DslConfig is current or the method is not in CacheableMethods.METHODS.
        return DslConfigCompanion.current == null || !CacheableMethods.METHODS.contains(dslRequest.method) ? null : dslRequest;
    }

    @Override
    public final DslCallbackResult applyOnlyOnce(Object request, CacheIdentifier identifier, DslCallbackResult result) {
        DslRequest dslRequest = (DslRequest) request;
        // A null result passes through unchanged; otherwise ONLY_ONCE is set only when the request
        // asked for it.
        if (result != null && dslRequest.onlyOnce) {
            result.cacheMode = CacheMode.ONLY_ONCE;
        }
        return result;
    }

    @Override
    public final void reportPerf(CacheResult result, DslLogger ctx, DslResponse response) {
        // The cast and the whole report sit in one try, so any throwable, including checked ones
        // from JSONObject.put, propagates unwrapped through sneakyThrow.
        try {
            NetCacheResult netResult = (NetCacheResult) result;
            if (ctx != null && response != null) {
                Integer num = response.status;
                CacheIdentifier cacheIdentifier = response.task.identifier;
                if (cacheIdentifier instanceof DslRequest) {
                    RequestUrls requestUrls = ((DslRequest) cacheIdentifier).urls;
                    // Only non-negative statuses are reported, and only while a config is current.
                    if (num != null && num.intValue() >= 0) {
                        DslConfig config = DslConfigCompanion.current;
                        if (config != null) {
                            DslBodyWrapper bodyWrapper = response.getBodyWrapper();
                            String contentType = bodyWrapper != null ? bodyWrapper.contentType : null;
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("base_url", requestUrls.baseUrl);
                            jSONObject.put("full_url", requestUrls.fullUrl);
                            Integer status = response.status;
                            if (status != null) {
                                int i = status.intValue();
                                String str = null;
                                // Maps the status to a label: -2 is failure_retry, -1 is timeout,
                                // 0 is hit_request and 1 is hit_cache; any other value leaves
                                // status out of the event.
                                if (i != -2) {
                                    if (i != -1) {
                                        if (i != 0) {
                                            if (i == 1) {
                                                str = "hit_cache";
                                            }
                                        } else {
                                            str = "hit_request";
                                        }
                                    } else {
                                        str = "timeout";
                                    }
                                } else {
                                    str = "failure_retry";
                                }
                                if (str != null) {
                                    jSONObject.put("status", str);
                                }
                            }
                            ResponseHolder responseHolder = netResult.responseHolder;
                            // http_code falls back to -1 when the net result carries no response
                            // holder.
                            jSONObject.put("http_code", responseHolder != null ? responseHolder.response.code : -1);
                            config.report("data_pre_perf", contentType, jSONObject, ctx.extras(null));
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final DataLoader obtainLoader(CacheIdentifier cacheIdentifier, DslResponse dslResponse, DataLoader loader) {
        // Ignores the supplied loader and builds a fresh DslSession; the identifier must be a
        // DslRequest, which is what identify returns.
        return new DslSession((DslRequest) cacheIdentifier, dslResponse);
    }

    @Override
    public final Object parseRequest(JsonElement jsonElement, DslLogger ctx, Map map, String dsl) {
        // Only a JSON object can describe a request; arrays, primitives and JSON null all give
        // null.
        if (!(jsonElement instanceof JsonObject)) {
            return null;
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        Object obj;
        try {
            // Each field read follows one pattern: a missing field makes get return null, so
            // getAsString throws, and the catch turns that into a failure that later reads as
            // null.
            obj = asJsonObject.get("url").getAsString();
            ResultCompat.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new ResultFailure(e);
            ResultCompat.constructor_impl(obj);
        }
        String str3 = (String) (ResultCompat.isFailure_impl(obj) ? null : obj);
        if (str3 == null) {
            NetLog.INSTANCE.error("NetService", null, "parseInput", "[dsl=" + dsl + "] cannot get url, which is required");
            return null;
        }
        JsonElement jsonElement2 = asJsonObject.get("placeholder");
        JsonObject jsonObject = jsonElement2 instanceof JsonObject ? (JsonObject) jsonElement2 : null;
        // The resolver exists only for a non-empty placeholder object and is shared by the url and
        // a string body; with none, templates render without placeholders.
        UrlParamResolver urlParamResolver = jsonObject != null && jsonObject.size() > 0 ? new UrlParamResolver(jsonObject, map, dsl) : null;
        // render returns null on failure, which aborts the whole parse.
        String renderedUrl = TemplateRenderer.render(str3, urlParamResolver, EncodeType.URL, dsl);
        if (renderedUrl == null) {
            return null;
        }
        Object obj2;
        try {
            JsonElement jsonElement3 = asJsonObject.get("method");
            obj2 = jsonElement3 != null ? jsonElement3.getAsString() : null;
            ResultCompat.constructor_impl(obj2);
        } catch (Throwable e) {
            obj2 = new ResultFailure(e);
            ResultCompat.constructor_impl(obj2);
        }
        String str4 = (String) (ResultCompat.isFailure_impl(obj2) ? null : obj2);
        if (str4 == null) {
            NetLog.INSTANCE.error("NetService", null, "parseInput", "[dsl=" + dsl + "] cannot get method, which is required");
            return null;
        }
        // Lowercasing with Locale.ROOT keeps the method comparisons independent of the device
        // locale.
        String lowerCase = str4.toLowerCase(Locale.ROOT);
        // Holders passed to QueryParseCallback: booleanRef starts true and becomes a DslRequest
        // flag, booleanRef2 selects IGNORE matching, objectRef holds the key set given to the
        // matcher, and booleanRef3 starts true and selects STRICT unless cleared.
        BooleanHolder booleanRef = new BooleanHolder();
        booleanRef.element = true;
        BooleanHolder booleanRef2 = new BooleanHolder();
        ObjectHolder objectRef = new ObjectHolder<>();
        BooleanHolder booleanRef3 = new BooleanHolder();
        booleanRef3.element = true;
        Object obj3;
        try {
            JsonElement jsonElement4 = asJsonObject.get("query");
            // getClass() throws on a missing query, so an absent query is caught and treated as no
            // query rather than failing.
            jsonElement4.getClass();
            obj3 = jsonElement4 instanceof JsonObject ? jsonElement4.getAsJsonObject() : null;
            ResultCompat.constructor_impl(obj3);
        } catch (Throwable e) {
            obj3 = new ResultFailure(e);
            ResultCompat.constructor_impl(obj3);
        }
        JsonObject jsonObject2 = (JsonObject) (ResultCompat.isFailure_impl(obj3) ? null : obj3);
        LinkedHashMap<String, String> flatMap = null;
        if (jsonObject2 != null) {
            ctx.mark("parse_query");
            QueryParseCallback queryCallback = new QueryParseCallback(this, booleanRef2, objectRef, booleanRef, booleanRef3);
            // A null parse result means the query could not be parsed, and the request is
            // rejected.
            ParamResult queryResult = ParamParser.parse(jsonObject2, false, map, queryCallback, false, dsl);
            if (queryResult == null) {
                return null;
            }
            flatMap = queryResult.toFlatMap();
        }
        Object obj4;
        try {
            JsonElement jsonElement5 = asJsonObject.get("preferred_type");
            obj4 = jsonElement5 != null ? jsonElement5.getAsString() : null;
            ResultCompat.constructor_impl(obj4);
        } catch (Throwable e) {
            obj4 = new ResultFailure(e);
            ResultCompat.constructor_impl(obj4);
        }
        String preferredType = (String) (ResultCompat.isFailure_impl(obj4) ? null : obj4);
        // Case-insensitive, so "Protobuf" counts too; the flag goes into the DslRequest, and the
        // same test later forbids body matching.
        boolean z = StringsKt.equals(preferredType, "protobuf", true);
        // match_type and need_match_keys declared inside the body
        ObjectHolder objectRef2 = new ObjectHolder<>();
        // objectRef2 receives a match_type and objectRef3 receives need_match_keys from
        // BodyParseCallback.
        ObjectHolder objectRef3 = new ObjectHolder<>();
        JsonElement body = asJsonObject.get("body");
        String str7;
        // A primitive body becomes rendered text in str7 and body is cleared; an object body is
        // replaced by its parsed JSON form; any other body, such as an array, is kept as is with
        // no text.
        if (body != null) {
            if (body instanceof JsonPrimitive) {
                Object obj5;
                try {
                    obj5 = body.getAsString();
                    ResultCompat.constructor_impl(obj5);
                } catch (Throwable e) {
                    obj5 = new ResultFailure(e);
                    ResultCompat.constructor_impl(obj5);
                }
                String str8 = (String) (ResultCompat.isFailure_impl(obj5) ? null : obj5);
                if (str8 != null) {
                    // Body text uses FORM encoding, whereas the url uses URL encoding.
                    str7 = TemplateRenderer.render(str8, urlParamResolver, EncodeType.FORM, dsl);
                    if (str7 == null) {
                        return null;
                    }
                } else {
                    str7 = null;
                }
                body = null;
            } else {
                if (body instanceof JsonObject) {
                    BodyParseCallback bodyCallback = new BodyParseCallback(this, objectRef2, objectRef3);
                    ParamResult bodyResult = ParamParser.parse(body.getAsJsonObject(), false, map, bodyCallback, true, dsl);
                    if (bodyResult == null) {
                        return null;
                    }
                    // When the parser yields no JSON body, its flat map is copied into a new
                    // object of string primitives, e.g. a=1 becomes {"a":"1"}; a null flat map
                    // leaves the object empty.
                    body = bodyResult.jsonBody;
                    if (body == null) {
                        JsonObject jsonObject3 = new JsonObject();
                        body = jsonObject3;
                        Map map2 = bodyResult.flatMap;
                        if (map2 != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                                jsonObject3.add((String) entry.getKey(), new JsonPrimitive((String) entry.getValue()));
                            }
                        }
                    }
                }
                str7 = null;
            }
        } else {
            str7 = null;
        }
        // A top-level match_type is used only when the body did not declare one.
        if (objectRef2.element == null) {
            Object obj6;
            try {
                JsonElement matchTypeElement = asJsonObject.get(matchType);
                obj6 = matchTypeElement != null ? matchTypeElement.getAsString() : null;
                ResultCompat.constructor_impl(obj6);
            } catch (Throwable e) {
                obj6 = new ResultFailure(e);
                ResultCompat.constructor_impl(obj6);
            }
            objectRef2.element = ResultCompat.isFailure_impl(obj6) ? null : obj6;
        }
        Object obj7;
        try {
            JsonElement jsonElement10 = asJsonObject.get("disable_redirect");
            obj7 = jsonElement10 != null ? Boolean.valueOf(jsonElement10.getAsBoolean()) : null;
            ResultCompat.constructor_impl(obj7);
        } catch (Throwable e) {
            obj7 = new ResultFailure(e);
            ResultCompat.constructor_impl(obj7);
        }
        Boolean bool = (Boolean) (ResultCompat.isFailure_impl(obj7) ? null : obj7);
        // A missing or non-boolean disable_redirect defaults to false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        ObjectHolder objectRef4 = new ObjectHolder<>();
        ObjectHolder objectRef5 = new ObjectHolder<>();
        Object obj8;
        try {
            JsonElement jsonElement11 = asJsonObject.get("header");
            // Same null trick as for query: a missing header object is caught and treated as no
            // headers.
            jsonElement11.getClass();
            obj8 = jsonElement11 instanceof JsonObject ? jsonElement11.getAsJsonObject() : null;
            ResultCompat.constructor_impl(obj8);
        } catch (Throwable e) {
            obj8 = new ResultFailure(e);
            ResultCompat.constructor_impl(obj8);
        }
        JsonObject jsonObject4 = (JsonObject) (ResultCompat.isFailure_impl(obj8) ? null : obj8);
        LinkedHashMap<String, String> headers = null;
        if (jsonObject4 != null) {
            ctx.mark("parse_header");
            HeaderParseCallback headerCallback = new HeaderParseCallback(this, objectRef4, objectRef5);
            ParamResult headerParams = ParamParser.parse(jsonObject4, true, map, headerCallback, false, dsl);
            // A failed header parse rejects the request.
            if (headerParams == null) {
                return null;
            }
            headers = headerParams.toFlatMap();
        }
        JsonElement needKeys = (JsonElement) objectRef4.element;
        JsonElement containsKeys = (JsonElement) objectRef5.element;
        ParseResult headerResult;
        // With neither key list there is no header rule. Otherwise each list is parsed flat-only
        // and normalized, and the two are paired unless both normalize to null. The first invalid
        // list ends with its reason.
        if (needKeys == null && containsKeys == null) {
            headerResult = new ParseOk<>(null);
        } else {
            KeyRuleParse needParse = KeyRuleCompanion.parse(needKeys, true);
            if (needParse instanceof KeyRuleParsed) {
                KeyRule needRule = ((KeyRuleParsed) needParse).rule;
                KeyRule normalizedNeed = needRule != null ? needRule.normalized() : null;
                KeyRuleParse containsParse = KeyRuleCompanion.parse(containsKeys, true);
                if (containsParse instanceof KeyRuleParsed) {
                    KeyRule containsRule = ((KeyRuleParsed) containsParse).rule;
                    KeyRule normalizedContains = containsRule != null ? containsRule.normalized() : null;
                    if (normalizedNeed == null && normalizedContains == null) {
                        headerResult = new ParseOk<>(null);
                    } else {
                        headerResult = new ParseOk<>(new RulePair(normalizedNeed, normalizedContains));
                    }
                } else {
                    if (!(containsParse instanceof KeyRuleInvalid)) {
                        // Parse results have only two known shapes; anything else is treated as an
                        // impossible state.
                        throw new UnknownStateException();
                    }
                    headerResult = new ParseError<>("header contains_match_keys: " + ((KeyRuleInvalid) containsParse).reason);
                }
            } else {
                if (!(needParse instanceof KeyRuleInvalid)) {
                    throw new UnknownStateException();
                }
                headerResult = new ParseError<>("header need_match_keys: " + ((KeyRuleInvalid) needParse).reason);
            }
        }
        if (headerResult instanceof ParseOk) {
            RulePair rulePair = (RulePair) ((ParseOk) headerResult).value;
            String matchTypeName = (String) objectRef2.element;
            JsonElement bodyNeedKeys = (JsonElement) objectRef3.element;
            boolean z2 = StringsKt.equals(preferredType, "protobuf", true);
            ParseResult bodyResult;
            bodyCheck:
            {
                // No match_type with no body keys means no body rule; keys without a type are an
                // error.
                if (matchTypeName == null) {
                    if (bodyNeedKeys == null) {
                        bodyResult = new ParseOk<>(null);
                    } else {
                        bodyResult = new ParseError<>("body declares need_match_keys without match_type");
                    }
                } else {
                    // Checks run in order: known type, a method in BodyMethods, a non-protobuf
                    // body, then whole-text versus field-level rules.
                    MatchType type = MatchTypeCompanion.fromName(matchTypeName);
                    if (type == null) {
                        bodyResult = new ParseError<>("unknown match_type '" + matchTypeName + '\'');
                    } else if (!BodyMethods.METHODS.contains(lowerCase.toLowerCase(Locale.ROOT))) {
                        bodyResult = new ParseError<>("body match declared on method '" + lowerCase + "', which carries no body");
                    } else if (z2) {
                        bodyResult = new ParseError<>("body match declared on a protobuf or base64 body, which is not readable as text");
                    } else if (!type.isFieldLevel()) {
                        // Whole-text types take no keys and need a string body; an object body
                        // leaves str7 null and fails here.
                        if (bodyNeedKeys != null) {
                            bodyResult = new ParseError<>("match_type '" + matchTypeName + "' compares whole text and takes no need_match_keys");
                        } else if (str7 == null) {
                            bodyResult = new ParseError<>("match_type '" + matchTypeName + "' requires the body to be a string literal");
                        } else {
                            bodyResult = new ParseOk<>(new BodyRule(type, null));
                        }
                    } else {
                        boolean flatOnly;
                        // form matching needs a flat body and flat-only keys; breaking out of
                        // bodyCheck skips the remaining checks with the error already set.
                        if (type == MatchType.FORM) {
                            flatOnly = true;
                            if (body instanceof JsonObject) {
                                // form matching cannot look into nested objects or arrays
                                for (Map.Entry<String, JsonElement> entry : ((JsonObject) body).entrySet()) {
                                    if (entry.getValue() instanceof JsonObject || entry.getValue() instanceof JsonArray) {
                                        bodyResult = new ParseError<>("match_type 'form' requires a flat body, but this one nests");
                                        break bodyCheck;
                                    }
                                }
                            }
                        } else {
                            flatOnly = false;
                        }
                        // Other field-level types allow nested key paths.
                        KeyRuleParse bodyParse = KeyRuleCompanion.parse(bodyNeedKeys, flatOnly);
                        if (bodyParse instanceof KeyRuleParsed) {
                            KeyRule bodyRule = ((KeyRuleParsed) bodyParse).rule;
                            // A null rule means the keys were absent or empty, which field-level
                            // matching does not accept.
                            if (bodyRule == null) {
                                bodyResult = new ParseError<>("match_type '" + matchTypeName + "' requires a non-empty need_match_keys");
                            } else {
                                bodyResult = new ParseOk<>(new BodyRule(type, bodyRule));
                            }
                        } else {
                            if (!(bodyParse instanceof KeyRuleInvalid)) {
                                throw new UnknownStateException();
                            }
                            bodyResult = new ParseError<>("body need_match_keys: " + ((KeyRuleInvalid) bodyParse).reason);
                        }
                    }
                }
            }
            if (bodyResult instanceof ParseOk) {
                BodyRule bodyRule = (BodyRule) ((ParseOk) bodyResult).value;
                // Match mode: IGNORE wins, then STRICT, which holds by default, else FUZZY; e.g.
                // ignore false with strict cleared gives FUZZY. Missing headers become an empty
                // map.
                return new DslRequest(DslMatcherFactory.create(renderedUrl, (Set) objectRef.element, flatMap,
                        booleanRef2.element ? MatchMode.IGNORE : booleanRef3.element ? MatchMode.STRICT : MatchMode.FUZZY, true),
                        lowerCase, booleanValue, booleanRef.element, headers == null ? new LinkedHashMap() : headers, str7, body, null,
                        null, z, rulePair, bodyRule, 3456);
            }
            if (!(bodyResult instanceof ParseError)) {
                throw new UnknownStateException();
            }
            // Errors from either rule are logged with the dsl name, and the method then returns
            // null.
            NetLog.INSTANCE.error("NetService", null, "parseInput", "[dsl=" + dsl + "] " + ((ParseError) bodyResult).value);
        } else {
            if (!(headerResult instanceof ParseError)) {
                throw new UnknownStateException();
            }
            NetLog.INSTANCE.error("NetService", null, "parseInput", "[dsl=" + dsl + "] " + ((ParseError) headerResult).value);
        }
        return null;
    }

    @Override
    public final void onCache(CacheTask task) {}

    @Override
    public final Function1<Map<String, Long>, Unit> getCallback() {
        // A null callback means no timing map is consumed.
        return null;
    }

    @Override
    public final void onRejected(DslResponse response, String reason) {}

    @Override
    public final boolean tryReuse(DslResponse response) {
        // Every response is offered for reuse.
        return true;
    }

    @Override
    public final void registerTask(CacheIdentifier identifier, DslResponse response) {}

    @Override
    public final boolean isSameTask(CacheIdentifier a, CacheIdentifier b) {
        // Any two identifiers count as the same task.
        return true;
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the throwable leave without wrapping; the method never
        // returns, so callers write throw to end control flow for the compiler.
        throw (T) thrown;
    }
}
