/*
 * Wraps a two-argument native bridge handler (params, callback id) and adds one of two behaviours
 * around it, chosen by kind. Kind 0 times and logs each call through a NativeContext, recording a
 * start time per callback key and logging start, return and exception lines. Kind 1 routes the
 * call through a BridgeConfig: it classifies the API, resolves a policy, picks a route kind and
 * capture policy, and checks that required capabilities are present. It then either returns and
 * sends an error result or calls the wrapped handler. The constructor must pair the host type with
 * the kind, since each path casts host to its own type.
 */
package kotlin.jvm.internal;

import app.ui.AccessLevel2;
import app.ui.AsyncLease;
import app.ui.BridgeCallback;
import app.ui.BridgeConfig;
import app.ui.BridgeDeps;
import app.ui.CapturePolicy;
import app.ui.CaptureStatus;
import app.ui.ContextProvider5;
import app.ui.ContextState;
import app.ui.EnforceMode;
import app.ui.GameState2;
import app.ui.ImageSource2;
import app.ui.LambdaBase;
import app.ui.LaunchContext;
import app.ui.LogConfig;
import app.ui.MinisJsbRegistry;
import app.ui.NativeContext;
import app.ui.PendingCallbacks;
import app.ui.PendingEntry;
import app.ui.PerfLogger2;
import app.ui.PolicyFactory;
import app.ui.PolicyResolver2;
import app.ui.ProviderRef;
import app.ui.ResolvedPolicy;
import app.ui.RouteCategory;
import app.ui.RouteContext2;
import app.ui.RouteDecision2;
import app.ui.RouteKind;
import app.ui.RouteReason2;
import app.ui.RouteResult;
import app.ui.RouteSource;
import app.ui.RouteTelemetry;
import app.ui.StringBuilderUtils;

import android.os.SystemClock;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Dispatches on kind in invoke; the first constructor suits kind 1 and the second suits kind 0.
 */
public class NativeCallInterceptor extends LambdaBase implements Function2 {
    /**
     * Selects the path in invoke: 0 for tracing, 1 for routing, and any other value makes invoke
     * return null without calling the delegate.
     */
    public final int kind;
    /**
     * Holds a NativeContext for kind 0 or a BridgeConfig for kind 1; a mismatched pairing throws
     * ClassCastException on the first call.
     */
    public Object host;
    /**
     * Wrapped handler that is invoked with the same params and callback id, expected to be a
     * Function2 returning a JSONObject.
     */
    public Object delegate;
    public String apiName;

    public NativeCallInterceptor(BridgeConfig config, Function2 block, String apiName, int kind) {
        super(2);
        this.kind = kind;
        host = config;
        delegate = block;
        this.apiName = apiName;
    }

    public NativeCallInterceptor(NativeContext context, String apiName, Function2 block, int kind) {
        super(2);
        this.kind = kind;
        host = context;
        this.apiName = apiName;
        delegate = block;
    }

