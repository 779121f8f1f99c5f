/*
 * Gives hybrid code access to outside capabilities: its delegate, server settings, exception and
 * event reporting, and LDP reports. The delegate is either lazy, when the mode flag is negative,
 * or created on the first call and cached. Settings and reporting forward to ConfigLoader and
 * ErrorReporter2. LDP reports look up ILDPService and hand it a callback that carries the trace
 * id, the params and this gateway. Any throwable on the LDP path is swallowed.
 */
package com.bytedance.pumbaa.hybrid.external.gateway.impl;

import app.ui.ConfigLoader;
import app.ui.ErrorReporter2;
import common.FeatureFlags;
import common.HybridDelegate;
import common.HybridDelegateFactory;
import common.HybridDelegateImpl;
import common.ReportLdpCallback;
import common.ReportLdpWithObjectCallback;

import com.bytedance.pumbaa.base2.interfaces.IEventReporter;
import com.bytedance.pumbaa.base2.interfaces.ISettingsService;
import com.bytedance.pumbaa.hybrid.external.gateway.IHybridExternalGateway;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.tiktok.pns.ldp.api.ILDPService;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

/**
 * 调用 LDP 组件能力
 */
public final class HybridExternalGatewayPumbaa6Impl implements IHybridExternalGateway {
    /**
     * Read once per instance; a negative mode selects the lazy delegate, and in that case the
     * cached field below is never used.
     */
    public final int delegateMode = FeatureFlags.HYBRID_DELEGATE_MODE;
    /**
     * Built only when the mode is negative; otherwise it is null and getDelegate never reads it.
     */
    public final Lazy lazyDelegate = (delegateMode < 0) ? LazyKt.lazy(new HybridDelegateFactory()) : null;
    public final Map<String, String> commonTags = MapsKt.LJIIJ(
            new Pair<>("tech_end", "mobile"),
            new Pair<>("tech_aspect", "hybrid")
    );
    public HybridDelegateImpl delegate;

    @Override
    public HybridDelegate getDelegate() {
        if (delegateMode < 0) {
            return (HybridDelegate) lazyDelegate.getValue();
        }
        // Non-lazy path: the first call creates the delegate and later calls return that same
        // object.
        HybridDelegate existing = delegate;
        if (existing != null) {
            return existing;
        }
        HybridDelegateImpl created = new HybridDelegateImpl();
        delegate = created;
        return created;
    }

    @Override
    public Object getSetting(Class clazz, String key, Object def) {
        // The loader is initialized before its static service is read; a missing service and a
        // null result both fall back to def.
        ConfigLoader.ensureInitialized();
        ISettingsService service = ConfigLoader.settingsService;
        if (service != null) {
            Object result = service.getSetting(clazz, key, def);
            if (result != null) {
                return result;
            }
        }
        return def;
    }

    @Override
    public void ensureNotReachHere(Throwable e, String msg, Map<String, String> extra) {
        // extra must be non-null and writable; a type the caller already set is kept, so "hybrid"
        // is only a default.
        if (!extra.containsKey("pumbaa_exception_type")) {
            extra.put("pumbaa_exception_type", "hybrid");
        }
        ErrorReporter2.reportException(e, msg, extra);
    }

    @Override
    public void monitorCommonLog(String eventName, JSONObject logObject) {
        // If no reporter is available after initialization, the log is dropped without notice.
        ErrorReporter2.ensureInitialized();
        IEventReporter reporter = ErrorReporter2.reporter;
        if (reporter != null) {
            reporter.monitorCommonLog(eventName, logObject);
        }
    }

    @Override
    public void monitorEvent(String event_name, JSONObject metrics,
                             JSONObject categories, JSONObject attachments) {
        ErrorReporter2.reportEvent(event_name, metrics, categories, attachments);
    }

    @Override
    public void reportLdp(String traceId, Map<String, String> params) {
        // Any failure, including one in the service lookup, is swallowed so that reporting never
        // throws into the caller.
        try {
            // Null params mean nothing is reported; traceId is passed on without a check.
            if (params == null) {
                return;
            }
            ILDPService ldpService = ServiceManager.get().getService(ILDPService.class);
            if (ldpService == null) {
                return;
            }
            // The callback gets the trace id, the params and this gateway alongside the report
            // request.
            ldpService.report(traceId, new ReportLdpCallback(traceId, params, this));
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void reportLdpWithObject(JSONObject ext, String traceId, Map params) {
        // Same as reportLdp, with ext also passed to the callback; failures are swallowed the same
        // way.
        try {
            if (params == null) {
                return;
            }
            ILDPService ldpService = ServiceManager.get().getService(ILDPService.class);

            if (ldpService == null) {
                return;
            }
            ldpService.report(traceId, new ReportLdpWithObjectCallback(traceId, params, this, ext));

        } catch (Throwable ignore) {
        }
    }
}
