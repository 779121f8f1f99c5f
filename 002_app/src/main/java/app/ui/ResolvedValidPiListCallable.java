/*
 * Builds, when called, the valid-PI-list request for merchantUserId and returns the ApiObservable
 * from getValidPiList. The host is derived from merchantUserId and the token is sent with it. The
 * form body comes from AdAutofillPipoManager.buildBizContent, with no RiskContext.
 */
package app.ui;

import com.ss.android.ugc.aweme.autofill.api.AdAutofillApi;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoResponse;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class ResolvedValidPiListCallable<V> implements Callable {
    public final AdAutofillApi api;
    public final String merchantUserId;
    public final String token;

    public ResolvedValidPiListCallable(AdAutofillApi adAutofillApi, String str, String str2) {
        this.api = adAutofillApi;
        this.merchantUserId = str;
        this.token = str2;
    }

    @Override
    public final Object call() throws UnsupportedEncodingException, JSONException {
        TraceLogger.begin("AdAutofillPipoManager@24f6.requestResolvedValidPiList$1");
        AdAutofillApi adAutofillApi = this.api;
        // Same host pattern as the other autofill callables: merchantUserId sits between a fixed
        // prefix and a fixed suffix.
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://uid.").append(this.merchantUserId).append(".com"));
        String str = this.token;
        AdAutofillPipoManager manager = AdAutofillPipoManager.INSTANCE;
        String merchantUserId = this.merchantUserId;
        manager.getClass();
        // Passing null for the RiskContext is the only difference from ValidPiListCallable, which
        // forwards its own.
        ApiObservable<ResponseWrapper<AdAutofillPipoResponse>> validPiList = adAutofillApi.getValidPiList(build, str, "application/x-www-form-urlencoded; charset=utf-8", RequestBodies.createFormBody(null, AdAutofillPipoManager.buildBizContent(null, merchantUserId)));
        TraceLogger.end("AdAutofillPipoManager@24f6.requestResolvedValidPiList$1");
        return validPiList;
    }
}