    /**
     * Records the start time under the callback key, logs the params summary, runs the delegate
     * and logs its result summary with the elapsed milliseconds. On success the pending entry is
     * left in place for other code to consume, while on an exception it is removed before the
     * exception is rethrown.
     */
    public static final Object traceInvoke(NativeCallInterceptor interceptor, Object rawParams, Object rawCallbackId) {
        JSONObject params = (JSONObject) rawParams;
        Number callbackId = (Number) rawCallbackId;
        Object callbackIdObj = callbackId;
        long startMs = SystemClock.elapsedRealtime();
        // A null key means no start time is recorded, but the call is still logged and delegated.
        String key = NativeContext.callbackKey(callbackId, interceptor.apiName);
        if (key != null) {
            NativeContext context = (NativeContext) interceptor.host;
            // Clears the whole map once 256 start times have accumulated, which bounds its growth
            // at the cost of dropping every older entry at once.
            if (context.pending.size() >= 256) {
                context.pending.clear();
            }
            Long start = Long.valueOf(startMs);
            context.pending.put(key, start);
        }
        PerfLogger2 logger = PerfLogger2.INSTANCE;
        StringBuilder builder = StringBuilderUtils.obtain().append("start source=").append(((NativeContext) interceptor.host).source).append(" api=")
                .append(interceptor.apiName).append(" callbackId=").append(callbackIdObj == null ? "null" : callbackIdObj).append(" params=");
        ((NativeContext) interceptor.host).getClass();
        logger.logNativeJsb(StringBuilderUtils.finish(builder.append(NativeContext.paramsSummary(params))));
        try {
            // The result is cast to JSONObject, so a delegate returning another type fails here
            // and takes the exception path below.
            JSONObject result = (JSONObject) ((Function2) interceptor.delegate).invoke(params, callbackIdObj);
            StringBuilder builder1 = StringBuilderUtils.obtain().append("return source=").append(((NativeContext) interceptor.host).source).append(" api=")
                    .append(interceptor.apiName).append(" callbackId=").append(callbackIdObj == null ? "null" : callbackIdObj).append(" durationMs=")
                    .append(SystemClock.elapsedRealtime() - startMs).append(" result=");
            ((NativeContext) interceptor.host).getClass();
            logger.logNativeJsb(StringBuilderUtils.finish(builder1.append(NativeContext.paramsSummary(result))));
            return result;
        } catch (Throwable e) {
            // Recomputes the same key from callback id and API name so that a failed call does not
            // leave a stale start time behind.
            String key1 = NativeContext.callbackKey(callbackId, interceptor.apiName);
            if (key1 != null) {
                ((NativeContext) interceptor.host).pending.remove(key1);
            }
            PerfLogger2.INSTANCE.logError("NativeJSB",
                    StringBuilderUtils.finish(StringBuilderUtils.obtain().append("exception source=").append(((NativeContext) interceptor.host).source).append(" api=")
                    .append(interceptor.apiName).append(" callbackId=").append(callbackIdObj == null ? "null" : callbackIdObj).append(" durationMs=")
                    .append(SystemClock.elapsedRealtime() - startMs)), e);
            // Rethrows the original throwable after logging, so callers still see the delegate's
            // failure.
            throw e;
        }
    }

    /**
     * Decides whether a bridge call may run and returns either the delegate's JSONObject or an
     * error result. With no deps or no route context it simply delegates. Otherwise the order is:
     * classify, resolve policy, pick route and capture, check capabilities, then reject or run.
     */
    public static final Object resolveRoute(NativeCallInterceptor interceptor, Object rawParams, Object rawCallbackId) {
        Integer callbackId = (Integer) rawCallbackId;
        BridgeDeps deps = ((BridgeConfig) interceptor.host).deps;
        String gameStateName = null;
        Object stateLabel = null;
        RouteContext2 route;
        if (deps != null) {
            route = deps.route;
        } else {
            route = null;
        }
        Object returnValue;
        // Without route context no policy, capture or capability check applies, and the delegate's
        // result is returned as is.
        if (route == null) {
            returnValue = ((Function2) interceptor.delegate).invoke(rawParams, callbackId);
        } else {
            Set<String> syncSet = MinisJsbRegistry.syncApis;
            String apiName = interceptor.apiName;
            Set<String> syncApis = MinisJsbRegistry.syncApis;
            AccessLevel2 access;
            // APIs in the sync set are treated as read-only and all others as high access; only
            // high access can be routed to the provider or capture a lease.
            if (syncApis.contains(apiName)) {
                access = AccessLevel2.READ_ONLY;
            } else {
                access = AccessLevel2.HIGH;
            }
            String apiNameCopy = interceptor.apiName;
            RouteCategory category;
            // The first matching set wins, so an API in both the idempotent set and the dev set is
            // classed IDEMPOTENT_CLEANUP. Anything in neither the page set nor the sync set falls
            // through to VISIBLE_BUSINESS.
            if (MinisJsbRegistry.idempotentApis.contains(apiNameCopy)) {
                category = RouteCategory.IDEMPOTENT_CLEANUP;
            } else if (MinisJsbRegistry.devApis.contains(apiNameCopy)) {
                category = RouteCategory.DIAGNOSTIC;
            } else if (MinisJsbRegistry.restrictedApis.contains(apiNameCopy)) {
                category = RouteCategory.BACKGROUND_SAFE;
            } else if (!MinisJsbRegistry.pageApis.contains(apiNameCopy) && !syncApis.contains(apiNameCopy)) {
                category = RouteCategory.VISIBLE_BUSINESS;
            } else {
                category = RouteCategory.STARTUP_OR_BACKGROUND;
            }
            LaunchContext launch = route.launch;
            // A background-safe launch overrides whatever category the API lookup chose.
            if ((launch != null && launch.backgroundSafe ? 1 : 0) != 0) {
                category = RouteCategory.BACKGROUND_SAFE;
            }
            ContextState state = route.contextState;
            ResolvedPolicy resolved;
            // The resolver is consulted only when a context state exists. The policy factory is
            // the fallback when there is no state, no resolver, or the resolver returns null.
            if (state == null) {
                resolved = PolicyFactory.create(route.policyInput, category);
            } else {
                PolicyResolver2 resolver = route.resolver;
                if (resolver != null) {
                    resolved = resolver.resolve(state, category);
                    if (resolved == null) {
                        resolved = PolicyFactory.create(route.policyInput, category);
                    }
                } else {
                    resolved = PolicyFactory.create(route.policyInput, category);
                }
            }
            RouteDecision2 decision;
            // A legacy route skips provider matching, telemetry and capture entirely, so its
            // capture is always OFF and DISABLED.
            if (route.source == RouteSource.LEGACY) {
                RouteKind routeKind = RouteKind.LEGACY;
                RouteReason2 reasonCode = RouteReason2.LEGACY_CONFIG;
                RouteResult routeResult = new RouteResult(routeKind, reasonCode);
                EnforceMode enforce = EnforceMode.OFF;
                CaptureStatus status = CaptureStatus.DISABLED;
                CapturePolicy capture = new CapturePolicy(enforce, null, status);
                decision = new RouteDecision2(routeResult, capture, resolved);
            } else {
                ContextState stateNow = route.contextState;
                ProviderRef providerRef = route.providerRef;
                ContextProvider5 provider;
                if (providerRef != null) {
                    provider = providerRef.current();
                } else {
                    provider = null;
                }
                RouteReason2 reasonCode1;
                // A reason of PROVIDER_MATCH needs a provider reference, a current state, a live
                // provider and equal states. A missing provider behind an existing reference
                // counts as IDENTITY_STALE, not PROVIDER_MISSING.
                if (route.providerRef != null && stateNow != null) {
                    if (provider != null && Intrinsics.areEqual(provider.currentState(), stateNow)) {
                        reasonCode1 = RouteReason2.PROVIDER_MATCH;
                    } else {
                        reasonCode1 = RouteReason2.IDENTITY_STALE;
                    }
                } else {
                    reasonCode1 = RouteReason2.PROVIDER_MISSING;
                }
                RouteResult routeResult;
                // Shadow sources and read-only APIs are always SHADOW, whatever the reason. For
                // example, a high-access API with IDENTITY_STALE ends up FAIL_CLOSED.
                if (route.source == RouteSource.SHADOW) {
                    RouteKind routeKind = RouteKind.SHADOW;
                    routeResult = new RouteResult(routeKind, reasonCode1);
                } else if (access == AccessLevel2.READ_ONLY) {
                    RouteKind routeKind = RouteKind.SHADOW;
                    routeResult = new RouteResult(routeKind, reasonCode1);
                } else if (reasonCode1 == RouteReason2.PROVIDER_MATCH) {
                    RouteKind routeKind = RouteKind.PROVIDER;
                    routeResult = new RouteResult(routeKind, reasonCode1);
                } else {
                    RouteKind routeKind = RouteKind.FAIL_CLOSED;
                    routeResult = new RouteResult(routeKind, reasonCode1);
                }
                RouteReason2 reasonCode2 = routeResult.reason;
                // Only the two failure reasons are reported; matches are not.
                if (reasonCode2 == RouteReason2.PROVIDER_MISSING || reasonCode2 == RouteReason2.IDENTITY_STALE) {
                    String reasonName = reasonCode2.name();
                    LaunchContext launch1 = route.launch;
                    RouteTelemetry.INSTANCE.report("jsb_route", reasonName, provider, stateNow, launch1, false);
                }
                EnforceMode mode = route.enforceMode;
                EnforceMode off = EnforceMode.OFF;
                CapturePolicy capture;
                // Capture is attempted only for high-access APIs when enforcement is not OFF;
                // otherwise it is OFF and DISABLED even if the route's enforce mode is set.
                if (mode != off && access == AccessLevel2.HIGH) {
                    CaptureStatus status;
                    if (provider != null && stateNow != null) {
                        if (!Intrinsics.areEqual(provider.currentState(), stateNow)) {
                            status = CaptureStatus.IDENTITY_STALE_AT_CAPTURE;
                        } else if (route.handle != null && provider.currentHandle() == route.handle) {
                            status = null;
                        } else {
                            status = CaptureStatus.SNAPSHOT_STALE_AT_CAPTURE;
                        }
                    } else {
                        status = CaptureStatus.PROVIDER_MISSING;
                    }
                    if (status != null) {
                        capture = new CapturePolicy(mode, null, status);
                    } else {
                        // Status is null only when provider and state are both non-null, so these
                        // guards hold whenever a lease is built.
                        if (provider == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        if (stateNow == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        BridgeCallback handle = provider.currentHandle();
                        PolicyResolver2 resolver2 = route.resolver;
                        AsyncLease lease = new AsyncLease(mode, stateNow, handle, provider, resolver2, category);
                        CaptureStatus validStatus = CaptureStatus.VALID;
                        capture = new CapturePolicy(mode, lease, validStatus);
                        gameStateName = null;
                        stateLabel = null;
                    }
                } else {
                    CaptureStatus status = CaptureStatus.DISABLED;
                    capture = new CapturePolicy(off, null, status);
                }
                CaptureStatus status = capture.status;
                // Telemetry is reported only for the stale or missing capture statuses, not for
                // DISABLED or VALID.
                if (status != CaptureStatus.DISABLED && status != CaptureStatus.VALID) {
                    RouteTelemetry.INSTANCE.report("async_capture", status.name(), provider, stateNow, route.launch, true);
                }
                decision = new RouteDecision2(routeResult, capture, resolved);
            }
            RouteResult finalResult = decision.result;
            ResolvedPolicy finalPolicy = decision.policy;
            RouteKind finalKind = finalResult.kind;
            RouteKind providerKind = RouteKind.PROVIDER;
            String missing;
            check: {
                // Capabilities are checked only for a PROVIDER route on a high-access API. The
                // first check that fails names the missing capability, and any other route leaves
                // it null.
                if (finalKind == providerKind && access == AccessLevel2.HIGH) {
                    BridgeConfig config = (BridgeConfig) interceptor.host;
                    String api = interceptor.apiName;
                    config.getClass();
                    // An API not in the full registry set is reported as lacking a provider
                    // adapter before any other check runs.
                    if (!MinisJsbRegistry.allApis.contains(api)) {
                        missing = "provider_adapter";
                    } else if (MinisJsbRegistry.guardedApis.contains(api) && config.activityRef.get() == null) {
                        missing = "activity";
                    } else {
                        if (MinisJsbRegistry.devModeApis.contains(api)) {
                            Reference reference = config.fragmentRef;
                            if ((reference != null ? reference.get() : null) == null) {
                                missing = "fragment";
                                break check;
                            }
                        }
                        if (MinisJsbRegistry.sensitiveApis.contains(api)) {
                            BridgeDeps deps1 = config.deps;
                            BridgeCallback callback;
                            RouteContext2 route1;
                            // The snapshot handle counts only when the route source is PROVIDER; a
                            // handle on a shadow or legacy route is ignored here.
                            if (deps1 != null && (route1 = deps1.route) != null && route1.source == RouteSource.PROVIDER) {
                                callback = route1.handle;
                            } else {
                                callback = null;
                            }
                            if (callback == null) {
                                missing = "business_snapshot";
                                break check;
                            }
                        }
                        if (MinisJsbRegistry.adApiSet.contains(api)) {
                            BridgeDeps deps1 = config.deps;
                            ImageSource2 imageSource;
                            RouteContext2 route1;
                            ContextState state2;
                            if (deps1 != null && (route1 = deps1.route) != null && route1.source == RouteSource.PROVIDER
                                    && (state2 = route1.contextState) != null) {
                                imageSource = state2.imageSource;
                            } else {
                                imageSource = null;
                            }
                            if (imageSource == null) {
                                missing = "instance_id";
                                break check;
                            }
                        }
                        if (Intrinsics.areEqual(api, "minis.getMenuButtonBoundingClientRect")) {
                            BridgeDeps deps1 = config.deps;
                            if ((deps1 != null ? deps1.safeArea : null) == null) {
                                missing = "safe_area_provider";
                                break check;
                            }
                        }
                        if (Intrinsics.areEqual(api, "minis.publishEvent")) {
                            BridgeDeps deps1 = config.deps;
                            if ((deps1 != null ? deps1.loadErrorSink : null) == null) {
                                missing = "load_error_sink";
                                break check;
                            }
                        }
                        if (Intrinsics.areEqual(api, "minis.console")) {
                            BridgeDeps deps1 = config.deps;
                            if ((deps1 != null ? deps1.vconsoleSink : null) == null) {
                                missing = "vconsole_event_sink";
                                break check;
                            }
                        }
                        if (Intrinsics.areEqual(api, "minis.sendDevWsMsg")) {
                            BridgeDeps deps1 = config.deps;
                            if ((deps1 != null ? deps1.devWsSink : null) == null) {
                                missing = "dev_ws_message_sink";
                                break check;
                            }
                        }
                        if (Intrinsics.areEqual(api, "minis.startEntranceMission")) {
                            BridgeDeps deps1 = config.deps;
                            if ((deps1 != null ? deps1.fragmentClose : null) == null) {
                                missing = "fragment_close";
                                break check;
                            }
                        }
                        if (Intrinsics.areEqual(api, "minis.reportScene") && config.reportSceneSink == null) {
                            missing = "report_scene_sink";
                        } else if (Intrinsics.areEqual(api, "preDownloadSubpackage") && config.downloadHandler == null) {
                            missing = "download_handler";
                        } else if (MinisJsbRegistry.missionRewardApis.contains(api)) {
                            Function0 schemaProvider = config.schemaProvider;
                            // The schema provider is invoked here, so a provider that returns null
                            // counts as missing, just as an absent one does.
                            if ((schemaProvider != null ? schemaProvider.invoke() : null) == null) {
                                missing = "schema_provider";
                            } else {
                                missing = null;
                            }
                        } else {
                            missing = null;
                        }
                    }
                } else {
                    missing = null;
                }
            }
            int missingFlag = missing == null ? 1 : 0;
            // A missing capability turns a PROVIDER route into FAIL_CLOSED with
            // CAPABILITY_MISSING, while the capture decided earlier is kept.
            if (finalResult.kind == providerKind && missingFlag == 0) {
                RouteKind failKind = RouteKind.FAIL_CLOSED;
                RouteReason2 failReason = RouteReason2.CAPABILITY_MISSING;
                finalResult = new RouteResult(failKind, failReason);
            }
            CapturePolicy capturePolicy = decision.capture;
            Objects.toString(route.source);
            Objects.toString(finalResult.kind);
            Objects.toString(finalResult.reason);
            Objects.toString(finalPolicy.outcome);
            Objects.toString(finalPolicy.detail);
            finalPolicy.isAllowed();
            Objects.toString(finalPolicy.reason);
            Objects.toString(capturePolicy.mode);
            Objects.toString(capturePolicy.status);
            int logLevel = LogConfig.logLevel;
            JSONObject error;
            // A policy rejection is checked first, so a disallowed policy yields error -2004 even
            // when the route is also FAIL_CLOSED.
            if (!finalPolicy.isAllowed()) {
                BridgeConfig config = (BridgeConfig) interceptor.host;
                String api = interceptor.apiName;
                String reasonName2 = finalPolicy.reason.name();
                GameState2 gameState = finalPolicy.gameState;
                if (gameState != null) {
                    gameStateName = gameState.name();
                    stateLabel = gameStateName;
                }
                config.getClass();
                StringBuilder builder = StringBuilderUtils.obtain().append("native_game_state_policy_rejected: api=").append(api)
                        .append(", reason=").append(reasonName2).append(", state=");
                // When the policy carries no game state, the message ends with
                // "state=unavailable".
                if (stateLabel == null) {
                    gameStateName = "unavailable";
                    stateLabel = gameStateName;
                }
                error = MinisJsbRegistry.buildErrorResult(-2004, StringBuilderUtils.finish(builder.append(gameStateName)));
                returnValue = error;
                // With a callback id the error is also pushed through the sender and returned.
                // Without one, control falls to the final return and the error serves only as the
                // synchronous result.
                if (callbackId != null) {
                    int intValue = callbackId;
                    config.sender.sendResult(api, intValue, error);
                    return returnValue;
                }
            } else if ((finalResult.kind != RouteKind.FAIL_CLOSED ? 1 : 0) == 0) {
                BridgeConfig config = (BridgeConfig) interceptor.host;
                String api = interceptor.apiName;
                String reasonName3 = finalResult.reason.name();
                config.getClass();
                StringBuilder builder = new StringBuilder("native_game_provider_route_rejected: api=");
                builder.append(api);
                builder.append(", reason=");
                builder.append(reasonName3);
                if (missing != null) {
                    builder.append(", missing=");
                    builder.append(missing);
                }
                error = MinisJsbRegistry.buildErrorResult(-2002, builder.toString());
                returnValue = error;
                if (callbackId != null) {
                    int intValue = callbackId;
                    config.sender.sendResult(api, intValue, error);
                    return returnValue;
                }
            } else {
                // Reached for allowed policies on PROVIDER, SHADOW or LEGACY routes. The three
                // checks below apply only to APIs in the native-allowed set.
                Set<String> nativeAllowed = MinisJsbRegistry.nativeAllowedApis;
                // Under ENFORCE mode a call without a lease is refused, and the capture status
                // goes into the reason, for example "capture_IDENTITY_STALE_AT_CAPTURE".
                if (nativeAllowed.contains(interceptor.apiName) && (capturePolicy.mode == EnforceMode.ENFORCE && capturePolicy.lease == null ? 0 : 1) == 0) {
                    return ((BridgeConfig) interceptor.host)
                            .errorReturn(callbackId, interceptor.apiName, StringBuilderUtils.finish(StringBuilderUtils.obtain().append("capture_").append(capturePolicy.status)));
                }
                if (nativeAllowed.contains(interceptor.apiName)) {
                    AsyncLease lease1 = capturePolicy.lease;
                    // The enforced lease case needs a callback id to key the pending entry;
                    // without a lease this check never fires.
                    if ((lease1 != null ? lease1.mode : stateLabel) == EnforceMode.ENFORCE && BridgeConfig.extractCallbackId(callbackId, interceptor.apiName) == null) {
                        return ((BridgeConfig) interceptor.host).errorReturn(callbackId, interceptor.apiName, "missing_callback_id");
                    }
                }
                if (nativeAllowed.contains(interceptor.apiName)) {
                    AsyncLease lease = capturePolicy.lease;
                    if (lease != null) {
                        BridgeConfig config = (BridgeConfig) interceptor.host;
                        String api = interceptor.apiName;
                        String key = BridgeConfig.extractCallbackId(callbackId, api);
                        if (key != null) {
                            // Stores the lease for this callback; a new key is refused once 256 are pending.
                            PendingCallbacks pending = config.pendingCallbacks;
                            int stored;
                            // Expired entries are evicted first so they do not count toward the
                            // 256 limit.
                            synchronized (pending.lock) {
                                pending.evictExpired();
                                // Replacing an existing key is always allowed. At 256 entries a
                                // repeated callback id refreshes its lease and timestamp, but a
                                // new one is refused.
                                if (pending.entries.containsKey(key) || pending.entries.size() < 256) {
                                    pending.tombstones.remove(key);
                                    HashMap map = pending.entries;
                                    long longValue = ((Number) pending.clock.invoke()).longValue();
                                    map.put(key, new PendingEntry<>(lease, longValue));
                                    stored = 1;
                                } else {
                                    stored = 0;
                                }
                            }
                            // A refused entry fails the call only under ENFORCE; in other modes
                            // the call continues without a stored lease.
                            if (stored == 0) {
                                if (lease.mode == EnforceMode.ENFORCE) {
                                    return config.errorReturn(callbackId, api, "pending_capacity");
                                }
                                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("observe pending capacity api=").append(api)
                                        .append(" callbackId=").append(callbackId));
                            }
                        }
                    }
                }
                // The delegate runs only after all checks pass; its result is cast to JSONObject.
                try {
                    Function2 originalDelegate = (Function2) interceptor.delegate;
                    Object rawResult = originalDelegate.invoke(rawParams, callbackId);
                    String api = interceptor.apiName;
                    BridgeConfig config3 = (BridgeConfig) interceptor.host;
                    JSONObject result1 = (JSONObject) rawResult;
                    // A result code of -1 from a native-allowed API triggers notifyFailure for
                    // that callback.
                    if (nativeAllowed.contains(api) && result1.optInt("code") == -1) {
                        config3.notifyFailure(callbackId, api);
                    }
                    returnValue = (JSONObject) rawResult;
                } catch (Throwable e) {
                    // For pre-download-only APIs, notifyFailure is called before the exception is
                    // rethrown.
                    if (MinisJsbRegistry.preDownloadOnlyApis.contains(interceptor.apiName)) {
                        ((BridgeConfig) interceptor.host).notifyFailure(callbackId, interceptor.apiName);
                    }
                    throw e;
                }
                // Pre-download-only APIs also call notifyFailure after a normal return, so it runs
                // whether the delegate returns or throws.
                if (MinisJsbRegistry.preDownloadOnlyApis.contains(interceptor.apiName)) {
                    ((BridgeConfig) interceptor.host).notifyFailure(callbackId, interceptor.apiName);
                    return returnValue;
                }
            }
        }
        // Holds the delegate's result, or the error result when a rejection had no callback id to
        // send to.
        return returnValue;
    }

    @Override
    public final Object invoke(Object params, Object callbackId) {
        switch (kind) {
            case 0:
                return traceInvoke((NativeCallInterceptor) this, params, callbackId);
            case 1:
                return resolveRoute((NativeCallInterceptor) this, params, callbackId);
            default:
                return null;
        }
    }
}
